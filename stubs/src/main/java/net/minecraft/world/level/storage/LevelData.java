// Stand-in for Minecraft's level data: time, weather and blocks, shared by the integrated server's level and the client's.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public final class LevelData {
	public long gameTime, clockTime;
	public boolean raining, thundering;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
}
