/*
 * Dagger Android injector for BugsnagInitializer; the nested Builder is the factory Dagger uses to
 * create it.
 */
package de.rendavia.mticket.response;

import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import dagger.android.AndroidInjector;

/**
 * Factory for {@link BugsnagInitializer}.
 */
public interface BugsnagInitializerFactory extends AndroidInjector<BugsnagInitializer> {

    interface Builder extends AndroidInjector.Factory<BugsnagInitializer> {
    }
}
