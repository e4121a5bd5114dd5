/*
 * Suspending task that calls setAbFlagOverride with false on the provider.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class RemoteConfigFetcher implements SuspendTask {

    private final AbFlagProvider remoteConfigSource;

    public RemoteConfigFetcher(AbFlagProvider remoteConfigProvider) {
        Intrinsics.checkParameter(remoteConfigProvider, "remoteConfigProvider");
        this.remoteConfigSource = remoteConfigProvider;
    }

    @Override
    public Object run(Continuation<? super Unit> continuation) {
        Object result = this.remoteConfigSource.setAbFlagOverride(false, (Continuation) continuation);
        // If the call suspended, the marker is returned so the coroutine resumes later; otherwise
        // the call has finished and Unit is the result.
        return result == CoroutineUtilsKt.getSuspended() ? result : Unit.INSTANCE;
    }
}
