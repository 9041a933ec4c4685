/*
 * Checks BodySystem rules through Host. Each test creates fresh players, applies damage or sets
 * body values directly, advances ticks and asserts exact numbers for pain, bleeding, blood,
 * adrenaline, opioid, movement speed, sickness and mood, plus which moodle icons the client draws.
 * The expected values pin down thresholds and rates, so changing a constant in the body code
 * breaks a specific assertion here.
 */
package com.zallenix.casualtiesknownmod.body;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zallenix.casualtiesknownmod.moodles.ClientBleedingData;
import com.zallenix.casualtiesknownmod.moodles.ClientMoodData;
import com.zallenix.casualtiesknownmod.moodles.ClientOpioidData;
import com.zallenix.casualtiesknownmod.moodles.ClientPainData;
import com.zallenix.casualtiesknownmod.moodles.ClientSicknessData;
import com.zallenix.casualtiesknownmod.moodles.ClientStimulantData;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class BodyRulesTest {
    private final Host host = Host.get();

    /**
     * Finds the first limb whose skin health is below 100. orElseThrow fails the test if the
     * damage reached no limb.
     */
    private LimbState hurtLimb(ServerPlayer p) {
        return BodySystem.getState(p).getLimbs().stream().filter(l -> l.getSkinHealth() < 100).findFirst().orElseThrow();
    }

    @Test
    void damageKindDecidesPainBleedingAndLimb() {
        ServerPlayer p = host.newPlayer();
        // A 4-point fall puts 2.0 pain across both legs and causes no bleeding. The 4-point
        // m_269063_ hit below lowers one limb's skin from 100 to 92, two skin per damage point,
        // with no pain.
        p.m_6469_(p.m_269291_().fall(), 4f);
        BodyState state = BodySystem.getState(p);
        assertTrue(state.getLimb(LimbBodyPart.LEFT_LEG).getPain() + state.getLimb(LimbBodyPart.RIGHT_LEG).getPain() == 2.0);
        assertEquals(0, state.getTotalBleeding());

        p = host.newPlayer();
        p.m_6469_(p.m_269291_().m_269063_(), 4f);
        assertEquals(0, hurtLimb(p).getPain());
        assertEquals(92, hurtLimb(p).getSkinHealth(), 1e-9);

        p = host.newPlayer();
        p.m_6469_(p.m_269291_().m_269233_(), 4f);
        assertEquals(1.0, hurtLimb(p).getPain(), 1e-9);
        assertEquals(0, hurtLimb(p).getBleeding());

        p = host.newPlayer();
        LivingEntity zombie = new LivingEntity(p.m_9236_(), java.util.UUID.randomUUID());
        zombie.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        // With the sword-holding attacker, the 4-point hit bleeds 0.8. A 0f generic hit leaves
        // every limb at 100 skin.
        p.m_6469_(p.m_269291_().mobAttack(zombie), 4f);
        assertEquals(0.8, hurtLimb(p).getBleeding(), 1e-9);

        p = host.newPlayer();
        p.m_6469_(new DamageSource(net.minecraft.world.damagesource.DamageSources.GENERIC, null), 0f);
        assertEquals(100, BodySystem.getState(p).getLimbs().stream().mapToDouble(LimbState::getSkinHealth).min().orElse(0));
    }

    @Test
    void adrenalineStartsAtThreeHeartsAndMasksPainThenDrains() {
        ServerPlayer p = host.newPlayer();
        // A 6-point hit gives no adrenaline, while the following 10-point hit gives 30. Ten ticks
        // later the client's pain still reads 0; by seventy ticks adrenaline has drained to 0 and
        // pain shows.
        p.m_6469_(p.m_269291_().fall(), 6f);
        assertEquals(0, BodySystem.getState(p).getAdrenalineLevel());
        p.m_6469_(p.m_269291_().fall(), 10f);
        BodyState state = BodySystem.getState(p);
        assertEquals(30, state.getAdrenalineLevel(), 1e-9);
        host.tick(10);
        assertEquals(0, ClientPainData.get());
        host.tick(60);
        assertEquals(0, state.getAdrenalineLevel());
        assertTrue(ClientPainData.get() > 0);
    }

    @Test
    void opioidThresholdsAreStrictAfterThisTicksDecay() {
        ServerPlayer p = host.newPlayer();
        // The doses bracket the decay. With 80.01 the player survives one tick and with 81 dies,
        // and with 60.01 the f_19604_ effect is absent after the tick. f_19604_ is removed first,
        // so its presence comes from this tick.
        BodySystem.getState(p).addOpioid(80.01);
        p.m_21195_(MobEffects.f_19604_);
        host.tick(1);
        assertFalse(p.isDeadOrDying());
        assertNotNull(p.getEffect(MobEffects.f_19604_));

        p = host.newPlayer();
        BodySystem.getState(p).addOpioid(60.01);
        host.tick(1);
        assertNull(p.getEffect(MobEffects.f_19604_));

        p = host.newPlayer();
        BodySystem.getState(p).addOpioid(81);
        host.tick(1);
        assertTrue(p.isDeadOrDying());
    }

    @Test
    void bleedingScalesWithViscosityAndClottingAndBloodTiersApply() {
        ServerPlayer p = host.newPlayer();
        BodyState state = BodySystem.getState(p);
        // Bleeding 10 with viscosity 25 and clotting 0.5 loses exactly 0.2 blood in one tick.
        // Viscosity then caps at 100, and total bleeding stays 20 after another 50 is added to the
        // torso.
        state.getLimb(LimbBodyPart.TORSO).addBleeding(10);
        state.addViscosity(25);
        state.addClotting(0.5);
        host.tick(1);
        assertEquals(5000 - 0.2, state.getBloodVolume(), 1e-9);

        state.addViscosity(500);
        assertEquals(100, state.getBloodViscosity());
        state.getLimb(LimbBodyPart.TORSO).addBleeding(50);
        assertEquals(20, state.getTotalBleeding());

        p = host.newPlayer();
        state = BodySystem.getState(p);
        // Losing 3600 of 5000 leaves 1400, which brings all five listed effects but no damage. At
        // 700 left, the tick at the preset f_19797_ takes one health and bleeding reads 0.
        state.loseBlood(3600);
        p.f_19797_ = 119;
        host.tick(1);
        for (var effect : List.of(MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19604_, MobEffects.f_19610_, MobEffects.f_19614_))
            assertNotNull(p.getEffect(effect), effect::toString);
        assertEquals(20, p.getHealth());
        state.loseBlood(700);
        p.f_19797_ = 139;
        host.tick(1);
        assertEquals(19, p.getHealth());
        assertEquals(0, state.getTotalBleeding());
    }

    @Test
    void movementSpeedFollowsPainAdrenalineAndStimulant() {
        ServerPlayer p = host.newPlayer();
        BodyState state = BodySystem.getState(p);
        // Pain just over 4.5 costs 5% of the 0.1 base speed, and 10 more pain costs 25%.
        // Adrenaline of 30.5 adds 0.05 to the base and stimulant 1 multiplies by 1.09; reset
        // restores 0.1.
        state.getLimb(LimbBodyPart.HEAD).addPain(4.5 + 0.1 / 30);
        host.tick(1);
        var speed = p.m_21051_(Attributes.f_22279_);
        assertEquals(0.1 * (1 - 0.05), speed.getValue(), 1e-9);

        state.getLimb(LimbBodyPart.HEAD).addPain(10);
        host.tick(1);
        assertEquals(0.1 * (1 - 0.25), speed.getValue(), 1e-3);

        state.addAdrenaline(30.5);
        state.addStimulant(1);
        host.tick(1);
        assertEquals((0.1 + 0.05) * (1 + 0.09), speed.getValue(), 1e-9);

        state.reset();
        host.tick(1);
        assertEquals(0.1, speed.getValue(), 1e-9);
    }

    @Test
    void sicknessAndMoodDriftEachTick() {
        ServerPlayer p = host.newPlayer();
        BodyState state = BodySystem.getState(p);
        // With sickness 80, both sickness and mood drop by at least 0.005 in one tick. After
        // reset, mood -60 stays put and 0.001 becomes exactly 0 rather than going below.
        state.setMood(5);
        state.addSickness(80);
        p.f_19797_ = 99;
        host.tick(1);
        assertNotNull(p.getEffect(MobEffects.f_19614_));
        assertTrue(state.getSicknessLevel() <= 80 - 0.005 + 1e-9);
        assertTrue(state.getMood() < 5 - 0.005);

        state.reset();
        state.setMood(-60);
        host.tick(1);
        assertEquals(-60, state.getMood(), 1e-9);
        state.setMood(0.001);
        host.tick(1);
        assertEquals(0, state.getMood());
    }

    @Test
    void moodleTiersUseStrictEdges() {
        host.newPlayer();
        // Each value sits on or just past a tier edge. Bleeding 0.05, sickness 10 and mood -10
        // draw nothing, while pain 5.0 and opioid 30 draw pain and drugged. Then bleeding 1.51,
        // sickness 75.01 and mood -75.01 draw their icons, pain 0.5 draws nothing, and mood 10.01
        // shows satisfied.
        ClientBleedingData.set(0.05, 5000, 0, 0);
        ClientPainData.set(5.0);
        ClientOpioidData.set(30);
        ClientStimulantData.set(0);
        ClientSicknessData.set(10);
        ClientMoodData.set(-10);
        assertEquals(List.of("pain", "drugged"), BodySystemTest.drawnIcons(host.client.renderFrame()));

        ClientBleedingData.set(1.51, 5000, 0, 0);
        ClientPainData.set(0.5);
        ClientOpioidData.set(0);
        ClientStimulantData.set(1);
        ClientSicknessData.set(75.01);
        ClientMoodData.set(-75.01);
        assertEquals(List.of("catastrophic_bleeding", "stimulated", "grossly_sick", "miserable"),
                BodySystemTest.drawnIcons(host.client.renderFrame()));
        ClientMoodData.set(10.01);
        assertTrue(BodySystemTest.drawnIcons(host.client.renderFrame()).contains("satisfied"));
    }
}
