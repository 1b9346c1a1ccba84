// Stand-in for Minecraft 1.21.11 Items: only the members this project calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers only coal and the iron axe, under default-namespace ids.
 */
public final class Items {
    private Items() {}

    public static final Item COAL = register("coal");
    public static final Item IRON_AXE = register("iron_axe");

    private static Item register(String name) {
        Identifier id = Identifier.parse(name);
        return BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
