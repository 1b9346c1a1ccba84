/*
 * Drives the example's coal storage block through the same use path as the example, on a mod built
 * once for the class. JUnit makes a fresh instance per test, so each test gets new server and
 * client levels and a new player. Config's statics are shared, so they are reloaded from the spec
 * before every test. place sets up the block at POS, and useWith puts a stack in the main hand and
 * clicks; the tests then check counts, messages, drops, saved and synced data, load clamping and
 * break speed.
 */
package com.evrenor.decorative_core.block;

import static com.evrenor.decorative_core.example.CoalStorageExample.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.decorative_core.Config;
import com.evrenor.decorative_core.DecorativeCore;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.example.CoalStorageExample.CoalStorageBlock;
import com.evrenor.decorative_core.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The example's coal storage block, used as the game uses it, on a loaded mod.
 */
class StorageBlockTest {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final BlockPos POS = new BlockPos(4, 64, 4);
    private static final CoalStorageBlock BLOCK = new CoalStorageBlock();
    /**
     * One state serves both levels, and every test places it at POS.
     */
    private static final BlockState STATE = BLOCK.defaultBlockState();
    private static final Identifier COAL = Identifier.parse("minecraft:coal");

    private final Level server = new Level(false);
    private final Level client = new Level(true);
    private final Player player = new Player();

    @BeforeAll
    static void load() {
        new DecorativeCore(MOD_BUS, new ModContainer());
    }

    @BeforeEach
    void loadConfig() {
        // Reloading undoes direct writes to Config's statics; the upgrade-check test leaves
        // maxUpgradeTier at 2, which would otherwise carry into later tests.
        MOD_BUS.post(new ModConfigEvent.Loading());
    }

    /**
     * The tier is set before the count because a tier whose capacity is below the stored count is
     * refused. A newly placed block holds 0 items, so place(client, 600, 2) first raises capacity
     * to 1024 and only then stores 600.
     */
    private static AbstractStorageBlockEntity place(Level level, int count, int tier) {
        level.setBlock(POS, STATE, 3);
        AbstractStorageBlockEntity storage = (AbstractStorageBlockEntity) level.getBlockEntity(POS);
        storage.setStoredItem(COAL);
        // Fails the test if the tier is refused, for example when it is above
        // Config.maxUpgradeTier.
        assertTrue(storage.trySetUpgradeTier(tier));
        storage.setItemCount(count);
        return storage;
    }

    /**
     * The caller keeps the held stack object, so tests read its count afterwards to see how many
     * items were used.
     */
    private InteractionResult useWith(Level level, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return use(STATE, level, player, InteractionHand.MAIN_HAND, POS);
    }

    private static Component message(String key, Object... args) {
        return Component.translatable("gui.decorative_core." + key, args);
    }

    /**
     * 250 stored at capacity 256 leaves room for 6, so the 64 held drop to 58.
     */
    @Test
    void insertMovesInWhatFits() {
        AbstractStorageBlockEntity storage = place(server, 250, 0);
        ItemStack held = new ItemStack(Items.COAL, 64);
        assertEquals(InteractionResult.SUCCESS, useWith(server, held));
        assertEquals(256, storage.getItemCount());
        assertEquals(58, held.getCount());
    }

    @Test
    void insertRules() {
        server.setBlock(POS, STATE, 3);
        AbstractStorageBlockEntity blank = (AbstractStorageBlockEntity) server.getBlockEntity(POS);
        assertEquals(InteractionResult.PASS, useWith(server, new ItemStack(Items.IRON_AXE)), "another item passes");
        assertEquals(0, blank.getItemCount());
        assertEquals(COAL, blank.getStoredItem(), "the block sets the stored item");

        // On the client level a full block still takes the click: it answers SUCCESS with
        // full_message and stores nothing more.
        AbstractStorageBlockEntity full = place(client, 256, 0);
        assertEquals(InteractionResult.SUCCESS, useWith(client, new ItemStack(Items.COAL, 5)));
        assertEquals(List.of(message("full_message")), player.messages);
        assertEquals(256, full.getItemCount());
    }

    @Test
    void emptyHandTakesOneThroughUseWithoutItem() {
        AbstractStorageBlockEntity storage = place(server, 3, 0);
        assertEquals(InteractionResult.SUCCESS, useWith(server, ItemStack.EMPTY));
        assertEquals(2, storage.getItemCount());
        assertEquals("[1 minecraft:coal]", player.inventory.toString());
    }

    @Test
    void takeRules() {
        AbstractStorageBlockEntity storage = place(server, 100, 0);
        player.setShiftKeyDown(true);
        useWith(server, new ItemStack(Items.COAL, 10));
        // 100 minus a stack of 64 leaves 36, and the 10 coal held are not inserted.
        assertEquals(36, storage.getItemCount(), "sneak-use takes a stack, whatever is held");
        assertEquals("[64 minecraft:coal]", player.inventory.toString());
        player.setShiftKeyDown(false);

        storage.setItemCount(0);
        // Nothing is taken, yet the result is SUCCESS rather than PASS.
        assertEquals(InteractionResult.SUCCESS, useWith(server, ItemStack.EMPTY), "an empty block consumes the click");

        storage.setItemCount(5);
        // The 64 coal taken earlier plus 35 axe stacks leave no room for another coal, so the coal
        // taken goes to server.drops while the count still falls from 5 to 4.
        for (int i = 0; i < 35; i++) {
            player.addItem(new ItemStack(Items.IRON_AXE, 64));
        }
        useWith(server, ItemStack.EMPTY);
        assertEquals(4, storage.getItemCount());
        assertEquals("[1 minecraft:coal]", server.drops.toString(), "what the inventory cannot hold drops");
    }

