// Stand-in for Minecraft 1.21.11 Registry: only the members this project calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/**
 * Maps ids to values and values back to their ids.
 */
public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> byId = new HashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();

    public T register(Identifier id, T value) {
        byId.put(id, new Holder.Reference<>(value));
        byValue.put(value, id);
        return value;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Nullable
    public Identifier getKey(T value) {
        return byValue.get(value);
    }
}
