// Stand-in for Minecraft 1.21.11 ValueInput: only the members this project calls.
package net.minecraft.world.level.storage;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    String getStringOr(String key, String fallback);
}
