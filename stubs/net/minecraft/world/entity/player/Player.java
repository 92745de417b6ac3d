// Stand-in for the game's Player: shift state, the system messages it was sent and the menu it
// has open, with that menu's title, kept for a caller to read.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public final List<Component> systemMessages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public Component containerTitle;
    private final Inventory inventory = new Inventory();
    private boolean shiftKeyDown;
    private int containerCounter;

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public void sendSystemMessage(Component message) {
        systemMessages.add(message);
    }

    public void openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        containerTitle = provider.getDisplayName();
    }
}
