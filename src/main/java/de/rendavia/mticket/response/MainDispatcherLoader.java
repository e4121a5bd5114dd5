/*
 * Builds the main coroutine dispatcher once, while the class initialises. It discovers
 * MainDispatcherFactory implementations, keeps the one with the highest load priority, and asks it
 * for a dispatcher. Any failure during discovery or creation produces a missing dispatcher that
 * carries the error, so the static initializer does not throw.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
    private static final boolean useFastServiceLoader;
    public static final MainDispatcher2 mainDispatcher;

    static {
        // The flag defaults to true, so the fast loader is used unless it is turned off.
        useFastServiceLoader = ValueParsers.parseBoolean("kotlinx.coroutines.fast.service.loader", true);
        MainDispatcherLoader mainDispatcherLoader = INSTANCE;
        // This must follow the assignment above, because createMainDispatcher reads
        // useFastServiceLoader, which would still be false if it ran earlier.
        mainDispatcher = mainDispatcherLoader.createMainDispatcher();
    }

    private MainDispatcherLoader() {
    }

    private final MainDispatcher2 createMainDispatcher() {
        MainDispatcher2 dispatcher;
        try {
            List factories;
            if (useFastServiceLoader) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory();
            } else {
                // The standard ServiceLoader path uses the factory interface's own class loader
                // and collects every provider into a list.
                factories = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                // A lone factory is taken without reading its priority. Only a strictly higher
                // priority replaces the current best, so a tie keeps the earlier factory:
                // priorities 1, 2, 2 select the second factory.
                best = iterator.next();
                if (iterator.hasNext()) {
                    int loadPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    // keep the factory with the highest load priority
                    do {
                        Object candidate = iterator.next();
                        int candidatePriority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        if (loadPriority < candidatePriority) {
                            best = candidate;
                            loadPriority = candidatePriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) best;
            // When no factory is found, the result is a missing dispatcher with no cause.
            // Otherwise tryCreateDispatcher also receives the full factory list.
            dispatcher = mainDispatcherFactory == null ? MainDispatchersKt.createMissingDispatcher$default(null, null, 3, null) : MainDispatchersKt.tryCreateDispatcher(mainDispatcherFactory, factories);
        } catch (Throwable th) {
            // Any Throwable from loading or creation becomes the cause inside the missing
            // dispatcher instead of failing class initialisation.
            dispatcher = MainDispatchersKt.createMissingDispatcher$default(th, null, 2, null);
        }
        return dispatcher;
    }
}
