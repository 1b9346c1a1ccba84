/*
 * Declares one creative-mode tab through a deferred register under the decorative_core namespace.
 * The tab takes its title from a translation key and uses an iron upgrade stack as its icon. It
 * lists the four capacity upgrade items in iron, gold, diamond, netherite order. No tab exists
 * until register hands the deferred register to the mod event bus.
 */
package com.evrenor.decorative_core;

import com.evrenor.decorative_core.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    
    private ModCreativeTabs() {
        // Prevent instantiation
    }

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "decorative_core");

    /**
     * The icon and item lists are lambdas, so the ModItems holders are read only when the tab is
     * built or shown, after items have been registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DECORATIVE_CORE_TAB =
            CREATIVE_MODE_TABS.register("decorative_core_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.decorative_core"))
                    .icon(() -> new ItemStack(ModItems.IRON_UPGRADE.get()))
                    .displayItems((parameters, output) -> {
                        // Add capacity upgrade items
                        output.accept(ModItems.IRON_UPGRADE.get());
                        output.accept(ModItems.GOLD_UPGRADE.get());
                        output.accept(ModItems.DIAMOND_UPGRADE.get());
                        output.accept(ModItems.NETHERITE_UPGRADE.get());
                    })
                    .build());

    /**
     * Call this once with the mod event bus during mod construction, or the tab entry is never
     * created.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
