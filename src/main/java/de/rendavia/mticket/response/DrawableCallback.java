/*
 * Receives a Drawable when a load starts, is cleared or fails; each method is marked to run on the
 * main thread.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

public interface DrawableCallback {
    @MainThread
    void onLoadStarted(Drawable drawable);

    @MainThread
    void onLoadCleared(Drawable drawable);

    @MainThread
    void onLoadFailed(Drawable drawable);
}
