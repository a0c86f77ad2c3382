/*
 * Registers a boolean game rule in the misc category under the mod's canopy_walker id, with a
 * default of true. Registration happens in the static initializer, which runs when the class is
 * first loaded.
 */
package kmv.softfoliage;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

public final class SoftFoliageGameRules {
    public static final GameRule<Boolean> CANOPY_WALKER = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(Identifier.fromNamespaceAndPath(SoftFoliage.MOD_ID, "canopy_walker"));

    private SoftFoliageGameRules() {
    }

    public static void initialize() {
        // Intentionally empty: calling it loads this class, whose static initializer registers the GameRule.
    }
}
