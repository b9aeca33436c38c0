/*
 * Mixes the holder interface into the living-entity render state, so the renderer can cast any
 * such state to the holder. The extract step writes both fields each frame and the submit step
 * reads them.
 */
package com.zendalix.mobhealthindicators.mixin;

import com.zendalix.mobhealthindicators.HealthTextHolder;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements HealthTextHolder {
    /**
     * These values stay on a reused state until the next set call, so extraction overwrites them
     * every time, with nulls when nothing should show.
     */
    @Unique
    private @Nullable Component mobHealthIndicators$text;
    @Unique
    private @Nullable Vec3 mobHealthIndicators$attachment;

    @Override
    public void mobHealthIndicators$set(@Nullable Component text, @Nullable Vec3 attachment) {
        this.mobHealthIndicators$text = text;
        this.mobHealthIndicators$attachment = attachment;
    }

    @Override
    public @Nullable Component mobHealthIndicators$text() {
        return this.mobHealthIndicators$text;
    }

    @Override
    public @Nullable Vec3 mobHealthIndicators$attachment() {
        return this.mobHealthIndicators$attachment;
    }
}
