// Stand-in for Fabric Loader: the config folder and the development flag come from system properties.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of(System.getProperty("fabric.configDir", "run/config")); }
	public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
