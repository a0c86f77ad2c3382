// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemUtils {
	public static InteractionResult startUsingInstantly(Level level, Player player, InteractionHand hand) { player.startUsingItem(hand); return InteractionResult.CONSUME; }

	/**
	 * Minecraft's version also checks for creative mode and drops the item when the inventory is
	 * full, and this one does neither.
	 */
	public static ItemStack createFilledResult(ItemStack stack, Player player, ItemStack filled) {
		stack.shrink(1);
		if (stack.isEmpty()) return filled;
		player.inventory.add(filled);
		return stack;
	}
}
