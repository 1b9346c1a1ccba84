// Stand-in for Minecraft 1.21.11 HitResult: only the members this project calls.
package net.minecraft.world.phys;

public abstract class HitResult {
}
