/*
 * Tests opening the fluid crafting menu from a block or a key, and crafting morphine from opium
 * and water in the grid, by packet and through FluidCrafter directly. It also checks the shipped
 * recipe data and how JEI shows it. filled and fluids are helpers shared with CraftingRulesTest:
 * filled builds a container with opium then water through the menu's handler. fluids reads back
 * [opium, water, morphine], the form every amount assertion compares against. The recipe in use
 * throughout is the shipped 75 opium plus 15 water into 50 morphine.
 */
package com.zallenix.casualtiesknownmod.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.zallenix.casualtiesknownmod.CasualtiesKnownMod;
import com.zallenix.casualtiesknownmod.fluid.crafting.*;
import com.zallenix.casualtiesknownmod.fluid.jei.*;
import com.zallenix.casualtiesknownmod.menu.client.FluidCraftingScreen;
import com.zallenix.casualtiesknownmod.network.*;
import com.zallenix.casualtiesknownmod.registry.*;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;
import standin.JeiHost;

class FluidCraftingTest {
    static final Host host = Host.get();
    static final Fluid OPIUM = CasualtiesKnownMod.OPIUM.source.get(), WATER = Fluids.f_76193_,
            MORPHINE = CasualtiesKnownMod.MORPHINE.source.get();
    /**
     * Id of the shipped recipe, used both to look it up and in the craft packet.
     */
    static final ResourceLocation MORPHINE_ID = new ResourceLocation("casualtiesknownmod:morphine");

    static ItemStack filled(Item item, int opium, int water) {
        ItemStack s = new ItemStack(item);
        // Filling opium before water sets the order the two fluids are stored in.
        MultiFluidHandler h = FluidCraftingMenu.getHandler(s);
        h.fill(OPIUM, opium);
        h.fill(WATER, water);
        return s;
    }

    static List<Integer> fluids(ItemStack s) {
        MultiFluidHandler h = FluidCraftingMenu.getHandler(s);
        return List.of(h.getAmount(OPIUM), h.getAmount(WATER), h.getAmount(MORPHINE));
    }

    @Test
    void blockOpensMenuAndScreen() {
        ServerPlayer p = host.newPlayer();
        host.useBlock(ModBlocks.WATER_BOTTLE_BLOCK.get());
        assertInstanceOf(FluidCraftingMenu.class, p.f_36096_);
        assertInstanceOf(FluidCraftingScreen.class, host.client.screen);
        // The opened screen must draw the crafting_table.png texture and find it present.
        assertTrue(host.client.renderFrame().draws.stream().anyMatch(d -> d.kind().equals("blit")
                && d.texture().getPath().endsWith("crafting_table.png") && !d.textureMissing()));
    }

    @Test
    void craftKeyOpensMenu() {
        ServerPlayer p = host.newPlayer();
        // Tapping C with no block used opens the same menu and screen.
        host.tapKey(GLFW.GLFW_KEY_C);
        assertInstanceOf(FluidCraftingMenu.class, p.f_36096_);
        assertInstanceOf(FluidCraftingScreen.class, host.client.screen);
    }

    @Test
    void craftingInMenuPutsFilledContainerOnCursor() {
        ServerPlayer p = host.newPlayer();
        p.m_150109_().m_6836_(9, filled(ModItems.WATER_BOTTLE.get(), 75, 15));
        host.useBlock(ModBlocks.WATER_BOTTLE_BLOCK.get());
        AbstractContainerMenu m = p.f_36096_;
        // Picking up from menu slot 10, which shows inventory slot 9, and clicking grid slot 0
        // moves the bottle into the grid.
        m.m_150399_(10, 0, ClickType.PICKUP, p);
        m.m_150399_(0, 0, ClickType.PICKUP, p);
        // The preview is the same bottle with 50 mB morphine added to its undrained 75 opium and
        // 15 water.
        assertEquals(List.of(75, 15, 50), fluids(m.f_38839_.get(9).m_7993_()));
        // Taking the result drains the inputs from that same bottle, so input and target are one
        // stack: the cursor gets 0/0/50 and the grid slot is emptied.
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertEquals(ModItems.WATER_BOTTLE.get(), m.m_142621_().m_41720_());
        assertEquals(List.of(0, 0, 50), fluids(m.m_142621_()));
        assertTrue(m.f_38839_.get(0).m_7993_().m_41619_());
        assertTrue(m.f_38839_.get(9).m_7993_().m_41619_());
    }

