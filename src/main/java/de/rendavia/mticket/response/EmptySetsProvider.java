/*
 * Hands out empty sets of ToggleListener and of OkHttp Interceptor from one shared instance, each
 * taken from SetsKt.emptySet().
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Set;
import okhttp3.Interceptor;

/**
 * Provides empty sets.
 */
@StabilityInferred(parameters = 0)
public final class EmptySetsProvider {
    public static final EmptySetsProvider INSTANCE = new EmptySetsProvider();

    public final Set<ToggleListener> emptyKeySet() {
        return SetsKt.emptySet();
    }

    public final Set<Interceptor> emptyUiSet() {
        return SetsKt.emptySet();
    }

    private EmptySetsProvider() {
    }
}
