/*
 * Indefinite Canopy Walker support holds only when both the rule flag and the enchantment flag are
 * true.
 */
package kmv.softfoliage;

public final class CanopyWalkerSupportPolicy {
    private CanopyWalkerSupportPolicy() {
    }

    public static boolean providesIndefiniteSupport(boolean gameRuleEnabled, boolean enchanted) {
        return gameRuleEnabled && enchanted;
    }
}
