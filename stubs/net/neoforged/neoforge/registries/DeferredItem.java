// Stand-in for the loader's DeferredItem: the holder of an item.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> {
    protected DeferredItem(String id) {
        super(id);
    }
}
