// Stand-in for Fabric API.
package net.fabricmc.fabric.api.gamerule.v1;
import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.gamerules.GameRule;

public final class GameRuleEvents {
	private static final Map<GameRule<?>, Event<?>> CALLBACKS = new HashMap<>();

	public static <T> Event<ChangeCallback<T>> changeCallback(GameRule<T> rule) { return (Event<ChangeCallback<T>>) CALLBACKS.computeIfAbsent(rule, key -> new Event<>()); }

	public interface ChangeCallback<T> { void onChange(T value, MinecraftServer server); }
}
