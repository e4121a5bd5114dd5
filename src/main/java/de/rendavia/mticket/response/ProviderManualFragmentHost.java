/*
 * Dagger Android injector for the provider manual headless fragment, with a nested factory
 * interface for creating such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;

public interface ProviderManualFragmentHost extends AndroidInjector<ProviderManualHeadlessFragment> {

    public interface ProviderManualFragmentListener extends AndroidInjector.Factory<ProviderManualHeadlessFragment> {
    }
}
