// Stand-in for NeoForge 21.11 DeferredRegister: only the members this project calls.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/**
 * Collects holders by name, then binds each in order when it is attached to a bus.
 */
public class DeferredRegister<T> {
    final String namespace;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    /**
     * The registry key is ignored, so only the item subclass puts its values in a registry.
     */
    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /**
     * A repeated name is accepted here, while NeoForge throws on a duplicate registration.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(new Identifier(namespace, name), id -> supplier.get()));
    }

    protected <H extends DeferredHolder<T, ? extends T>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    /**
     * Creates every entry now, as the loader does when it registers the mod's content.
     */
    public void register(IEventBus bus) {
        for (DeferredHolder<T, ? extends T> holder : entries) {
            created(holder.id, holder.bind());
        }
    }

    protected void created(Identifier id, T value) {
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> register(String name, Function<Identifier, ? extends I> factory) {
            return add(new DeferredItem<>(new Identifier(namespace, name), factory));
        }

        /**
         * Items enter the item registry, so their ids resolve both ways.
         */
        @Override
        protected void created(Identifier id, Item value) {
            BuiltInRegistries.ITEM.register(id, value);
        }
    }
}
