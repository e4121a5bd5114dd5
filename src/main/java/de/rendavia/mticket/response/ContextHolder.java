/*
 * Holds one Android Context, set at construction and exposed read-only through getContext.
 */
package de.rendavia.mticket.response;

import android.content.Context;

final class ContextHolder {
    private final Context context;

    final Context getContext() {
        return this.context;
    }

    ContextHolder(Context context) {
        this.context = context;
    }
}
