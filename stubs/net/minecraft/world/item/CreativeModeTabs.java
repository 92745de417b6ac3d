// Stand-in for the game's CreativeModeTabs: the key of the combat tab.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>("minecraft:combat");

    private CreativeModeTabs() {}
}
