// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count, damage;
	private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public Item getItem() { return item; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item other) { return !isEmpty() && item == other; }
	public int getCount() { return count; }
	public void shrink(int amount) { count -= amount; }
	public int getDamageValue() { return damage; }
	public boolean nextDamageWillBreak() { return item.maxDamage > 0 && damage + 1 >= item.maxDamage; }
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public int getUseDuration(LivingEntity user) { return item.getUseDuration(this, user); }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
	/**
	 * This only adds raw damage and shrinks the stack by one at the limit, while Minecraft's also
	 * applies Unbreaking, spares creative players and plays break effects.
	 */
	public void hurtAndBreak(int amount, LivingEntity owner, EquipmentSlot slot) { if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) shrink(1); }
}
