// Stand-in for the game's living entity renderer; main is the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LivingEntityRenderer {
    /**
     * Empty here, unlike the game, whose renderer copies the entity's data into the state.
     */
    public void extractRenderState(LivingEntity entity, LivingEntityRenderState state, float partialTicks) {
    }

    public void submit(LivingEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }

    /**
     * The game's class has no main; here each argument (kind, health, distance, flags) is rendered
     * once, reusing one state and pose stack.
     */
    public static void main(String[] args) {
        LivingEntityRenderer renderer = new LivingEntityRenderer();
        LivingEntityRenderState state = new LivingEntityRenderState();
        PoseStack poseStack = new PoseStack();
        SubmitNodeCollector collector = (pose, point, order, text, seeThrough, light, camera) ->
                System.out.println(text.getString() + " at " + point.y() + " raised " + pose.raised
                        + (seeThrough ? " see-through" : ""));
        for (String arg : args) {
            String[] parts = arg.split(",");
            LivingEntity entity = parts[0].equals("mob") ? new Mob() : new LivingEntity();
            entity.health = Float.parseFloat(parts[1]);
            double distance = Double.parseDouble(parts[2]);
            state.distanceToCameraSq = distance * distance;
            state.nameTag = arg.contains("named") ? Component.literal("name") : null;
            state.scoreText = arg.contains("scored") ? Component.literal("score") : null;
            state.isInvisibleToPlayer = arg.contains("invisible");
            state.isDiscrete = arg.contains("sneaking");
            renderer.extractRenderState(entity, state, 0);
            renderer.submit(state, poseStack, collector, new CameraRenderState());
        }
    }
}
