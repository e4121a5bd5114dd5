/*
 * Interface for a lock that takes an optional owner token on lock, tryLock and unlock, with static
 * helpers that fill in a default owner of null.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Mutex {

    public static final class DefaultImpls {
        /**
         * When bit 1 of mask is set the caller left owner out, so it becomes null before
         * delegating to lock; a non-null superMarker is rejected with
         * UnsupportedOperationException. The tryLock and unlock helpers below follow the same
         * rule.
         */
        public static Object lock$default(Mutex mutex, Object owner, Continuation continuation, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            return mutex.lock(owner, continuation);
        }

        public static boolean tryLock$default(Mutex mutex, Object owner, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            return mutex.tryLock(owner);
        }

        public static void unlock$default(Mutex mutex, Object owner, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }

    boolean tryLock(Object owner);

    void unlock(Object owner);

    Object lock(Object owner, Continuation<? super Unit> continuation);
}
