package de.rendavia.mticket.response;

import com.vallato.terms.group.provider.ProviderTermsListFragment;

/**
 * Injector contract for ProviderTermsListFragment, plus its factory type.
 */
public interface ProviderTermsListHost extends mb<ProviderTermsListFragment> {
    public interface ProviderTermsListHostFactory extends mb.a<ProviderTermsListFragment> {}
}
