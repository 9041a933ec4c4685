/*
 * Tracks a body state per player, lazily created in a map keyed by player UUID, holding opioid,
 * adrenaline, stimulant, sickness, mood, blood values and per-limb pain, bleeding and skin. Each
 * damage event classifies the hit into a DamageKind, picks a limb from the same tags, and adds
 * pain, skin damage, bleeding and adrenaline. Each end-of-tick pass decays these values first,
 * then turns thresholds on opioid, sickness, mood and blood volume into effects and m_6469_ calls,
 * updates three movement modifiers, and periodically sends six sync packets to that player. Death
 * resets the stored state rather than removing it.
 */
package com.zallenix.casualtiesknownmod.body;

import com.zallenix.casualtiesknownmod.network.ModNetwork;
import com.zallenix.casualtiesknownmod.network.SyncBleedingPacket;
import com.zallenix.casualtiesknownmod.network.SyncMoodPacket;
import com.zallenix.casualtiesknownmod.network.SyncOpioidPacket;
import com.zallenix.casualtiesknownmod.network.SyncPainPacket;
import com.zallenix.casualtiesknownmod.network.SyncSicknessPacket;
import com.zallenix.casualtiesknownmod.network.SyncStimulantPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "casualtiesknownmod")
public class BodySystem {
    /**
     * Shared by every handler and the public helpers; getState adds an entry on first access, and
     * onPlayerDeath resets an entry but never removes it.
     */
    private static final Map<UUID, BodyState> STATES = new HashMap<>();

    /**
     * With DECAY_FACTOR applied once per tick, an opioid level of 40 falls to 20 after 3000 ticks
     * and to 10 after 6000.
     */
    private static final double HALF_LIFE_TICKS = 3000.0;
    // Per-tick multiplier that halves the value every HALF_LIFE_TICKS ticks
    private static final double DECAY_FACTOR = Math.exp(-Math.log(2.0) / HALF_LIFE_TICKS);
    /**
     * Subtracted each tick from every limb that has pain, so a limb at the pain cap of 10 reaches
     * 0 after 3000 ticks if nothing adds more.
     */
    private static final double PAIN_DECAY_PER_TICK = 0.10 / 30.0;

    public static final double PAIN_RELIEF_PER_OPIOID = 0.200;
    /**
     * Above 80 only the 9999 m_6469_ call runs, every tick; the symptom effects apply only between
     * 60 and 80 because the checks form an else-if chain.
     */
    private static final double OVERDOSE_THRESHOLD = 80.0;
    private static final double SYMPTOM_THRESHOLD = 60.0;

    private static final double ADRENALINE_DECAY_PER_TICK = 0.5;

    /**
     * Only hearts beyond 3 count, at 15 adrenaline each: losing 5 hearts adds 30, losing exactly 3
     * passes the >= check but adds 0.
     */
    private static final double ADRENALINE_DAMAGE_THRESHOLD = 3.0;

    private static final double ADRENALINE_PER_HEART_ABOVE = 15.0;

    /**
     * Fixed UUIDs let each tick find and replace the modifier attached on the previous tick
     * instead of stacking another.
     */
    private static final UUID PAIN_MODIFIER_UUID = UUID.fromString("1b7b3d6e-8f4f-4c6b-9a5c-7d0f1e2a3b4c");
    private static final UUID ADRENALINE_MODIFIER_UUID = UUID.fromString("9f2b3c4d-5e6f-7a8b-9c0d-1e2f3a4b5c6d");
    private static final UUID STIMULANT_MODIFIER_UUID = UUID.fromString("7d8e9f10-1a2b-3c4d-5e6f-7a8b9c0d1e2f");

    private static final double STIMULANT_DECAY_PER_TICK = 1.0;

    private static final double SICKNESS_DECAY_PER_TICK = 0.1 / 20.0;
    private static final double SICK_QUEASY_THRESHOLD = 10.0;
    private static final double SICK_NAUSEOUS_THRESHOLD = 30.0;
    private static final double SICK_SICK_THRESHOLD = 50.0;
    private static final double SICK_GROSSLY_THRESHOLD = 75.0;

