/*
 * Acts as the host for the mod: loadMod builds a mod bus, constructs QuaviVoMod on it, loads the
 * mod's English text, posts one RegisterEvent per registry and returns a separate game bus
 * carrying BarrelEventHandler when that handler is marked for the client. The static GAME_BUS
 * field runs loadMod once, and the tests read the same field. main then prints the registered
 * blocks and the creative tab, places a magic and a timer barrel with ripe wheat beside each, and
 * runs a day of ticks while printing what each barrel holds. Last, it shift-clicks and clicks the
 * magic barrel and prints the tooltips the game bus gives.
 */
package com.quavivo.example;

import com.quavivo.ModBlocks;
import com.quavivo.QuaviVoMod;
import com.quavivo.event.BarrelEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: does the host's part for the mod, on the stand-in game in stubs/, and plays one round,
 * printing what a player would see.
 */
public final class Start {
    /** The client's game bus; the mod is loaded once, when this class is first used. */
    public static final IEventBus GAME_BUS = loadMod();

    private Start() {}

    /**
     * The mod must be constructed on modBus before the RegisterEvents are posted, since a post
     * reaches only listeners already on the bus.
     */
    private static IEventBus loadMod() {
        // The event bus logs through log4j-api; the game's own logger is not part of this host.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        new QuaviVoMod(modBus, new ModContainer());
        // The mod id comes from the @Mod annotation, so names printed below resolve to text
        // instead of coming back as raw keys.
        Language.loadMod(QuaviVoMod.class.getAnnotation(Mod.class).value());
        // Posting order follows the list: blocks, then items, then block entity types, then the
        // creative tab.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        IEventBus gameBus = BusBuilder.builder().build();
        // Registering the class rather than an instance adds its static handlers, and only when
        // the subscriber's sides include the client.
        if (List.of(BarrelEventHandler.class.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
            gameBus.register(BarrelEventHandler.class);
        }
        return gameBus;
    }

    public static void main(String[] args) {
        ModBlocks.BLOCKS.getEntries().forEach(block ->
                System.out.println("Registered block " + block.getId() + ": " + block.get().getName().getString()));
        CreativeModeTab tab = QuaviVoMod.CREATIVE_TAB.get();
        System.out.println("Creative tab " + tab.getDisplayName().getString() + ": "
                + tab.getDisplayItems().stream().map(stack -> name(stack.getItem())).toList());

        ServerLevel level = new ServerLevel();
        BlockPos magic = new BlockPos(0, 0, 0);
        // The barrels are 20 blocks apart, so wheat next to one is far outside the other's scan
        // even at level 3 (radius 4 in the tests).
        BlockPos timer = new BlockPos(20, 0, 0);
        level.setBlockAndUpdate(magic, ModBlocks.MAGIC_BARREL.get().defaultBlockState());
        level.setBlockAndUpdate(timer, ModBlocks.TIMER_BARREL.get().defaultBlockState());
        for (BlockPos barrel : List.of(magic, timer)) {
            // Wheat at age 7 is fully grown; (1,0,0) and (-1,1,1) both lie inside the level-1 cube
            // of radius 1.
            level.setBlockAndUpdate(barrel.offset(1, 0, 0), Blocks.WHEAT.getStateForAge(7));
            level.setBlockAndUpdate(barrel.offset(-1, 1, 1), Blocks.WHEAT.getStateForAge(7));
        }
        // 24000 ticks is one day; the timer barrel is read at tick 1000 and the magic barrel at
        // tick 24000, the ticks the tests show each one harvesting on.
        for (int tick = 1; tick <= 24000; tick++) {
            level.tick();
            if (tick == 1000 || tick == 24000) {
                BlockPos barrel = tick == 1000 ? timer : magic;
                // The barrel's block entity is also its inventory, so it is read as a Container.
                Container inventory = (Container) level.getBlockEntity(barrel);
                // Only non-empty slots are printed, and the wheat east of the barrel is read back
                // to show its age after the harvest.
                System.out.println("Tick " + tick + ": " + level.getBlockState(barrel).getBlock().getName().getString()
                        + " holds " + IntStream.range(0, inventory.getContainerSize()).mapToObj(inventory::getItem)
                                .filter(stack -> !stack.isEmpty()).toList()
                        + "; the wheat beside it is replanted at age " + level.getBlockState(barrel.offset(1, 0, 0)).age());
            }
        }

        Player player = new Player();
        player.setShiftKeyDown(true);
        level.getBlockState(magic).useWithoutItem(level, player, new BlockHitResult(magic));
        // The shift-click changes the barrel's level and tells the player; the last system message
        // is that notice.
        System.out.println(player.systemMessages.getLast().getString());
        player.setShiftKeyDown(false);
        level.getBlockState(magic).useWithoutItem(level, player, new BlockHitResult(magic));
        // A plain click leaves a ChestMenu open on the player.
        ChestMenu menu = (ChestMenu) player.containerMenu;
        System.out.println("Opened " + player.containerTitle.getString() + ": " + menu.getRowCount() + " rows, "
                + menu.getContainer().getContainerSize() + " slots");

        // Plain wheat is included to show that the handler leaves non-barrel tooltips as they are.
        for (Item item : List.of(ModBlocks.MAGIC_BARREL_ITEM.get(), ModBlocks.TIMER_BARREL_ITEM.get(), Items.WHEAT)) {
            // The list is mutable and starts with the name line, because tooltip handlers edit it
            // in place.
            List<Component> tooltip = new ArrayList<>(List.of(Component.literal(name(item))));
            GAME_BUS.post(new ItemTooltipEvent(new ItemStack(item), tooltip));
            System.out.println("Tooltip of " + name(item) + ":");
            tooltip.forEach(line -> System.out.println("  " + line.getString()));
        }
    }

    private static String name(Item item) {
        // Block items show their block's translated name; any other item falls back to its
        // toString.
        return item instanceof BlockItem blockItem ? blockItem.getBlock().getName().getString() : item.toString();
    }
}
