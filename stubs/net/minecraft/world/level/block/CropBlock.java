// Stand-in for the game's CropBlock: ages 0 to 7, replanted from its seed.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    private static final int MAX_AGE = 7;

    public CropBlock(Properties properties) {
        super(properties);
    }

    public BlockState getStateForAge(int age) {
        // Any age is kept; the game throws outside 0 to 7.
        return new BlockState(this, age);
    }

    public boolean isMaxAge(BlockState state) {
        return state.age() >= MAX_AGE;
    }

    protected ItemLike getBaseSeedId() {
        return Items.WHEAT_SEEDS;
    }
}