    /**
     * Mood is pulled toward 0 by 0.005 per tick only while above MOOD_DRIFT_FLOOR; at -50 or below
     * nothing in onPlayerTick raises it.
     */
    private static final double MOOD_DRIFT_PER_TICK = 0.1 / 20.0;
    private static final double MOOD_DRIFT_FLOOR = -50.0;
    /**
     * Effective pain 10 lowers mood by 0.005 per tick, exactly cancelling the drift; sickness 50
     * lowers it by 0.01 per tick.
     */
    private static final double MOOD_PAIN_FACTOR = 0.01 / 20.0;
    private static final double MOOD_SICKNESS_FACTOR = 0.004 / 20.0;

    /**
     * The starting mood is a draw from the player's RandomSource scaled by 20 and shifted by -10,
     * so a draw of 0.25 starts at -5.
     */
    public static BodyState getState(Player player) {
        return STATES.computeIfAbsent(player.m_20148_(), uuid -> {
            BodyState s = new BodyState();
            s.setMood(player.m_217043_().m_188500_() * 20.0 - 10.0);
            return s;
        });
    }

    public static void addMood(Player player, double amount) { getState(player).addMood(amount); }

    public static void addOpioid(Player player, double amount) { getState(player).addOpioid(amount); }
    public static void removeOpioid(Player player, double amount) { getState(player).removeOpioid(amount); }
    public static void addSickness(Player player, double amount) { getState(player).addSickness(amount); }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        BodyState state = getState(player);

        // Decay runs before any level is read, so every threshold below compares against this
        // tick's decayed values.
        state.decayOpioidExponential(DECAY_FACTOR);
        for (LimbState l : state.getLimbs()) {
            if (l.getPain() > 0) l.decayPain(PAIN_DECAY_PER_TICK);
        }

        state.decayAdrenalineLinear(ADRENALINE_DECAY_PER_TICK);
        state.decayStimulant(STIMULANT_DECAY_PER_TICK);
        state.decaySicknessLinear(SICKNESS_DECAY_PER_TICK);

        double opioidLevel = state.getOpioidLevel();
        double adrenaline = state.getAdrenalineLevel();
        double sickness = state.getSicknessLevel();

