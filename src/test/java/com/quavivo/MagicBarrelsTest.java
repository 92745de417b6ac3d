package com.quavivo;

import static com.quavivo.ModResources.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavivo.block.MagicBarrelBlock;
import com.quavivo.block.TimerBarrelBlock;
import com.quavivo.blockentity.AbstractBarrelBE;
import com.quavivo.blockentity.MagicBarrelBE;
import com.quavivo.blockentity.TimerBarrelBE;
import com.quavivo.example.Start;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

/** The jobs, through the mod as the start loads it. */
class MagicBarrelsTest {
    /**
     * Reading this field runs Start's static initializer, so the mod is loaded and its holders
     * bound before any test uses them.
     */
    private static final IEventBus GAME_BUS = Start.GAME_BUS;
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * Age 7 is the ripe wheat that gets harvested; age 0 is the state a harvested crop is
     * replanted as.
     */
    private static final BlockState MATURE = Blocks.WHEAT.getStateForAge(7);
    private static final BlockState REPLANTED = Blocks.WHEAT.getStateForAge(0);

    /**
     * Returns the block entity the level made for the placed block, cast unchecked to the caller's
     * type, so a wrong type fails with ClassCastException at the caller's assignment.
     */
    private static <T extends AbstractBarrelBE> T place(Level level, Block barrel) {
        level.setBlockAndUpdate(ORIGIN, barrel.defaultBlockState());
        @SuppressWarnings("unchecked")
        T be = (T) level.getBlockEntity(ORIGIN);
        return be;
    }

    /**
     * Advances one tick at a time, so for example 23999 ticks and then 1 lands exactly on tick
     * 24000.
     */
    private static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /**
     * Shift is set before each use because useWithoutItem reads it to choose between the level
     * change and the menu.
     */
    private static InteractionResult click(Level level, boolean shift, Player player) {
        player.setShiftKeyDown(shift);
        return level.getBlockState(ORIGIN).useWithoutItem(level, player, new BlockHitResult(ORIGIN));
    }

    /**
     * Holders resolve only after the RegisterEvents Start posts; each block entity type must also
     * accept its own barrel's default state.
     */
    @Test
    void loadingBindsEveryHolder() {
        assertInstanceOf(MagicBarrelBlock.class, ModBlocks.MAGIC_BARREL_ITEM.get().getBlock());
        assertInstanceOf(TimerBarrelBlock.class, ModBlocks.TIMER_BARREL_ITEM.get().getBlock());
        assertTrue(ModBlockEntities.MAGIC_BARREL.get().isValid(ModBlocks.MAGIC_BARREL.get().defaultBlockState()));
        assertTrue(ModBlockEntities.TIMER_BARREL.get().isValid(ModBlocks.TIMER_BARREL.get().defaultBlockState()));
        assertNotNull(QuaviVoMod.CREATIVE_TAB.get());
    }

