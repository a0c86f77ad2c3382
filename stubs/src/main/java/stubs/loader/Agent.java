// Stand-in for Fabric Loader: applies the mixin configs named by every fabric.mod.json, then calls the entry points.
package stubs.loader;
import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class Agent {
	static IMixinTransformerFactory factory;
	private static boolean launched;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// Each mixins entry must be a string, while Fabric Loader also accepts objects naming a
		// config and an environment.
		for (JsonObject mod : mods()) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = factory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader != ClassLoader.getSystemClassLoader() || redefined != null || name.matches("(java|jdk|sun|org/spongepowered|org/objectweb|com/google|stubs/loader)/.*")) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// The JVM swallows what a transformer throws.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
		return mods;
	}

	public static synchronized void launch() {
		if (launched) return;
		launched = true;
		try {
			// Each entry must name a class with a no-argument constructor, while Fabric Loader
			// also takes member references and adapter objects.
			for (String kind : List.of("main", "client")) for (JsonObject mod : mods()) for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
				Object entryPoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
				if (entryPoint instanceof ModInitializer main) main.onInitialize();
				else ((ClientModInitializer) entryPoint).onInitializeClient();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
