// Stand-in for NeoForge 21.11 DeferredHolder: only the members this project calls.
package net.neoforged.neoforge.registries;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/**
 * An entry of a DeferredRegister; its value exists once the register has been attached to a bus.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final Identifier id;
    private final Function<Identifier, ? extends T> factory;
    private T value;

    DeferredHolder(Identifier id, Function<Identifier, ? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    T bind() {
        value = factory.apply(id);
        return value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return value;
    }
}
