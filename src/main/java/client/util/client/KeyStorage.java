package client.util.client;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class KeyStorage {
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        try {
            for (Field f : GLFW.class.getFields())
                if (f.getName().startsWith("GLFW_KEY_") && f.getType() == int.class)
                    NAMES.putIfAbsent(f.getInt(null), f.getName().substring(9));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getReverseKey(int key) {
        return key == 0 || key == GLFW.GLFW_KEY_UNKNOWN ? "NONE" : NAMES.getOrDefault(key, String.valueOf(key));
    }
}
