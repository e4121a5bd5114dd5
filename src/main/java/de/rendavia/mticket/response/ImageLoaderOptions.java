/*
 * Carries three boolean flags for an image loader: whether the last-modified time goes into the
 * file cache key, whether the interceptor chain starts on the main thread, and whether network
 * observation is on. The flags are immutable and read through getters; equality, hashing and the
 * text form cover all three.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoaderOptions {
    private final boolean addLastModifiedToFileCacheKey;
    private final boolean launchInterceptorChainOnMainThread;
    private final boolean networkObserverEnabled;

    public ImageLoaderOptions(boolean addLastModifiedToFileCacheKey, boolean launchInterceptorChainOnMainThread, boolean networkObserverEnabled) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
        this.launchInterceptorChainOnMainThread = launchInterceptorChainOnMainThread;
        this.networkObserverEnabled = networkObserverEnabled;
    }

    public final boolean getAddLastModifiedToFileCacheKey() {
        return this.addLastModifiedToFileCacheKey;
    }

    public final boolean getLaunchInterceptorChainOnMainThread() {
        return this.launchInterceptorChainOnMainThread;
    }

    public final boolean getNetworkObserverEnabled() {
        return this.networkObserverEnabled;
    }

    // Default-argument constructor: every bit set in mask replaces the matching argument with true.
    public ImageLoaderOptions(boolean addLastModifiedToFileCacheKey, boolean launchInterceptorChainOnMainThread, boolean networkObserverEnabled, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) with arguments false, false, false yields true, false,
        // true; the marker argument is never read.
        this((mask & 1) != 0 ? true : addLastModifiedToFileCacheKey, (mask & 2) != 0 ? true : launchInterceptorChainOnMainThread, (mask & 4) != 0 ? true : networkObserverEnabled);
    }

    public ImageLoaderOptions() {
        // Mask 7 sets all three bits, so the no-argument constructor gives every flag true even
        // though false is passed for each.
        this(false, false, false, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoaderOptions)) {
            return false;
        }
        ImageLoaderOptions imageLoaderOptions = (ImageLoaderOptions) obj;
        if (this.addLastModifiedToFileCacheKey != imageLoaderOptions.addLastModifiedToFileCacheKey) {
            return false;
        }
        if (this.launchInterceptorChainOnMainThread != imageLoaderOptions.launchInterceptorChainOnMainThread) {
            return false;
        }
        return this.networkObserverEnabled == imageLoaderOptions.networkObserverEnabled;
    }

    @Override
    public int hashCode() {
        // The temporaries and reassignments leave every value unchanged: each flag contributes 1
        // when true and 0 when false.
        boolean addLastModified = this.addLastModifiedToFileCacheKey;
        boolean networkFlag = true;
        if (addLastModified) {
            addLastModified = true;
        }
        int result = (addLastModified ? 1 : 0) * 31;
        boolean launchOnMainThread = this.launchInterceptorChainOnMainThread;
        if (launchOnMainThread) {
            launchOnMainThread = true;
        }
        int result2 = (result + (launchOnMainThread ? 1 : 0)) * 31;
        boolean networkObserver = this.networkObserverEnabled;
        if (!networkObserver) {
            networkFlag = networkObserver;
        }
        // Since networkFlag ends up equal to networkObserverEnabled, the result is add·961 +
        // launch·31 + network; all true gives 961 + 31 + 1 = 993, all false gives 0.
        return result2 + (networkFlag ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImageLoaderOptions(addLastModifiedToFileCacheKey=" + this.addLastModifiedToFileCacheKey + ", launchInterceptorChainOnMainThread=" + this.launchInterceptorChainOnMainThread + ", networkObserverEnabled=" + this.networkObserverEnabled + ")";
    }
}
