package de.rendavia.mticket.response;

import com.vallato.navigator.DaggerAppCompatActivity;

public final class ActivityInjectorBinder {
    /**
     * Overwrites the activity's injector field directly, so it must run before the activity
     * injects its fragments.
     */
    public static void bindFragmentInjector(DaggerAppCompatActivity activity, ComponentProvider2<Object> fragmentInjector) {
        activity.androidInjector = fragmentInjector;
    }
}
