/*
 * Dagger subcomponent that injects AboutProviderFragment's members; its Factory creates one for
 * each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.AboutProviderFragment;

/**
 * Injection subcomponent for AboutProviderFragment.
 */
public interface AboutProviderFragmentComponent extends AndroidInjector<AboutProviderFragment> {

    interface Factory extends AndroidInjector.Factory<AboutProviderFragment> { }
}
