// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
	private final String name;
	private final Map<Identifier, T> values = new HashMap<>();

	public Registry(String name) { this.name = name; }
	public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) { registry.values.put(id, value); return value; }
	public T getValue(Identifier id) { return values.get(id); }

	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		Identifier id = key.location();
		// Checks only for a JSON file on the classpath, not the loaded registry.
		if (ClassLoader.getSystemResource("data/" + id.namespace() + "/" + name + "/" + id.path() + ".json") == null) throw new IllegalStateException("Missing " + id);
		return new Holder.Reference<>(key);
	}

	public static final class Access {
		public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return new Registry<>(key.location().path()); }
	}
}
