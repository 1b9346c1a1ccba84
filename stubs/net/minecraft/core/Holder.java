// Stand-in for Minecraft 1.21.11 Holder: only the members this project calls.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    record Reference<T>(T value) implements Holder<T> {
    }
}
