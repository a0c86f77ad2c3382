// Stand-in for Minecraft.
package net.minecraft.advancements.triggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class CriteriaTriggers {
	public static final Trigger CONSUME_ITEM = new Trigger();

	/**
	 * Does nothing, unlike Minecraft's advancement trigger.
	 */
	public static final class Trigger { public void trigger(ServerPlayer player, ItemStack stack) {} }
}
