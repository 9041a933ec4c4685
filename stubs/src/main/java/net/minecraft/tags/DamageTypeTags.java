// Stand-in for Minecraft 1.20.1 (not the game): damage-type tags (see mc-names.md).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only nine of the game's damage-type tags are declared here; the game's class has many more.
 */
public final class DamageTypeTags {
    private static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE =
            ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));

    /** IS_FALL */
    public static final TagKey<DamageType> f_268549_ = tag("is_fall");
    /** IS_EXPLOSION */
    public static final TagKey<DamageType> f_268415_ = tag("is_explosion");
    /** IS_PROJECTILE */
    public static final TagKey<DamageType> f_268524_ = tag("is_projectile");
    /** IS_FIRE */
    public static final TagKey<DamageType> f_268745_ = tag("is_fire");
    /** IS_LIGHTNING */
    public static final TagKey<DamageType> f_268725_ = tag("is_lightning");
    /** IS_FREEZING */
    public static final TagKey<DamageType> f_268419_ = tag("is_freezing");
    /** BYPASSES_ARMOR */
    public static final TagKey<DamageType> f_268490_ = tag("bypasses_armor");
    /** WITCH_RESISTANT_TO */
    public static final TagKey<DamageType> f_268731_ = tag("witch_resistant_to");
    /** IS_DROWNING */
    public static final TagKey<DamageType> f_268581_ = tag("is_drowning");

    private static TagKey<DamageType> tag(String name) {
        return TagKey.m_203882_(DAMAGE_TYPE, new ResourceLocation("minecraft", name));
    }

    private DamageTypeTags() { }
}
