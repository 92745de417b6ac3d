/*
 * Registers the two barrel blocks, each with its own block class and the same wooden properties,
 * plus one plain block item per block under the same registry name as that block.
 */
package com.quavivo;

import com.quavivo.block.MagicBarrelBlock;
import com.quavivo.block.TimerBarrelBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ModResources.MODID);
    public static final DeferredRegister.Items  ITEMS  = DeferredRegister.createItems(ModResources.MODID);

    /**
     * Each call builds a new properties object, so every block gets its own copy. strength(2.5f)
     * sets both hardness and blast resistance to 2.5.
     */
    private static BlockBehaviour.Properties barrelProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD)
                .strength(2.5f)
                .sound(SoundType.WOOD);
    }

    /**
     * The block class's constructor receives the properties from barrelProperties. The holder is
     * bound only after the block register has fired, so callers may use get() only from then on.
     */
    public static final DeferredBlock<Block> MAGIC_BARREL =
            BLOCKS.registerBlock(ModResources.BLOCK_MAGIC_BARREL, MagicBarrelBlock::new, ModBlocks::barrelProperties);

    public static final DeferredItem<BlockItem> MAGIC_BARREL_ITEM =
            ITEMS.registerSimpleBlockItem(ModResources.BLOCK_MAGIC_BARREL, MAGIC_BARREL);

    public static final DeferredBlock<Block> TIMER_BARREL =
            BLOCKS.registerBlock(ModResources.BLOCK_TIMER_BARREL, TimerBarrelBlock::new, ModBlocks::barrelProperties);

    /**
     * The item shares the block's id, so both resolve to magic_barrels:timer_barrel.
     */
    public static final DeferredItem<BlockItem> TIMER_BARREL_ITEM =
            ITEMS.registerSimpleBlockItem(ModResources.BLOCK_TIMER_BARREL, TIMER_BARREL);
}
