// Stand-in for Minecraft 1.20.1 (not the game): the vanilla effects the mod uses.
package net.minecraft.world.effect;

public final class MobEffects {
    /** MOVEMENT_SLOWDOWN */
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    /** DIG_SLOWDOWN */
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    /** CONFUSION */
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    /** REGENERATION */
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    /** DAMAGE_RESISTANCE */
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    /** BLINDNESS */
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    /** WEAKNESS */
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    /** POISON */
    public static final MobEffect f_19614_ = new MobEffect("poison");
    /** WITHER */
    public static final MobEffect f_19615_ = new MobEffect("wither");
    /** DARKNESS */
    public static final MobEffect f_216964_ = new MobEffect("darkness");

    private MobEffects() { }
}
