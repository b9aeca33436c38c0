// Stand-in for the game's pose stack: only how far it is raised.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<Float> pushed = new ArrayDeque<>();
    public float raised;

    public void pushPose() {
        pushed.push(raised);
    }

    public void popPose() {
        raised = pushed.pop();
    }

    public void translate(float x, float y, float z) {
        raised += y;
    }
}
