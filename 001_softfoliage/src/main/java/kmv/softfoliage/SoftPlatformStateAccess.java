// Implemented on every player by PlayerSoftPlatformMixin.
package kmv.softfoliage;

public interface SoftPlatformStateAccess {
    SoftPlatformState softFoliage$getSoftPlatformState();
}
