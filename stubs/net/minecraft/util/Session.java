// Stand-in for Minecraft 1.16.5's Session: the logged-in user.
package net.minecraft.util;

public record Session(String username, String playerId, String token, String type) {
    public String getUsername() {
        return username;
    }
}