    @Test
    void craftPacketCraftsFromHeldContainer() {
        ServerPlayer p = host.newPlayer();
        p.m_21008_(InteractionHand.MAIN_HAND, filled(ModItems.WATER_BOTTLE.get(), 75, 15));
        // A known id crafts from the main-hand bottle; an unknown id leaves it alone and reports
        // the id in red.
        ModNetwork.CHANNEL.sendToServer(new CraftFluidRecipePacket(MORPHINE_ID));
        ModNetwork.CHANNEL.sendToServer(new CraftFluidRecipePacket(new ResourceLocation("casualtiesknownmod:nope")));
        assertEquals(List.of(0, 0, 50), fluids(p.m_21205_()));
        assertEquals("§aCrafted!", p.messages.get(0).getString());
        assertEquals("§cUnknown recipe: casualtiesknownmod:nope", p.messages.get(1).getString());
    }

    @Test
    void shippedFluidRecipeLoadsOnReload() {
        FluidCraftingRecipe r = FluidCraftingDataLoader.RECIPES.get(MORPHINE_ID);
        // Fluid and amount pairs in order: 75 opium, then 15 water.
        assertEquals(List.of(OPIUM, 75, WATER, 15), r.getFluidInputs().stream().flatMap(i -> Stream.of(i.fluid, i.amount)).toList());
        assertTrue(r.getItemInputs().isEmpty());
        assertEquals(List.of(MORPHINE, 50), r.getFluidOutputs().stream().flatMap(o -> Stream.of(o.fluid, o.amount)).toList());
    }

    @Test
    void fluidCrafterRunsLoadedRecipe() {
        ItemStack s = filled(ModItems.WATER_BOTTLE.get(), 80, 15);
        // No id is given, so the loaded recipe is found from the handler's contents; the 5 mB of
        // opium beyond the 75 needed stay behind.
        assertTrue(FluidCrafter.craft(FluidCraftingMenu.getHandler(s), ItemStack.f_41583_));
        assertEquals(List.of(5, 0, 50), fluids(s));
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsLoadedRecipesInItsCategory() {
        assertTrue(host.jei.plugins().stream().anyMatch(FluidCraftingJeiPlugin.class::isInstance));
        IRecipeCategory<FluidCraftingRecipe> c = (IRecipeCategory<FluidCraftingRecipe>) host.jei.categories().stream()
                .filter(x -> x.getRecipeType() == FluidCraftingRecipeCategory.RECIPE_TYPE).findFirst().orElseThrow();
        FluidCraftingRecipe r = FluidCraftingDataLoader.RECIPES.get(MORPHINE_ID);
        // The category lists exactly one recipe, the shipped one.
        assertEquals(List.of(r), host.jei.recipes(FluidCraftingRecipeCategory.RECIPE_TYPE));
        // Inputs stack at x 1, 18 pixels apart, and the output sits at x 80, each slot carrying
        // its fluid and amount.
        assertEquals(List.of("INPUT 1 1 [" + OPIUM + "] 75", "INPUT 1 19 [" + WATER + "] 15",
                        "OUTPUT 80 1 [" + MORPHINE + "] 50"),
                host.jei.layout(c, r).stream().map(s -> s.role() + " " + s.x() + " " + s.y() + " "
                        + s.ingredients() + " " + s.fluidAmount()).toList());
        List<String> fills = host.jei.draw(c, r).draws.stream()
                .map(d -> d.x() + "," + d.y() + "," + d.width() + "," + d.height() + "," + Integer.toHexString(d.color()))
                .toList();
        // Each slot frame's top edge, 18 wide and 1 high, is drawn one pixel up and left of its
        // slot: (1,1) gives (0,0), (1,19) gives (0,18), and (80,1) gives (79,0).
        for (int[] f : new int[][] {{0, 0}, {0, 18}, {79, 0}})
            assertTrue(fills.contains(f[0] + "," + f[1] + ",18,1," + Integer.toHexString(JeiHost.SLOT_FRAME_COLOR)));
        // Two grey fills sit between the input column and the output slot.
        assertTrue(fills.contains("46,25,8,2,ffaaaaaa"));
        assertTrue(fills.contains("54,23,1,6,ffaaaaaa"));
    }
}
