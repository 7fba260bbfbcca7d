// Stand-in for Minecraft 1.16.5's MainWindow: a real GLFW window (854x480, GUI scale 2) with a current GL context.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class MainWindow {
    private final long handle;
    private int width = 854, height = 480, framebufferWidth, framebufferHeight, windowX, windowY;

    public MainWindow() {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start (no display? use xvfb-run -a)");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_STENCIL_BITS, 8);
        GLFW.glfwWindowHint(GLFW.GLFW_DEPTH_BITS, 24);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft 1.16.5", 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("GLFW could not create the window");
        }
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        GL11.glEnable(GL11.GL_CULL_FACE); // the game draws with back faces culled
        GLFW.glfwSwapInterval(1);
        int[] a = new int[1], b = new int[1];
        GLFW.glfwGetFramebufferSize(handle, a, b);
        framebufferWidth = a[0];
        framebufferHeight = b[0];
        GLFW.glfwGetWindowSize(handle, a, b);
        width = a[0];
        height = b[0];
        GLFW.glfwGetWindowPos(handle, a, b);
        windowX = a[0];
        windowY = b[0];
        GLFW.glfwSetFramebufferSizeCallback(handle, (w, fw, fh) -> {
            framebufferWidth = Math.max(1, fw);
            framebufferHeight = Math.max(1, fh);
        });
        GLFW.glfwSetWindowSizeCallback(handle, (w, ww, wh) -> {
            width = Math.max(1, ww);
            height = Math.max(1, wh);
        });
        GLFW.glfwSetWindowPosCallback(handle, (w, x, y) -> {
            windowX = x;
            windowY = y;
        });
    }

    public long getHandle() {
        return handle;
    }

    public boolean shouldClose() {
        return GLFW.glfwWindowShouldClose(handle);
    }

    public void flipFrame() {
        GLFW.glfwSwapBuffers(handle);
        GLFW.glfwPollEvents();
    }

    public double getGuiScaleFactor() {
        return 2;
    }

    public int getScaledWidth() {
        return (int) Math.ceil(framebufferWidth / getGuiScaleFactor());
    }

    public int getScaledHeight() {
        return (int) Math.ceil(framebufferHeight / getGuiScaleFactor());
    }

    public int getFramebufferWidth() {
        return framebufferWidth;
    }

    public int getFramebufferHeight() {
        return framebufferHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWindowX() {
        return windowX;
    }

    public int getWindowY() {
        return windowY;
    }
}
