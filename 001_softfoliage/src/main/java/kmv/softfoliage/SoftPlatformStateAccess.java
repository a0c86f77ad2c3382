/*
 * Lets code reach the soft-platform state the player mixin attaches.
 */
package kmv.softfoliage;

public interface SoftPlatformStateAccess {
	SoftPlatformState softFoliage$getSoftPlatformState();
}
