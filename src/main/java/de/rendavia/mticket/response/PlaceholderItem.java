/*
 * An always-inactive LabeledState that only carries its label; in debug mode, toString formats
 * that label with "New".
 */
package de.rendavia.mticket.response;

public final class PlaceholderItem implements LabeledState {

    private final StateLabel label;

    public PlaceholderItem(final StateLabel label) {
        this.label = label;
    }

    @Override
    public StateLabel getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return DebugFlags.isDebug() ? getLabel().format("New") : super.toString();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
