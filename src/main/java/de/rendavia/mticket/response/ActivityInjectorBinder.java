/*
 * Assigns a Dagger dispatching injector to the activity's androidInjector field, so that the
 * activity's fragments are injected through it.
 */
package de.rendavia.mticket.response;

import com.vallato.navigator.DaggerAppCompatActivity;
import dagger.android.DispatchingAndroidInjector;

public final class ActivityInjectorBinder {
    public static void bindFragmentInjector(DaggerAppCompatActivity activity, DispatchingAndroidInjector<Object> fragmentInjector) {
        activity.androidInjector = fragmentInjector;
    }
}
