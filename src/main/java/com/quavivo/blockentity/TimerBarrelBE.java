/*
 * A barrel that harvests nearby mature crops every 1000 server ticks, counting ticks itself and
 * saving the count with its level and items so progress survives unloading.
 */
package com.quavivo.blockentity;

import com.quavivo.ModBlockEntities;
import com.quavivo.ModResources;
import com.quavivo.logic.BarrelHarvest;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class TimerBarrelBE extends AbstractBarrelBE {
    private long tickCounter = 0;
    private static final long TRIGGER_TICKS = 1000; // high frequency: 50s

    public TimerBarrelBE(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIMER_BARREL.get(), pos, state);
    }

    public void tickServer(ServerLevel level) {
        // Counts up from 0; on the 1000th call the counter returns to 0 before harvesting, so the
        // next harvest comes 1000 ticks later.
        tickCounter++;
        if (tickCounter >= TRIGGER_TICKS) {
            tickCounter = 0;
            executeHarvest(level, getBlockPos());
        }
        // Marks the entity dirty on every tick so the changed counter gets saved.
        setChanged();
    }

    @Override
    public void executeHarvest(ServerLevel level, BlockPos pos) {
        BarrelHarvest.harvestScan(level, pos, getScanRadius(), this);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key restarts the count at 0.
        tickCounter = input.getLongOr("timer_barrel.tick_counter", 0L);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putLong("timer_barrel.tick_counter", tickCounter);
    }

    @Override
    protected String getContainerNameKey() {
        return ModResources.containerLangKey(ModResources.BLOCK_TIMER_BARREL);
    }
}
