// Stand-in for Fabric Loader's mod discovery: reads every fabric.mod.json on the class path and calls the entry points.
package stubs.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launcher {
	private static boolean launched;

	static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream())) { mods.add(JsonParser.parseReader(reader).getAsJsonObject()); }
		}
		return mods;
	}

	public static synchronized void launch() {
		if (launched) return;
		launched = true;
		try {
			List<JsonObject> mods = mods();
			for (JsonObject mod : mods) for (Object main : entryPoints(mod, "main")) ((ModInitializer) main).onInitialize();
			for (JsonObject mod : mods) for (Object client : entryPoints(mod, "client")) ((ClientModInitializer) client).onInitializeClient();
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Object> entryPoints(JsonObject mod, String kind) throws ReflectiveOperationException {
		List<Object> result = new ArrayList<>();
		JsonObject entryPoints = mod.getAsJsonObject("entrypoints");
		if (entryPoints != null && entryPoints.has(kind)) for (var name : entryPoints.getAsJsonArray(kind)) result.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
		return result;
	}
}
