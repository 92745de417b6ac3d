// Stand-in for the game's ValueOutput: writes named values into a plain map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> data;

    public ValueOutput(Map<String, Object> data) {
        this.data = data;
    }

    public void putInt(String key, int value) {
        data.put(key, value);
    }

    public void putLong(String key, long value) {
        data.put(key, value);
    }

    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        List<Object> list = new ArrayList<>();
        data.put(key, list);
        return value -> list.add(codec.encode(value));
    }

    /**
     * Only add is offered here, while the game's TypedOutputList also has isEmpty.
     */
    public interface TypedOutputList<T> {
        void add(T value);
    }
}
