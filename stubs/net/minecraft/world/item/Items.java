// Stand-in for the game's Items: the two that wheat drops.
package net.minecraft.world.item;

public final class Items {
    public static final Item WHEAT = new Item("minecraft:wheat");
    public static final Item WHEAT_SEEDS = new Item("minecraft:wheat_seeds");

    private Items() {}
}
