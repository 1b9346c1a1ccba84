/*
 * Registers one creative-mode tab under the decorative_core namespace through a deferred register,
 * built from the four upgrade items in ModItems, and exposes a hook that attaches the register to
 * the mod event bus.
 */
package com.evrenor.decorative_core.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private ModCreativeTabs() {
    }

    /**
     * Entries are only queued here; nothing enters the game registry until register passes this
     * object to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "decorative_core");

    /**
     * The builder supplier runs later, at registration time, so the ModItems lookups happen only
     * then rather than when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> DECORATIVE_CORE_TAB = CREATIVE_MODE_TABS.register("decorative_core_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.decorative_core"))
                    .m_257737_(() -> new ItemStack(ModItems.IRON_UPGRADE.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.IRON_UPGRADE.get());
                        output.m_246326_(ModItems.GOLD_UPGRADE.get());
                        output.m_246326_(ModItems.DIAMOND_UPGRADE.get());
                        output.m_246326_(ModItems.NETHERITE_UPGRADE.get());

                    })
                    .m_257652_());

    /**
     * Without this call from mod setup, the tab is never created and DECORATIVE_CORE_TAB cannot be
     * resolved.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
