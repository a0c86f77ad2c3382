// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	final int maxDamage;

	public Item(Properties properties) { maxDamage = properties.durability; }
	public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
	public int getUseDuration(ItemStack stack, LivingEntity user) { return 0; }
	/**
	 * Returns PASS, while Minecraft's default also starts consuming or equipping items that have
	 * those components.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {}
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) { return stack; }

	public static class Properties {
		private int durability;

		public Properties durability(int durability) { this.durability = durability; return this; }
	}
}
