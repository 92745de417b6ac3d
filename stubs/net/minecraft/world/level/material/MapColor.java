// Stand-in for the game's MapColor: a map colour, which nothing here draws.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor WOOD = new MapColor();
}
