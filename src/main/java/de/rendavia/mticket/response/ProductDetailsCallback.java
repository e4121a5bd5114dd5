package de.rendavia.mticket.response;

import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;

/**
 * Binds mb to RideHailingProductDetailsFragment; the nested alias does the same for mb.a.
 */
public interface ProductDetailsCallback extends mb<RideHailingProductDetailsFragment> {

    public interface ProductDetailsCallbackAlias extends mb.a<RideHailingProductDetailsFragment> {
    }
}
