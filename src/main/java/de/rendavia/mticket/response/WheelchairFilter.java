/*
 * Holds a single flag, whether only wheelchair-accessible results are wanted, and compares by that
 * flag alone.
 */
package de.rendavia.mticket.response;

public final class WheelchairFilter {
    private final boolean wheelchairAccessibleOnly;

    public WheelchairFilter(boolean wheelchairAccessibleOnly) {
        this.wheelchairAccessibleOnly = wheelchairAccessibleOnly;
    }

    public final boolean getWheelchairAccessibleOnly() {
        return wheelchairAccessibleOnly;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WheelchairFilter && wheelchairAccessibleOnly == ((WheelchairFilter) obj).wheelchairAccessibleOnly;
    }

    public int hashCode() {
        // Gives 1 for true and 0 for false, matching equals.
        boolean bool = wheelchairAccessibleOnly;
        if (bool) {
            return 1;
        }
        return bool ? 1 : 0;
    }

    public String toString() {
        // The printed name is WheelchairItem, not the class name.
        return "WheelchairItem(wheelchairAccessibleOnly=" + wheelchairAccessibleOnly + ")";
    }
}
