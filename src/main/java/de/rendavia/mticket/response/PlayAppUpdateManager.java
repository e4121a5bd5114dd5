/*
 * Adapts a PlayCoreManager to UpdateManager for in-app updates. Update-info and completion
 * requests are always keyed by this app's own package name, taken from the stored Context.
 * Listener registration and removal are passed to a shared ListenerRegistry. startUpdateFlow turns
 * the integer options into UpdateFlowOptions and wraps the activity in an intent-sender launcher.
 * It then hands both to startUpdateFlowForResult, which starts the flow only when the update info
 * holds a pending intent for those options.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

/**
 * Play app update manager implementation for in-app updates
 */
final class PlayAppUpdateManager implements UpdateManager {

    private final PlayCoreManager manager;
    private final ListenerRegistry listenerRegistry;
    private final Context context;

    PlayAppUpdateManager(
            PlayCoreManager manager,
            ListenerRegistry registry,
            Context context
    ) {
        new Handler(Looper.getMainLooper());
        this.manager = manager;
        this.listenerRegistry = registry;
        this.context = context;
    }

    /**
     * Register and unregister are synchronized on this manager, so concurrent add and remove calls
     * on the registry run one at a time.
     */
    @Override
    public final synchronized void registerListener(InstallStateObserver listener) {
        this.listenerRegistry.add(listener);
    }

    @Override
    public final synchronized void unregisterListener(InstallStateObserver listener) {
        this.listenerRegistry.remove(listener);
    }


    @Override
    public final boolean startUpdateFlow(
            PendingIntentSet appUpdateInfo,
            int appUpdateOptions,
            Activity activity,
            int requestCode
    ) throws IntentSender.SendIntentException {
        UpdateFlowOptions options = UpdateFlowOptions.of(appUpdateOptions);

        return startUpdateFlowForResult(
                appUpdateInfo,
                new ActivityIntentSenderLauncher(activity),
                options,
                requestCode
        );
    }

    @Override
    public final UpdateTask<PendingIntentSet> getAppUpdateInfo() {
        return this.manager.requestUpdateInfo(this.context.getPackageName());
    }

    @Override
    public final UpdateTask<Void> getAppUpdateInfoTask() {
        // Asks the manager to complete an update for this app's package and returns that task to
        // the caller.
        return this.manager.completeUpdate(this.context.getPackageName());
    }

    public final boolean startUpdateFlowForResult(
            PendingIntentSet appUpdateInfo,
            com.google.android.play.core.common.IntentSenderForResultStarter starter,
            UpdateFlowOptions options,
            int requestCode
    ) throws IntentSender.SendIntentException {
        // Returns false without launching anything when no pending intent matches the options, so
        // the caller can tell that no flow was started.
        if (!appUpdateInfo.hasIntentFor(options)) {
            return false;
        }
        // Starts the pending intent's sender with the caller's request code, no fill-in intent,
        // zero flag mask, flag values and extra flags, and no options bundle; a
        // SendIntentException propagates to the caller.
        starter.startIntentSenderForResult(
                appUpdateInfo.getPendingIntent(options).getIntentSender(),
                requestCode,
                null,
                0,
                0,
                0,
                null
        );
        return true;
    }
}
