/*
 * Collects the ids shared by registration and the translation keys for names, tooltips and chat
 * messages, and builds full keys by putting a namespaced category prefix in front of a short key.
 */
package com.quavivo;

/**
 * 本模组所有资源/注册表常量/语言键的统一定义处。
 */
public final class ModResources {

    private ModResources() {}

    public static final String MODID = "magic_barrels";
    public static final String BLOCK_MAGIC_BARREL = "magic_barrel";
    public static final String BLOCK_TIMER_BARREL = "timer_barrel";
    public static final String CREATIVE_TAB_ID    = "magic_barrels_tab";

    public static final String LANG_ITEM_GROUP      = "itemGroup." + MODID;
    public static final String LANG_BLOCK_PREFIX    = "block." + MODID + ".";
    public static final String LANG_CONTAINER_PREFIX= "container." + MODID + ".";
    public static final String LANG_TOOLTIP_PREFIX  = "tooltip." + MODID + ".";
    public static final String LANG_MESSAGE_PREFIX  = "message." + MODID + ".";

    public static final String TOOLTIP_LV1           = "lv1";
    public static final String TOOLTIP_LV2           = "lv2";
    public static final String TOOLTIP_LV3           = "lv3";
    public static final String TOOLTIP_LINE1         = "line1";
    public static final String TOOLTIP_LINE2         = "line2";
    public static final String TOOLTIP_LINE3         = "line3";
    public static final String TOOLTIP_HIGH_FREQUENCY = "highFrequency";
    public static final String TOOLTIP_SWITCH_LEVEL  = "switchLevel";

    /**
     * The barrel blocks pass these suffixes through messageLangKey. The two switched keys receive
     * the new level and a translated range as format arguments.
     */
    public static final String MSG_SWITCHED_MAGIC = "switched.magic";
    public static final String MSG_SWITCHED_TIMER = "switched.timer";
    public static final String MSG_RANGE_LV1      = "range.lv1";
    public static final String MSG_RANGE_LV2      = "range.lv2";
    public static final String MSG_RANGE_LV3      = "range.lv3";

    public static String blockLangKey(String blockId) {
        return LANG_BLOCK_PREFIX + blockId;
    }

    public static String containerLangKey(String blockId) {
        return LANG_CONTAINER_PREFIX + blockId;
    }

    public static String tooltipLangKey(String key) {
        return LANG_TOOLTIP_PREFIX + key;
    }

    /**
     * Each prefix ends with a dot, so the key appends directly: messageLangKey(MSG_RANGE_LV2)
     * yields message.magic_barrels.range.lv2.
     */
    public static String messageLangKey(String key) {
        return LANG_MESSAGE_PREFIX + key;
    }
}
