// Stand-in for Minecraft 1.20.1 (not the game): which criteria of one advancement a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) { this.criteria = advancement.criteria(); }

    /** isDone */
    public boolean m_8193_() { return !criteria.isEmpty() && done.containsAll(criteria); }

    /** getRemainingCriteria, a copy */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>(criteria);
        remaining.removeAll(done);
        return remaining;
    }

    public boolean grant(String criterion) { return criteria.contains(criterion) && done.add(criterion); }
}
