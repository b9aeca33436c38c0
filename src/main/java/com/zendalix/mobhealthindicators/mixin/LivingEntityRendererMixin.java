/*
 * Draws each nearby mob's health as a whole number above its head, in the style of a name tag.
 * After state extraction it stores the rounded-up health and the name-tag anchor, or clears both
 * for non-mobs, dead or invisible entities and those 64 blocks or more from the camera. After
 * submission it reads both back and, only when neither is null, submits the label above any score
 * and name rows.
 */
package com.zendalix.mobhealthindicators.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zendalix.mobhealthindicators.HealthText;
import com.zendalix.mobhealthindicators.HealthTextHolder;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityAttachment;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {
    @Unique
    private static final double MAX_DISTANCE_SQ = 64.0 * 64.0;
    /**
     * Vertical offset applied for each score or name row already drawn at the same anchor.
     */
    @Unique
    private static final float LINE_HEIGHT = 0.25875F;

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V",
            at = @At("TAIL"))
    private void mobHealthIndicators$extractHealth(LivingEntity entity, LivingEntityRenderState reusedState, float partialTicks, CallbackInfo ci) {
        HealthTextHolder holder = (HealthTextHolder) reusedState;

        if (!(entity instanceof Mob) || !entity.isAlive() || reusedState.isInvisibleToPlayer
                || reusedState.distanceToCameraSq >= MAX_DISTANCE_SQ) {
            // States are reused between entities and frames, so stale health left by a previous
            // entity must be cleared here.
            holder.mobHealthIndicators$set(null, null);
            return;
        }

        // Rounding up means a mob at 0.4 health shows 1, never 0 while alive. The anchor may be
        // null, and then submission skips the label.
        holder.mobHealthIndicators$set(
                HealthText.of(Mth.ceil(entity.getHealth())),
                entity.getAttachments().getNullable(EntityAttachment.NAME_TAG, 0, entity.getYRot(partialTicks)));
    }

    @Inject(method = "submit(Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;Lnet/minecraft/client/renderer/state/level/CameraRenderState;)V",
            at = @At("TAIL"))
    private void mobHealthIndicators$submitHealth(LivingEntityRenderState reusedState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraState, CallbackInfo ci) {
        HealthTextHolder holder = (HealthTextHolder) reusedState;

        Component text = holder.mobHealthIndicators$text();
        if (text == null) {
            return;
        }
        Vec3 attachment = holder.mobHealthIndicators$attachment();
        if (attachment == null) {
            return;
        }

        // With both a score and a name tag present this is 2, so the label rises 2 × 0.25875 =
        // 0.5175.
        int existingRows = (reusedState.scoreText != null ? 1 : 0) + (reusedState.nameTag != null ? 1 : 0);

        // The push and pop keep the translation from leaking into anything submitted after this
        // label.
        poseStack.pushPose();
        // Stack the health line above any score and name tag rows
        if (existingRows > 0) {
            poseStack.translate(0.0F, existingRows * LINE_HEIGHT, 0.0F);
        }
        submitNodeCollector.submitNameTag(poseStack, attachment,
                0, text, !reusedState.isDiscrete, reusedState.lightCoords, cameraState);
        poseStack.popPose();
    }
}
