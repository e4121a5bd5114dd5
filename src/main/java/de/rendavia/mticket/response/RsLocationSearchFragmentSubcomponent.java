/*
 * Declares the dagger.android injector for RsLocationSearchFragment; its nested Factory builds one
 * such injector for each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;

/**
 * Injection subcomponent for RsLocationSearchFragment.
 */
public interface RsLocationSearchFragmentSubcomponent extends AndroidInjector<RsLocationSearchFragment> {

    interface Factory extends AndroidInjector.Factory<RsLocationSearchFragment> { }
}
