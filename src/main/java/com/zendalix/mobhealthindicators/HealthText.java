/*
 * Maps an integer health value to a text component, caching one instance per value so repeated
 * frames reuse it.
 */
package com.zendalix.mobhealthindicators;

import net.minecraft.network.chat.Component;

public final class HealthText {
    private static final Component[] CACHE = new Component[256];

    private HealthText() {
    }

    public static Component of(int healthCeil) {
        // Negative values and values of 256 or more bypass the cache and allocate a new component
        // on each call.
        if (healthCeil < 0 || healthCeil >= CACHE.length) {
            return Component.literal(Integer.toString(healthCeil));
        }
        Component c = CACHE[healthCeil];
        if (c == null) {
            c = Component.literal(Integer.toString(healthCeil));
            CACHE[healthCeil] = c;
        }
        return c;
    }
}
