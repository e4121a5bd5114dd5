/*
 * Lazily builds a byte array through the subclass hook computeBytes and holds it only through a
 * weak reference. The garbage collector may drop the array, and the next call to w() then rebuilds
 * it.
 */
package de.rendavia.mticket.response;

import java.lang.ref.WeakReference;

abstract class CachedBytesSource extends ByteKeyBase {
    private static final WeakReference<byte[]> EMPTY_CACHE = new WeakReference<byte[]>(null);
    /**
     * Starts as a shared empty reference, so the first call to w() always computes.
     */
    private WeakReference<byte[]> cache = EMPTY_CACHE;

    CachedBytesSource(byte[] bytes) {
        super(bytes);
    }

    /**
     * Computes the byte array that this should cache.
     */
    protected abstract byte[] computeBytes();

    @Override
    final byte[] w() {
        byte[] bytes;
        // The lock makes the check and the rebuild one step per instance, so threads calling at
        // the same time do not each compute. The local variable keeps the array strongly reachable
        // until it is returned.
        synchronized (this) {
            bytes = cache.get();
            if (bytes == null) {
                bytes = computeBytes();
                cache = new WeakReference<byte[]>(bytes);
            }
        }
        return bytes;
    }
}
