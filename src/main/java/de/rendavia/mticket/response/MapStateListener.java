/*
 * Callback contract for map load completion and visibility changes, where DefaultImpls only
 * null-checks a receiver.
 */
package de.rendavia.mticket.response;

public interface MapStateListener {
    void onMapLoaded();

    void onMapVisibilityChanged(boolean visible);

    final class DefaultImpls {
        public static void checkReceiver(MapStateListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }
    }
}
