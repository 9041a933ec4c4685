/*
 * Client screen for FluidCraftingMenu that draws the stock crafting table background centred in
 * the window and reports its construction and setup to standard output. The constructor only
 * forwards to AbstractContainerScreen; m_7856_ sets two label offsets after the superclass runs,
 * m_88315_ wraps the superclass pass between two extra calls, and m_7286_ draws the texture.
 */
package com.zallenix.casualtiesknownmod.menu.client;

import com.zallenix.casualtiesknownmod.menu.FluidCraftingMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FluidCraftingScreen extends AbstractContainerScreen<FluidCraftingMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft",
                    "textures/gui/container/crafting_table.png");

    public FluidCraftingScreen(FluidCraftingMenu menu,
                               Inventory inv,
                               Component title) {
        super(menu, inv, title);
        System.out.println("[Casualties] FluidCraftingScreen constructed OK");
    }

    @Override
    protected void m_7856_() {
        try {
            // The superclass call runs first so the two offsets set below override anything it
            // assigns; any Throwable is printed with its stack trace and then rethrown, so a
            // failure still reaches the caller.
            super.m_7856_();
            // Title label position
            this.f_97728_ = 29;
            this.f_97729_ = 6;
            System.out.println("[Casualties] FluidCraftingScreen.init OK");
        } catch (Throwable t) {
            System.out.println("[Casualties] FluidCraftingScreen.init THREW:");
            t.printStackTrace();
            throw t;
        }
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY,
                          float partialTick) {
        // These calls keep a fixed order, each given the same gui: m_280273_ before the superclass
        // pass, m_280072_ after it.
        this.m_280273_(gui);
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        this.m_280072_(gui, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics gui, float partialTick,
                            int mouseX, int mouseY) {
        // Integer division centres the panel: with f_96543_ at 400 and f_97726_ at 176, x is (400
        // - 176) / 2 = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        gui.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
