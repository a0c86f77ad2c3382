/*
 * Decides whether a player's Canopy Walker is active: the rule must be on for that player and the
 * boots must carry the enchantment. On a server level the rule comes from the world's game rules.
 * It counts as off for server players whose client is not reported as supporting it. On any other
 * level the flag in CanopyWalkerRuleState is used.
 */
package kmv.softfoliage;

import kmv.softfoliage.network.SoftFoliageNetworking;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class SoftFoliageEnchantments {
    public static final ResourceKey<Enchantment> CANOPY_WALKER = ResourceKey.create(
            Registries.ENCHANTMENT,
            Identifier.fromNamespaceAndPath(SoftFoliage.MOD_ID, "canopy_walker")
    );

    private SoftFoliageEnchantments() {
    }

    /**
     * Canopy Walker predicate. Never calls Minecraft.getInstance() and never touches client-only classes.
     */
    public static boolean canopyWalkerIsActive(Player player) {
        // The rule is checked first, so when it is off the enchantment registry is never
        // consulted.
        if (!canopyWalkerRuleEnabled(player)) {
            return false;
        }

        return CanopyWalkerSupportPolicy.providesIndefiniteSupport(true, hasCanopyWalker(player));
    }

    /**
     * On the server, the GameRule applies only to players whose client supports Canopy Walker.
     * On the client, the value received from the server is used.
     */
    public static boolean canopyWalkerRuleEnabled(Player player) {
        if (player.level() instanceof ServerLevel serverLevel) {
            // A Player on a server level that is not a ServerPlayer skips the client check and
            // reads the game rule directly.
            if (player instanceof ServerPlayer serverPlayer && !SoftFoliageNetworking.clientSupportsCanopyWalker(serverPlayer)) {
                return false;
            }
            return serverLevel.getGameRules().get(SoftFoliageGameRules.CANOPY_WALKER);
        }

        return CanopyWalkerRuleState.clientEnabled();
    }

    public static boolean hasCanopyWalker(Player player) {
        // lookupOrThrow and getOrThrow throw rather than return null if the registry or the
        // CANOPY_WALKER entry is absent.
        Registry<Enchantment> enchantments = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder.Reference<Enchantment> enchantment = enchantments.getOrThrow(CANOPY_WALKER);
        // Any level above zero counts; an empty feet slot yields level 0 and so false.
        return EnchantmentHelper.getItemEnchantmentLevel(enchantment, player.getItemBySlot(EquipmentSlot.FEET)) > 0;
    }
}
