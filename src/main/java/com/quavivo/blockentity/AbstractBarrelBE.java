/*
 * Holds the shared state of the harvesting barrels: a 54-slot inventory and a level from 1 to 3
 * that sets the scan radius. Subclasses supply the harvest and the name key. The class acts as the
 * Container that harvest code fills, opens as a six-row chest menu, and saves both the level and
 * the slots under the barrel.* keys.
 */
package com.quavivo.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractBarrelBE extends BlockEntity implements Container, MenuProvider {
    protected static final int CONTAINER_SIZE = 54; // 6 rows × 9 columns
    protected static final int MIN_LEVEL = 1;
    protected static final int MAX_LEVEL = 3;

    protected int barrelLevel = MIN_LEVEL;
    protected final NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);

    public AbstractBarrelBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Clamps on read as well, so a subclass that writes the protected field directly still gets a
     * value in 1..3.
     */
    public int getBarrelLevel() {
        return Math.clamp(barrelLevel, MIN_LEVEL, MAX_LEVEL);
    }

    public void setBarrelLevel(int lv) {
        // Out-of-range input is pulled into range rather than rejected, e.g. 0 becomes 1 and 7
        // becomes 3; setChanged marks the block entity for saving.
        barrelLevel = Math.clamp(lv, MIN_LEVEL, MAX_LEVEL);
        setChanged();
    }

    public int getScanRadius() {
        // Maps level to scan radius, e.g. level 2 gives radius 3; the default arm is unreachable
        // because getBarrelLevel is clamped.
        return switch (getBarrelLevel()) {
            case 1 -> 1;
            case 2 -> 3;
            case 3 -> 4;
            default -> 1;
        };
    }

    public abstract void executeHarvest(ServerLevel level, BlockPos pos);

    // ── Container implementation ──

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = items.get(slot);
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // split takes at most amount items off the stored stack and returns them; the slot keeps
        // the rest, possibly an empty stack.
        return stack.split(amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items.get(slot);
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stack is stored first and then trimmed in place, e.g. a stack of 80 with a max of 64
        // is cut to 64 after it goes into the slot, so the caller's stack object changes too.
        if (!stack.isEmpty() && stack.getCount() > getMaxStackSize(stack)) {
            stack.setCount(getMaxStackSize(stack));
        }
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        items.clear();
    }

    // ── MenuProvider ──

    @Override
    public Component getDisplayName() {
        return Component.translatable(getContainerNameKey());
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new ChestMenu(MenuType.GENERIC_9x6, id, inv, this, 6);
    }

    /** Lang key for display name; subclasses return their specific key. */
    protected abstract String getContainerNameKey();

    // ── NBT ──

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key falls back to level 1, and a saved value outside 1..3 is clamped.
        barrelLevel = Math.clamp(input.getIntOr("barrel.level", MIN_LEVEL), MIN_LEVEL, MAX_LEVEL);

        int i = 0;
        for (ItemStack stack :
                input.listOrEmpty("barrel.items", ItemStack.OPTIONAL_CODEC)) {
            // Entries past slot 53 are ignored; slots after the last saved entry keep their
            // current contents.
            if (i >= CONTAINER_SIZE) {
                break;
            }
            items.set(i, stack);
            i++;
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("barrel.level", barrelLevel);

        ValueOutput.TypedOutputList<ItemStack> list =
                output.list("barrel.items", ItemStack.OPTIONAL_CODEC);
        // Empty stacks are written too, so each entry's index in the list matches its slot when
        // read back.
        for (ItemStack stack : items) {
            list.add(stack);
        }
    }
}
