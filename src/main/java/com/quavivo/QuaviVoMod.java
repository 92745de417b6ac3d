/*
 * Sets up the mod. The constructor hooks each deferred register to the mod event bus so that its
 * entries are created when registration runs. The class also defines a creative tab, placed after
 * the combat tab, that lists both barrel items.
 */
package com.quavivo;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Mod入口：注册方块、物品与创造模式标签。
 */
@Mod(ModResources.MODID)
public class QuaviVoMod {
    public static final String MODID = ModResources.MODID;

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The icon and entries read ModBlocks holders only when the tab is built, which comes after
     * item registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = CREATIVE_MODE_TABS.register(ModResources.CREATIVE_TAB_ID, () -> CreativeModeTab.builder()
            .title(Component.translatable(ModResources.LANG_ITEM_GROUP))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModBlocks.MAGIC_BARREL_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted here.
                output.accept(ModBlocks.MAGIC_BARREL_ITEM.get());
                output.accept(ModBlocks.TIMER_BARREL_ITEM.get());
            }).build());

    public QuaviVoMod(IEventBus modEventBus, ModContainer modContainer) {
        // A register left out here never receives its registry event, so its holders stay unbound.
        // The tab's icon and entries call get() on ModBlocks items, and the block entity types
        // call get() on ModBlocks blocks, so the ModBlocks and ModBlockEntities registers must be
        // hooked along with the others.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
    }
}
