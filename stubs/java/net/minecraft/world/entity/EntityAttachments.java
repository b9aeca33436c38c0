// Stand-in for the game's attachment points: a name tag point 2 blocks up.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class EntityAttachments {
    public Vec3 getNullable(EntityAttachment attachment, int index, float yRot) {
        return new Vec3(0, 2, 0);
    }
}
