package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;

/**
 * AndroidInjector for RsLocationSearchFragment, built through the matching AndroidInjector factory.
 */
public interface RsLocationSearchSubcomponent extends AndroidInjector<RsLocationSearchFragment> {

    interface RsLocationSearchSubcomponentBuilder extends AndroidInjector.Factory<RsLocationSearchFragment> {
    }
}
