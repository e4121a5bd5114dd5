/*
 * Sets a window's status bar colour and picks the light-status-bar appearance for it. The colour
 * is written only when it differs from the current one. The appearance flag comes from the theme,
 * and true means dark icons on a light bar. It is applied with WindowInsetsControllerCompat on API
 * 30 and later, and through LegacyStatusBarStyler before that.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.NoWhenBranchMatchedException;

public final class StatusBarStyler2 {
    public static final void applyStatusBarStyle(Window window, @ColorInt int color, ColorTheme contentOverlay) {
        boolean z;
        Intrinsics.checkNotNullParameter(window, "<this>");
        Intrinsics.checkNotNullParameter(contentOverlay, "contentOverlay");
        if (window.getStatusBarColor() != color) {
            window.setStatusBarColor(color);
        }
        switch (contentOverlay) {
            case Contrast:
                ContrastChecker contrastChecker = ContrastChecker.INSTANCE;
                Context context = window.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Reads the colour back from the window, which equals color after the write above.
                // It then asks whether the colour int -16777216 (0xFF000000, opaque black)
                // contrasts enough with the bar; if so, dark icons are chosen.
                z = contrastChecker.hasSufficientContrast(context, -16777216, window.getStatusBarColor());
                break;
            case Light:
                z = false;
                break;
            case Dark:
                z = true;
                break;
            default:
                // Any value other than the three handled cases throws here instead of leaving the
                // flag unset.
                throw new NoWhenBranchMatchedException();
        }
        // API 30 and later use the insets controller; older releases apply the light status bar
        // flag through the legacy styler.
        if (VersionChecker.INSTANCE.isSdkAtLeast(Build.VERSION_CODES.R)) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(z);
        } else {
            LegacyStatusBarStyler.apply(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, z);
        }
    }
}
