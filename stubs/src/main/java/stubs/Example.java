// The host's part in a run: opens the client, starts the integrated server, joins one player and ticks with them on leaves.
package stubs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public final class Example {
	public static void main(String[] args) {
		Minecraft client = new Minecraft();
		System.out.println("Window title: " + client.getWindow().getTitle());
		IntegratedServer server = client.joinSingleplayer();
		ServerPlayer player = server.getPlayerList().getPlayers().get(0);
		server.overworld().setBlock(BlockPos.ZERO, Blocks.OAK_LEAVES.defaultBlockState(), 3);
		player.setPos(0.5, 1, 0.5);
		for (int tick = 1; tick <= 50; tick++) {
			server.tick();
			client.tick();
			if (tick % 10 == 0) System.out.println("Tick " + tick + ": the player on the leaves is at y " + player.getY());
		}
	}
}
