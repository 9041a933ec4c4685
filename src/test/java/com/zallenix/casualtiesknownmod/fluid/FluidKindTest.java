/*
 * Tests fluid handling by FluidKind: the /fillbottle command, MultiFluidHandler on item stacks,
 * drinking lava through FluidEffectHandler, and the add, get, tick and reset calls of the
 * per-player trackers.
 */
package com.zallenix.casualtiesknownmod.fluid;

import static org.junit.jupiter.api.Assertions.*;

import com.zallenix.casualtiesknownmod.registry.ModItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class FluidKindTest {
    private final Host host = Host.get();

    /**
     * Reads the stack with capacity 500 and prints kind=amount pairs sorted, so the order of
     * filling doesn't affect comparisons.
     */
    static String held(ItemStack stack) {
        return new MultiFluidHandler(stack, 500).getFluids().stream()
                .map(f -> f.getKind() + "=" + f.getAmount()).sorted().toList().toString();
    }

    @Test
    void fillBottleFillsOnlyTheHeldWaterBottle() {
        ServerPlayer p = host.newPlayer();
        ItemStack bottle = new ItemStack(ModItems.WATER_BOTTLE.get());
        p.m_21008_(InteractionHand.MAIN_HAND, bottle);
        // Known kinds return 1. An unknown kind or an amount of 0 returns 0, and the 0 case sends
        // a message containing "less than 1".
        assertEquals(1, host.command("/fillbottle water 100"));
        assertEquals(1, host.command("/fillbottle honey 50"));
        assertEquals(0, host.command("/fillbottle slime 50"));
        assertEquals(0, host.command("/fillbottle water 0"));
        assertTrue(p.messages.get(0).getString().contains("less than 1"));
        assertEquals("[HONEY=50, WATER=100]", held(bottle));
        assertEquals(List.of("water"), host.suggest("/fillbottle wat"));

        // A bottle of another item, or a water bottle held by a second player, gets no tag at all,
        // and the command returns 0.
        ItemStack other = new ItemStack(ModItems.NALTREXONE_BOTTLE.get());
        p.m_21008_(InteractionHand.MAIN_HAND, other);
        assertEquals(0, host.command("/fillbottle water 100"));
        assertNull(other.m_41783_());

        ServerPlayer guest = host.server.addPlayer(UUID.randomUUID());
        ItemStack guestBottle = new ItemStack(ModItems.WATER_BOTTLE.get());
        guest.m_21008_(InteractionHand.MAIN_HAND, guestBottle);
        assertEquals(0, host.server.getCommands().performPrefixedCommand(
                host.server.createCommandSourceStack(guest), "/fillbottle water 100"));
        assertNull(guestBottle.m_41783_());
    }

    @Test
    void handlerFillsDrainsAndTransfersThroughTheStack() {
        ItemStack a = new ItemStack(ModItems.WATER_BOTTLE.get());
        ItemStack b = new ItemStack(ModItems.WATER_BOTTLE.get());
        MultiFluidHandler h = new MultiFluidHandler(a, 500);
        h.fill(FluidKind.WATER, 300);
        h.fill(FluidKind.HONEY, 100);
        // After draining 50 honey the stack holds 300 water and 50 honey. Moving 70 splits by
        // share, 60 water and 10 honey, leaving 240 and 40.
        assertEquals(50, h.drain(FluidKind.HONEY, 50).getAmount());
        assertTrue(h.transferTo(new MultiFluidHandler(b, 500), 70));
        assertEquals("[HONEY=40, WATER=240]", held(a));
        assertEquals("[HONEY=10, WATER=60]", held(b));
    }

    @Test
    void lavaDrunkBurnsHurtsAndAwardsOnce() {
        ServerPlayer p = host.newPlayer();
        // 100 mB of lava sets 120 fire ticks and takes 10 health. A second dose of 10 takes 1
        // more, and the completed count stays at 1.
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.LAVA, 100));
        assertEquals(120, p.getRemainingFireTicks());
        assertEquals(10f, p.getHealth());
        assertEquals(1, p.m_8960_().completed);
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.LAVA, 10));
        assertEquals(9f, p.getHealth());
        assertEquals(1, p.m_8960_().completed);
    }

    @Test
    void trackersAddGetTickAndReset() {
        ServerPlayer p = host.newPlayer();
        // OpioidData.add returns the new level, and at 60 one tick applies f_19606_ at amplifier
        // 1.
        assertEquals(60f, OpioidData.add(p, 60), 0.01);
        OpioidData.tick(p);
        assertEquals(1, p.getEffect(MobEffects.f_19606_).getAmplifier());
        OpioidData.reset(p);
        assertEquals(0f, OpioidData.get(p));
        assertEquals(5f, FentanylData.add(p, 5), 0.01);
        FentanylData.reset(p);
        assertEquals(0f, FentanylData.get(p));
        assertEquals(200f, OpiumData.add(p, 200), 0.01);
        OpiumData.reset(p);
        assertEquals(0f, OpiumData.get(p));
        // WaterSicknessData keeps a running total: 300 and then 200 more returns 500.
        assertEquals(300, WaterSicknessData.add(p, 300));
        assertEquals(500, WaterSicknessData.add(p, 200));
    }
}
