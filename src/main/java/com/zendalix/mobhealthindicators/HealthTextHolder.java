/*
 * Lets render code attach a health text and its anchor position to a render state and read them
 * back later.
 */
package com.zendalix.mobhealthindicators;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public interface HealthTextHolder {
    void mobHealthIndicators$set(@Nullable Component text, @Nullable Vec3 attachment);

    @Nullable Component mobHealthIndicators$text();

    @Nullable Vec3 mobHealthIndicators$attachment();
}