    @Test
    void creativeTabListsBothBarrelsAfterCombat() {
        CreativeModeTab tab = QuaviVoMod.CREATIVE_TAB.get();
        assertEquals("Magic Barrels", tab.getDisplayName().getString());
        assertSame(ModBlocks.MAGIC_BARREL_ITEM.get(), tab.getIconItem().getItem());
        assertEquals(List.of(ModBlocks.MAGIC_BARREL_ITEM.get(), ModBlocks.TIMER_BARREL_ITEM.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // COMBAT is the only tab this one is placed after.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
    }

    @Test
    void placingMakesBlockEntityWithTickerOnTheServerOnly() {
        assertInstanceOf(MagicBarrelBE.class, place(new ServerLevel(), ModBlocks.MAGIC_BARREL.get()));
        // A client-side Level still gets the block entity, but getTicker gives null there, so
        // barrels tick only on the server.
        Level client = new Level(true);
        assertInstanceOf(TimerBarrelBE.class, place(client, ModBlocks.TIMER_BARREL.get()));
        assertNull(((EntityBlock) ModBlocks.TIMER_BARREL.get())
                .getTicker(client, client.getBlockState(ORIGIN), ModBlockEntities.TIMER_BARREL.get()));
    }

    @Test
    void magicBarrelHarvestsMatureCropsInRangeOnTheDayTick() {
        ServerLevel level = new ServerLevel();
        MagicBarrelBE barrel = place(level, ModBlocks.MAGIC_BARREL.get());
        // At level 1 the radius is 1: (1,1,-1) is a corner inside the cube, (2,0,0) is one step
        // outside, and (-1,0,0) is inside but only age 3.
        BlockPos mature = ORIGIN.offset(1, 1, -1);
        BlockPos young = ORIGIN.offset(-1, 0, 0);
        BlockPos outside = ORIGIN.offset(2, 0, 0);
        level.setBlockAndUpdate(mature, MATURE);
        level.setBlockAndUpdate(young, Blocks.WHEAT.getStateForAge(3));
        level.setBlockAndUpdate(outside, MATURE);
        // The magic barrel acts on tick 24000: after 23999 ticks the crop is still ripe, and the
        // next tick harvests it.
        tick(level, 23999);
        assertEquals(MATURE, level.getBlockState(mature));
        tick(level, 1);
        assertEquals(REPLANTED, level.getBlockState(mature));
        // One wheat lands in slot 0, the next slot stays empty and the crop is back at age 0.
        assertEquals("1 minecraft:wheat", barrel.getItem(0).toString());
        assertTrue(barrel.getItem(1).isEmpty());
        assertEquals(Blocks.WHEAT.getStateForAge(3), level.getBlockState(young));
        assertEquals(MATURE, level.getBlockState(outside));
    }

    @Test
    void scanRadiusFollowsTheLevel() {
        ServerLevel level = new ServerLevel();
        MagicBarrelBE barrel = place(level, ModBlocks.MAGIC_BARREL.get());
        // executeHarvest is called directly, skipping the day wait; level 2 has radius 3, so
        // (0,-3,3) is reached but (4,0,0) is not until level 3 with radius 4.
        level.setBlockAndUpdate(ORIGIN.offset(0, -3, 3), MATURE);
        level.setBlockAndUpdate(ORIGIN.offset(4, 0, 0), MATURE);
        barrel.setBarrelLevel(2);
        barrel.executeHarvest(level, ORIGIN);
        assertEquals(REPLANTED, level.getBlockState(ORIGIN.offset(0, -3, 3)));
        assertEquals(MATURE, level.getBlockState(ORIGIN.offset(4, 0, 0)));
        barrel.setBarrelLevel(3);
        barrel.executeHarvest(level, ORIGIN);
        assertEquals(REPLANTED, level.getBlockState(ORIGIN.offset(4, 0, 0)));
    }

    @Test
    void harvestMergesFirstThenDropsWhatDoesNotFitAndLeavesAirWithoutSeed() {
        ServerLevel level = new ServerLevel();
        MagicBarrelBE barrel = place(level, ModBlocks.MAGIC_BARREL.get());
        // Slot 5 already holds 10 wheat, so the harvested wheat merges there to make 11 and the
        // empty slot 0 stays empty.
        barrel.setItem(5, new ItemStack(Items.WHEAT, 10));
        level.setBlockAndUpdate(ORIGIN.offset(1, 0, 0), MATURE);
        barrel.executeHarvest(level, ORIGIN);
        assertEquals(11, barrel.getItem(5).getCount());
        assertTrue(barrel.getItem(0).isEmpty());

        // With every slot at 64 wheat nothing fits: both the wheat and the seed drop at the
        // barrel's position and the crop is left as air instead of being replanted.
        for (int i = 0; i < barrel.getContainerSize(); i++) {
            barrel.setItem(i, new ItemStack(Items.WHEAT, 64));
        }
        level.setBlockAndUpdate(ORIGIN.offset(0, 1, 0), MATURE);
        barrel.executeHarvest(level, ORIGIN);
        assertEquals("[1 minecraft:wheat, 1 minecraft:wheat_seeds]", level.droppedItems.get(ORIGIN).toString());
        assertEquals(Blocks.AIR, level.getBlockState(ORIGIN.offset(0, 1, 0)).getBlock());
    }

    @Test
    void timerBarrelHarvestsEvery1000TicksAcrossSaveAndLoad() {
        ServerLevel before = new ServerLevel();
        TimerBarrelBE saved = place(before, ModBlocks.TIMER_BARREL.get());
        // 600 ticks are saved and loaded into a fresh barrel in a new level, and the harvest comes
        // 400 ticks later (600 + 400 = 1000), which shows the counter carried over.
        tick(before, 600);
        ServerLevel after = new ServerLevel();
        TimerBarrelBE loaded = place(after, ModBlocks.TIMER_BARREL.get());
        loaded.loadWithComponents(new ValueInput(saved.saveWithoutMetadata()));
        after.setBlockAndUpdate(ORIGIN.offset(0, 0, 1), MATURE);
        tick(after, 399);
        assertEquals(MATURE, after.getBlockState(ORIGIN.offset(0, 0, 1)));
        tick(after, 1);
        assertEquals(REPLANTED, after.getBlockState(ORIGIN.offset(0, 0, 1)));
        assertEquals("1 minecraft:wheat", loaded.getItem(0).toString());
    }

    @Test
    void shiftClickCyclesTheLevelAndTellsThePlayer() {
        ServerLevel level = new ServerLevel();
        TimerBarrelBE barrel = place(level, ModBlocks.TIMER_BARREL.get());
        Player player = new Player();
        List<String> seen = new ArrayList<>();
        // Three shift-clicks take the level 1 → 2 → 3 → 1; the range side is 2 × radius + 1, so
        // radius 3 gives 7, radius 4 gives 9 and radius 1 gives 3.
        for (int i = 0; i < 3; i++) {
            assertEquals(InteractionResult.CONSUME, click(level, true, player));
            seen.add(barrel.getBarrelLevel() + " " + barrel.getScanRadius() + " " + player.systemMessages.get(i).getString());
        }
        assertEquals(List.of("2 3 Timer Barrel switched to level 2 (range 7×7×7)",
                "3 4 Timer Barrel switched to level 3 (range 9×9×9)",
                "1 1 Timer Barrel switched to level 1 (range 3×3×3)"), seen);
        // Each level change sends one block update at the barrel's position.
        assertEquals(List.of(ORIGIN, ORIGIN, ORIGIN), level.sentBlockUpdates);
        // A magic barrel placed over the timer barrel gets a new block entity at level 1, so one
        // click takes it to 2 and sends a fourth update.
        place(level, ModBlocks.MAGIC_BARREL.get());
        click(level, true, player);
        assertEquals("Magic Barrel switched to level 2 (range 7×7×7)", player.systemMessages.getLast().getString());
        assertEquals(4, level.sentBlockUpdates.size());
    }

    @Test
    void rightClickOpensSixRowChestOverTheBarrel() {
        ServerLevel level = new ServerLevel();
        MagicBarrelBE barrel = place(level, ModBlocks.MAGIC_BARREL.get());
        Player player = new Player();
        // A plain click opens a six-row generic chest menu whose container is the barrel itself,
        // titled with the barrel's name.
        assertEquals(InteractionResult.CONSUME, click(level, false, player));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        assertSame(MenuType.GENERIC_9x6, menu.getType());
        assertEquals(6, menu.getRowCount());
        assertSame(barrel, menu.getContainer());
        assertEquals("Magic Barrel", player.containerTitle.getString());

        // 70 wheat is capped at 64; removeItem splits 10 off, removeItemNoUpdate takes the other
        // 54, and then an empty slot gives an empty stack.
        barrel.setItem(0, new ItemStack(Items.WHEAT, 70));
        assertEquals(64, barrel.getItem(0).getCount());
        assertEquals(10, barrel.removeItem(0, 10).getCount());
        assertEquals(54, barrel.removeItemNoUpdate(0).getCount());
        assertTrue(barrel.isEmpty());
        assertTrue(barrel.removeItem(0, 1).isEmpty());
    }

    @Test
    void saveAndLoadKeepLevelAndSlotsClampTheLevelAndDefaultMissingKeys() {
        // Data saved from a magic barrel loads into a timer barrel: the level and slot 53 carry
        // over, and unsaved slots are empty.
        MagicBarrelBE saved = place(new ServerLevel(), ModBlocks.MAGIC_BARREL.get());
        saved.setBarrelLevel(3);
        saved.setItem(53, new ItemStack(Items.WHEAT_SEEDS, 5));
        ServerLevel level = new ServerLevel();
        TimerBarrelBE loaded = place(level, ModBlocks.TIMER_BARREL.get());
        loaded.loadWithComponents(new ValueInput(saved.saveWithoutMetadata()));
        assertEquals(3, loaded.getBarrelLevel());
        assertEquals("5 minecraft:wheat_seeds", loaded.getItem(53).toString());
        assertTrue(loaded.getItem(0).isEmpty());

        // A level of 9 is clamped to 3 on load.
        loaded.loadWithComponents(new ValueInput(Map.of("barrel.level", 9)));
        assertEquals(3, loaded.saveWithoutMetadata().get("barrel.level"));
        // The counter is advanced first so that loading an empty map must reset it: missing keys
        // give level 1 and a counter of 0.
        tick(level, 500);
        loaded.loadWithComponents(new ValueInput(Map.of()));
        Map<String, Object> reread = loaded.saveWithoutMetadata();
        assertEquals(1, reread.get("barrel.level"));
        assertEquals(0L, reread.get("timer_barrel.tick_counter"));
    }

    private static List<Component> tooltip(Item item) {
        // Starts with a name line as the game gives it and returns the list as the handler left
        // it.
        List<Component> lines = new ArrayList<>(List.of(Component.literal("name")));
        GAME_BUS.post(new ItemTooltipEvent(new ItemStack(item), lines));
        return lines;
    }

    @Test
    void barrelTooltipsAreReplacedAndOthersKept() {
        List<Component> magic = tooltip(ModBlocks.MAGIC_BARREL_ITEM.get());
        List<Component> timer = tooltip(ModBlocks.TIMER_BARREL_ITEM.get());
        // Barrel tooltips are rebuilt without the name line: the timer's 9 lines are the magic
        // barrel's 8 plus the high-frequency line at index 7.
        assertEquals(8, magic.size());
        assertEquals(9, timer.size());
        assertEquals("Level 1: harvests a 3×3×3 area", magic.get(0).getString());
        assertEquals("", magic.get(3).getString());
        assertEquals("High frequency: harvests every 1000 ticks (50 s)", timer.get(7).getString());
        for (int i = 0; i < 8; i++) {
            assertEquals(i < 7 && i != 3 ? (Integer) 0xFFAA00 : null, magic.get(i).getStyle().color());
            assertEquals(magic.get(i).getString(), timer.get(i < 7 ? i : i + 1).getString());
        }
        assertEquals(List.of("name"), tooltip(Items.WHEAT).stream().map(Component::getString).toList());
    }

    @Test
    void everyKeyTheCodeBuildsHasEnglishText() {
        List<String> keys = new ArrayList<>(List.of(LANG_ITEM_GROUP, blockLangKey(BLOCK_MAGIC_BARREL),
                blockLangKey(BLOCK_TIMER_BARREL), containerLangKey(BLOCK_MAGIC_BARREL), containerLangKey(BLOCK_TIMER_BARREL)));
        Stream.of(TOOLTIP_LV1, TOOLTIP_LV2, TOOLTIP_LV3, TOOLTIP_LINE1, TOOLTIP_LINE2, TOOLTIP_LINE3,
                TOOLTIP_HIGH_FREQUENCY, TOOLTIP_SWITCH_LEVEL).map(ModResources::tooltipLangKey).forEach(keys::add);
        Stream.of(MSG_SWITCHED_MAGIC, MSG_SWITCHED_TIMER, MSG_RANGE_LV1, MSG_RANGE_LV2, MSG_RANGE_LV3)
                .map(ModResources::messageLangKey).forEach(keys::add);
        for (String key : keys) {
            assertNotEquals(key, Component.translatable(key, 1, "x").getString());
        }
        assertEquals("Magic Barrel", ModBlocks.MAGIC_BARREL.get().getName().getString());
        assertEquals("Timer Barrel", ModBlocks.TIMER_BARREL.get().getName().getString());
    }
}
