// Stand-in for Minecraft 1.16.5's ResourceLocation: "namespace:path", namespace minecraft by default.
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String location) {
        // No character check and ":path" keeps an empty namespace, unlike Minecraft, which throws
        // or uses minecraft.
        int i = location.indexOf(':');
        namespace = i < 0 ? "minecraft" : location.substring(0, i);
        path = location.substring(i + 1);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }
}
