// Kinds of soft block that can hold a player.
package kmv.softfoliage;

public enum SoftPlatformSupportType {
    LEAVES,
    LILY_PAD,
    AZALEA,
    BAMBOO
}
