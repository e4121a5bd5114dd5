/*
 * Binds lazily to an Android service and runs tasks against it on a background Handler thread
 * shared by all connectors with the same name. Public enqueue and unbind only post wrapper tasks
 * to that thread; the static helpers then move the connector between unbound, binding and
 * connected, with tasks queued in pendingActions until the connection is ready. A death recipient
 * on the service binder fails queued tasks, or hands off to a registered death listener.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServiceConnector<T extends IInterface> {
    /**
     * One Handler per name, created on first use and never removed here, so connectors sharing a
     * name run their tasks serially on one thread.
     */
    private static final Map<String, Handler> handlers = new HashMap<>();
    final Context context;
    private final String name;
    @Nullable
    ServiceConnection serviceConnection;
    final Intent intent;
    /**
     * Set while a bind has been requested or is held; together with a null service it means
     * binding is still in progress.
     */
    boolean bound;
    @Nullable
    T service;
    final SplitManager logger;
    final BinderConverter<T> connector;
    private final WeakReference<BinderDeathListener> listener;
    final List<ServiceTask> pendingActions = new ArrayList<>();
    final IBinder.DeathRecipient deathRecipient = this::onBinderDied;

    public ServiceConnector(Context context, SplitManager logger, String name, Intent intent, BinderConverter<T> connector) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
        this.connector = connector;
        listener = new WeakReference(null);
    }

    static void bindAndRun(ServiceConnector<?> serviceConnector, ServiceTask task) {
        // First request: queue the task and start binding; flag 1 is BIND_AUTO_CREATE.
        if (serviceConnector.service == null && !serviceConnector.bound) {
            serviceConnector.logger.debug("Initiate binding to the service.");
            serviceConnector.pendingActions.add(task);
            ServiceConnectionImpl connection = new ServiceConnectionImpl(serviceConnector);
            serviceConnector.serviceConnection = connection;
            serviceConnector.bound = true;
            // If the bind request is refused, every queued task, not just this one, fails with
            // BindingFailedException and the queue is emptied.
            if (!serviceConnector.context.bindService(serviceConnector.intent, connection, 1)) {
                serviceConnector.logger.debug("Failed to bind to the service.");
                serviceConnector.bound = false;
                for (ServiceTask pending : serviceConnector.pendingActions) {
                    pending.onError(new BindingFailedException());
                }
                serviceConnector.pendingActions.clear();
            }
            return;
        }
        // Binding has started but the service has not arrived yet, so the task waits in the queue.
        if (serviceConnector.bound) {
            serviceConnector.logger.debug("Waiting to bind to the service.");
            serviceConnector.pendingActions.add(task);
            return;
        }
        // Connected, so the task runs directly on the calling thread.
        task.run();
    }

    static void linkToDeath(ServiceConnector<?> serviceConnector) {
        serviceConnector.logger.debug("linkToDeath");
        try {
            // Requires service to be non-null; a RemoteException is logged rather than rethrown.
            serviceConnector.service.asBinder().linkToDeath(serviceConnector.deathRecipient, 0);
        } catch (RemoteException e) {
            serviceConnector.logger.error(e, "linkToDeath failed");
        }
    }

    static void unlinkToDeath(ServiceConnector<?> serviceConnector) {
        serviceConnector.logger.debug("unlinkToDeath");
        serviceConnector.service.asBinder().unlinkToDeath(serviceConnector.deathRecipient, 0);
    }

    static void clearServiceConnection(ServiceConnector<?> serviceConnector) {
        serviceConnector.serviceConnection = null;
    }

    static void clearBinding(ServiceConnector<?> serviceConnector) {
        serviceConnector.bound = false;
    }

    final void post(ServiceTask action) {
        Handler handler;
        synchronized (handlers) {
            if (!handlers.containsKey(name)) {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                HandlerThread serviceConnector = new HandlerThread(name, 10);
                serviceConnector.start();
                handlers.put(name, new Handler(serviceConnector.getLooper()));
            }
            handler = handlers.get(name);
        }
        handler.post(action);
    }

    public final void enqueue(ServiceTask action) {
        post(new EnqueueTask(this, action.getTaskSource(), action));
    }

    public final void unbind() {
        post(new UnbindTask(this));
    }

    @Nullable
    public final T getService() {
        return service;
    }

    final void onBinderDied() {
        logger.debug("reportBinderDeath");
        BinderDeathListener listener = this.listener.get();
        // With no death listener, each queued task fails with a RemoteException that names this
        // connector, except below API 15, where the exception has no message.
        if (listener == null) {
            logger.debug("%s : Binder has died.", name);
            Iterator iterator = pendingActions.iterator();

            while(iterator.hasNext()) {
                ServiceTask pendingCall = (ServiceTask)iterator.next();
                pendingCall.onError(Build.VERSION.SDK_INT < 15 ? new RemoteException() : new RemoteException(String.valueOf(name).concat(" : Binder has died.")));
            }

            pendingActions.clear();
        } else {
            logger.debug("calling onBinderDied");
            listener.onBinderDied();
        }
    }
}
