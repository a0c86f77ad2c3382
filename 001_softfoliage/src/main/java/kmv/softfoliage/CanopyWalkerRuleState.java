/*
 * Holds a process-wide Canopy Walker flag that starts false, is set by acceptRemote and cleared by
 * resetRemote; every read and write locks the class.
 */
package kmv.softfoliage;

public final class CanopyWalkerRuleState {
    private static boolean clientEnabled = false;

    private CanopyWalkerRuleState() {
    }

    public static synchronized boolean clientEnabled() {
        return clientEnabled;
    }

    public static synchronized void acceptRemote(boolean enabled) { clientEnabled = enabled; }
    public static synchronized void resetRemote() { clientEnabled = false; }
}
