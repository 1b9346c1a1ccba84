// Stand-in for Minecraft 1.21.11 ItemStack: only the members this project calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

/**
 * Pairs an item with a count and carries no components.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * An empty stack gives null here, where the game gives air.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * Every item here stacks to 64.
     */
    public int getMaxStackSize() {
        // The game reads this per item, so an iron axe gives 1 there.
        return 64;
    }

    public boolean is(TagKey<Item> tag) {
        return tag.values().contains(item);
    }

    @Override
    public String toString() {
        return count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}
