/*
 * Implements MigrationLogoutListener by forwarding isActive and reset to Defaults, passing itself.
 */
package de.rendavia.mticket.response;

public final class ToggleHandler implements MigrationLogoutListener {
    ToggleHandler() {
    }

    @Override
    public boolean isActive() {
        return Defaults.isActive(this);
    }

    @Override
    public void reset() {
        Defaults.reset(this);
    }
}
