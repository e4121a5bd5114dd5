/*
 * Resolves a colour resource to its colour int for the given context through ContextCompat, so the
 * colour follows that context's theme and configuration.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours of the app's resources, resolved for a context.
 */
public final class ContextColors {

    private ContextColors() {
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, colorRes);
    }
}
