// Stand-in for the game's BlockEntity: its type, place and level, saved to and loaded from a
// plain map.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // Checks the block as the game does, but keeps no state.
        if (!type.isValid(state)) {
            throw new IllegalStateException("Invalid block entity " + getClass().getSimpleName() + " state at " + pos);
        }
        this.type = type;
        this.worldPosition = pos;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    // The chunk that the game would mark for saving is not modelled.
    public void setChanged() {
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    public void loadWithComponents(ValueInput input) {
        // Only loadAdditional runs here; the game also reads the components saved with the block
        // entity.
        loadAdditional(input);
    }

    public Map<String, Object> saveWithoutMetadata() {
        Map<String, Object> data = new HashMap<>();
        saveAdditional(new ValueOutput(data));
        return data;
    }
}
