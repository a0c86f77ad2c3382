/*
 * Kinds of block a soft-platform contact can record as its support.
 */
package kmv.softfoliage;

public enum SoftPlatformSupportType {
	LEAVES,
	LILY_PAD,
	AZALEA,
	BAMBOO
}
