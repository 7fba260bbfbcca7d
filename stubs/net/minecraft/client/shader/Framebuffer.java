// Stand-in for Minecraft 1.16.5's Framebuffer: a real FBO with a colour texture and a depth+stencil renderbuffer.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class Framebuffer {
    public int framebufferWidth, framebufferHeight, framebufferTexture = -1, framebufferObject = -1;
    private int depthBuffer = -1;
    private final boolean useDepth;

    public Framebuffer(int width, int height, boolean useDepth, boolean onMac) {
        this.useDepth = useDepth;
        resize(width, height, onMac);
    }

    public void resize(int width, int height, boolean onMac) {
        deleteFramebuffer();
        framebufferWidth = width;
        framebufferHeight = height;
        framebufferObject = GL30.glGenFramebuffers();
        framebufferTexture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, framebufferTexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL30.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL30.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebufferObject);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, framebufferTexture, 0);
        if (useDepth) {
            depthBuffer = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, depthBuffer);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL30.GL_DEPTH24_STENCIL8, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT, GL30.GL_RENDERBUFFER, depthBuffer);
        }
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
            throw new IllegalStateException("Framebuffer incomplete: " + status);
        }
        framebufferClear(onMac);
    }

    public void bindFramebuffer(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebufferObject);
        if (setViewport) {
            GL11.glViewport(0, 0, framebufferWidth, framebufferHeight);
        }
    }

    public void unbindFramebuffer() {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
    }

    /**
     * The onMac flag is ignored here, where Minecraft passes it on to its clear call.
     */
    public void framebufferClear(boolean onMac) {
        bindFramebuffer(true);
        // Clears to transparent black, while Minecraft clears to its framebuffer colour, which is
        // white with zero alpha unless changed.
        GL11.glClearColor(0, 0, 0, 0);
        GL11.glClearDepth(1);
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_STENCIL_BUFFER_BIT);
        unbindFramebuffer();
    }

    public void deleteFramebuffer() {
        if (depthBuffer > -1) {
            GL30.glDeleteRenderbuffers(depthBuffer);
            depthBuffer = -1;
        }
        if (framebufferTexture > -1) {
            GL11.glDeleteTextures(framebufferTexture);
            framebufferTexture = -1;
        }
        if (framebufferObject > -1) {
            unbindFramebuffer();
            GL30.glDeleteFramebuffers(framebufferObject);
            framebufferObject = -1;
        }
    }
}
