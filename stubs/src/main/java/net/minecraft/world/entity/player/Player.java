// Stand-in for Minecraft's player: food, messages, gliding start, and a plain fall that stops on the blocks under its box that collide.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	public final List<Component> systemMessages = new ArrayList<>(), overlayMessages = new ArrayList<>();
	public final List<ItemStack> inventory = new ArrayList<>();

	protected Player(Level level, UUID uuid) { super(EntityType.PLAYER, level); setUUID(uuid); }

	public FoodData getFoodData() { return foodData; }
	public void sendSystemMessage(Component message) { systemMessages.add(message); }
	public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

	public boolean tryToStartFallFlying() {
		if (isFallFlying() || !canGlide()) return false;
		setSharedFlag(7, true);
		return true;
	}

	@Override
	public void tick() {
		super.tick();
		Vec3 motion = getDeltaMovement();
		double x = getX() + motion.x, y = getY() + motion.y, z = getZ() + motion.z;
		AABB box = getBoundingBox().move(motion.x, 0, motion.z);
		boolean landed = false;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int blockY = Mth.floor(getY() + 1.0E-7) - 1; motion.y <= 0 && !landed && blockY >= Mth.floor(y - 1.0E-7); blockY--) {
			for (int blockX = Mth.floor(box.minX + 1.0E-7); blockX <= Mth.floor(box.maxX - 1.0E-7); blockX++) {
				for (int blockZ = Mth.floor(box.minZ + 1.0E-7); blockZ <= Mth.floor(box.maxZ - 1.0E-7); blockZ++) {
					pos.set(blockX, blockY, blockZ);
					if (!level.getBlockState(pos).getCollisionShape(level, pos, CollisionContext.of(this)).isEmpty()) landed = true;
				}
			}
			if (landed) y = blockY + 1;
		}
		if (landed) {
			if (fallDistance > 3) health -= (float) Math.ceil(fallDistance - 3);
			fallDistance = 0;
			motion = new Vec3(motion.x, 0, motion.z);
		} else if (motion.y < 0) {
			fallDistance -= motion.y;
		}
		onGround = landed;
		setPos(x, y, z);
		setDeltaMovement(new Vec3(motion.x, (motion.y - 0.08) * 0.98, motion.z));
	}
}
