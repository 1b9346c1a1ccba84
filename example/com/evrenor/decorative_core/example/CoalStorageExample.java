/*
 * Builds a coal storage block and its block entity on the library's abstract storage bases, then
 * drives them from main. main builds the mod on a fresh bus and posts config loading and client
 * setup before anything else, because the storage code reads Config statics that only the loading
 * event fills. It then places the block in a server-side level, sends four main-hand clicks
 * through use and prints each through click. Last, it draws one HUD frame with the Minecraft
 * singleton aimed at the block and removes the block.
 */
package com.evrenor.decorative_core.example;

import com.evrenor.decorative_core.DecorativeCore;
import com.evrenor.decorative_core.ModCreativeTabs;
import com.evrenor.decorative_core.block.base.AbstractStorageBlockBase;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Plays the host's part: loads the mod as the loader does, then, as a dependent mod would, defines
 * a storage block for coal and clicks on it as the game does, printing what comes back.
 */
public final class CoalStorageExample {
    private CoalStorageExample() {}

    /**
     * The single type that every CoalStorageBlockEntity passes to its base constructor.
     */
    static final BlockEntityType<CoalStorageBlockEntity> COAL_STORAGE = new BlockEntityType<>();

    public static class CoalStorageBlock extends AbstractStorageBlockBase<CoalStorageBlockEntity> {
        public CoalStorageBlock() {
            // The block always stores minecraft:coal; the tests show this id written into a blank
            // entity even when a click with another item passes.
            super(BlockBehaviour.Properties.of(), "minecraft:coal", new VoxelShape());
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            // Returning the storage subclass is what lets main cast the entity found at the
            // block's position.
            return new CoalStorageBlockEntity(pos, state);
        }
    }

    public static class CoalStorageBlockEntity extends AbstractStorageBlockEntity {
        public CoalStorageBlockEntity(BlockPos pos, BlockState state) {
            super(COAL_STORAGE, pos, state);
        }
    }

    /**
     * Uses the held item on the block as the game does: useItemOn first, and useWithoutItem when it
     * answers TRY_WITH_EMPTY_HAND for the main hand.
     */
    public static InteractionResult use(BlockState state, Level level, Player player, InteractionHand hand, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(pos);
        InteractionResult result = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
        // Only the main hand falls back; an off-hand TRY_WITH_EMPTY_HAND is returned unchanged.
        // The tests show an empty-hand click taking one item by this route.
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            return state.useWithoutItem(level, player, hit);
        }
        return result;
    }

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new DecorativeCore(modBus, container);
        // Loading copies the spec into Config's statics; without it enableUpgrades stays false and
        // the iron upgrade click below would be refused.
        modBus.post(new ModConfigEvent.Loading());
        modBus.post(new FMLClientSetupEvent());
        // The tab's display items are the four capacity upgrades, iron first.
        System.out.println("loaded " + DecorativeCore.MOD_ID + ": tab "
                + ModCreativeTabs.DECORATIVE_CORE_TAB.get().getDisplayName().getString()
                + " lists " + ModCreativeTabs.DECORATIVE_CORE_TAB.get().getDisplayItems());

        // false makes this a server-side level, where items the player cannot hold and the
        // contents of a removed block land in level.drops.
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = new CoalStorageBlock().defaultBlockState();
        level.setBlock(pos, state, 3);
        AbstractStorageBlockEntity storage = (AbstractStorageBlockEntity) level.getBlockEntity(pos);
        Player player = new Player();

        // At tier 0 the capacity is 256, so all 100 coal fit: stored goes from 0 to 100 and the
        // hand empties.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COAL, 100));
        click("insert 100 coal", state, level, player, storage, pos);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        click("take one", state, level, player, storage, pos);
        player.setShiftKeyDown(true);
        click("take a stack", state, level, player, storage, pos);
        // Sneaking is cleared first, because a sneaking click takes a stack whatever is held and
        // would never apply the upgrade.
        player.setShiftKeyDown(false);
        // Iron is tier 1: capacity rises to 256 << 1 = 512, one upgrade is used up and a capacity
        // message is sent.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_UPGRADE.get()));
        click("iron upgrade", state, level, player, storage, pos);
        System.out.println("messages: " + player.messages.stream().map(m -> m.getString()).toList());

        // The client looks at the block; this world stands in for the client's synced copy of it.
        Minecraft mc = Minecraft.getInstance();
        mc.player = player;
        mc.level = level;
        mc.hitResult = new BlockHitResult(pos);
        GuiGraphics graphics = new GuiGraphics();
        // The HUD is drawn from the game-wide NeoForge bus, not the mod bus; it draws nothing when
        // Minecraft's player, level or hitResult is missing.
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        graphics.drawn.forEach(line -> System.out.println("HUD: " + line.text().getString() + " at x=" + line.x() + ", y=" + line.y()));

        // Removal drops the stored coal in stacks of at most 64, then the upgrade; 150 coal at
        // tier 1 would give 64, 64, 22 and the iron upgrade.
        level.removeBlock(pos, false);
        System.out.println("breaking dropped: " + level.drops);
    }

    private static void click(String what, BlockState state, Level level, Player player,
            AbstractStorageBlockEntity storage, BlockPos pos) {
        InteractionResult result = use(state, level, player, InteractionHand.MAIN_HAND, pos);
        // This is read after use returns, so each line shows the state that the click left behind.
        System.out.println(what + " -> " + result + ": stored " + storage.getItemCount() + "/" + storage.getMaxCapacity()
                + ", in hand " + player.getMainHandItem().getCount() + ", inventory " + player.inventory);
    }
}
