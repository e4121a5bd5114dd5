/*
 * Declares a Dagger Android injector for TimesFragment, with a nested factory interface that
 * creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.times.TimesFragment;

public interface WebPermissionErrorDeps extends AndroidInjector<TimesFragment> {

    public interface WebPermissionErrorDepsBuilder extends AndroidInjector.Factory<TimesFragment> {
    }
}
