package com.evrenor.decorative_core.item;

import net.minecraft.world.item.Item;

/**
 * Sets a storage block's capacity tier when used on it.
 */
public class CapacityUpgradeItem extends Item {
    private final int tier;

    public CapacityUpgradeItem(Item.Properties properties, int tier) {
        super(properties);
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
