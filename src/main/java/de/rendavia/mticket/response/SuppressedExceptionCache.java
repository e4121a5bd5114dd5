/*
 * Keeps one list of suppressed exceptions per throwable in a concurrent map. Before each lookup it
 * removes the references that the reference queue has returned, and it inserts new entries with
 * putIfAbsent, so threads racing on the same throwable all end up with the same list.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

final class SuppressedExceptionCache {
  /**
   * A concurrency level of 10 lets that many writers update different segments without blocking
   * one another.
   */
  private final ConcurrentHashMap<ThrowableKey, List<Throwable>> cache = new ConcurrentHashMap(16, 0.75F, 10);
  private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();


  public final List<Throwable> getSuppressed(Throwable exception, boolean flag) {

    Reference reference;
    // Removes every reference the queue hands back, so entries whose key has been enqueued are
    // dropped before the lookup.
    while((reference = this.referenceQueue.poll()) != null) {
      this.cache.remove(reference);
    }

    // The lookup key is built without the queue, so this temporary key is never enqueued itself.
    ThrowableKey key = new ThrowableKey(exception, (ReferenceQueue)null);
    List existingSuppressedList = (List)this.cache.get(key);
    if(existingSuppressedList != null) {
      // Existing list found
      return existingSuppressedList;
    } else {
      // List not found, create new one
      Vector<Throwable> newSuppressedList = new Vector<>(2);

      // Only the key that is actually stored is registered with the queue, which lets its entry be
      // found by the purge loop above.
      key = new ThrowableKey(exception, this.referenceQueue);
      // If another thread stored a list first, putIfAbsent returns that list and the new Vector is
      // discarded.
      existingSuppressedList = (List)this.cache.putIfAbsent(key, newSuppressedList);
      if(existingSuppressedList == null) {
        // No previous list, the new list was stored
        return newSuppressedList;
      } else {
        // Existing list found, return previous list
        return existingSuppressedList;
      }
    }
  }
}
