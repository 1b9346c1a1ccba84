// Stand-in for Minecraft 1.21.11 Component: only the members this project calls.
package net.minecraft.network.chat;

import java.util.List;

/**
 * A translatable text: its key and arguments. Equal keys and arguments make equal texts.
 */
public record Component(String key, List<Object> args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, List.of(args));
    }

    /**
     * No language is loaded here, so the text reads as its key, followed by its arguments.
     */
    public String getString() {
        return args.isEmpty() ? key : key + " " + args;
    }
}
