/*
 * Builds the main coroutine dispatcher without letting a creation failure escape.
 * createDispatcherOrFallback calls the factory and, on any Throwable, hands it and the factory's
 * hint to wrapThrowable. Because USE_DIRECT_EXCEPTION is true, wrapThrowable returns an
 * UnavailableMainDispatcher holding the cause and the hint.
 */
package de.rendavia.mticket.response;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherSupport {
    private static final boolean USE_DIRECT_EXCEPTION = true;

    static final UnavailableMainDispatcher wrapThrowable(Throwable th, String str) {
        if (USE_DIRECT_EXCEPTION) {
            return new UnavailableMainDispatcher(th, str);
        }
        if (th == null) {
            missingMainDispatcher();
            throw new NothingValueException();
        }
        throw sneakyThrow(th);
    }

    static UnavailableMainDispatcher wrapThrowable$default(Throwable th, String str, int i, Object obj) {
        // Bit 1 of i drops th and bit 2 drops str; for example, i = 2 keeps th and passes null as
        // str, and i = 3 passes both as null.
        return wrapThrowable((i & 1) != 0 ? null : th, (i & 2) != 0 ? null : str);
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainDispatcher2 createDispatcherOrFallback(MainDispatcherFactory mainDispatcherFactory, List<? extends MainDispatcherFactory> list) {
        try {
            return mainDispatcherFactory.createDispatcher(list);
        } catch (Throwable th) {
            // Catching Throwable also turns Errors from the factory into the fallback; hintOnError
            // is called only on this path.
            return wrapThrowable(th, mainDispatcherFactory.hintOnError());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
