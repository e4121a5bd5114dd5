/*
 * Dagger-Android injector for ProviderTermsListFragment, with a nested factory interface that
 * creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.terms.group.provider.ProviderTermsListFragment;

public interface ProviderTermsListHost extends AndroidInjector<ProviderTermsListFragment> {
    public interface ProviderTermsListHostFactory extends AndroidInjector.Factory<ProviderTermsListFragment> {}
}
