/*
 * WorkManager worker factory that picks, from a set of child factories, the first one whose worker
 * provider's Java class name equals the requested class name. It then asks that factory to create
 * the worker.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;

@StabilityInferred(parameters = 0)
public final class WorkerFactoryProvider extends WorkerFactory {
    private final Set<ListenableWorkerFactory<?>> childWorkerFactories;

    public WorkerFactoryProvider(Set<ListenableWorkerFactory<?>> childWorkerFactories) {
        Intrinsics.checkNotNullParameter(childWorkerFactories, "childWorkerFactories");
        this.childWorkerFactories = childWorkerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // Linear search in the set's iteration order. If several factories match the same name,
        // which one wins depends on that order.
        Iterator<ListenableWorkerFactory<?>> it = this.childWorkerFactories.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Compares against the fully qualified Java class name, which is the form WorkManager
            // passes in workerClassName.
            if (Intrinsics.areEqual((Object) JvmClassMappingKt.getJavaClass(((ListenableWorkerFactory) obj).getWorkerProvider()).getName(), (Object) workerClassName)) {
                break;
            }
        }
        ListenableWorkerFactory workerFactory = (ListenableWorkerFactory) obj;
        if (workerFactory != null) {
            return workerFactory.createWorker(appContext, workerParameters);
        }
        // Throws rather than returning null, so an unregistered worker class fails here instead of
        // being left to WorkManager's default creation.
        throw new IllegalArgumentException(Intrinsics.stringPlus("Couldn't find a worker for ", workerClassName));
    }
}
