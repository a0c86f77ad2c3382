/*
 * Holds an int debt per player UUID in a concurrent static map; unset players read as 0, and this
 * class never saves or removes entries.
 */
package name.mite.be.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class SleepDebt {
	private static final Map<UUID, Integer> DEBT = new ConcurrentHashMap<>();

	private SleepDebt() {
	}

	public static int get(ServerPlayer player) {
		return DEBT.getOrDefault(player.getUUID(), 0);
	}

	public static void set(ServerPlayer player, int debt) {
		DEBT.put(player.getUUID(), debt);
	}
}
