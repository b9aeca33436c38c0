// Stand-in for the game's draw queue.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/**
 * Only the name tag submission is declared here.
 */
public interface SubmitNodeCollector {
    void submitNameTag(PoseStack pose, Vec3 point, int order, Component text, boolean seeThrough, int light, CameraRenderState camera);
}
