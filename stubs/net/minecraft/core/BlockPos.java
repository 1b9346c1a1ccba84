// Stand-in for Minecraft 1.21.11 BlockPos: only the members this project calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
