/*
 * Reports whether Fabric Loader runs in a development environment.
 */
package name.mite.be.event;

import net.fabricmc.loader.api.FabricLoader;

public final class CommandsDisabled {
	private CommandsDisabled() {
	}

	public static boolean isDevMode() {
		return FabricLoader.getInstance().isDevelopmentEnvironment();
	}
}
