// Stand-in for Minecraft.
package net.minecraft.client.gui.components;
import java.util.List;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	private final Component name;
	private final List<T> values;
	private int index;

	private CycleButton(int x, int y, int width, int height, Component name, List<T> values, int index) { super(x, y, width, height, name); this.name = name; this.values = values; this.index = index; }
	public static <T> Builder<T> builder(T initialValue) { return new Builder<>(initialValue, null); }
	public static Builder<Boolean> onOffBuilder(boolean initialValue) { return new Builder<>(initialValue, List.of(true, false)); }
	public T getValue() { return values.get(index); }
	/**
	 * Always steps forward, while Minecraft steps back when Shift is held.
	 */
	public void onPress() { if (active) index = (index + 1) % values.size(); }

	public record Builder<T>(T initialValue, List<T> values) {
		public Builder<T> withValues(List<T> values) { return new Builder<>(initialValue, values); }
		public CycleButton<T> create(int x, int y, int width, int height, Component name) { return new CycleButton<>(x, y, width, height, name, values, values.indexOf(initialValue)); }
	}
}
