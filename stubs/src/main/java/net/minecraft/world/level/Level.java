// Stand-in for Minecraft's level: its dimension, time, weather and blocks; sounds and game events are kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), NETHER = dimension("the_nether");
	private final ResourceKey<Level> dimension;
	public final LevelData levelData;
	private final boolean clientSide;
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<GameEvent> gameEvents = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, LevelData levelData, boolean clientSide) { this.dimension = dimension; this.levelData = levelData; this.clientSide = clientSide; }

	private static ResourceKey<Level> dimension(String path) { return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "dimension"), Identifier.fromNamespaceAndPath("minecraft", path)); }
	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return levelData.gameTime; }
	public long getOverworldClockTime() { return levelData.clockTime; }
	public boolean isRaining() { return levelData.raining; }
	public boolean isThundering() { return levelData.thundering; }
	public BlockState getBlockState(BlockPos pos) { return levelData.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { levelData.blocks.put(pos.immutable(), state); return true; }
	public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
