// Stand-in for Minecraft 1.21.11 InteractionResult: only the members this project calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS,
    /**
     * From useItemOn: the game then calls useWithoutItem, for the main hand only.
     */
    TRY_WITH_EMPTY_HAND
}
