package de.rendavia.mticket.response;

import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;

/**
 * Injection host for the headless provider manual fragment.
 */
public interface ProviderManualFragmentHost extends Injector<ProviderManualHeadlessFragment> {

    public interface ProviderManualFragmentListener extends Injector.Factory<ProviderManualHeadlessFragment> {
    }
}
