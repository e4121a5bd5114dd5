/*
 * Lock-free pool of recycled okio Segments, split into per-thread buckets, each a singly linked
 * stack held in an AtomicReference. take pops from the current thread's bucket or allocates a new
 * segment, and recycle pushes back. While a take is popping, the bucket briefly holds
 * emptySegment; concurrent takes then allocate, and concurrent recycles drop their segment. The
 * head segment's limit field stores that bucket's total pooled bytes.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicReference;

import okio.Segment;

public final class SegmentPool {

    private static final int maxPoolSize = 65536;

    private static final int bucketCount;

    private static final AtomicReference<Segment>[] buckets;

    private static final Segment emptySegment;

    public static final SegmentPool INSTANCE;

    private SegmentPool() {
    }

    private final AtomicReference<Segment> currentBucket() {
        int count = bucketCount;
        Thread thread = Thread.currentThread();
        Intrinsics.e((Object) thread, "Thread.currentThread()");
        // bucketCount is a power of two, so masking the thread id picks a bucket; with 4 buckets,
        // thread id 10 maps to 10 & 3 = 2.
        int index = (int) (thread.getId() & ((long) (count - 1)));
        return (AtomicReference<Segment>) (AtomicReference) buckets[index];
    }

    public static final void recycle(Segment segment) {
        Intrinsics.f((Object) segment, "segment");
        boolean hasRoom = false;
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return;
        }
        AtomicReference<Segment> bucket = INSTANCE.currentBucket();
        Segment first = bucket.get();
        if (first == emptySegment) {
            return;
        }
        int firstLimit = first != null ? first.limit : 0;
        // Each segment counts as 8192 bytes, and pushes stop once the head reports 65536, so a
        // bucket holds at most eight segments.
        if (firstLimit < maxPoolSize) {
            hasRoom = true;
        }
        if (hasRoom) {
            segment.next = first;
            segment.pos = 0;
            segment.limit = firstLimit + 8192;
            // A lost race is not retried; the segment is simply not pooled.
            if (!bucket.compareAndSet(first, segment)) {
                segment.next = null;
            }
        }
    }

    public static final Segment take() {
        AtomicReference<Segment> bucket = INSTANCE.currentBucket();
        // Swapping in emptySegment marks the bucket busy until the stack's remainder is written
        // back below.
        Segment first = bucket.getAndSet(emptySegment);
        if (first == emptySegment) {
            return new Segment();
        }
        if (first == null) {
            bucket.set(null);
            return new Segment();
        }
        bucket.set(first.next);
        first.next = null;
        // Resets the byte-count bookkeeping that recycle stored in limit, so the caller receives
        // an empty segment.
        first.limit = 0;
        return first;
    }

    static {
        SegmentPool pool = new SegmentPool();
        INSTANCE = pool;
        emptySegment = new Segment(new byte[0], 0, 0, false, false);
        // Example: 4 processors give highestOneBit(7) = 4 buckets, and 1 processor gives 1 bucket
        // with mask 0.
        bucketCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        int count = bucketCount;
        AtomicReference<Segment>[] array = new AtomicReference[count];
        for (int index = 0; index < count; index++) {
            array[index] = new AtomicReference<>();
        }
        buckets = array;
    }
}
