package de.rendavia.mticket.response;

import android.view.View;
import android.view.Window;

/**
 * Sets or clears a system UI visibility flag on the window's decor view, the way releases before
 * the insets controller style the status bar.
 */
public final class LegacyStatusBarStyler {

    private LegacyStatusBarStyler() {
    }

    @SuppressWarnings("deprecation")
    public static void apply(Window window, int flag, boolean enabled) {
        Intrinsics.checkNotNullParameter(window, "window");
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(enabled ? visibility | flag : visibility & ~flag);
    }
}
