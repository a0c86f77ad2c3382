// Stand-in for Minecraft.
package net.minecraft.world.attribute;
import java.util.*;
import net.minecraft.world.attribute.EnvironmentAttributes.Attribute;
import net.minecraft.world.level.Level;

public final class EnvironmentAttributeSystem {
	private final Map<Attribute<?>, List<TimeBasedLayer>> layers = new HashMap<>();

	public static Builder builder() { return new EnvironmentAttributeSystem().new Builder(); }

	public <T> T getValue(Attribute<T> attribute) {
		T value = attribute.defaultValue;
		for (TimeBasedLayer<T> layer : layers.getOrDefault(attribute, List.of())) value = layer.applyTimeBased(value, 0);
		return value;
	}

	public interface TimeBasedLayer<T> { T applyTimeBased(T base, int cacheTickId); }

	public final class Builder {
		/**
		 * This adds nothing, while Minecraft's adds the level's default layers.
		 */
		public Builder addDefaultLayers(Level level) { return this; }
		public <T> Builder addTimeBasedLayer(Attribute<T> attribute, TimeBasedLayer<T> layer) { layers.computeIfAbsent(attribute, key -> new ArrayList<>()).add(layer); return this; }
		public EnvironmentAttributeSystem build() { return EnvironmentAttributeSystem.this; }
	}
}
