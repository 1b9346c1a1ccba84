/*
 * A block that holds any amount of one item type, up to a capacity kept in its block entity.
 * Subclasses supply the block entity, the stored item id and the shape. Clicks go through
 * useItemOn or useWithoutItem. These lead to inserting matching items, applying a capacity upgrade
 * item, or taking items out. Counts and tiers change only on the server side, and each change ends
 * with sync so clients get the new data. The client side only shows status messages and returns
 * SUCCESS so the click is consumed.
 */
package com.evrenor.decorative_core.block.base;

import com.evrenor.decorative_core.Config;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.item.CapacityUpgradeItem;
import com.evrenor.decorative_core.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractStorageBlockBase<T extends AbstractStorageBlockEntity> extends Block implements EntityBlock {
    /**
     * Registry id string, such as "namespace:path", that the block accepts. It is compared with
     * the held item's key and parsed onto the block entity. A null or blank value turns both
     * checks off.
     */
    private final String storedItemId;
    private final VoxelShape shape;

    public AbstractStorageBlockBase(BlockBehaviour.Properties properties, String storedItemId, VoxelShape shape) {
        super(properties);
        this.storedItemId = storedItemId;
        this.shape = shape;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return shape;
    }

    /**
     * Writes the block's id onto the entity only when the entity has none or a different one,
     * which avoids a needless setChanged. This keeps the entity's item in line with the block
     * before any count is read.
     */
    private void ensureStoredItemDefinition(AbstractStorageBlockEntity storage) {
        if (storedItemId == null || storedItemId.isBlank()) return;
        Identifier correctId = Identifier.parse(storedItemId);
        if (!storage.hasStoredItemDefinition() || !storage.getStoredItem().equals(correctId)) {
            storage.setStoredItem(correctId);
        }
    }

    /**
     * Takes one item, or with takeStack up to one full stack. For example, with 100 stored and a
     * stack size of 64, takeStack asks for 64, while with 30 stored it asks for 30. Every path
     * returns SUCCESS.
     */
    private InteractionResult extractItems(BlockState state, Level level, BlockPos pos, Player player,
            AbstractStorageBlockEntity storage, boolean takeStack) {
        ensureStoredItemDefinition(storage);

        int available = storage.getItemCount();
        // An empty store still consumes the click instead of passing it on.
        if (available <= 0) return InteractionResult.SUCCESS;

        if (!level.isClientSide()) {
            Item storedItem = storage.getStoredItemValue();

            if (storedItem == null) return InteractionResult.SUCCESS;

            int maxStackSize = new ItemStack(storedItem).getMaxStackSize();

            int requestedAmount = takeStack ? Math.min(maxStackSize, available) : 1;

            // The output stack is built before anything is removed, so an item id that cannot be
            // resolved leaves the count untouched.
            ItemStack outputStack = storage.createStoredStack(requestedAmount);
            if (outputStack.isEmpty()) return InteractionResult.SUCCESS;

            int extracted = storage.extractStoredItems(requestedAmount);
            if (extracted <= 0) return InteractionResult.SUCCESS;

            // The stack is trimmed to the amount actually removed, which can be lower than
            // requested.
            outputStack.setCount(extracted);
            // Whatever does not fit in the inventory is dropped at the block.
            if (!player.addItem(outputStack)) {
                popResource(level, pos, outputStack);
            }

            sync(level, pos, state, storage);
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Checks run in this order: a sneaking player extracts a stack whatever they hold, then
     * upgrade items are applied. An empty hand falls through to useWithoutItem by way of
     * TRY_WITH_EMPTY_HAND. Only a held item whose registry key matches storedItemId is inserted,
     * and any other item gets PASS.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!(blockEntity instanceof AbstractStorageBlockEntity storage)) {
            return InteractionResult.PASS;
        }

        ensureStoredItemDefinition(storage);

        if (player.isShiftKeyDown()) {
            return extractItems(state, level, pos, player, storage, true);
        }

        // Handle capacity upgrade items
        if (held.getItem() instanceof CapacityUpgradeItem upgradeItem) {
            return handleUpgradeItem(held, state, level, pos, player, storage, upgradeItem);
        }

        if (held.isEmpty()) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }

        Identifier heldId = BuiltInRegistries.ITEM.getKey(held.getItem());
        // The check compares exact strings, so a storedItemId of "minecraft:oak_log" accepts only
        // that item.
        if (heldId == null || !heldId.toString().equals(storedItemId)) {
            return InteractionResult.PASS;
        }

        int currentCount = storage.getItemCount();
        int capacity = storage.getMaxCapacity();
        if (currentCount >= capacity) {
            if (level.isClientSide()) {
                player.sendSystemMessage(Component.translatable("gui.decorative_core.full_message"));
            }
            return InteractionResult.SUCCESS;
        }

        // For example, with capacity 256, 250 stored and 64 held, 6 go in and 58 stay in the hand.
        int insertAmount = Math.min(held.getCount(), capacity - currentCount);
        if (insertAmount <= 0) {
            return InteractionResult.SUCCESS;
        }

        if (!level.isClientSide()) {
            // setItemCount clamps to capacity again as a second bound.
            storage.setItemCount(currentCount + insertAmount);
            held.shrink(insertAmount);
            sync(level, pos, state, storage);
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Checks run in this order: upgrades disabled, tier above the configured maximum, same tier as
     * installed, and stored count over the new capacity. Each failed check shows a client message
     * and consumes the click. Any other tier can be set, lower ones included. On a downgrade the
     * previous upgrade item is dropped. The held upgrade is used up only when trySetUpgradeTier
     * accepts the tier.
     */
    private InteractionResult handleUpgradeItem(ItemStack held, BlockState state, Level level, BlockPos pos,
            Player player, AbstractStorageBlockEntity storage, CapacityUpgradeItem upgradeItem) {
        // Check if upgrades are enabled
        if (!Config.enableUpgrades) {
            if (level.isClientSide()) {
                player.sendSystemMessage(Component.translatable("gui.decorative_core.upgrades_disabled"));
            }
            return InteractionResult.SUCCESS;
        }

        int targetTier = upgradeItem.getTier();
        int currentTier = storage.getUpgradeTier();

        if (targetTier > Config.maxUpgradeTier) {
            if (level.isClientSide()) {
                player.sendSystemMessage(Component.translatable(
                        "gui.decorative_core.upgrade_tier_blocked",
                        Config.maxUpgradeTier));
            }
            return InteractionResult.SUCCESS;
        }

        if (targetTier == currentTier) {
            if (level.isClientSide()) {
                player.sendSystemMessage(Component.translatable("gui.decorative_core.capacity_same"));
            }
            return InteractionResult.SUCCESS;
        }

        int targetCapacity = Config.computeCapacityForTier(targetTier);
        int currentCount = storage.getItemCount();

        // For example, with a target capacity of 512 and 600 stored, the message reports 88 items
        // too many.
        if (currentCount > targetCapacity) {
            if (level.isClientSide()) {
                player.sendSystemMessage(Component.translatable("gui.decorative_core.capacity_too_many_items", currentCount - targetCapacity));
            }
            return InteractionResult.SUCCESS;
        }

        if (!level.isClientSide()) {
            if (targetTier < currentTier) {
                // Downgrading - drop the old upgrade
                Item previousUpgrade = upgradeItemForTier(currentTier);
                if (previousUpgrade != null) {
                    popResource(level, pos, new ItemStack(previousUpgrade));
                }
            }
            if (storage.trySetUpgradeTier(targetTier)) {
                held.shrink(1);
                sync(level, pos, state, storage);
                // Unlike the refusal messages, this confirmation is sent from the server side.
                player.sendSystemMessage(Component.translatable("gui.decorative_core.capacity_set", targetCapacity));
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * An empty-hand click takes one item, and a sneaking click takes a stack.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!(blockEntity instanceof AbstractStorageBlockEntity storage)) {
            return InteractionResult.PASS;
        }

        return extractItems(state, level, pos, player, storage, player.isShiftKeyDown());
    }

    /**
     * Tiers 1 to 4 map to the four upgrade items. Tier 0 and any other value give null, meaning
     * there is nothing to drop.
     */
    @Nullable
    protected Item upgradeItemForTier(int tier) {
        return switch (tier) {
            case 1 -> ModItems.IRON_UPGRADE.get();
            case 2 -> ModItems.GOLD_UPGRADE.get();
            case 3 -> ModItems.DIAMOND_UPGRADE.get();
            case 4 -> ModItems.NETHERITE_UPGRADE.get();
            default -> null;
        };
    }

    protected static void sync(Level level, BlockPos pos, BlockState state, AbstractStorageBlockEntity blockEntity) {
        // Marks the entity for saving before the update is sent.
        blockEntity.setChanged();
        // UPDATE_ALL notifies neighbours and sends the change to clients, which then receive
        // getUpdatePacket data.
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
    }

    public String getStoredItemId() {
        return storedItemId;
    }

    @Override
    @Nullable
    public abstract BlockEntity newBlockEntity(BlockPos pos, BlockState state);
    
    /**
     * Slow to break by hand, faster with an axe.
     */
    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Returns constants instead of scaling by hardness, so tool tier and enchantments have no
        // effect. Progress adds up each tick until it reaches 1, so an axe takes about 4 ticks
        // (0.3) and anything else 20 ticks (0.05).
        ItemStack tool = player.getMainHandItem();
        
        // Better mining speed with axe
        if (tool.is(ItemTags.AXES)) {
            return 0.3F;
        }
        
        // Very slow default mining
        return 0.05F;
    }
}
