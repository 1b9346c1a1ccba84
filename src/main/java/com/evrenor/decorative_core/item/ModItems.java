/*
 * Registers four capacity upgrade items in the decorative_core namespace through one deferred item
 * register. Each is a CapacityUpgradeItem with its own integer, from 1 for iron to 4 for
 * netherite. No item is built until register attaches the register to the mod event bus and the
 * registry event runs the factories.
 */
package com.evrenor.decorative_core.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("decorative_core");

    /**
     * The factory receives the full registry id, so Item.Properties carries the matching item key
     * before the item is constructed.
     */
    public static final DeferredItem<Item> IRON_UPGRADE =
            ITEMS.register("iron_capacity_upgrade",
                    id -> new CapacityUpgradeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)), 1));

    public static final DeferredItem<Item> GOLD_UPGRADE =
            ITEMS.register("gold_capacity_upgrade",
                    id -> new CapacityUpgradeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)), 2));

    public static final DeferredItem<Item> DIAMOND_UPGRADE =
            ITEMS.register("diamond_capacity_upgrade",
                    id -> new CapacityUpgradeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)), 3));

    /**
     * Only this tier is fireResistant, so its dropped item survives fire and lava.
     */
    public static final DeferredItem<Item> NETHERITE_UPGRADE =
            ITEMS.register("netherite_capacity_upgrade",
                    id -> new CapacityUpgradeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).fireResistant(), 4));

    /**
     * Call this during mod construction, before the registry events fire.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
