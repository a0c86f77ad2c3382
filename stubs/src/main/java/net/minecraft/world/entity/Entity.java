// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	protected Level level;
	private double x, y, z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	protected boolean onGround;
	public double fallDistance;
	public Entity vehicle;
	protected UUID uuid = UUID.randomUUID();
	private boolean shiftKeyDown;
	private int sharedFlags;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public void tick() {}
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public AABB getBoundingBox() { double half = type.width() / 2; return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half); }
	public boolean onGround() { return onGround; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public void resetFallDistance() { fallDistance = 0; }
	protected void checkFallDistanceAccumulation() { if (deltaMovement.y > -0.5 && fallDistance > 1) fallDistance = 1; }
	protected boolean getSharedFlag(int flag) { return (sharedFlags & 1 << flag) != 0; }
	protected void setSharedFlag(int flag, boolean value) { sharedFlags = value ? sharedFlags | 1 << flag : sharedFlags & ~(1 << flag); }
	/**
	 * The event is only added to the level's list, while Minecraft sends it to game event
	 * listeners.
	 */
	public void gameEvent(GameEvent event) { level.gameEvents.add(event); }
	/**
	 * A new random is made on each call, where Minecraft reuses the entity's own.
	 */
	public RandomSource getRandom() { return new RandomSource(); }
	public <A> A getAttachedOrElse(AttachmentType<A> type, A fallback) { return (A) attachments.getOrDefault(type, fallback); }
	public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
}
