/*
 * Mod entry point: on initialization it registers the game rule, loads the configuration and sets
 * up networking, in that order, then logs a startup line.
 */
package kmv.softfoliage;

import kmv.softfoliage.config.SoftFoliageConfig;
import kmv.softfoliage.network.SoftFoliageNetworking;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoftFoliage implements ModInitializer {
	public static final String MOD_ID = "soft_foliage";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		SoftFoliageGameRules.initialize();
		SoftFoliageConfig.load();
		SoftFoliageNetworking.initialize();

		LOGGER.info("Foliage has been softened...");
	}
}
