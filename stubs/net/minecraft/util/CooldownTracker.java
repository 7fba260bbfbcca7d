// Stand-in for Minecraft 1.16.5's CooldownTracker: per-item cooldowns counted in ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    public boolean hasCooldown(Item item) {
        return getCooldown(item, 0) > 0;
    }

    public float getCooldown(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        return c == null ? 0 : Math.max(0, Math.min(1, (c[1] - ticks - partialTicks) / (c[1] - c[0])));
    }

    public void setCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[]{this.ticks, this.ticks + ticks});
    }

    public void tick() {
        ticks++;
        cooldowns.values().removeIf(c -> c[1] <= ticks);
    }
}
