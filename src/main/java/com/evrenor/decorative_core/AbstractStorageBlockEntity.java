/*
 * Tracks how many of one item type a storage block holds, with the item identified by its registry
 * id string, and reports that count and a capacity of 256 to the overlay renderer. The count and
 * id go into saved NBT and into the client update tag under the same two keys, so loading and
 * client sync read them back the same way. The setters mark the block entity changed so new values
 * get saved, and dropAllStoredItems empties the count into the world as item stacks.
 */
package com.evrenor.decorative_core;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractStorageBlockEntity extends BlockEntity implements OverlayRenderer.DisplayableStorage {
    protected int itemCount;
    protected String storedItemId;

    public AbstractStorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super((BlockEntityType)type, pos, state);
        this.itemCount = 0;
        this.storedItemId = "";
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    public void setItemCount(int count) {
        // Clamps to the range 0 to 256 that getMaxCount reports, so 300 becomes 256 and -5 becomes
        // 0.
        this.itemCount = Math.max(0, Math.min(256, count));
        this.setChanged();
    }

    public void setStoredItem(ResourceLocation itemId) {
        this.storedItemId = itemId.toString();
        this.setChanged();
    }

    public ResourceLocation getStoredItem() {
        return ResourceLocation.tryParse(this.storedItemId);
    }

    public void dropAllStoredItems() {
        // Returns on the client so that only the server spawns drops.
        if (this.level == null || this.level.isClientSide) return;
        
        Item storedItem = BuiltInRegistries.ITEM.get(this.getStoredItem());
        // Each pass pops at most 64 and subtracts it, so 150 items come out as 64, 64, then 22,
        // and itemCount ends at zero.
        if (storedItem == null || this.itemCount <= 0) return;
        
        // Drop in stacks of at most 64
        while (this.itemCount > 0) {
            int dropAmount = Math.min(64, this.itemCount);
            ItemStack stack = new ItemStack(storedItem, dropAmount);
            this.itemCount -= dropAmount;
            Block.popResource(this.level, this.worldPosition, stack);
        }
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.itemCount = tag.getInt("ItemCount");
        // A missing key keeps the current id rather than clearing it.
        if (tag.contains("StoredItem")) {
            this.storedItemId = tag.getString("StoredItem");
        }
    }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("ItemCount", this.itemCount);
        tag.putString("StoredItem", this.storedItemId);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putInt("ItemCount", this.itemCount);
        tag.putString("StoredItem", this.storedItemId);
        return tag;
    }

    /**
     * Runs on the client with the tag built by getUpdateTag and reads the same two keys.
     */
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        this.itemCount = tag.getInt("ItemCount");
        if (tag.contains("StoredItem")) {
            this.storedItemId = tag.getString("StoredItem");
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries the tag from getUpdateTag, so the client receives ItemCount and
        // StoredItem.
        return ClientboundBlockEntityDataPacket.create((BlockEntity)this);
    }

    @Override
    public int getMaxCount() {
        return 256;
    }

    @Override
    public Component getDisplayName() {
        // Fills the translation with the current count and the capacity, for example 40 and 256.
        return Component.translatable("gui.decorative_core.stored", new Object[]{this.itemCount, this.getMaxCount()});
    }
}
