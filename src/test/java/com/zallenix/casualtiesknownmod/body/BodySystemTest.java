/*
 * Runs BodySystem end to end through Host: server ticks, damage events, client sync and the HUD
 * frame. drawnIcons turns a frame's recorded draws into icon names and is shared with
 * BodyRulesTest.
 */
package com.zallenix.casualtiesknownmod.body;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zallenix.casualtiesknownmod.moodles.ClientBleedingData;
import com.zallenix.casualtiesknownmod.moodles.ClientOpioidData;
import com.zallenix.casualtiesknownmod.moodles.ClientPainData;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import standin.Host;

class BodySystemTest {
    private final Host host = Host.get();

    @Test
    void eachTickDecaysOpioidAppliesSymptomsAndSyncsTheClient() {
        ServerPlayer p = host.newPlayer();
        // 70 opioid loses less than 0.2 over ten ticks, and the client copies equal the server
        // values, so sync happens within those ticks.
        BodySystem.getState(p).addOpioid(70);
        host.tick(10);
        BodyState state = BodySystem.getState(p);
        assertTrue(state.getOpioidLevel() < 70 && state.getOpioidLevel() > 69.8);
        assertNotNull(p.getEffect(MobEffects.f_19604_));
        assertEquals(state.getOpioidLevel(), ClientOpioidData.get(), 1e-9);
        assertEquals(state.getBloodVolume(), ClientBleedingData.getBloodVolume(), 1e-9);
    }

    @Test
    void explosionHitBleedsAndTheHudShowsBleedingAndPain() {
        ServerPlayer p = host.newPlayer();
        // An 8-point explosion yields 2.4 bleeding and 15 adrenaline. After 200 ticks blood is
        // below 5000 and the HUD shows catastrophic_bleeding and severe_pain.
        p.m_6469_(p.m_269291_().explosion(), 8f);
        BodyState state = BodySystem.getState(p);
        assertEquals(2.4, state.getTotalBleeding(), 1e-9);
        assertEquals(15, state.getAdrenalineLevel(), 1e-9);
        host.tick(200);
        assertTrue(state.getBloodVolume() < 5000);
        List<String> icons = drawnIcons(host.client.renderFrame());
        assertTrue(icons.contains("catastrophic_bleeding"), icons::toString);
        assertTrue(icons.contains("severe_pain"), icons::toString);
    }

    @Test
    void overdoseKillsOnTheNextTickAndDeathResetsTheBody() {
        ServerPlayer p = host.newPlayer();
        p.m_6469_(p.m_269291_().fall(), 4f);
        BodyState state = BodySystem.getState(p);
        state.loseBlood(1000);
        // 90 opioid kills on the next tick. The death resets opioid and pain to 0 and refills
        // blood from 4000 to 5000.
        state.addOpioid(90);
        host.tick(1);
        assertTrue(p.isDeadOrDying());
        assertEquals(0, state.getOpioidLevel());
        assertEquals(0, state.getEffectivePain());
        assertEquals(5000, state.getBloodVolume());
    }

    @Test
    void hudDrawsOneIconPerMoodleInARowAndNothingWhenHidden() {
        host.newPlayer();
        ClientBleedingData.set(0.3, 5000, 0, 0);
        ClientPainData.set(0);
        ClientOpioidData.set(5);
        GuiGraphics frame = host.client.renderFrame();
        // Icons are drawn left to right from x 5, each 32 wide with 2 pixels between, so the
        // second starts at 39.
        assertEquals(List.of("bleeding", "opiated"), drawnIcons(frame).subList(0, 2));
        assertEquals(5, frame.draws.get(0).x());
        assertEquals(39, frame.draws.get(1).x());
        assertEquals(32, frame.draws.get(1).width());
        assertFalse(frame.draws.get(0).textureMissing());

        // The finally block puts f_92062_ back, so a failed assertion doesn't leave later renders
        // hidden.
        host.client.f_91066_.f_92062_ = true;
        try {
            assertTrue(host.client.renderFrame().draws.isEmpty());
        } finally {
            host.client.f_91066_.f_92062_ = false;
        }
    }

    /**
     * Keeps the texture's file name minus its last four characters: a path a/b/pain.png gives
     * pain.
     */
    static List<String> drawnIcons(GuiGraphics frame) {
        return frame.draws.stream().map(d -> d.texture().getPath())
                .map(path -> path.substring(path.lastIndexOf('/') + 1, path.length() - 4)).toList();
    }
}
