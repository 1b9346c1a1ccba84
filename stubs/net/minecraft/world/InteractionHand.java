// Stand-in for Minecraft 1.21.11 InteractionHand: only the members this project calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
