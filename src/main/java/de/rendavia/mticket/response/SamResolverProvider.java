/*
 * Keeps the given resolvers as the same object under an unchecked cast to Iterable<Object>, and
 * calls createCache on the storage manager once per instance.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class SamResolverProvider implements Marker {
    private final Iterable<Object> resolvers;

    public SamResolverProvider(StorageManager storageManager, Iterable<? extends Object> iterable) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(iterable, "samWithReceiverResolvers");
        this.resolvers = (Iterable<Object>) iterable;
        storageManager.createCache();
    }
}
