package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;

/**
 * Binds AndroidInjector to RideHailingProductDetailsFragment; the nested alias does the same for AndroidInjector.Factory.
 */
public interface ProductDetailsCallback extends AndroidInjector<RideHailingProductDetailsFragment> {

    public interface ProductDetailsCallbackAlias extends AndroidInjector.Factory<RideHailingProductDetailsFragment> {
    }
}
