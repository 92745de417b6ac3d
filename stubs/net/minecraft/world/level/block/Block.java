// Stand-in for the game's Block: its default state, its name and its drops.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this, 0);

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Component getName() {
        return Component.translatable(properties.effectiveDescriptionId());
    }

    // In place of the loot tables: a mature crop drops one wheat and one of its seeds.
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return state.getBlock() instanceof CropBlock crop && crop.isMaxAge(state)
                ? List.of(new ItemStack(Items.WHEAT), new ItemStack(crop.getBaseSeedId()))
                : List.of();
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        level.droppedItems.computeIfAbsent(pos, p -> new ArrayList<>()).add(stack);
    }
}
