/*
 * Checks a player's UUID against the server's operator list and against singleplayer ownership, to
 * decide who may edit the policy.
 */
package kmv.softfoliage.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class PolicyEditAuthorization {
	private PolicyEditAuthorization() {
	}

	// Operators, and the owner of a singleplayer world.
	public static boolean mayEdit(ServerPlayer player, MinecraftServer server) {
		return server.getPlayerList().isOp(player.getUUID()) || server.isSingleplayerOwner(player.getUUID());
	}
}
