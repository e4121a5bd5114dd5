/*
 * Abstract callback for a typeface request: one method receives the loaded Typeface plus a
 * synchronous flag, the other an int failure reason; use is restricted to the library group.
 */
package de.rendavia.mticket.response;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class TypefaceLoadCallback {

    public abstract void onFontReady(Typeface typeface, boolean synchronous);

    public abstract void onRequestFailed(int reason);
}
