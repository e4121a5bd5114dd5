/*
 * Stateless singleton that builds a RecentSearchStore from a Context and a Moshi instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ModuleFactory {
    public static final ModuleFactory instance = new ModuleFactory();

    private ModuleFactory() {
    }

    public final RecentSearchStore create(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each call creates a separate store, so a caller wanting one shared store has to keep the
        // instance itself.
        return new RecentSearchStore(context, moshi);
    }
}
