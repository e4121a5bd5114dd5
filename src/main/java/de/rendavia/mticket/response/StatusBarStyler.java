/*
 * Reacts to status bar style changes: it picks a color for the activity's window, then applies the
 * status bar color, theme and window styles.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.pt.R;

@StabilityInferred(parameters = 0)
public final class StatusBarStyler implements SelectionListener {
    private final Activity activity;

    public StatusBarStyler(Activity activity) {
        Intrinsics.f(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onChanged(ThemeHolder statusBarStyle, boolean isSplashScreen) {
        Intrinsics.f(statusBarStyle, "statusBarStyle");
        Window window = this.activity.getWindow();
        // A null window leaves styling untouched.
        if (window == null) {
            return;
        }
        int statusBarColor;
        // EmptyHolder maps to the translucent status bar color. A ColorOverlayParams uses its own
        // color value, or the default status bar color resource when that value is null. Any other
        // style type throws NoWhenBranchMatchedException.
        if (Intrinsics.b(statusBarStyle, EmptyHolder.INSTANCE)) {
            statusBarColor = ContextUtilsKt.getColor(this.activity, R.color.status_bar_translucent_color);
        } else if (statusBarStyle instanceof ColorOverlayParams) {
            statusBarColor = ContextUtilsKt.getColor(this.activity, ((ColorOverlayParams) statusBarStyle).getColor() != null ? ((ColorOverlayParams) statusBarStyle).getColor().intValue() : de.mvg.mvgshare.R.color.default_status_bar_color);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The status bar color and theme are applied first, then the standard and splash window
        // styles, both of which receive the isSplashScreen flag.
        StatusBarStyler2.applyStatusBarStyle(window, statusBarColor, statusBarStyle.getTheme());
        WindowStyler.applyStandardStyle(window, isSplashScreen);
        WindowStyler.applySplashStyle(window, isSplashScreen);
    }
}
