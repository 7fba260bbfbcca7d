/*
 * Holds four standard GLFW cursor handles, created once when the class loads.
 */
package client.util.display.render;

import org.lwjgl.glfw.GLFW;

public class Cursors {

    /**
     * Created during static initialization, so GLFW must be initialized before this class is first
     * touched.
     */
    public static long ARROW = GLFW.glfwCreateStandardCursor(GLFW.GLFW_ARROW_CURSOR);
    public static long HAND = GLFW.glfwCreateStandardCursor(GLFW.GLFW_HAND_CURSOR);
    public static long RESIZEH = GLFW.glfwCreateStandardCursor(GLFW.GLFW_HRESIZE_CURSOR);
    public static long IBEAM = GLFW.glfwCreateStandardCursor(GLFW.GLFW_IBEAM_CURSOR);



}
