// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;
import java.nio.file.Path;

public final class FabricLoader {
	/**
	 * Each call builds a new loader; Fabric returns one shared instance.
	 */
	public static FabricLoader getInstance() { return new FabricLoader(); }
	public Path getConfigDir() { return Path.of(System.getProperty("fabric.configDir", "run/config")); }
	public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
