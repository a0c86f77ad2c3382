/*
 * Keeps the policy in a pretty-printed JSON file in the loader's config directory. load parses the
 * file with Gson and passes the result, or the defaults, to the server side of the policy manager.
 * save writes a policy and reports whether the write succeeded, and the manager checks that before
 * it accepts an edit.
 */
package kmv.softfoliage.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import kmv.softfoliage.SoftFoliage;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.loader.api.FabricLoader;

public final class SoftFoliageConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private SoftFoliageConfig() {
	}

	// A missing file is written with the defaults; one that can't be read or is invalid is logged and the defaults are used.
	public static void load() {
		Path path = path();
		if (Files.notExists(path)) {
			save(SoftFoliagePolicy.DEFAULTS);
			SoftFoliagePolicyManager.loadServer(SoftFoliagePolicy.DEFAULTS);
			return;
		}
		try (Reader reader = Files.newBufferedReader(path)) {
			// An empty file parses to null, and "{}" gives a policy with null parts; isValid turns
			// both away.
			SoftFoliagePolicy policy = GSON.fromJson(reader, SoftFoliagePolicy.class);
			if (policy != null && policy.isValid()) {
				SoftFoliagePolicyManager.loadServer(policy);
				return;
			}
			SoftFoliage.LOGGER.warn("{} holds an invalid policy; using the defaults", path);
		} catch (IOException | JsonParseException e) {
			SoftFoliage.LOGGER.warn("Could not read {}; using the defaults", path, e);
		}
		SoftFoliagePolicyManager.loadServer(SoftFoliagePolicy.DEFAULTS);
	}

	public static boolean save(SoftFoliagePolicy policy) {
		Path path = path();
		try {
			// Creates the config folder if it is missing, so the first save on a fresh setup can
			// succeed.
			Files.createDirectories(path.getParent());
			Files.writeString(path, GSON.toJson(policy));
			return true;
		} catch (IOException e) {
			SoftFoliage.LOGGER.error("Could not write {}", path, e);
			// A false result makes the manager report SAVE_FAILED and keep its current policy.
			return false;
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve(SoftFoliage.MOD_ID + ".json");
	}
}
