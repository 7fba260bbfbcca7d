// Stand-in for Minecraft 1.16.5's I18n: there are no language files, so a key stands for itself.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String key, Object... args) {
        return key;
    }
}
