/*
 * Forwards the outcome of a font request to a consumer: the loaded typeface when the font is
 * ready, the fixed fallback typeface when the request fails. After cancel, both outcomes are
 * dropped and the consumer hears nothing.
 */
package de.rendavia.mticket.response;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FontRequestCallback2 extends FontRequestCallback {

    public interface TypefaceConsumer {
        void onTypefaceLoaded(Typeface typeface);
    }

    private final Typeface fallbackTypeface;

    private final TypefaceConsumer callback;

    /**
     * Set only by cancel and never cleared; checked in notifyTypeface before each delivery.
     */
    private boolean cancelled;

    public FontRequestCallback2(
        TypefaceConsumer callback, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.callback = callback;
    }

    private void notifyTypeface(Typeface typeface) {
        if (cancelled) return;
        callback.onTypefaceLoaded(typeface);
    }

    @Override
    public void onRequestFailed(int reason) {
        notifyTypeface(fallbackTypeface);
    }

    @Override
    public void onFontReady(Typeface typeface, boolean alreadyInCache) {
        notifyTypeface(typeface);
    }

    public void cancel() {
        cancelled = true;
    }
}
