package com.quavivo.logic;

import com.quavivo.blockentity.AbstractBarrelBE;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class BarrelHarvest {
    private BarrelHarvest() {}

    /**
     * Looked up on first use and then reused. If the lookup throws, it stays null and is tried
     * again on the next call.
     */
    private static Method SEED_METHOD = null;

    /**
     * Scan all mature crops within radius of origin, harvest into barrel (vanilla-like:
     * reset to age 0 if seeds available, otherwise break).
     */
    public static void harvestScan(ServerLevel level, BlockPos origin, int radius, AbstractBarrelBE barrel) {
        // Visits (2r+1)³ positions, including the barrel's own. Radius 4 gives 9³ = 729 positions.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos cropPos = origin.offset(x, y, z);
                    // Target crops must be mature (CropBlock at max age)
                    BlockState state = level.getBlockState(cropPos);
                    if (!(state.getBlock() instanceof CropBlock crop) || !crop.isMaxAge(state)) {
                        continue;
                    }

                    harvestCrop(level, cropPos, crop, state, barrel, origin);
                }
            }
        }
    }

    private static void harvestCrop(ServerLevel level, BlockPos cropPos, CropBlock crop, BlockState state, AbstractBarrelBE barrel, BlockPos origin)
    {
        // Insert all drops into barrel
        List<ItemStack> drops =
                Block.getDrops(
                        state,
                        level,
                        cropPos,
                        level.getBlockEntity(cropPos)
                );

        // Drops are computed from the mature state before the crop is removed. Any leftover that
        // does not fit is popped at the barrel, not at the crop.
        for (ItemStack drop : drops) {
            ItemStack remainder = insertIntoBarrel(barrel, drop);
            if (!remainder.isEmpty()) {
                // Overflow is dropped at the barrel
                Block.popResource(level, origin, remainder);
            }
        }

        // Drops go in before the replant, so a seed among them can be taken straight back out.
        // UPDATE_ALL notifies neighbours and clients.
        level.setBlock(cropPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

        // Try to replant: remove seed from barrel, then setBlock crop at age 0
        Item seedItem = getSeedItem(crop);
        // Replants at age 0 only when a matching seed was taken from the barrel. Otherwise the
        // spot stays air.
        if (seedItem != null && removeOneSeed(barrel, seedItem)) {
            level.setBlockAndUpdate(cropPos, crop.getStateForAge(0));
        }
    }

    private static ItemStack insertIntoBarrel(AbstractBarrelBE barrel, ItemStack stack) {
        // Works on a copy so the drop list is left as it was. The returned stack is whatever did
        // not fit.
        ItemStack toInsert = stack.copy();
        // Two passes: first top up matching stacks, then put everything left into the first empty
        // slot.
        int size = barrel.getContainerSize();

        // Merge with same type first
        for (int i = 0; i < size && !toInsert.isEmpty(); i++) {
            ItemStack slot = barrel.getItem(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, toInsert)) {
                // Uses the slot item's own limit. A slot holding 60 of a 64-stack item takes 4.
                // Slot stacks are grown directly, so setChanged is called by hand.
                int space = slot.getMaxStackSize() - slot.getCount();
                if (space > 0) {
                    int move = Math.min(space, toInsert.getCount());
                    slot.grow(move);
                    toInsert.shrink(move);
                    barrel.setChanged();
                }
            }
        }
        // Put into empty slots
        for (int i = 0; i < size && !toInsert.isEmpty(); i++) {
            if (barrel.getItem(i).isEmpty()) {
                barrel.setItem(i, toInsert);
                toInsert = ItemStack.EMPTY;
            }
        }
        return toInsert;
    }

    private static boolean removeOneSeed(AbstractBarrelBE barrel, Item seed) {
        for (int i = 0; i < barrel.getContainerSize(); i++) {
            ItemStack slot = barrel.getItem(i);
            // Matches on item only, ignoring components, and takes one from the first matching
            // slot.
            if (!slot.isEmpty() && slot.getItem() == seed) {
                slot.shrink(1);
                if (slot.isEmpty()) {
                    barrel.setItem(i, ItemStack.EMPTY);
                }
                barrel.setChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Get the seed item corresponding to a crop block.
     * Uses reflection as CropBlock.getBaseSeedId() is protected.
     */
    private static Item getSeedItem(CropBlock crop) {
        try {
            if (SEED_METHOD == null) {
                SEED_METHOD = CropBlock.class.getDeclaredMethod("getBaseSeedId");
                SEED_METHOD.setAccessible(true);
            }
            Object seed = SEED_METHOD.invoke(crop);
            // A result that is not ItemLike, or a reflection failure, counts as no seed, so the
            // crop is not replanted.
            return (seed instanceof ItemLike like) ? like.asItem() : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
