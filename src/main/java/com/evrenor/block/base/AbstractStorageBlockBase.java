/*
 * Abstract block that holds up to 256 units of one item, chosen by the item id string passed to
 * the constructor, in an attached AbstractStorageBlockEntity. Using the block with a matching held
 * item moves as much of the stack in as fits, while a player for whom method_5715 is true and who
 * holds another item takes out up to 64. After each change the count is copied from the entity
 * into the ITEM_COUNT state property and the entity is marked dirty, so the state follows the
 * entity's clamped count. Replacing the block with a different block makes the entity drop
 * everything it holds, and subclasses supply the concrete entity.
 */
package com.evrenor.block.base;

import com.evrenor.block.entity.AbstractStorageBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractStorageBlockBase<T extends AbstractStorageBlockEntity> extends class_2237 {
    /**
     * The 0 to 256 range matches the clamp in AbstractStorageBlockEntity.setItemCount, so any
     * count the entity reports can be written into the state.
     */
    public static final class_2758 ITEM_COUNT = class_2758.method_11867("item_count", 0, 256);
    
    /**
     * Registry id string that a held item's id must equal exactly for it to be inserted.
     */
    private final String storedItemId;
    private final class_265 shape;
    
    public AbstractStorageBlockBase(class_4970.class_2251 settings, String storedItemId, class_265 shape) {
        super(settings);
        this.storedItemId = storedItemId;
        this.shape = shape;
        // New blocks start with an empty count in their default state.
        method_9590(method_9595().method_11664().method_11657(ITEM_COUNT, 0));
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // ITEM_COUNT has to be added here; otherwise the method_11657 calls that write it would
        // have no property to set.
        builder.method_11667(ITEM_COUNT);
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The storage logic runs only when field_9236 is false; in every other case the method
        // falls through to the return at the end.
        if (!world.field_9236) {
            class_2586 entity = world.method_8321(pos);
            if (entity instanceof AbstractStorageBlockEntity storageEntity) {
                class_1799 heldItem = player.method_5998(hand);
                String heldItemId = class_7923.field_41178.method_10221(heldItem.method_7909()).toString();
                
                if (heldItemId.equals(storedItemId)) {
                    int storedCount = storageEntity.getItemCount();
                    if (storedCount < 256) {
                        // Inserts only what fits: with 200 stored and 64 held, min(64, 56) gives
                        // 56, leaving 8 in the hand.
                        int insertAmount = Math.min(heldItem.method_7947(), 256 - storedCount);
                        storageEntity.setItemCount(storedCount + insertAmount);
                        heldItem.method_7934(insertAmount);
                        
                        // The state is read back from the entity after the clamp, so it holds the
                        // count the entity actually stored.
                        world.method_8652(pos, state.method_11657(ITEM_COUNT, storageEntity.getItemCount()), 3);
                        entity.method_5431();
                        
                        return class_1269.field_5812;
                    } else {
                        // At 256 only the message is sent, and control reaches the shared return
                        // at the end.
                        player.method_7353(class_2561.method_43471("gui.decorative_core.full_message"), true);
                    }
                } else if (player.method_5715()) {
                    // At most 64 per use: 100 stored gives 64 and leaves 36, while 0 stored skips
                    // the whole branch.
                    int retrievedAmount = Math.min(64, storageEntity.getItemCount());
                    if (retrievedAmount > 0) {
                        // The item is built from the entity's own stored id, which setStoredItem
                        // or saved NBT sets, and not from this block's storedItemId.
                        player.method_31548().method_7398(new class_1799(
                            (class_1935) class_7923.field_41178.method_10223(storageEntity.getStoredItem()), 
                            retrievedAmount
                        ));
                        storageEntity.setItemCount(storageEntity.getItemCount() - retrievedAmount);
                        
                        world.method_8652(pos, state.method_11657(ITEM_COUNT, storageEntity.getItemCount()), 3);
                        entity.method_5431();
                        
                        return class_1269.field_5812;
                    }
                }
            }
        }
        // Every path returns field_5812, the same value as the two branches that change the count.
        return class_1269.field_5812;
    }
    
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A change that keeps the same block, such as the ITEM_COUNT updates above, does not drop
        // the contents.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 entity = world.method_8321(pos);
            if (entity instanceof AbstractStorageBlockEntity storageEntity) {
                storageEntity.dropAllStoredItems();
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
    
    @Nullable
    @Override
    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);
    
    public String getStoredItemId() {
        return storedItemId;
    }
}
