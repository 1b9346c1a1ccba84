// Stand-in for Minecraft 1.21.11 TagValueInput: only the members this project calls.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/**
 * Reads values straight from the tag it wraps.
 */
public class TagValueInput implements ValueInput {
    private final CompoundTag tag;

    public TagValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return tag.getIntOr(key, fallback);
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return tag.getStringOr(key, fallback);
    }
}
