// Stand-in for Fabric Loader's launch: a Java agent that hands every mod's mixin configs to Mixin and transforms classes as they load.
package stubs.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class Agent {
	static IMixinTransformerFactory factory;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		Launcher.mods().forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = factory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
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
}
