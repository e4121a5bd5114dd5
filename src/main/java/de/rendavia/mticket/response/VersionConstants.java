/*
 * Supplies the default Version, built anew from three fixed numbers on each call.
 */
package de.rendavia.mticket.response;

final class VersionConstants {
    static {
        new VersionConstants();
    }

    private VersionConstants() {}

	public static final Version defaultVersion() {
        return new Version(1, 5, 31);
    }
}
