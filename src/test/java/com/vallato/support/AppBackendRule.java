package com.vallato.support;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.backend.BackendServer;
import com.vallato.backend.BackendStore;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests that start the app's App (loaded lazily): installs the test keystore before App injects
 * itself, starts the stand-in backend and points the app's wrapper_url setting at it. WorkManager
 * keeps the instance that App.onCreate initializes in statics, which outlive one test's App in a
 * shared sandbox; they are cleared first, so that each App initializes its own. So are Glide's
 * instance and the application's request manager that holds it: a load that an earlier test left
 * running waits for a message that the main looper dropped with that test, and every later load of
 * the same image would join it and time out. So is the remote config stand-in, whose values an
 * earlier test fetched would be the next test's first ones. The position a test gave
 * ShadowLocationServices is forgotten too.
 */
public final class AppBackendRule extends ExternalResource {
    private final BackendStore store;
    private BackendServer backend;

    public AppBackendRule() {
        this(BackendStore.withSampleRegion());
    }

    public AppBackendRule(BackendStore store) {
        this.store = store;
    }

    public BackendServer getBackend() {
        return backend;
    }

    @Override
    protected void before() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Field glideManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        glideManager.setAccessible(true);
        glideManager.set(RequestManagerRetriever.get(), null);
        Field remoteConfig = FirebaseRemoteConfig.class.getDeclaredField("instance");
        remoteConfig.setAccessible(true);
        remoteConfig.set(null, null);
        ShadowLocationServices.reset();
        FakeAndroidKeyStore.install();
        backend = BackendServer.start(store);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE)
                .edit().putString("wrapper_url", backend.getBaseUrl()).commit();
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
