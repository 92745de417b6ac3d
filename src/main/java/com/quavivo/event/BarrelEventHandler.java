/*
 * Rewrites the client-side tooltip of barrel block items. The default lines are discarded and
 * replaced by three orange level lines, a blank line, three orange description lines, an extra
 * line for the timer barrel only, and a closing hint about switching level. Items that are not
 * block items for a barrel block leave the tooltip untouched.
 */
package com.quavivo.event;

import com.quavivo.ModResources;
import com.quavivo.block.AbstractBarrelBlock;
import com.quavivo.block.TimerBarrelBlock;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = ModResources.MODID, value = Dist.CLIENT)
public class BarrelEventHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof BlockItem blockItem)) return;
        // This is a subclass check, so any AbstractBarrelBlock subtype gets the replacement
        // tooltip.
        if (!(blockItem.getBlock() instanceof AbstractBarrelBlock)) return;

        List<Component> tooltip = event.getToolTip();
        // Override the base tooltip entirely
        tooltip.clear();

        // 0xFFAA00 is the orange RGB colour used for all six coloured lines; the later lines keep
        // the default styling.
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LV1))
                .withStyle(s -> s.withColor(0xFFAA00)));   // Orange
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LV2))
                .withStyle(s -> s.withColor(0xFFAA00)));
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LV3))
                .withStyle(s -> s.withColor(0xFFAA00)));
        tooltip.add(Component.literal(""));                 // Empty line
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LINE1))
                .withStyle(s -> s.withColor(0xFFAA00)));
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LINE2))
                .withStyle(s -> s.withColor(0xFFAA00)));
        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_LINE3))
                .withStyle(s -> s.withColor(0xFFAA00)));

        // Added after the shared lines and before the final hint, only for the timer barrel.
        if (blockItem.getBlock() instanceof TimerBarrelBlock) {
            tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_HIGH_FREQUENCY)));
        }

        tooltip.add(Component.translatable(ModResources.tooltipLangKey(ModResources.TOOLTIP_SWITCH_LEVEL)));
    }
}
