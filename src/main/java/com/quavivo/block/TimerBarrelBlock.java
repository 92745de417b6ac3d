/*
 * Ties the timer barrel block to TimerBarrelBE. One action cycles the entity's level 1, 2, 3 and
 * back to 1 and tells the player the new level and its range. Another opens the entity's menu, and
 * a ticker calls the entity's tickServer on the server side only.
 */
package com.quavivo.block;

import com.quavivo.ModResources;
import com.quavivo.blockentity.TimerBarrelBE;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TimerBarrelBlock extends AbstractBarrelBlock {

    public TimerBarrelBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected InteractionResult onShiftRightClick(BlockState state, Level level, BlockPos pos, Player player) {
        // Returns PASS when the block entity at pos is absent or is not a timer barrel.
        if (level.getBlockEntity(pos) instanceof TimerBarrelBE be) {
            int oldLv = be.getBarrelLevel();
            // Example: a level of 2 becomes 3, and 3 becomes 1. Any value below 3, including 0,
            // just goes up by one.
            int newLv = oldLv >= 3 ? 1 : oldLv + 1;
            be.setBarrelLevel(newLv);
            // The same state is passed as old and new; the call only asks the level to resend this
            // block so that the changed level can be seen by clients.
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);

            // Levels other than 2 and 3 use the level 1 range key.
            String rangeKey = switch (newLv) {
                case 2 -> ModResources.MSG_RANGE_LV2;
                case 3 -> ModResources.MSG_RANGE_LV3;
                default -> ModResources.MSG_RANGE_LV1;
            };
            // The message gets the new level and a nested translated range as its two arguments.
            player.sendSystemMessage(Component.translatable(ModResources.messageLangKey(ModResources.MSG_SWITCHED_TIMER),
                    newLv, Component.translatable(ModResources.messageLangKey(rangeKey))));
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected InteractionResult openGui(BlockState state, Level level, BlockPos pos, Player player) {
        if (level.getBlockEntity(pos) instanceof TimerBarrelBE be) {
            // The timer block entity acts as the menu provider.
            player.openMenu(be);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TimerBarrelBE(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client, so ticking happens only on the server.
        if (level.isClientSide()) {
            return null;
        }
        return (lvl, pos, st, be) -> {
            // The generic type is not checked against TIMER_BARREL, so the entity's class and the
            // level type are tested before the call.
            if (be instanceof TimerBarrelBE tbe && lvl instanceof ServerLevel sl) {
                tbe.tickServer(sl);
            }
        };
    }
}
