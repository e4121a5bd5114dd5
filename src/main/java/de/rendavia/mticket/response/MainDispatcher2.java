/*
 * Base for main-thread coroutine dispatchers whose toString reports Dispatchers.Main or
 * Dispatchers.Main.immediate when this is that exact instance. Otherwise it falls back to the
 * simple class name plus identity hash; subclasses supply getImmediate.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher2 extends MainCoroutineDispatcher {
    /** Returns the well-known name of this dispatcher, or null if it is neither Main nor Main.immediate. */
    protected final String describe() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // Identity comparison: an equal but separate instance does not count as Main.
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainCoroutineDispatcher immediate = null;
        // Some main dispatchers do not support getImmediate; swallowing the exception lets
        // describe return null instead of failing.
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public String toString() {
        String describe = describe();
        if (describe == null) {
            return DebugUtils.getSimpleClassName(this) + '@' + DebugUtils.identityHash(this);
        }
        return describe;
    }

    public abstract MainDispatcher2 getImmediate();
}
