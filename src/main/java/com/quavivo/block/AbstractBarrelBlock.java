package com.quavivo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base for the barrel blocks, each with its own block entity. A shift-right-click with an empty
 * hand goes to onShiftRightClick, and a plain right-click to openGui.
 */
public abstract class AbstractBarrelBlock extends Block implements EntityBlock {

    protected AbstractBarrelBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return player.isShiftKeyDown()
                ? onShiftRightClick(state, level, pos, player)
                : openGui(state, level, pos, player);
    }

    protected abstract InteractionResult onShiftRightClick(BlockState state, Level level, BlockPos pos, Player player);

    protected abstract InteractionResult openGui(BlockState state, Level level, BlockPos pos, Player player);
}
