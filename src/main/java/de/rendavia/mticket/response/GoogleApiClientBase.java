/*
 * Declares a deprecated client base whose instance methods all throw
 * UnsupportedOperationException, so a subclass has to override each one it uses. It also keeps a
 * static set of instances backed by weak keys.
 */
package de.rendavia.mticket.response;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class GoogleApiClientBase {
    /**
     * Backed by a WeakHashMap, so a client that nothing else references can drop out of the set
     * after garbage collection.
     */
    private static final Set<GoogleApiClientBase> instances = Collections.newSetFromMap(new WeakHashMap<>());

    @Deprecated
    public interface ConnectionCallbacks extends ConnectionStateCallbacks {
    }

    @Deprecated
    public interface ConnectionFailedListener extends ResultListener {
    }

    @RecentlyNonNull
    public static Set<GoogleApiClientBase> getInstances() {
        Set<GoogleApiClientBase> set = instances;
        // The lock covers only the read of the reference; callers get the live set itself, not a
        // copy.
        synchronized (set) {
            return set;
        }
    }

    @RecentlyNonNull
    public <A extends ApiSpec.Client, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends ApiResult, A>> T enqueueRequest(@RecentlyNonNull T t) {
        throw new UnsupportedOperationException();
    }

    @RecentlyNonNull
    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void disconnect() {
        throw new UnsupportedOperationException();
    }

    public boolean supportsApi(@RecentlyNonNull Tag3 tag3) {
        throw new UnsupportedOperationException();
    }
}
