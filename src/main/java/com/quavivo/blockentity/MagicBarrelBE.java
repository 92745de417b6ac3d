/*
 * A barrel that harvests nearby mature crops into its own slots once per in-game day, scanning the
 * cube set by its level and named with the magic barrel key.
 */
package com.quavivo.blockentity;

import com.quavivo.ModBlockEntities;
import com.quavivo.ModResources;
import com.quavivo.logic.BarrelHarvest;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class MagicBarrelBE extends AbstractBarrelBE {

    public MagicBarrelBE(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGIC_BARREL.get(), pos, state);
    }

    /**
     * Fires only on a tick where the overworld clock time is an exact multiple of 24000, e.g.
     * 48000 but not 48001.
     */
    public void tickServer(ServerLevel level) {
        // MC day = 24000 ticks
        if (level.getOverworldClockTime() % 24000L == 0L) {
            executeHarvest(level, getBlockPos());
        }
    }

    @Override
    public void executeHarvest(ServerLevel level, BlockPos pos) {
        BarrelHarvest.harvestScan(level, pos, getScanRadius(), this);
    }

    @Override
    protected String getContainerNameKey() {
        return ModResources.containerLangKey(ModResources.BLOCK_MAGIC_BARREL);
    }
}
