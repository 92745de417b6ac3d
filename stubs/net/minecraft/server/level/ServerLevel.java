// Stand-in for the game's ServerLevel: a server-side level that reads the overworld clock.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public long getOverworldClockTime() {
        return clockTime;
    }
}
