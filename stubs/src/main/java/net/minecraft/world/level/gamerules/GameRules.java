// Stand-in for Minecraft.
package net.minecraft.world.level.gamerules;
import java.util.*;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleEvents;
import net.minecraft.server.MinecraftServer;

public final class GameRules {
	private final Map<GameRule<?>, Object> values = new HashMap<>();

	public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }

	public <T> void set(GameRule<T> rule, T value, MinecraftServer server) {
		values.put(rule, value);
		GameRuleEvents.changeCallback(rule).listeners.forEach(listener -> listener.onChange(value, server));
	}
}
