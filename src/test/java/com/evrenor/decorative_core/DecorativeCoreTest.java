/*
 * Checks what loading the mod leaves behind: the four registered capacity upgrades, the creative
 * tab, the common config, the copying of config values into Config's statics, and the HUD line
 * drawn for a looked-at storage block. The mod is built once for the class on a shared bus and
 * container, and config loading is posted right after construction, so Config's statics hold the
 * spec values before any test runs. Config, the Minecraft singleton and NeoForge.EVENT_BUS are
 * static and shared, so the config test puts back the values it changes.
 */
package com.evrenor.decorative_core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.example.CoalStorageExample.CoalStorageBlock;
import com.evrenor.decorative_core.item.CapacityUpgradeItem;
import com.evrenor.decorative_core.item.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod loaded once, as the loader does: constructed with a mod bus, then config load and client
 * setup posted.
 */
class DecorativeCoreTest {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * Kept so the test can see which config spec the mod registered on it.
     */
    private static final ModContainer CONTAINER = new ModContainer();

    @BeforeAll
    static void load() {
        new DecorativeCore(MOD_BUS, CONTAINER);
        MOD_BUS.post(new ModConfigEvent.Loading());
        MOD_BUS.post(new FMLClientSetupEvent());
    }

    @Test
    void loadRegistersUpgradesTabAndConfig() {
        List<Item> upgrades = List.of(ModItems.IRON_UPGRADE.get(), ModItems.GOLD_UPGRADE.get(),
                ModItems.DIAMOND_UPGRADE.get(), ModItems.NETHERITE_UPGRADE.get());
        List<String> names = List.of("iron", "gold", "diamond", "netherite");
        // Index i is tier i + 1, and only netherite, at i == 3, is fire resistant; at i = 1 the id
        // is decorative_core:gold_capacity_upgrade and the tier is 2.
        for (int i = 0; i < 4; i++) {
            Item upgrade = upgrades.get(i);
            assertEquals(Identifier.parse("decorative_core:" + names.get(i) + "_capacity_upgrade"),
                    BuiltInRegistries.ITEM.getKey(upgrade));
            assertEquals(i + 1, ((CapacityUpgradeItem) upgrade).getTier());
            assertEquals(i == 3, upgrade.isFireResistant());
        }

        var tab = ModCreativeTabs.DECORATIVE_CORE_TAB.get();
        assertEquals(Component.translatable("itemGroup.decorative_core"), tab.getDisplayName());
        assertSame(ModItems.IRON_UPGRADE.get(), tab.getIconItem().getItem());
        // The tab lists exactly the four upgrades, in tier order.
        assertEquals(upgrades, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        assertSame(Config.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        assertEquals(DecorativeCore.MOD_ID, DecorativeCore.class.getAnnotation(Mod.class).value());
    }

    @Test
    void configLoadCopiesTheSpecValues() {
        assertTrue(Config.enableUpgrades);
        assertEquals(4, Config.maxUpgradeTier);
        // Changing the spec alone leaves Config's statics as they were; only the reposted Loading
        // copies the new values. The finally block puts back true and 4 and reloads, since this
        // state is static and outlives the test.
        try {
            Config.ENABLE_UPGRADES.set(false);
            Config.MAX_UPGRADE_TIER.set(2);
            MOD_BUS.post(new ModConfigEvent.Loading());
            assertFalse(Config.enableUpgrades);
            assertEquals(2, Config.maxUpgradeTier);
        } finally {
            Config.ENABLE_UPGRADES.set(true);
            Config.MAX_UPGRADE_TIER.set(4);
            MOD_BUS.post(new ModConfigEvent.Loading());
        }
        assertEquals(List.of(256, 512, 1024, 2048, 4096),
                List.of(0, 1, 2, 3, 4).stream().map(Config::computeCapacityForTier).toList());
    }

    @Test
    void hudLineShowsTheLookedAtStorage() {
        Minecraft mc = Minecraft.getInstance();
        // true makes this a client-side level.
        Level level = new Level(true);
        BlockPos pos = new BlockPos(1, 2, 3);
        level.setBlock(pos, new CoalStorageBlock().defaultBlockState(), 3);
        ((AbstractStorageBlockEntity) level.getBlockEntity(pos)).setItemCount(35);
        mc.player = new Player();
        mc.level = level;
        mc.hitResult = new BlockHitResult(pos);

        GuiGraphics graphics = frame();
        Component text = Component.translatable("gui.decorative_core.stored", 35, 256);
        // With a 427 by 240 window and characters 6 wide, the text reads
        // gui.decorative_core.stored [35, 256]: 36 characters, 216 wide. So x = 427 / 2 - 216 / 2
        // = 213 - 108 = 105 and y = 240 - 55 = 185, drawn opaque white with a shadow.
        assertEquals(List.of(new GuiGraphics.DrawnString(text,
                mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(text) / 2,
                mc.getWindow().getGuiScaledHeight() - 55, 0xFFFFFFFF, true)), graphics.drawn);

        // Each case below breaks one condition after undoing the previous one, so each empty frame
        // comes from that condition alone.
        BlockPos plainPos = new BlockPos(0, 0, 0);
        level.setBlock(plainPos, new PlainEntityBlock().defaultBlockState(), 3);
        mc.hitResult = new BlockHitResult(plainPos);
        assertTrue(frame().drawn.isEmpty(), "an entity that is no DisplayableStorage");
        mc.hitResult = new HitResult() {};
        assertTrue(frame().drawn.isEmpty(), "a hit that is no block hit");
        mc.hitResult = new BlockHitResult(pos);
        mc.level = null;
        assertTrue(frame().drawn.isEmpty(), "no level");
        mc.level = level;
        mc.player = null;
        assertTrue(frame().drawn.isEmpty(), "no player");
    }

    /**
     * A new GuiGraphics for each frame keeps drawn to what that one frame produced.
     */
    private static GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics;
    }

    /**
     * An entity block whose entity is not a DisplayableStorage, so the HUD must skip it.
     */
    private static class PlainEntityBlock extends Block implements EntityBlock {
        PlainEntityBlock() {
            super(BlockBehaviour.Properties.of());
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new BlockEntity(new BlockEntityType<>(), pos, state) {};
        }
    }
}
