// Stand-in for the game's SoundType: a block's sounds, which nothing here plays.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType WOOD = new SoundType();
}
