package client.events;

import com.mojang.blaze3d.matrix.MatrixStack;

public class EventRenderer2D {
    private final MatrixStack matrixStack;
    private final Type type;

    public EventRenderer2D(MatrixStack matrixStack, Type type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        PRE, POST
    }
}
