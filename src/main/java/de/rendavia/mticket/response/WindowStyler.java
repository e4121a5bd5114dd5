/*
 * Styles an Activity window, where z selects the splash resources instead of the standard ones.
 * applySplashStyle sets only the background and the system-bar layout; applyStandardStyle sets
 * only the navigation bar colour and icon appearance. Both branch on the SDK level: WindowCompat
 * and WindowInsetsControllerCompat from API 30, and LegacyStatusBarStyler flags below it.
 */
package de.rendavia.mticket.response;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import de.mvg.mvgshare.R;

public final class WindowStyler {
    public static final void applySplashStyle(Window window, boolean z) {
        setWindowBackground(window, z);
    }

    public static final void applyStandardStyle(Window window, boolean z) {
        setNavigationBarStyle(window, z);
    }

    private static final void setWindowBackground(Window window, boolean z) {
        // From API 30 the decor no longer fits the system windows; below that,
        // LegacyStatusBarStyler gets flag 512 with !z instead.
        window.setBackgroundDrawableResource(z ? R.drawable.splash : com.vallato.pt.R.color.background1);
        if (VersionChecker.INSTANCE.isSdkAtLeast(Build.VERSION_CODES.R)) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            LegacyStatusBarStyler.apply(window, 512, !z);
        }
    }

    private static final void setNavigationBarStyle(Window window, boolean z) {
        // Light icons come from a boolean resource, so they can vary by configuration; z picks the
        // splash resource or the normal one.
        boolean z2 = window.getContext().getResources().getBoolean(z ? R.bool.splash_navigation_bar_light : R.bool.navigation_bar_light);
        VersionChecker versionChecker = VersionChecker.INSTANCE;
        boolean isSdkAtLeast = versionChecker.isSdkAtLeast(Build.VERSION_CODES.O_MR1);
        // The splash colour is used only when z is true and the SDK is at least 27. For example, z
        // true on API 26 falls back to navigation_bar_color.
        window.setNavigationBarColor(window.getContext().getColor(z && isSdkAtLeast ? R.color.splash_navigation_bar_color : R.color.navigation_bar_color));
        // From API 30 the insets controller sets the icon appearance, and the legacy flag path is
        // not used.
        if (versionChecker.isSdkAtLeast(Build.VERSION_CODES.R)) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(z2);
        } else if (isSdkAtLeast) {
            // The flag switches light navigation bar icons before SDK 30; below 27 this setting is
            // skipped entirely.
            LegacyStatusBarStyler.apply(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, z2);
        }
    }
}
