// Stand-in for Fabric API's game rule builder.
package net.fabricmc.fabric.api.gamerule.v1;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.*;

public final class GameRuleBuilder<T> {
	private final T defaultValue;

	private GameRuleBuilder(T defaultValue) { this.defaultValue = defaultValue; }
	public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue); }
	public GameRuleBuilder<T> category(GameRuleCategory category) { return this; }
	public GameRule<T> buildAndRegister(Identifier id) { return new GameRule<>(id, defaultValue); }
}
