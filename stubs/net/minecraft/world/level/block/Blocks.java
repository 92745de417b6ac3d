// Stand-in for the game's Blocks: air and wheat.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final CropBlock WHEAT = new CropBlock(BlockBehaviour.Properties.of());

    private Blocks() {}
}
