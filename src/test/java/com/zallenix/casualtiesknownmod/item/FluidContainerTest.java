/*
 * Checks the mod's fluid containers as a player uses them: the syringe injecting, dumping and
 * listing its contents, the soup bowl restoring blood, the creative tab's filled containers, and
 * the G key moving fluid between hands. Containers are taken from the creative tab by fixed index,
 * put in a hand and used through Host. Their contents are read back with MultiFluidHandler at the
 * capacity each test passes, and body effects are read from the player's BodySystem state.
 */
package com.zallenix.casualtiesknownmod.item;

import static com.zallenix.casualtiesknownmod.CasualtiesKnownMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zallenix.casualtiesknownmod.body.BodyState;
import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.casualtiesknownmod.registry.ModCreativeTabs;
import com.zallenix.casualtiesknownmod.registry.ModItems;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;

class FluidContainerTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * player and message list, which is why each test can read messages.get(0).
     */
    final Host host = Host.get();
    final ServerPlayer p = host.newPlayer();

    /**
     * Rebuilds the tab before reading it; the tests rely on fixed positions: 0 is the unfilled
     * bottle, 1 the fentanyl syringe, and 2 to 12 the fluids in the order listed in the tab test,
     * so 6 is the milk carton and 12 the soup bowl.
     */
    static List<ItemStack> tab() {
        CreativeModeTab tab = ModCreativeTabs.CASUALTIES_TAB.get();
        tab.buildContents();
        return tab.getDisplayItems();
    }

    @Test
    void syringeInjectsDumpsAndShowsItsContents() {
        // This entry holds 90 mB water and 10 mB fentanyl, 100 mB in all.
        ItemStack syringe = tab().get(1);
        SyringeItem item = (SyringeItem) syringe.m_41720_();
        assertEquals(List.of("Right click: inject (10 mB)", "Shift + right click: dump (5 mB)", "Hold Shift for contents"),
                host.tooltip(syringe));
        assertEquals(0x5283E6, item.m_142159_(syringe));
        p.m_21008_(MAIN, syringe);
        // Injecting 10 mB takes 9 mB water and 1 mB fentanyl in proportion, and the opioid level
        // ends at 0.5.
        host.useItem(MAIN);
        assertEquals(0.5, BodySystem.getState(p).getOpioidLevel(), 1e-9);
        // 90 of 100 mB remain: 13 × 90 / 100 = 11.7, which rounds to a bar of 12.
        assertEquals(12, item.m_142158_(syringe));
        p.setShiftKeyDown(true);
        // The Shift dump takes 5 of the 90 mB: the proportional shares floor to 4 water and 0
        // fentanyl, and the one mB left over goes to water, the first stored fluid, leaving 76 and
        // 9.
        host.useItem(MAIN);
        p.setShiftKeyDown(false);
        // The contents lines only appear with left Shift held on the client, so the key is
        // released straight after reading them to keep later tooltips unchanged.
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        List<String> contents = host.tooltip(syringe);
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        assertEquals(List.of("Water - 76 mB", "Fentanyl - 9 mB"), contents);

        // A newly created syringe holds nothing, so using it only sends the grey message.
        p.m_21008_(MAIN, new ItemStack(ModItems.MORPHINE_SYRINGE.get()));
        host.useItem(MAIN);
        assertEquals("\u00a77The syringe is empty", p.messages.get(0).getString());
    }

    @Test
    void soupBowlSipRestoresBloodAndShiftDumps() {
        BodyState body = BodySystem.getState(p);
        body.loseBlood(1000);
        ItemStack bowl = tab().get(12);
        assertEquals("Right click: drink (100 mB)", host.tooltip(bowl).get(0));
        p.m_21008_(MAIN, bowl);
        // After the 1000 blood loss, one 100 mB soup sip leaves the blood volume at 4200.
        host.useItem(MAIN);
        assertEquals(4200, body.getBloodVolume(), 1e-9);
        p.setShiftKeyDown(true);
        // The bowl starts with 300 mB; the sip leaves 200 and the Shift dump takes 20 more,
        // leaving 180.
        host.useItem(MAIN);
        p.setShiftKeyDown(false);
        assertEquals(180, new MultiFluidHandler(bowl, 300).getAmount(SOUP.source.get()));
    }

    @Test
    void creativeTabListsEmptyBottleAndTwelveFilledContainers() {
        List<ItemStack> items = tab();
        // One unfilled bottle plus twelve filled containers.
        assertEquals(13, items.size());
        assertSame(ModItems.WATER_BOTTLE.get(), items.get(0).m_41720_());
        assertFalse(items.get(0).m_41782_());
        MultiFluidHandler fentanyl = new MultiFluidHandler(items.get(1), 100);
        assertEquals(90, fentanyl.getAmount(Fluids.f_76193_));
        assertEquals(10, fentanyl.getAmount(FENTANYL.source.get()));
        ModFluid[] fluids = {OPIUM, MORPHINE, HEROIN, APPLE_JUICE, MILK, CHOCOLATE_MILK, PAINKILLERS, NALTREXONE, CEREAL_MIX, PROCOAGULANT, SOUP};
        int[] amounts = {100, 100, 150, 800, 1000, 1000, 100, 100, 500, 100, 300};
        for (int i = 0; i < fluids.length; i++) {
            ItemStack s = items.get(i + 2);
            // The cast means every entry from index 2 on must be a SyringeItem; its own capacity
            // is used to read it.
            MultiFluidHandler h = new MultiFluidHandler(s, ((SyringeItem) s.m_41720_()).getCapacity());
            assertEquals(amounts[i], h.getAmount(fluids[i].source.get()), fluids[i].source.getId().toString());
            // Equal single-fluid and total amounts show each container holds only its own fluid at
            // the listed amount; the fluid id labels a failing check.
            assertEquals(amounts[i], h.getAmountStored());
        }
    }

    @Test
    void transferKeyMovesFiveFromMainToOffHand() {
        List<ItemStack> items = tab();
        ItemStack carton = items.get(6), bottle = items.get(0);
        p.m_21008_(MAIN, carton);
        p.m_21008_(OFF, bottle);
        // One G tap moves 5 mB of milk from the full 1000 mB carton into the empty off-hand
        // bottle, read with capacity 500.
        host.tapKey(GLFW.GLFW_KEY_G);
        assertEquals(995, new MultiFluidHandler(p.m_21205_(), 1000).getAmountStored());
        assertEquals(5, new MultiFluidHandler(p.m_21206_(), 500).getAmount(MILK.source.get()));

        p.m_21008_(OFF, ItemStack.f_41583_);
        // With no container in the off hand the tap is refused with a message and the carton keeps
        // its 995 mB.
        host.tapKey(GLFW.GLFW_KEY_G);
        assertEquals("\u00a77Need a fluid container in both hands", p.messages.get(0).getString());
        assertEquals(995, new MultiFluidHandler(p.m_21205_(), 1000).getAmountStored());
    }
}
