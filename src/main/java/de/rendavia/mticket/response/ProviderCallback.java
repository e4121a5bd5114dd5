/*
 * Callback that receives a Provider model when onProviderReady is invoked.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

public interface ProviderCallback {
    void onProviderReady(Provider provider);
}
