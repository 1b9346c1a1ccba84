// Stand-in for Minecraft 1.21.11 ValueOutput: only the members this project calls.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putInt(String key, int value);

    void putString(String key, String value);
}
