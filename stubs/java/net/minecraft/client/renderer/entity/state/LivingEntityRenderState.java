// Stand-in for the game's render state of a living entity.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class LivingEntityRenderState {
    public double distanceToCameraSq;
    public boolean isInvisibleToPlayer;
    public boolean isDiscrete;
    public int lightCoords;
    public Component nameTag;
    public Component scoreText;
}
