// Stand-in for Minecraft 1.21.11 CollisionContext: only the members this project calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
