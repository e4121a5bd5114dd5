package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

/**
 * On click, reports the provider id to the mapper's about-provider callback.
 */
final class AboutProviderAction extends rs1 implements h11<qm4> {
    final ProviderDetailsMapper $mapper;
    final Provider $provider;

    AboutProviderAction(ProviderDetailsMapper mapper, Provider provider) {
        super(0);
        this.$mapper = mapper;
        this.$provider = provider;
    }

    @Override
    public qm4 invoke() {
        invoke2();
        return qm4.a;
    }

    public void invoke2() {
        ProviderDetailsMapper.accessOnAboutProviderClick(this.$mapper).invoke(this.$provider.getId());
    }
}
