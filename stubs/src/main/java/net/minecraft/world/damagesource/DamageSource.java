// Stand-in for Minecraft 1.20.1 (not the game): one hit's damage type and, if any, its attacker.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity attacker;

    public DamageSource(DamageType type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    /** is(TagKey<DamageType>) */
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }

    /** getEntity: the attacker */
    public Entity m_7639_() { return attacker; }

    @Override public String toString() { return type.msgId(); }
}
