// Stand-in for Minecraft 1.21.11 Player: only the members this project calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * A player with hands, a 36-slot inventory and the system messages it was sent.
 */
public class Player {
    private static final int INVENTORY_SLOTS = 36;

    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean shiftKeyDown;

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /**
     * Fills stacks of the same item, then free slots. What does not fit stays in the given stack,
     * and the answer is whether all of it fitted.
     */
    public boolean addItem(ItemStack stack) {
        for (ItemStack slot : inventory) {
            if (slot.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.shrink(moved);
            }
        }
        while (!stack.isEmpty() && inventory.size() < INVENTORY_SLOTS) {
            int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
            inventory.add(new ItemStack(stack.getItem(), moved));
            stack.shrink(moved);
        }
        return stack.isEmpty();
    }
}
