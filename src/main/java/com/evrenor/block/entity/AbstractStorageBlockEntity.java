/*
 * Block entity holding an item count clamped to 0 through 256 and an item id string, saved in NBT
 * under ItemCount and StoredItem. Both setters mark the entity dirty. dropAllStoredItems empties
 * the count into stacks of at most 64. The update packet and method_16887 both supply tag data
 * built from this entity.
 */
package com.evrenor.block.entity;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class AbstractStorageBlockEntity extends class_2586 {
    protected int itemCount = 0;
    protected String storedItemId = "";
    
    public AbstractStorageBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
    
    public int getItemCount() {
        return itemCount;
    }
    
    public void setItemCount(int count) {
        // Clamps, so 300 becomes 256 and -5 becomes 0, and marks the entity dirty.
        this.itemCount = Math.max(0, Math.min(256, count));
        method_5431();
    }
    
    public void setStoredItem(class_2960 itemId) {
        this.storedItemId = itemId.toString();
        method_5431();
    }
    
    public class_2960 getStoredItem() {
        // Builds a new identifier from the saved string on each call.
        return new class_2960(storedItemId);
    }
    
    public void dropAllStoredItems() {
        // Drops only when a world is attached and its field_9236 is false.
        if (field_11863 != null && !field_11863.field_9236) {
            class_1792 storedItem = class_7923.field_41178.method_10223(new class_2960(storedItemId));
            if (storedItem != null && itemCount > 0) {
                // Splits the count into stacks of at most 64: 150 gives 64, 64 and 22, and
                // itemCount ends at 0.
                while (itemCount > 0) {
                    int dropAmount = Math.min(64, itemCount);
                    class_1799 stack = new class_1799(storedItem, dropAmount);
                    itemCount -= dropAmount;
                    class_2248.method_9577(field_11863, field_11867, stack);
                }
            }
        }
    }
    
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // The saved value is taken as is and is not passed through setItemCount's clamp.
        itemCount = nbt.method_10550("ItemCount");
        // When the key is absent, the previous id is kept.
        if (nbt.method_10545("StoredItem")) {
            storedItemId = nbt.method_10558("StoredItem");
        }
    }
    
    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("ItemCount", itemCount);
        nbt.method_10582("StoredItem", storedItemId);
    }
    
    @Override
    public class_2487 method_16887() {
        // Returns the tag built by method_38244.
        return method_38244();
    }
    
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is created from this entity.
        return class_2622.method_38585(this);
    }
}
