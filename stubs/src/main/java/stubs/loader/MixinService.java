// Stand-in for Fabric Loader's Mixin service.
package stubs.loader;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public final class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	public String getName() { return "stand-in"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(ClientSide.class.getName()); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	/**
	 * Classes are loaded through the system class loader here, not through a separate game class
	 * loader as in Fabric Loader.
	 */
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		ClassNode node = new ClassNode();
		// The runTransformers argument is ignored, so the class bytes are always read
		// untransformed from the system class path, whereas Fabric Loader's service can hand back
		// bytes after its transformers have run.
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
		return node;
	}

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) Agent.factory = factory;
		super.offer(internal);
	}

	// Mixin's own logger says nothing; warnings and errors go to stderr.
	protected ILogger createLogger(String name) {
		return new LoggerAdapterAbstract(name) {
			public String getType() { return "stderr"; }
			public void catching(Level level, Throwable t) { t.printStackTrace(); }
			public <T extends Throwable> T throwing(T t) { return t; }
			public void log(Level level, String message, Throwable t) { log(level, message, new Object[] {t}); }
			public void log(Level level, String message, Object... args) { if (level.compareTo(Level.WARN) <= 0) System.err.println(level + " " + message + " " + List.of(args)); }
		};
	}

	public static final class ClientSide extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
		public void init() {}
		public String getSideName() { return "CLIENT"; }
		public Collection<IContainerHandle> getMixinContainers() { return null; }
	}

	public static final class GlobalProperties implements IGlobalPropertyService {
		private final Map<String, Object> properties = new HashMap<>();

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key.toString(), value); }
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key.toString(), defaultValue); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key.toString()), defaultValue); }
	}

	private record Key(String name) implements IPropertyKey {}
}
