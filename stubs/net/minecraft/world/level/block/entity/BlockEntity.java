// Stand-in for Minecraft 1.21.11 BlockEntity: only the members this project calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Holds its position, state and level, and saves nothing beyond what subclasses write.
 */
public abstract class BlockEntity {
    @Nullable
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockState blockState;

    /**
     * The type is ignored; the game checks that the type allows the state's block and throws
     * otherwise.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.worldPosition = pos;
        this.blockState = state;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    /**
     * There is no chunk to mark unsaved here.
     */
    public void setChanged() {
    }

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(new TagValueOutput(tag));
        return tag;
    }

    public final void loadWithComponents(ValueInput input) {
        loadAdditional(input);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return new CompoundTag();
    }

    public void handleUpdateTag(ValueInput input) {
    }

    @Nullable
    public Object getUpdatePacket() {
        return null;
    }
}
