/*
 * A block entity that keeps a stored item count, the stored item id string and an upgrade tier.
 * The capacity is never stored: it comes from the tier through Config. The three values are
 * written under the same keys for world saves and for the client update tag. They are clamped
 * after each load. Before the block is removed, the server drops the contents as stacks along with
 * the installed upgrade item. getMaxCount and getDisplayName feed the storage overlay.
 */
package com.evrenor.decorative_core.block.entity;

import com.evrenor.decorative_core.Config;
import com.evrenor.decorative_core.OverlayRenderer;
import com.evrenor.decorative_core.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractStorageBlockEntity extends BlockEntity implements OverlayRenderer.DisplayableStorage {

    /**
     * Kept between 0 and getMaxCapacity() by setItemCount, extractStoredItems and validateData.
     */
    protected int itemCount = 0;
    /**
     * An empty string means no item is defined. "minecraft:air" is treated the same way
     * everywhere.
     */
    protected String storedItemId = "";
    /**
     * Ranges from 0 to 4, where 0 means no upgrade is installed.
     */
    protected int upgradeTier = 0;

    public AbstractStorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * For example, with capacity 256, setting 300 gives 256 and setting -5 gives 0.
     */
    public void setItemCount(int count) {
        int capacity = getMaxCapacity();
        this.itemCount = Math.max(0, Math.min(capacity, count));
        this.setChanged();
    }

    /**
     * Null, blank and air ids are ignored, so a defined item is never cleared here.
     */
    public void setStoredItem(Identifier itemId) {
        if (itemId == null) return;
        String id = itemId.toString();
        if (id.isBlank() || id.equals("minecraft:air")) return;
        this.storedItemId = id;
        this.setChanged();
    }

    /**
     * Gives air instead of null when nothing is defined.
     */
    public Identifier getStoredItem() {
        if (storedItemId == null || storedItemId.isBlank()) {
            return Identifier.parse("minecraft:air");
        }
        return Identifier.parse(storedItemId);
    }

    public boolean hasStoredItemDefinition() {
        return storedItemId != null && !storedItemId.isBlank() && !storedItemId.equals("minecraft:air");
    }

    /**
     * Returns null when nothing is defined or the id is not found in the item registry.
     */
    public Item getStoredItemValue() {
        if (!hasStoredItemDefinition()) return null;
        return BuiltInRegistries.ITEM.get(getStoredItem())
                .map(Holder.Reference::value)
                .orElse(null);
    }

    public int getUpgradeTier() {
        return upgradeTier;
    }

    public int getMaxCapacity() {
        return Config.computeCapacityForTier(upgradeTier);
    }

    /**
     * The tier is first clamped to 0..4, so 7 becomes 4. It then returns false with no change when
     * upgrades are off (only tier 0 is allowed then), when it is above the configured maximum, or
     * when the stored count would exceed the new capacity.
     */
    public boolean trySetUpgradeTier(int newTier) {
        newTier = Math.max(0, Math.min(4, newTier));
        if (!Config.enableUpgrades && newTier != 0) return false;
        if (newTier > Config.maxUpgradeTier) return false;
        int newCapacity = Config.computeCapacityForTier(newTier);
        if (itemCount > newCapacity) return false;
        this.upgradeTier = newTier;
        this.setChanged();
        return true;
    }

    public ItemStack createStoredStack(int count) {
        // Gives EMPTY for a count of zero or less, or for an unresolvable item.
        if (count <= 0) return ItemStack.EMPTY;
        Item storedItem = getStoredItemValue();
        if (storedItem == null) return ItemStack.EMPTY;
        return new ItemStack(storedItem, count);
    }

    /**
     * Returns the amount actually removed. For example, a request for 64 with 10 stored removes 10
     * and leaves 0.
     */
    public int extractStoredItems(int requestedAmount) {
        if (requestedAmount <= 0 || itemCount <= 0) return 0;
        int extracted = Math.min(requestedAmount, itemCount);
        itemCount -= extracted;
        this.setChanged();
        return extracted;
    }

    /**
     * Runs on the server only. The count is zeroed before dropping, and the items go out in
     * stack-sized pieces: 150 with a stack size of 64 drops 64, 64 and 22.
     */
    public void dropAllStoredItems() {
        if (level == null || level.isClientSide()) return;
        if (itemCount <= 0) return;
        Item storedItem = getStoredItemValue();
        if (storedItem == null) return;
        int remaining = itemCount;
        itemCount = 0;
        this.setChanged();
        int maxStackSize = new ItemStack(storedItem).getMaxStackSize();
        while (remaining > 0) {
            int dropAmount = Math.min(maxStackSize, remaining);
            remaining -= dropAmount;
            Block.popResource(this.level, this.worldPosition, new ItemStack(storedItem, dropAmount));
        }
    }

    /**
     * Turns the tier back into its item, drops it, and resets the tier to 0.
     */
    private void dropInstalledUpgrade() {
        if (level == null || level.isClientSide() || upgradeTier <= 0) return;
        Item upgrade = switch (upgradeTier) {
            case 1 -> ModItems.IRON_UPGRADE.get();
            case 2 -> ModItems.GOLD_UPGRADE.get();
            case 3 -> ModItems.DIAMOND_UPGRADE.get();
            case 4 -> ModItems.NETHERITE_UPGRADE.get();
            default -> null;
        };
        if (upgrade != null) {
            Block.popResource(level, worldPosition, new ItemStack(upgrade));
        }
        upgradeTier = 0;
        this.setChanged();
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        // Both drop helpers return early on the client, so only the server spawns items.
        dropAllStoredItems();
        dropInstalledUpgrade();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.itemCount = input.getIntOr("ItemCount", 0);

        String loadedStoredItemId = input.getStringOr("StoredItem", "");
        // A blank or air id in the data keeps the current id instead of clearing it.
        if (loadedStoredItemId != null && !loadedStoredItemId.isBlank() && !loadedStoredItemId.equals("minecraft:air")) {
            this.storedItemId = loadedStoredItemId;
        }

        this.upgradeTier = input.getIntOr("UpgradeTier", 0);
        // Clamping must follow reading the tier, since the tier decides the capacity used to bound
        // the count.
        validateData();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("ItemCount", itemCount);
        output.putString("StoredItem", storedItemId == null ? "" : storedItemId);
        output.putInt("UpgradeTier", upgradeTier);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The same three keys as saveAdditional, so handleUpdateTag can read them the same way a
        // save is loaded.
        CompoundTag tag = super.getUpdateTag(provider);
        tag.putInt("ItemCount", itemCount);
        tag.putString("StoredItem", storedItemId == null ? "" : storedItemId);
        tag.putInt("UpgradeTier", upgradeTier);
        return tag;
    }

    @Override
    public void handleUpdateTag(ValueInput input) {
        super.handleUpdateTag(input);
        this.itemCount = input.getIntOr("ItemCount", 0);

        String loadedStoredItemId = input.getStringOr("StoredItem", "");
        if (loadedStoredItemId != null && !loadedStoredItemId.isBlank() && !loadedStoredItemId.equals("minecraft:air")) {
            this.storedItemId = loadedStoredItemId;
        }

        this.upgradeTier = input.getIntOr("UpgradeTier", 0);
        validateData();
    }

    private void validateData() {
        // The tier is clamped first because getMaxCapacity depends on it.
        upgradeTier = Math.max(0, Math.min(4, upgradeTier));
        int capacity = getMaxCapacity();
        if (itemCount > capacity) itemCount = capacity;
        if (itemCount < 0) itemCount = 0;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries this entity's update tag to clients after sync calls
        // sendBlockUpdated.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public int getMaxCount() {
        // The overlay maximum is the tier-based capacity.
        return getMaxCapacity();
    }

    @Override
    public Component getDisplayName() {
        // Compact storage info: stored count and capacity
        return Component.translatable("gui.decorative_core.stored", itemCount, getMaxCapacity());
    }
}
