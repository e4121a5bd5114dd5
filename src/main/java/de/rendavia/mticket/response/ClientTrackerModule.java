/*
 * Builds the factory that creates activation reminder workers for androidx.work. The three
 * dependencies are captured once, when provideClientTracker runs, so every worker the factory
 * creates shares those same objects. Only the context and the worker parameters differ from one
 * worker to the next.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.vallato.home.activation.work.ActivationReminderWorker;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Supplies the worker factory of the activation reminder, the one worker the app schedules; the
 * app's WorkerFactoryProvider hands it the reminder's work requests.
 */
public final class ClientTrackerModule {
    public static final ClientTrackerModule INSTANCE = new ClientTrackerModule();

    private ClientTrackerModule() {
    }

    /**
     * The parameters are final so the anonymous factory below can capture them.
     */
    public final ListenableWorkerFactory<?> provideClientTracker(final UserSession userSession, final AppHomePreferences appHomePreferences, final Checkable appTracker) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(appHomePreferences, "appHomePreferences");
        Intrinsics.checkNotNullParameter(appTracker, "appTracker");
        return new ListenableWorkerFactory<ActivationReminderWorker>() {
            @Override
            public KClass<ActivationReminderWorker> getWorkerProvider() {
                // Reports which worker class this factory builds, as a Kotlin class.
                return JvmClassMappingKt.getKotlinClass(ActivationReminderWorker.class);
            }

            @Override
            public ActivationReminderWorker createWorker(Context context, WorkerParameters workerParams) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(workerParams, "workerParams");
                // A new worker on each call, built from this run's context and parameters plus the
                // three captured objects.
                return new ActivationReminderWorker(context, workerParams, userSession, appHomePreferences, appTracker);
            }
        };
    }
}
