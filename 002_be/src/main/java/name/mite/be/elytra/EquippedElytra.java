/*
 * Helpers for an elytra in the body slot: its glide check, a scan for any glider the game itself
 * accepts, and wear on the body item.
 */
package name.mite.be.elytra;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class EquippedElytra {
	private EquippedElytra() {
	}

	// Like vanilla's gliders, an elytra that would break on its next damage can't glide.
	public static boolean canGlideWithSlot(Player player) {
		ItemStack stack = player.getItemBySlot(EquipmentSlot.BODY);
		return stack.is(Items.ELYTRA) && !stack.nextDamageWillBreak();
	}

	public static boolean hasVanillaGlider(Player player) {
		// Scans every equipment slot and stops at the first one that canGlideUsing accepts.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			if (LivingEntity.canGlideUsing(player.getItemBySlot(slot), slot)) return true;
		}
		return false;
	}

	public static void damage(Player player, int amount) {
		// Wears whatever is in the body slot, without checking its type.
		player.getItemBySlot(EquipmentSlot.BODY).hurtAndBreak(amount, player, EquipmentSlot.BODY);
	}
}
