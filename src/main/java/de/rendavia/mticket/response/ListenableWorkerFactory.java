/*
 * Pairs a worker class, given as a Kotlin KClass, with a method that builds that worker from a
 * Context and WorkerParameters.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.KClass;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ListenableWorkerFactory<T extends ListenableWorker> {
    KClass<T> getWorkerProvider();

    T createWorker(Context context, WorkerParameters workerParams);
}
