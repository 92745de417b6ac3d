// Stand-in for the player's inventory: handed to a menu, which the barrels' menu never reads.
package net.minecraft.world.entity.player;

public class Inventory {
}
