// Stand-in for Minecraft 1.21.11 BlockEntityType: only the members this project calls.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
