// Stand-in for the loader's DeferredBlock: the holder of a block.
package net.neoforged.neoforge.registries;

import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> {
    protected DeferredBlock(String id) {
        super(id);
    }
}