        // The symptom branch applies f_19604_ only when absent, so its 100-tick duration is not
        // refreshed each tick, and strips f_19597_.
        if (opioidLevel > OVERDOSE_THRESHOLD) {
            player.m_6469_(player.m_269291_().m_269264_(), 9999f);
        } else if (opioidLevel > SYMPTOM_THRESHOLD) {
            if (!player.m_21023_(MobEffects.f_19604_))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 2));
            if (player.m_21023_(MobEffects.f_19597_))
                player.m_21195_(MobEffects.f_19597_);
        }

        // Any adrenaline masks pain fully: the mood penalty, the pain slowdown and the synced pain
        // value all use 0 while adrenaline is above 0.
        double effectivePain = adrenaline > 0 ? 0 : state.getEffectivePain();

        // Bands are checked from the top down, so exactly one applies: sickness 60 gets the
        // 50-band effects on every 100th f_19797_ value plus a 0.08 vomit roll each tick, and 30
        // or below gets neither.
        if (sickness > SICK_GROSSLY_THRESHOLD) {
            if (player.f_19797_ % 100 == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 2));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
            }
            maybeVomit(player, state, 0.15);
        } else if (sickness > SICK_SICK_THRESHOLD) {
            if (player.f_19797_ % 100 == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 0));
            }
            maybeVomit(player, state, 0.08);
        } else if (sickness > SICK_NAUSEOUS_THRESHOLD) {
            if (player.f_19797_ % 100 == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            }
            maybeVomit(player, state, 0.04);
        }

        // The max and min clamps stop drift from overshooting past 0; the pain and sickness
        // penalties below still apply afterwards.
        double mood = state.getMood();
        if (mood > MOOD_DRIFT_FLOOR) {
            if (mood > 0) state.setMood(Math.max(0, mood - MOOD_DRIFT_PER_TICK));
            else if (mood < 0) state.setMood(Math.min(0, mood + MOOD_DRIFT_PER_TICK));
        }

        if (effectivePain > 0) state.addMood(-effectivePain * MOOD_PAIN_FACTOR);
        if (sickness > 0) state.addMood(-sickness * MOOD_SICKNESS_FACTOR);

        // Re-read after the penalties so the self-harm rolls and the synced mood use this tick's
        // value; below -90 both rolls are made independently.
        mood = state.getMood();
        if (mood < -60 && player.m_217043_().m_188500_() < 0.0005) {
            player.m_6469_(player.m_269291_().m_269264_(), 2f);
            player.m_5661_(Component.m_237113_("§cYou hurt yourself..."), false);
        }
        if (mood < -90 && player.m_217043_().m_188500_() < 0.0001) {
            player.m_6469_(player.m_269291_().m_269264_(), 9999f);
        }

        // Loss per tick is total × viscosity multiplier × (1 − clotting) / 20; total 4, viscosity
        // 25 (multiplier 0.8) and clotting 0.5 give 1.6 per second, 0.08 per tick. Viscosity at or
        // above 100 already hits the 0.2 floor, at or below -100 the 1.8 cap.
        double totalBleed = state.getTotalBleeding();
        if (totalBleed > 0) {
            double viscMul = 1.0 - (state.getBloodViscosity() / 125.0);
            viscMul = Math.max(0.2, Math.min(1.8, viscMul));
            double clotMul = 1.0 - state.getClottingFactor();
            double effectiveBleed = totalBleed * viscMul * clotMul;

            double mlPerTick = effectiveBleed / 20.0;
            state.loseBlood(mlPerTick);

            // Limbs close by 0.0005 per tick only while some limb bleeds; a limb at the cap of 20
            // takes 40000 ticks to stop on its own.
            for (LimbState l : state.getLimbs()) {
                if (l.getBleeding() > 0) l.reduceBleeding(0.01 / 20.0);
            }
        }

        // Clotting and viscosity both fade each tick unless something tops them up.
        if (state.getClottingFactor() > 0) {
            state.decayClotting(0.05 / 20.0);
        }
        double visc = state.getBloodViscosity();
        if (visc > 0) state.addViscosity(-0.004 / 20.0);
        else if (visc < 0) state.addViscosity(0.004 / 20.0);

        // These are independent ifs, not an else-if chain, so at 1000 the 4500, 3500, 2500 and
        // 1500 bands all fire on their own f_19797_ periods, and at 0 or below the 9999 call runs
        // every tick.
        double blood = state.getBloodVolume();
        if (blood < 4500 && player.f_19797_ % 60 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0));
        }
        if (blood < 3500 && player.f_19797_ % 40 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 0));
        }
        if (blood < 2500 && player.f_19797_ % 40 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 120, 1));
        }
        if (blood < 1500 && player.f_19797_ % 20 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 2));
        }
        if (blood < 750 && player.f_19797_ % 20 == 0) {
            player.m_6469_(player.m_269291_().m_269264_(), 1f);
        }
        if (blood <= 0) {
            player.m_6469_(player.m_269291_().m_269264_(), 9999f);
        }

        AttributeInstance movement = player.m_21051_(Attributes.f_22279_);
        if (movement != null) {
            double speedReduction = 0.0;
            // Slowdown is 0 at pain 1, 10% of the speed at pain 8 and 25% at pain 10. For example,
            // pain 4.5 gives 5%.
            if (effectivePain > 1.0) {
                if (effectivePain <= 8.0) speedReduction = ((effectivePain - 1.0) / 7.0) * 0.10;
                else speedReduction = 0.10 + ((effectivePain - 8.0) / 2.0) * 0.15;
            }
            // Removing before re-adding keeps one modifier per UUID carrying the current amount;
            // at 0 the modifier is only removed. MULTIPLY_TOTAL scales by (1 + amount), so pain 10
            // gives a factor of 0.75.
            if (speedReduction > 0) {
                AttributeModifier modifier = new AttributeModifier(PAIN_MODIFIER_UUID, "Pain slowdown", -speedReduction, AttributeModifier.Operation.MULTIPLY_TOTAL);
                if (movement.m_22111_(PAIN_MODIFIER_UUID) != null) movement.m_22120_(PAIN_MODIFIER_UUID);
                movement.m_22118_(modifier);
            } else if (movement.m_22111_(PAIN_MODIFIER_UUID) != null) {
                movement.m_22120_(PAIN_MODIFIER_UUID);
            }

            // Since effective pain is 0 while adrenaline is positive, the pain slowdown and the
            // adrenaline boost are never attached together.
            if (adrenaline > 0) {
                // The boost is 0.3% of the speed per adrenaline, capped at 30% from 100 adrenaline
                // upward. For example, 30 adrenaline gives 9%.
                double speedBoost = Math.min(0.30, adrenaline * 0.003);
                AttributeModifier adrenalineMod = new AttributeModifier(ADRENALINE_MODIFIER_UUID, "Adrenaline boost", speedBoost, AttributeModifier.Operation.MULTIPLY_TOTAL);
                if (movement.m_22111_(ADRENALINE_MODIFIER_UUID) != null) movement.m_22120_(ADRENALINE_MODIFIER_UUID);
                movement.m_22118_(adrenalineMod);
            } else if (movement.m_22111_(ADRENALINE_MODIFIER_UUID) != null) {
                movement.m_22120_(ADRENALINE_MODIFIER_UUID);
            }

            // A flat ADDITION of 0.05, applied before the multipliers and independent of how much
            // stimulant remains.
            if (state.getStimulantDuration() > 0) {
                AttributeModifier stimMod = new AttributeModifier(STIMULANT_MODIFIER_UUID, "Stimulant boost", 0.05, AttributeModifier.Operation.ADDITION);
                if (movement.m_22111_(STIMULANT_MODIFIER_UUID) != null) movement.m_22120_(STIMULANT_MODIFIER_UUID);
                movement.m_22118_(stimMod);
            } else if (movement.m_22111_(STIMULANT_MODIFIER_UUID) != null) {
                movement.m_22120_(STIMULANT_MODIFIER_UUID);
            }
        }

        // Every tenth f_19797_ value; sickness is the value read before this tick's vomit roll,
        // while the bleeding packet re-reads state after this tick's blood loss.
        if (player.f_19797_ % 10 == 0 && player instanceof ServerPlayer serverPlayer) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncPainPacket(effectivePain));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncOpioidPacket(opioidLevel));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncStimulantPacket(state.getStimulantDuration()));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSicknessPacket(sickness));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMoodPacket(mood));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SyncBleedingPacket(state.getTotalBleeding(), state.getBloodVolume(),
                            state.getBloodViscosity(), state.getClottingFactor()));
        }
    }

    /**
     * The first matching tag wins, so a source with both f_268549_ and f_268415_ is BLUNT; a
     * source matching none of the nine tags is CUTTING whether or not m_7639_ is a LivingEntity.
     */
    private static DamageKind classify(DamageSource src) {
        if (src.m_269533_(DamageTypeTags.f_268549_)) return DamageKind.BLUNT;
        if (src.m_269533_(DamageTypeTags.f_268581_)) return DamageKind.INTERNAL;
        if (src.m_269533_(DamageTypeTags.f_268419_)) return DamageKind.INTERNAL;
        if (src.m_269533_(DamageTypeTags.f_268725_)) return DamageKind.BURN;
        if (src.m_269533_(DamageTypeTags.f_268745_)) return DamageKind.BURN;
        if (src.m_269533_(DamageTypeTags.f_268731_)) return DamageKind.TOXIN;
        if (src.m_269533_(DamageTypeTags.f_268490_)) return DamageKind.INTERNAL;
        if (src.m_269533_(DamageTypeTags.f_268415_)) return DamageKind.BLAST;
        if (src.m_269533_(DamageTypeTags.f_268524_)) return DamageKind.PIERCING;

        if (src.m_7639_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            if (weapon.m_41720_() instanceof SwordItem) return DamageKind.CUTTING;
            if (weapon.m_41720_() instanceof AxeItem) return DamageKind.CUTTING;
            if (weapon.m_41720_() instanceof DiggerItem) return DamageKind.CUTTING;
            return DamageKind.CUTTING;
        }
        return DamageKind.CUTTING;
    }

    /**
     * Checks classify's BLUNT, BLAST and PIERCING tags in that order, so a source with several
     * follows the first; a f_268549_ hit always lands on a leg, and only the f_268415_ table and
     * the default switch can return HEAD.
     */
    private static LimbBodyPart pickLimb(DamageSource src, RandomSource rng) {
        if (src.m_269533_(DamageTypeTags.f_268549_)) {
            return rng.m_188499_() ? LimbBodyPart.LEFT_LEG : LimbBodyPart.RIGHT_LEG;
        }
        if (src.m_269533_(DamageTypeTags.f_268415_)) {
            int r = rng.m_188503_(10);
            if (r < 4) return LimbBodyPart.TORSO;
            if (r < 5) return LimbBodyPart.HEAD;
            if (r < 7) return LimbBodyPart.LEFT_ARM;
            if (r < 9) return LimbBodyPart.RIGHT_ARM;
            return rng.m_188499_() ? LimbBodyPart.LEFT_LEG : LimbBodyPart.RIGHT_LEG;
        }
        if (src.m_269533_(DamageTypeTags.f_268524_)) {
            int r = rng.m_188503_(10);
            if (r < 5) return LimbBodyPart.TORSO;
            if (r < 7) return LimbBodyPart.LEFT_ARM;
            if (r < 9) return LimbBodyPart.RIGHT_ARM;
            return rng.m_188499_() ? LimbBodyPart.LEFT_LEG : LimbBodyPart.RIGHT_LEG;
        }
        int r = rng.m_188503_(12);
        return switch (r) {
            case 0, 1 -> LimbBodyPart.HEAD;
            case 2, 3, 4, 5 -> LimbBodyPart.TORSO;
            case 6, 7 -> LimbBodyPart.LEFT_ARM;
            case 8, 9 -> LimbBodyPart.RIGHT_ARM;
            case 10 -> LimbBodyPart.LEFT_LEG;
            default -> LimbBodyPart.RIGHT_LEG;
        };
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        DamageSource src = event.getSource();
        // Both run before the zero-damage check, so a hit of 0 still draws from the player's
        // RandomSource but changes no state.
        DamageKind kind = classify(src);
        LimbBodyPart part = pickLimb(src, player.m_217043_());
        double heartsLost = event.getAmount() / 2.0;
        if (heartsLost <= 0.0) return;

        BodyState state = getState(player);
        LimbState limb = state.getLimb(part);

        // Pain also scales by bleedMultiplier, so INTERNAL adds none; a 5-heart BLAST hit adds 7.5
        // pain (capped at 10), removes 20 skin and adds 3.0 bleeding.
        limb.addPain(heartsLost * kind.bleedMultiplier);
        limb.damageSkin(heartsLost * 4.0);

        if (kind.bleeds) {
            double bleed = heartsLost * 0.4 * kind.bleedMultiplier;
            limb.addBleeding(bleed);
            System.out.println("[Casualties] bleed +" + bleed + " mL/s on " + part
                    + " → total " + state.getTotalBleeding() + " mL/s");
        }

        if (heartsLost >= ADRENALINE_DAMAGE_THRESHOLD) {
            double extra = heartsLost - ADRENALINE_DAMAGE_THRESHOLD;
            state.addAdrenaline(extra * ADRENALINE_PER_HEART_ABOVE);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // The entry is kept, so the next getState returns this reset object instead of creating
        // one with a fresh starting mood.
        if (event.getEntity() instanceof Player player) {
            BodyState state = STATES.get(player.m_20148_());
            if (state != null) state.reset();
        }
    }

    /**
     * Proceeds only when the draw is below chance: a draw of 0.1 succeeds at 0.15 but fails at
     * 0.08. Success calls m_36399_(4), lowers the m_38722_ value by 2 without going below 0,
     * removes 2 sickness and applies f_19604_.
     */
    private static void maybeVomit(Player player, BodyState state, double chance) {
        if (player.m_217043_().m_188500_() >= chance) return;
        player.m_36399_(4.0f);
        FoodData food = player.m_36324_();
        food.m_38717_(Math.max(0.0f, food.m_38722_() - 2.0f));
        state.removeSickness(2.0);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));
    }
}
