/*
 * Holds the whole configurable policy as nested records: soft-platform behaviour and timing, and
 * switches for each kind of foliage. It also checks its own values and supplies the JSON stream
 * codec that the network payloads reuse.
 */
package kmv.softfoliage.policy;

import com.google.gson.Gson;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.AzaleaBlock;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.Block;

public record SoftFoliagePolicy(SoftPlatforms softPlatforms, Foliage foliage) {
	/**
	 * The defaults are normal behaviour, 40 ticks of support, a 100-tick reset delay, cushioned
	 * falls and every foliage switch on.
	 */
	public static final SoftFoliagePolicy DEFAULTS = new SoftFoliagePolicy(
			new SoftPlatforms(SoftPlatformBehavior.NORMAL, 40, 100, true),
			new Foliage(true, true, true, true, true)
	);

	private static final Gson GSON = new Gson();

	// Both parts and a behaviour, support of at least one tick and no negative reset delay.
	public boolean isValid() {
		return softPlatforms != null
				&& foliage != null
				&& softPlatforms.behavior() != null
				&& softPlatforms.normalSupportTicks() > 0
				&& softPlatforms.resetDelayTicks() >= 0;
	}

	// The policy, and the payloads that carry it, cross the connection as JSON text.
	public static <T> StreamCodec<RegistryFriendlyByteBuf, T> jsonCodec(Class<T> type) {
		// Gson turns the value into a string written with writeUtf, and turns the string from
		// readUtf back into the given class.
		return StreamCodec.of((buffer, value) -> buffer.writeUtf(GSON.toJson(value)), buffer -> GSON.fromJson(buffer.readUtf(), type));
	}

	public enum SoftPlatformBehavior {
		DISABLED,
		CROUCH_ONLY,
		NORMAL
	}

	public record SoftPlatforms(SoftPlatformBehavior behavior, int normalSupportTicks, int resetDelayTicks, boolean cushionsFalls) {
	}

	public record Foliage(
			boolean lilyPadsAreSoft,
			boolean playersPassThroughAzalea,
			boolean azaleaSoftPlatforms,
			boolean playersPassThroughBamboo,
			boolean bambooSoftPlatforms
	) {
		public boolean playersPassThrough(Block block) {
			// && binds before ||, so each flag counts only for its own block: bamboo with only the
			// azalea flag set gives false.
			return block instanceof AzaleaBlock && playersPassThroughAzalea || block instanceof BambooStalkBlock && playersPassThroughBamboo;
		}
	}
}
