package com.vallato.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.vallato.ticketserver.TicketLibraryServer;

import de.rendavia.mticket.response.TenantManager;

import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * For tests of the started app (inside an AppBackendRule): starts the ticket library's stand-in server on the
 * backend's store and points the app's tickets_sdk_url setting at it. Android runs the services the app starts
 * and the jobs it enqueues; Robolectric only records them, so runStartedServices plays that part.
 */
public final class TicketLibraryRule extends ExternalResource {
    private final AppBackendRule app;
    private final String answerKey;
    private TicketLibraryServer server;

    public TicketLibraryRule(AppBackendRule app) {
        this(app, TenantManager.SIGNING_KEY);
    }

    /** A server whose answers are signed with another key than the tenant's. */
    public TicketLibraryRule(AppBackendRule app, String answerKey) {
        this.app = app;
        this.answerKey = answerKey;
    }

    public TicketLibraryServer getServer() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        server = TicketLibraryServer.start(app.getBackend().getStore(), TenantManager.SIGNING_KEY, answerKey);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE)
                .edit().putString("tickets_sdk_url", server.getBaseUrl()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the services the app started and the work it enqueued for a JobIntentService (a job whose work is the
     * service's intent), as Android does, until none is left, letting the main thread go on.
     */
    @SuppressWarnings("unchecked")
    public void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1).get();
            for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
        }
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            Class<?> serviceClass = Class.forName(job.getService().getClassName());
            if (JobIntentService.class.isAssignableFrom(serviceClass)) {
                jobs.cancel(job.getId());
                Service service = Robolectric.buildService((Class<? extends Service>) serviceClass).create().get();
                Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleWork",
                        ClassParameter.from(Intent.class, new Intent().setComponent(job.getService()))));
                worker.start();
                while (worker.isAlive()) {
                    worker.join(20);
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                }
            }
        }
        // The app's calls to the backend run on other threads: a caller that waits by calling this in a loop waits for them.
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
