/*
 * Callback that receives the list of provider terms once they are loaded.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderTerms;

import java.util.List;

public interface ProviderTermsCallback {
    void onProviderTermsLoaded(List<ProviderTerms> list);
}
