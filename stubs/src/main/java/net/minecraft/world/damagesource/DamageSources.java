// Stand-in for Minecraft 1.20.1 (not the game): the damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /**
     * Tags are fixed here, not read from data packs as in the game, and each call below builds a
     * fresh source where the game reuses one.
     */
    public static final DamageType GENERIC = new DamageType("generic", DamageTypeTags.f_268490_);
    public static final DamageType DROWN = new DamageType("drown", DamageTypeTags.f_268490_, DamageTypeTags.f_268581_);
    public static final DamageType MAGIC = new DamageType("magic", DamageTypeTags.f_268490_, DamageTypeTags.f_268731_);
    public static final DamageType LAVA = new DamageType("lava", DamageTypeTags.f_268745_);
    public static final DamageType FALL = new DamageType("fall", DamageTypeTags.f_268549_, DamageTypeTags.f_268490_);
    public static final DamageType EXPLOSION = new DamageType("explosion", DamageTypeTags.f_268415_);
    public static final DamageType MOB_ATTACK = new DamageType("mob");

    /** generic */
    public DamageSource m_269264_() { return new DamageSource(GENERIC, null); }
    /** drown */
    public DamageSource m_269063_() { return new DamageSource(DROWN, null); }
    /** magic */
    public DamageSource m_269425_() { return new DamageSource(MAGIC, null); }
    /** lava */
    public DamageSource m_269233_() { return new DamageSource(LAVA, null); }

    public DamageSource fall() { return new DamageSource(FALL, null); }
    public DamageSource explosion() { return new DamageSource(EXPLOSION, null); }
    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource(MOB_ATTACK, attacker); }
}
