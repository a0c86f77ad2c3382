// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	public final List<Component> systemMessages = new ArrayList<>(), overlayMessages = new ArrayList<>();
	public final List<ItemStack> inventory = new ArrayList<>();

	protected Player(Level level, UUID uuid) { super(new EntityType<>(0.6F, 1.8F), level); this.uuid = uuid; }
	public FoodData getFoodData() { return foodData; }
	public void sendSystemMessage(Component message) { systemMessages.add(message); }
	public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

	public boolean tryToStartFallFlying() {
		if (isFallFlying() || !canGlide()) return false;
		setSharedFlag(7, true);
		return true;
	}

	/**
	 * This simple physics takes the place of Minecraft's movement code: the player lands on solid
	 * blocks below, with gravity 0.08 and drag 0.98.
	 */
	public void tick() {
		super.tick();
		Vec3 motion = getDeltaMovement();
		double y = getY() + motion.y;
		AABB box = getBoundingBox().move(motion.x, 0, motion.z);
		boolean landed = false;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int floor = Mth.floor(getY() + 1.0E-7) - 1; motion.y <= 0 && !landed && floor >= Mth.floor(y - 1.0E-7); floor--) {
			for (int x = Mth.floor(box.minX + 1.0E-7); x <= Mth.floor(box.maxX - 1.0E-7); x++) {
				for (int z = Mth.floor(box.minZ + 1.0E-7); z <= Mth.floor(box.maxZ - 1.0E-7); z++) {
					landed |= !level.getBlockState(pos.set(x, floor, z)).getCollisionShape(level, pos, CollisionContext.of(this)).isEmpty();
				}
			}
			if (landed) y = floor + 1;
		}
		// Damage is a plain ceil(distance − 3), so a 5.5-block fall costs 3, with no enchantments
		// or effects applied as in Minecraft.
		if (landed && fallDistance > 3) health -= (float) Math.ceil(fallDistance - 3);
		fallDistance = landed ? 0 : fallDistance - Math.min(motion.y, 0);
		onGround = landed;
		setPos(getX() + motion.x, y, getZ() + motion.z);
		setDeltaMovement(new Vec3(motion.x, ((landed ? 0 : motion.y) - 0.08) * 0.98, motion.z));
	}

	public static final class FoodData {
		public int foodLevel = 20;
		public float saturationLevel = 5;

		public void eat(int food, float saturationModifier) {
			foodLevel = Math.min(foodLevel + food, 20);
			saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2, foodLevel);
		}
	}
}
