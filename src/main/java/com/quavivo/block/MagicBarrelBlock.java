/*
 * Ties the magic barrel block to MagicBarrelBE. One action steps the entity's level through 1, 2,
 * 3 and back to 1 and tells the player the new level and its range. Another opens the entity's
 * menu, and a ticker calls the entity's tickServer on the server side only.
 */
package com.quavivo.block;

import com.quavivo.ModResources;
import com.quavivo.blockentity.MagicBarrelBE;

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

public class MagicBarrelBlock extends AbstractBarrelBlock {

    public MagicBarrelBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected InteractionResult onShiftRightClick(BlockState state, Level level, BlockPos pos, Player player) {
        // Passes the interaction on when the block entity at pos is missing or of another type.
        if (level.getBlockEntity(pos) instanceof MagicBarrelBE be) {
            int oldLv = be.getBarrelLevel();
            // Wraps after 3: 1 becomes 2, 2 becomes 3, and 3 or anything higher becomes 1, while 0
            // becomes 1.
            int newLv = oldLv >= 3 ? 1 : oldLv + 1;
            be.setBarrelLevel(newLv);
            // The block state is unchanged; the call asks the level to send this block out again
            // so the new level can reach clients.
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);

            // Any level other than 2 or 3 falls back to the level 1 range key.
            String rangeKey = switch (newLv) {
                case 2 -> ModResources.MSG_RANGE_LV2;
                case 3 -> ModResources.MSG_RANGE_LV3;
                default -> ModResources.MSG_RANGE_LV1;
            };
            player.sendSystemMessage(Component.translatable(ModResources.messageLangKey(ModResources.MSG_SWITCHED_MAGIC),
                    newLv, Component.translatable(ModResources.messageLangKey(rangeKey))));
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected InteractionResult openGui(BlockState state, Level level, BlockPos pos, Player player) {
        if (level.getBlockEntity(pos) instanceof MagicBarrelBE be) {
            // The block entity itself serves as the menu provider.
            player.openMenu(be);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MagicBarrelBE(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Returning no ticker on the client means tickServer is called only in server levels.
        if (level.isClientSide()) {
            return null;
        }
        return (lvl, pos, st, be) -> {
            // The type argument is never compared with the registered type, so the lambda checks
            // the entity's class itself.
            if (be instanceof MagicBarrelBE mbe && lvl instanceof ServerLevel sl) {
                mbe.tickServer(sl);
            }
        };
    }
}
