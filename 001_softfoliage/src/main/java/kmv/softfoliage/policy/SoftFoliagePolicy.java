package kmv.softfoliage.policy;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record SoftFoliagePolicy(SoftPlatforms softPlatforms, Foliage foliage) {
	public static final SoftFoliagePolicy DEFAULTS = new SoftFoliagePolicy(
			new SoftPlatforms(SoftPlatformBehavior.NORMAL, 40, 100, true),
			new Foliage(true, true, true, true, true)
	);

	/**
	 * write and read handle the same fields in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SoftFoliagePolicy> STREAM_CODEC =
			StreamCodec.of(SoftFoliagePolicy::write, SoftFoliagePolicy::read);

	/**
	 * A policy needs both parts and a behaviour, support of at least one tick and no negative reset delay.
	 */
	public boolean isValid() {
		return softPlatforms != null
				&& foliage != null
				&& softPlatforms.behavior() != null
				&& softPlatforms.normalSupportTicks() > 0
				&& softPlatforms.resetDelayTicks() >= 0;
	}

	private static void write(RegistryFriendlyByteBuf buffer, SoftFoliagePolicy policy) {
		buffer.writeInt(policy.softPlatforms().behavior().ordinal());
		buffer.writeInt(policy.softPlatforms().normalSupportTicks());
		buffer.writeInt(policy.softPlatforms().resetDelayTicks());
		buffer.writeBoolean(policy.softPlatforms().cushionsFalls());
		buffer.writeBoolean(policy.foliage().lilyPadsAreSoft());
		buffer.writeBoolean(policy.foliage().playersPassThroughAzalea());
		buffer.writeBoolean(policy.foliage().azaleaSoftPlatforms());
		buffer.writeBoolean(policy.foliage().playersPassThroughBamboo());
		buffer.writeBoolean(policy.foliage().bambooSoftPlatforms());
	}

	private static SoftFoliagePolicy read(RegistryFriendlyByteBuf buffer) {
		SoftPlatforms softPlatforms = new SoftPlatforms(
				SoftPlatformBehavior.values()[buffer.readInt()],
				buffer.readInt(),
				buffer.readInt(),
				buffer.readBoolean()
		);
		return new SoftFoliagePolicy(softPlatforms, new Foliage(
				buffer.readBoolean(),
				buffer.readBoolean(),
				buffer.readBoolean(),
				buffer.readBoolean(),
				buffer.readBoolean()
		));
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
	}
}
