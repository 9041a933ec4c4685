/*
 * Pins down the numbers behind container use: proportional draining with leftovers, transfers
 * capped by the target's free space, one 5 mB budget per G press whether held or tapped, effects
 * that scale with the amount taken, and the width of the fill bar. Each test builds its stacks
 * with new ItemStack and fills them through MultiFluidHandler. It then drives use and key presses
 * through Host and checks amounts and BodyState values.
 */
package com.zallenix.casualtiesknownmod.item;

import static com.zallenix.casualtiesknownmod.CasualtiesKnownMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zallenix.casualtiesknownmod.body.BodyState;
import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.casualtiesknownmod.fluid.effect.StimulantEffect;
import com.zallenix.casualtiesknownmod.registry.ModBlocks;
import com.zallenix.casualtiesknownmod.registry.ModItems;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;

class FluidRulesTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;
    static final Fluid WATER = Fluids.f_76193_;
    final Host host = Host.get();
    final ServerPlayer p = host.newPlayer();

    @Test
    void drainingIsProportionalWithLeftoversInStoredOrder() {
        // Three mB each of water, fentanyl and opium, filled in that order, which sets the order
        // leftovers are handed out in.
        ItemStack syringe = new ItemStack(ModItems.FENTANYL_SYRINGE.get());
        MultiFluidHandler h = new MultiFluidHandler(syringe, 100);
        h.fill(WATER, 3);
        h.fill(FENTANYL.source.get(), 3);
        h.fill(OPIUM.source.get(), 3);
        p.m_21008_(MAIN, syringe);
        p.setShiftKeyDown(true);
        // Dumping 5 of 9 mB: each share is floor(5 × 3 / 9) = 1, and the 2 left over go one each
        // to water then fentanyl, leaving 1, 1 and 2.
        host.useItem(MAIN);
        p.setShiftKeyDown(false);
        assertEquals(1, h.getAmount(WATER));
        assertEquals(1, h.getAmount(FENTANYL.source.get()));
        assertEquals(2, h.getAmount(OPIUM.source.get()));

        // The next use injects from the 4 mB left, and the resulting opioid level is 1.5 and
        // sickness 0.5.
        host.useItem(MAIN);
        BodyState body = BodySystem.getState(p);
        assertEquals(1.5, body.getOpioidLevel(), 1e-9);
        assertEquals(0.5, body.getSicknessLevel(), 1e-9);
    }

    @Test
    void transferStopsAtTheTargetsFreeSpaceOnBothPaths() {
        ItemStack carton = new ItemStack(ModItems.MILK_CARTON.get());
        // The carton is full at 1000 mB of milk, and the bottle below has only 2 mB of room out of
        // 500.
        new MultiFluidHandler(carton, 1000).fill(MILK.source.get(), 1000);
        ItemStack bottle = new ItemStack(ModItems.WATER_BOTTLE.get());
        new MultiFluidHandler(bottle, 500).fill(WATER, 498);
        p.m_21008_(MAIN, carton);
        p.m_21008_(OFF, bottle);
        // The tap would move 5 mB but stops at the bottle's 2 mB of free space, so 998 mB remain
        // in the carton.
        host.tapKey(GLFW.GLFW_KEY_G);
        assertEquals(500, new MultiFluidHandler(p.m_21206_(), 500).getAmountStored());
        assertEquals(998, new MultiFluidHandler(p.m_21205_(), 1000).getAmountStored());

        // The block item is the second kind of target: read with capacity 3 and holding 1 mB
        // water, it takes 2 mB of milk, so the carton drops to 996.
        ItemStack plain = new ItemStack(ModBlocks.WATER_BOTTLE_BLOCK_ITEM.get());
        new MultiFluidHandler(plain, 3).fill(WATER, 1);
        p.m_21008_(OFF, plain);
        host.tapKey(GLFW.GLFW_KEY_G);
        assertEquals(2, new MultiFluidHandler(p.m_21206_(), 3).getAmount(MILK.source.get()));
        assertEquals(996, new MultiFluidHandler(p.m_21205_(), 1000).getAmountStored());
    }

    @Test
    void eachPressHeldOrTappedSpendsOneBudgetAcrossTanksInOrder() {
        // The source holds 3 mB fentanyl then 10 mB water; the target syringe starts empty.
        ItemStack from = new ItemStack(ModItems.OPIUM_SYRINGE.get());
        MultiFluidHandler h = new MultiFluidHandler(from, 100);
        h.fill(FENTANYL.source.get(), 3);
        h.fill(WATER, 10);
        p.m_21008_(MAIN, from);
        p.m_21008_(OFF, new ItemStack(ModItems.MORPHINE_SYRINGE.get()));
        // Holding G across three ticks and then releasing is one press: the 5 mB budget takes all
        // 3 fentanyl first, then 2 water, leaving 8 in the source.
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_G, true);
        host.tick(3);
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_G, false);
        host.tick(1);
        MultiFluidHandler to = new MultiFluidHandler(p.m_21206_(), 100);
        assertEquals(3, to.getAmount(FENTANYL.source.get()));
        assertEquals(2, to.getAmount(WATER));
        assertEquals(8, new MultiFluidHandler(p.m_21205_(), 100).getAmountStored());

        // A press and release before any tick still counts as one press and moves another 5 mB,
        // from 8 down to 3.
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_G, true);
        host.client.f_91066_.setKey(GLFW.GLFW_KEY_G, false);
        host.tick(1);
        assertEquals(3, new MultiFluidHandler(p.m_21205_(), 100).getAmountStored());
    }

    @Test
    void eachEffectScalesWithTheAmountTaken() {
        BodyState body = BodySystem.getState(p);
        double mood = body.getMood();
        // Each container is filled to exactly the amount it is read with, then used once from the
        // main hand.
        Object[][] sips = {{ModItems.PAINKILLER_BOTTLE.get(), PAINKILLERS.source.get(), 10},
                {ModItems.PROCOAGULANT_BOTTLE.get(), PROCOAGULANT.source.get(), 10},
                {ModItems.CHOCOLATE_MILK.get(), CHOCOLATE_MILK.source.get(), 1000}, {ModItems.WATER_BOTTLE.get(), WATER, 500}};
        for (Object[] sip : sips) {
            ItemStack stack = new ItemStack((Item) sip[0]);
            new MultiFluidHandler(stack, (int) sip[2]).fill((Fluid) sip[1], (int) sip[2]);
            p.m_21008_(MAIN, stack);
            host.useItem(MAIN);
        }
        // These values are the combined effect of all four sips, so changing any one drink's
        // amount or rate shifts them.
        assertEquals(5, body.getOpioidLevel(), 1e-9);
        assertEquals(-2 + 3.5, body.getBloodViscosity(), 1e-9);
        assertEquals(0.0558, body.getClottingFactor(), 1e-9);
        assertEquals(200, body.getStimulantDuration(), 1e-9);
        assertEquals(mood + 10, body.getMood(), 1e-9);
        assertEquals(50, body.getSicknessLevel(), 1e-9);

        ItemStack naltrexone = new ItemStack(ModItems.NALTREXONE_BOTTLE.get());
        new MultiFluidHandler(naltrexone, 100).fill(NALTREXONE.source.get(), 100);
        p.m_21008_(MAIN, naltrexone);
        host.useItem(MAIN);
        // Two naltrexone uses from the 100 mB bottle bring the opioid level from 5 back to 0.
        host.useItem(MAIN);
        assertEquals(0, body.getOpioidLevel(), 1e-9);

        // Applied directly for 10 units, the effect adds 100 to the stored stimulant duration,
        // from 200 to 300, and leaves the mob effect at 80 ticks.
        new StimulantEffect(0.5, true).apply(p, 10);
        assertEquals(300, body.getStimulantDuration(), 1e-9);
        assertEquals(80, p.getEffect(MobEffects.f_19614_).getDuration());
    }

    @Test
    void barWidthRoundsTheFillToThirteenths() {
        ItemStack syringe = new ItemStack(ModItems.FENTANYL_SYRINGE.get());
        SyringeItem item = (SyringeItem) syringe.m_41720_();
        // The first check is false for an empty syringe and true once it holds 1 mB.
        assertFalse(item.m_142522_(syringe));
        MultiFluidHandler h = new MultiFluidHandler(syringe, 100);
        h.fill(WATER, 1);
        assertTrue(item.m_142522_(syringe));
        // The width is 13 × stored / capacity, rounded: 1 of 100 gives 0.13, so 0, and 50 of 100
        // gives 6.5, so 7.
        assertEquals(0, item.m_142158_(syringe));
        h.fill(WATER, 49);
        assertEquals(7, item.m_142158_(syringe));
        ItemStack heroin = new ItemStack(ModItems.HEROIN_SYRINGE.get());
        // A 150 mB heroin syringe at 75 mB also gives 6.5, so 7, showing the width follows each
        // container's own capacity.
        new MultiFluidHandler(heroin, 150).fill(WATER, 75);
        assertEquals(7, ((SyringeItem) heroin.m_41720_()).m_142158_(heroin));
    }
}
