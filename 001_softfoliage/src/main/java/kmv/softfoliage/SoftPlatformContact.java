package kmv.softfoliage;

import net.minecraft.core.BlockPos;

public record SoftPlatformContact(int blockX, int blockY, int blockZ, SoftPlatformSupportType supportType) {
	// Copies the coordinates, so a mutable cursor can move on afterwards.
	public static SoftPlatformContact at(BlockPos pos, SoftPlatformSupportType supportType) {
		return new SoftPlatformContact(pos.getX(), pos.getY(), pos.getZ(), supportType);
	}
}
