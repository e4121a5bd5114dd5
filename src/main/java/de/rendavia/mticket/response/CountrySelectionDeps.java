/*
 * Injector contract for TimesTabFragment; its nested Builder is the factory that makes one per
 * fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.times.TimesTabFragment;

/**
 * Injection subcomponent for TimesTabFragment.
 */
public interface CountrySelectionDeps extends AndroidInjector<TimesTabFragment> {

    interface Builder extends AndroidInjector.Factory<TimesTabFragment> { }
}
