// Stand-in for Minecraft 1.16.5's MatrixStack: maps onto the GL matrix stack.
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Quaternion;
import org.lwjgl.opengl.GL11;

public class MatrixStack {
    public void push() {
        GL11.glPushMatrix();
    }

    public void pop() {
        GL11.glPopMatrix();
    }

    public void translate(double x, double y, double z) {
        GL11.glTranslated(x, y, z);
    }

    public void scale(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    public void rotate(Quaternion q) {
        double len = Math.sqrt(q.getX() * q.getX() + q.getY() * q.getY() + q.getZ() * q.getZ());
        if (len > 1e-6) {
            GL11.glRotated(Math.toDegrees(2 * Math.atan2(len, q.getW())), q.getX() / len, q.getY() / len, q.getZ() / len);
        }
    }
}
