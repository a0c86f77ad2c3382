// Stand-in for Minecraft.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), NETHER = dimension("the_nether");
	private final ResourceKey<Level> dimension;
	public final Data levelData;
	private final boolean clientSide;
	public final List<Identifier> sounds = new ArrayList<>();
	public final List<GameEvent> gameEvents = new ArrayList<>();
	private EnvironmentAttributeSystem environmentAttributes;

	protected Level(ResourceKey<Level> dimension, Data levelData, boolean clientSide) { this.dimension = dimension; this.levelData = levelData; this.clientSide = clientSide; }
	private static ResourceKey<Level> dimension(String path) { return new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", path)); }
	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return levelData.gameTime; }
	public long getOverworldClockTime() { return levelData.clockTime; }
	public boolean isRaining() { return levelData.raining; }
	public boolean isThundering() { return levelData.thundering; }
	public BlockState getBlockState(BlockPos pos) { return levelData.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * This always stores the state and returns true, ignoring flags, while Minecraft's also
	 * updates neighbours and returns false out of bounds or when nothing changes.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { levelData.blocks.put(pos.immutable(), state); return true; }
	public Registry.Access registryAccess() { return new Registry.Access(); }
	/**
	 * Only the sound id is recorded, and nothing is played or sent.
	 */
	public void playSound(Entity except, double x, double y, double z, Identifier sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

	public EnvironmentAttributeSystem environmentAttributes() {
		if (environmentAttributes == null) environmentAttributes = EnvironmentAttributeSystem.builder().addDefaultLayers(this).build();
		return environmentAttributes;
	}

	public static final class Data {
		public long gameTime, clockTime;
		public boolean raining, thundering;
		public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	}
}
