package client.events;

import com.mojang.blaze3d.matrix.MatrixStack;

public class RenderScoreBoardEvent {
    private final MatrixStack matrixStack;

    public RenderScoreBoardEvent(MatrixStack matrixStack) {
        this.matrixStack = matrixStack;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }
}
