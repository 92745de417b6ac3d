// Stand-in for the game's ValueInput: reads named values from a plain map, with a fallback where a
// key is missing.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Map;

public class ValueInput {
    private final Map<String, Object> data;

    public ValueInput(Map<String, Object> data) {
        this.data = data;
    }

    public int getIntOr(String key, int fallback) {
        return data.get(key) instanceof Integer value ? value : fallback;
    }

    public long getLongOr(String key, long fallback) {
        return data.get(key) instanceof Long value ? value : fallback;
    }

    public <T> Iterable<T> listOrEmpty(String key, Codec<T> codec) {
        return data.get(key) instanceof List<?> list ? list.stream().map(codec::decode).toList() : List.of();
    }
}
