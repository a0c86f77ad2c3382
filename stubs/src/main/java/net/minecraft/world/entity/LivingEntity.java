// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final Set<String> effects = new HashSet<>();
	protected int fallFlyTicks;
	protected float health = 20;
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand;
	private int useItemRemaining;

	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public boolean hasEffect(String effect) { return effects.contains(effect); }
	public float getHealth() { return health; }
	public boolean isFallFlying() { return getSharedFlag(7); }
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public void startUsingItem(InteractionHand hand) { usedHand = hand; useItem = getItemInHand(hand); useItemRemaining = useItem.getUseDuration(this); }
	/**
	 * Only an unbroken elytra in the chest slot counts, while Minecraft accepts any item with the
	 * glider component worn in its own slot.
	 */
	public static boolean canGlideUsing(ItemStack stack, EquipmentSlot slot) { return slot == EquipmentSlot.CHEST && stack.is(Items.ELYTRA) && !stack.nextDamageWillBreak(); }

	protected boolean canGlide() {
		if (onGround() || isPassenger() || hasEffect(MobEffects.LEVITATION)) return false;
		return Arrays.stream(EquipmentSlot.values()).anyMatch(slot -> canGlideUsing(getItemBySlot(slot), slot));
	}

	protected void updateFallFlying() {
		checkFallDistanceAccumulation();
		if (level.isClientSide()) return;
		if (!canGlide()) setSharedFlag(7, false);
		else if ((fallFlyTicks + 1) % 10 == 0) {
			// Every gliding item is damaged, where Minecraft damages one of them picked at random.
			if ((fallFlyTicks + 1) % 20 == 0) for (EquipmentSlot slot : EquipmentSlot.values()) if (canGlideUsing(getItemBySlot(slot), slot)) getItemBySlot(slot).hurtAndBreak(1, this, slot);
			gameEvent(GameEvent.ELYTRA_GLIDE);
		}
	}

	public void tick() {
		if (isUsingItem()) {
			useItem.getItem().onUseTick(level, this, useItem, useItemRemaining);
			if (--useItemRemaining == 0 && !level.isClientSide()) {
				setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level, this));
				useItem = ItemStack.EMPTY;
			}
		}
		if (isFallFlying()) updateFallFlying();
		fallFlyTicks = isFallFlying() ? fallFlyTicks + 1 : 0;
	}
}
