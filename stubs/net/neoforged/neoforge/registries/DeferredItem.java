// Stand-in for NeoForge 21.11 DeferredItem: only the members this project calls.
package net.neoforged.neoforge.registries;

import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    DeferredItem(Identifier id, Function<Identifier, ? extends T> factory) {
        super(id, factory);
    }
}
