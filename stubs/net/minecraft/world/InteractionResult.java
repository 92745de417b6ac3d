// Stand-in for the game's InteractionResult: how a right-click on a block ended.
package net.minecraft.world;

public enum InteractionResult {
    PASS,
    CONSUME
}
