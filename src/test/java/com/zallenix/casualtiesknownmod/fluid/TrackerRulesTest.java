/*
 * Pins the exact rules of MultiFluidHandler and of the opioid, fentanyl, opium and water trackers.
 * It covers merging by kind, capacity clipping, proportional draining and transfers, the effect of
 * each drunk kind, dose tiers, time-based decay with a floor of zero, and periodic damage. The
 * decay test uses wall-clock time, so its bounds come from timestamps taken around the adds and
 * the reads.
 */
package com.zallenix.casualtiesknownmod.fluid;

import static com.zallenix.casualtiesknownmod.fluid.FluidKindTest.held;
import static org.junit.jupiter.api.Assertions.*;

import com.zallenix.casualtiesknownmod.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class TrackerRulesTest {
    private final Host host = Host.get();

    @Test
    void handlerStacksKindsKeepsCapacityAndDrainsInProportion() {
        ItemStack stack = new ItemStack(ModItems.WATER_BOTTLE.get());
        MultiFluidHandler h = new MultiFluidHandler(stack, 500);
        // Same kinds merge, so the two water fills give 200. Of 300 honey only 200 fits the 500
        // capacity, and with the handler full, lava adds 0.
        h.fill(FluidKind.WATER, 100);
        h.fill(FluidKind.OPIUM, 100);
        h.fill(FluidKind.WATER, 100);
        assertEquals(200, h.fill(FluidKind.HONEY, 300));
        assertEquals(0, h.fill(FluidKind.LAVA, 1));
        assertEquals("[HONEY=200, OPIUM=100, WATER=200]", held(stack));

        // The simulated drain of 7 returns 7 in total and changes nothing. The real drain of 250
        // halves each of the three kinds.
        assertEquals(7, h.drainMixed(7, false).stream().mapToInt(InternalFluidStack::getAmount).sum());
        assertEquals(3, h.drainMixed(250, true).size());
        assertEquals("[HONEY=100, OPIUM=50, WATER=100]", held(stack));
        // Asking for 80 of 50 opium returns 50, and draining a kind that is absent returns null.
        assertEquals(50, h.drain(FluidKind.OPIUM, 80).getAmount());
        assertNull(h.drain(FluidKind.OPIUM, 1));
        assertEquals("[HONEY=100, WATER=100]", held(stack));

        ItemStack full = new ItemStack(ModItems.WATER_BOTTLE.get());
        MultiFluidHandler target = new MultiFluidHandler(full, 500);
        target.fill(FluidKind.LAVA, 500);
        // A full target refuses the transfer. With 50 free, a request of 200 moves only 50, taken
        // 25 from honey and 25 from water.
        assertFalse(h.transferTo(target, 50));
        target.drain(FluidKind.LAVA, 50);
        assertTrue(h.transferTo(target, 200));
        assertEquals("[HONEY=75, WATER=75]", held(stack));
        assertEquals("[HONEY=25, LAVA=450, WATER=25]", held(full));
    }

    @Test
    void otherKindsActWhenDrunk() {
        ServerPlayer p = host.newPlayer();
        p.setHealth(10);
        p.m_20254_(5);
        // From health 10, 600 water heals 6 and puts out the fire without f_19614_. 400 more
        // brings f_19614_ and f_19604_ for 200 ticks each.
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.WATER, 600));
        assertEquals(16f, p.getHealth());
        assertEquals(0, p.getRemainingFireTicks());
        assertNull(p.getEffect(MobEffects.f_19614_));
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.WATER, 400));
        assertEquals(200, p.getEffect(MobEffects.f_19614_).getDuration());
        assertEquals(200, p.getEffect(MobEffects.f_19604_).getDuration());

        p.setHealth(10);
        p.m_36324_().setFoodLevel(10);
        // 150 honey adds 3 food, sets saturation to 9.5 and heals 1.
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.HONEY, 150));
        assertEquals(13, p.m_36324_().getFoodLevel());
        assertEquals(9.5f, p.m_36324_().m_38722_());
        assertEquals(11f, p.getHealth());

        // 1 fentanyl, 10 opium and 50 morphine together raise the opioid level to about 190.17 and
        // heal 2.5.
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.FENTANYL, 1));
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.OPIUM, 10));
        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.MORPHINE, 50));
        assertEquals(190.17f, OpioidData.get(p), 0.05);
        assertEquals(13.5f, p.getHealth());

        FluidEffectHandler.apply(p, new InternalFluidStack(FluidKind.BIO_CHEM, 10));
        assertEquals(1, p.getEffect(MobEffects.f_19614_).getAmplifier());
        assertEquals(100, p.getEffect(MobEffects.f_19614_).getDuration());
        assertEquals(50, p.getEffect(MobEffects.f_19615_).getDuration());
    }

    @Test
    void opioidBurstsTiersAndOverdose() {
        ServerPlayer p = host.newPlayer();
        // A total of 5 adds no f_19605_, while 6 gives it for 60 ticks. A tick at f_19797_ 5
        // applies no f_19606_, while the loop's 10 does.
        OpioidData.add(p, 5);
        assertNull(p.getEffect(MobEffects.f_19605_));
        OpioidData.add(p, 1);
        assertEquals(60, p.getEffect(MobEffects.f_19605_).getDuration());
        p.f_19797_ = 5;
        OpioidData.tick(p);
        assertNull(p.getEffect(MobEffects.f_19606_));

        p.f_19797_ = 10;
        // The doses add up to about 6, 60, 210 and 410. f_19606_ is cleared before each tick, so
        // the asserted amplifier is that tick's own. f_19604_ appears from the third step and
        // f_216964_ only at the last; the effects, health and air checked after the loop come from
        // that final dose.
        int[] amps = {0, 1, 2, 0};
        float[] doses = {0, 54, 150, 200};
        for (int i = 0; i < 4; i++) {
            OpioidData.add(p, doses[i]);
            p.m_21195_(MobEffects.f_19606_);
            OpioidData.tick(p);
            assertEquals(amps[i], p.getEffect(MobEffects.f_19606_).getAmplifier());
            assertEquals(i >= 2, p.getEffect(MobEffects.f_19604_) != null);
            assertEquals(i == 3, p.getEffect(MobEffects.f_216964_) != null);
        }
        assertEquals(1, p.getEffect(MobEffects.f_19614_).getAmplifier());
        assertEquals(3, p.getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(19f, p.getHealth());
        assertEquals(0, p.getAirSupply());
    }

    @Test
    void trackersDecayWithTimeButNotBelowZero() throws InterruptedException {
        ServerPlayer p = host.newPlayer();
        ServerPlayer q = host.newPlayer();
        long beforeAdd = System.currentTimeMillis();
        OpioidData.add(p, 10);
        FentanylData.add(p, 4);
        OpiumData.add(p, 10);
        long afterAdd = System.currentTimeMillis();
        // q's tiny doses are smaller than 250 ms of decay, for example 0.04 against 0.1 for
        // opioid. They hit the floor of 0, so adding 1 returns exactly 1.
        OpioidData.add(q, 0.04f);
        FentanylData.add(q, 0.001f);
        OpiumData.add(q, 0.005f);
        Thread.sleep(250);
        long beforeGet = System.currentTimeMillis();
        float opioid = OpioidData.get(p), fentanyl = FentanylData.get(p), opium = OpiumData.get(p);
        long elapsedMin = beforeGet - afterAdd, elapsedMax = System.currentTimeMillis() - beforeAdd;
        assertDecayed(10, 0.4f, elapsedMin, elapsedMax, opioid);
        assertDecayed(4, 0.013333334f, elapsedMin, elapsedMax, fentanyl);
        assertDecayed(10, 0.05f, elapsedMin, elapsedMax, opium);
        assertEquals(1f, OpioidData.add(q, 1), 1e-6);
        assertEquals(1f, FentanylData.add(q, 1), 1e-6);
        assertEquals(1f, OpiumData.add(q, 1), 1e-6);
    }

    /** The amount fell at the rate per second for at least the shortest and at most the longest time measured. */
    private static void assertDecayed(float dose, float perSecond, long minMillis, long maxMillis, float amount) {
        // For a dose of 10 at 0.4 per second over about 250 ms, both bounds sit near 9.9, with
        // 1e-4 of slack either side.
        assertTrue(amount <= dose - minMillis / 1000f * perSecond + 1e-4f, () -> amount + " decayed too little");
        assertTrue(amount >= dose - maxMillis / 1000f * perSecond - 1e-4f, () -> amount + " decayed too much");
    }

    @Test
    void fentanylAndOpiumHurtOnEveryTenthCallAboveTheirThreshold() {
        ServerPlayer p = host.newPlayer();
        // The five calls before reset don't count toward the ten. After 4.1 is added again, the
        // ninth call leaves health at 20 and the tenth takes 1.5 and empties the air supply.
        FentanylData.add(p, 4.1f);
        for (int i = 0; i < 5; i++) FentanylData.tick(p);
        FentanylData.reset(p);
        FentanylData.tick(p);
        FentanylData.add(p, 4.1f);
        for (int i = 0; i < 9; i++) FentanylData.tick(p);
        assertEquals(20f, p.getHealth());
        FentanylData.tick(p);
        assertEquals(18.5f, p.getHealth());
        assertEquals(0, p.getAirSupply());

        // 189.9 opium does no damage over ten calls, but 190.9 takes 2 health on the tenth call.
        OpiumData.add(p, 189.9f);
        for (int i = 0; i < 10; i++) OpiumData.tick(p);
        assertEquals(18.5f, p.getHealth());
        OpiumData.add(p, 1);
        for (int i = 0; i < 10; i++) OpiumData.tick(p);
        assertEquals(16.5f, p.getHealth());
    }
}
