// Stand-in for the game's living entity: its health and attachment points.
package net.minecraft.world.entity;

public class LivingEntity {
    public float health;

    public boolean isAlive() {
        return health > 0;
    }

    public float getHealth() {
        return health;
    }

    public float getYRot(float partialTicks) {
        return 0;
    }

    public EntityAttachments getAttachments() {
        return new EntityAttachments();
    }
}
