/*
 * Keeps up to twenty released objects for reuse. obtain takes one from the queue, or asks the
 * subclass to create one when the queue is empty.
 */
package de.rendavia.mticket.response;

import java.util.Queue;
import com.bumptech.glide.util.Util;

abstract class ObjectPool<T extends Poolable> {

    private final Queue<T> pool = Util.createQueue(20);

    protected T obtain() {
        final T result = pool.poll();
        if (result == null) {
            return create();
        } else {
            return result;
        }
    }

    public void recycle(T object) {
        // Once twenty objects are held, any further recycled objects are dropped.
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }

    protected abstract T create();
}
