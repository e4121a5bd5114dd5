package de.rendavia.mticket.response;

import com.vallato.pt.times.TimesFragment;

/**
 * Injector type for TimesFragment. The nested builder is its factory.
 */
public interface WebPermissionErrorDeps extends Fragment2<TimesFragment> {

    public interface WebPermissionErrorDepsBuilder extends Fragment2.Factory<TimesFragment> {
    }
}
