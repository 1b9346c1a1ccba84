// Stand-in for Minecraft 1.21.11 ItemTags: only the members this project calls.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
    private ItemTags() {}

    public static final TagKey<Item> AXES = new TagKey<>(Set.of(Items.IRON_AXE));
}
