/*
 * Hands out one SoftPlatformWorldState per Level, made on first request; weak keys let an unused
 * Level and its state be collected.
 */
package kmv.softfoliage;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

public final class SoftPlatformWorldStateManager {
	private static final Map<Level, SoftPlatformWorldState> STATES = new WeakHashMap<>();

	private SoftPlatformWorldStateManager() {
	}

	public static synchronized SoftPlatformWorldState forWorld(Level level) {
		return STATES.computeIfAbsent(level, key -> new SoftPlatformWorldState());
	}
}
