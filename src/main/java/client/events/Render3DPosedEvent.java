package client.events;

import com.mojang.blaze3d.matrix.MatrixStack;

public class Render3DPosedEvent {
    private final MatrixStack matrix;

    public Render3DPosedEvent(MatrixStack matrix) {
        this.matrix = matrix;
    }

    public MatrixStack getMatrix() {
        return matrix;
    }
}
