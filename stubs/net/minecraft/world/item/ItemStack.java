// Stand-in for the game's ItemStack: a count of one item, by the game's stack rules (a stack of
// 64 at most; a count of 0 or less is empty). Items carry no components here.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>() {
        @Override
        public Object encode(ItemStack stack) {
            return stack.isEmpty() ? List.of() : List.of(stack.item, stack.count);
        }

        @Override
        public ItemStack decode(Object data) {
            return data instanceof List<?> list && list.size() == 2
                    ? new ItemStack((Item) list.get(0), (Integer) list.get(1)) : EMPTY;
        }
    };

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        // An empty stack gives null here, unlike the game, which gives the air item.
        return isEmpty() ? null : item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        // Fixed for every item here, unlike the game, which reads the stack's own limit, such as
        // 16 for ender pearls.
        return 64;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = taken == 0 ? EMPTY : new ItemStack(item, taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    @Override
    public String toString() {
        return getCount() + " " + item;
    }
}
