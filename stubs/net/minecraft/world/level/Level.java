// Stand-in for Minecraft 1.21.11 Level: only the members this project calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One side of a world: the block entities by position, and what was dropped in it.
 */
public class Level implements BlockGetter {
    private final boolean clientSide;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * Places the block; a block with an entity gets a new one here.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    /**
     * Removes the block; its entity's side effects run first, while it still holds its data.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.preRemoveSideEffects(pos, blockEntity.getBlockState());
        }
        return blockEntity != null;
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * No client is connected to this world, so there is nobody to send the update to.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }
}
