/*
 * Getter and setter for an int burn-tick count on an implementing object.
 */
package name.mite.be.access;

public interface CampfireBurnTimeAccess {
	int mitebe2$getBurnTicks();

	void mitebe2$setBurnTicks(int ticks);
}
