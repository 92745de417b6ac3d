// Stand-in for the game's text Component: a translated or literal text with a style; getString()
// gives what a player reads.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.function.UnaryOperator;
import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    private Component(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component literal(String text) {
        return new Component(null, text, new Object[0]);
    }

    public Component withStyle(UnaryOperator<Style> update) {
        style = update.apply(style);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public String getString() {
        if (key == null) {
            return text;
        }
        Object[] read = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // Uses String.format, which throws on a bad spec; the game reads only %s forms and shows
        // the key instead.
        return String.format(Language.getOrDefault(key), read);
    }
}