    @Test
    void upgradeSetsTierAndUsesOneItem() {
        // Going from tier 0 to 1 doubles capacity to 512 and uses one of the two upgrades; no
        // upgrade was installed before, so nothing drops.
        AbstractStorageBlockEntity storage = place(server, 10, 0);
        ItemStack held = new ItemStack(ModItems.IRON_UPGRADE.get(), 2);
        assertEquals(InteractionResult.SUCCESS, useWith(server, held));
        assertEquals(1, storage.getUpgradeTier());
        assertEquals(512, storage.getMaxCapacity());
        assertEquals(1, held.getCount());
        assertEquals(List.of(message("capacity_set", 512)), player.messages);
        assertTrue(server.drops.isEmpty());
    }

    @Test
    void upgradeChecksLeaveTheBlockAsItWas() {
        // 600 coal at tier 2, capacity 1024. There are four refusals, each from one cause:
        // upgrades disabled; diamond's tier 3 above the max of 2; gold's tier 2 equal to the
        // current tier; and iron's capacity of 512 against 600 stored, 88 too many.
        AbstractStorageBlockEntity storage = place(client, 600, 2);
        // Written straight into Config, bypassing the spec; the reload before each test restores
        // it.
        Config.enableUpgrades = false;
        assertRefused(storage, ModItems.DIAMOND_UPGRADE.get(), message("upgrades_disabled"));
        Config.enableUpgrades = true;
        Config.maxUpgradeTier = 2;
        assertRefused(storage, ModItems.DIAMOND_UPGRADE.get(), message("upgrade_tier_blocked", 2));
        assertRefused(storage, ModItems.GOLD_UPGRADE.get(), message("capacity_same"));
        assertRefused(storage, ModItems.IRON_UPGRADE.get(), message("capacity_too_many_items", 88));
    }

    private void assertRefused(AbstractStorageBlockEntity storage, Item upgrade, Component expected) {
        // Cleared so each refusal sees only its own message.
        player.messages.clear();
        ItemStack held = new ItemStack(upgrade);
        assertEquals(InteractionResult.SUCCESS, useWith(client, held));
        assertEquals(List.of(expected), player.messages);
        assertEquals(2, storage.getUpgradeTier());
        // One held item left means the upgrade was not used up.
        assertEquals(1, held.getCount());
    }

    @Test
    void downgradeDropsThePreviousUpgrade() {
        AbstractStorageBlockEntity storage = place(server, 0, 2);
        // Going from tier 2 down to iron's tier 1 drops the gold upgrade that set tier 2.
        useWith(server, new ItemStack(ModItems.IRON_UPGRADE.get()));
        assertEquals(1, storage.getUpgradeTier());
        assertEquals(List.of(ModItems.GOLD_UPGRADE.get()), server.drops.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void breakingDropsStacksThenTheUpgrade() {
        AbstractStorageBlockEntity storage = place(server, 150, 1);
        // 150 coal at tier 1 drop as 64, 64 and 22, then the iron upgrade.
        server.removeBlock(POS, false);
        String dropped = "[64 minecraft:coal, 64 minecraft:coal, 22 minecraft:coal, 1 decorative_core:iron_capacity_upgrade]";
        assertEquals(dropped, server.drops.toString());
        // Calling the removal hook again must not drop the contents twice.
        storage.preRemoveSideEffects(POS, STATE);
        assertEquals(dropped, server.drops.toString(), "a second call drops nothing");
    }

    @Test
    void saveLoadAndSyncKeepTheContents() {
        AbstractStorageBlockEntity saved = place(server, 300, 1);
        // Saved on the server and loaded into a client entity; the update tag used for syncing
        // carries the same three values.
        CompoundTag tag = saved.saveWithoutMetadata(null);
        AbstractStorageBlockEntity loaded = place(client, 0, 0);
        loaded.loadWithComponents(new TagValueInput(tag));
        assertEquals(List.of(300, "minecraft:coal", 1),
                List.of(loaded.getItemCount(), loaded.getStoredItem().toString(), loaded.getUpgradeTier()));

        AbstractStorageBlockEntity synced = place(client, 0, 0);
        synced.handleUpdateTag(new TagValueInput(saved.getUpdateTag(null)));
        assertEquals(List.of(300, "minecraft:coal", 1),
                List.of(synced.getItemCount(), synced.getStoredItem().toString(), synced.getUpgradeTier()));
    }

    @Test
    void loadClampsAndKeepsADefinedItem() {
        AbstractStorageBlockEntity storage = place(server, 0, 0);
        // Neither an empty id nor air replaces the block's coal, and out-of-range values clamp:
        // tier 9 to 4, and 9999 items to 256 << 4 = 4096.
        for (String storedItem : List.of("", "minecraft:air")) {
            CompoundTag tag = new CompoundTag();
            tag.putInt("ItemCount", 9999);
            tag.putString("StoredItem", storedItem);
            tag.putInt("UpgradeTier", 9);
            storage.loadWithComponents(new TagValueInput(tag));
            assertEquals(List.of(4096, "minecraft:coal", 4),
                    List.of(storage.getItemCount(), storage.getStoredItem().toString(), storage.getUpgradeTier()));
        }
    }

    @Test
    void breakSpeedIsFasterWithAnAxe() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        // An iron axe, which is in ItemTags.AXES, gives 0.3 progress, six times the 0.05 with coal
        // in hand.
        assertEquals(0.3F, BLOCK.getDestroyProgress(STATE, player, server, POS));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COAL));
        assertEquals(0.05F, BLOCK.getDestroyProgress(STATE, player, server, POS));
    }
}
