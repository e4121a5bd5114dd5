/*
 * Actions a screen offers callers: closing, reloading, showing or hiding details with a result
 * listener, and checking views by id.
 */
package de.rendavia.mticket.response;

import androidx.annotation.IdRes;

public interface ScreenActions {
    void close();

    @IdRes
    int getViewId();

    void hideDetails(ActivityResultListener activityResultListener);

    void reload();

    void setViewChecked(@IdRes int i2, boolean z);

    void showDetails(ActivityResultListener activityResultListener);
}
