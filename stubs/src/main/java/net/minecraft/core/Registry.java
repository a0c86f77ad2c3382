// Stand-in for Minecraft's registry: registered values, and data-driven entries found as data/<ns>/<registry>/<path>.json.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> values = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) { registry.values.put(id, value); return value; }
	public T getValue(Identifier id) { return values.get(id); }

	public Holder.Reference<T> getOrThrow(ResourceKey<T> entry) {
		Identifier id = entry.location();
		if (!values.containsKey(id) && ClassLoader.getSystemResource("data/" + id.namespace() + "/" + key.location().path() + "/" + id.path() + ".json") == null) throw new IllegalStateException("Missing registry entry " + id);
		return new Holder.Reference<>(entry);
	}
}
