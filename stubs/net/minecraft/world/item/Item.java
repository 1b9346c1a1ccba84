// Stand-in for Minecraft 1.21.11 Item: only the members this project calls.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

/**
 * An item keeps only its fire-resistance flag; the id is checked but not stored.
 */
public class Item implements ItemLike {
    private final boolean fireResistant;

    public Item(Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        this.fireResistant = properties.fireResistant;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }
    }
}
