package de.rendavia.mticket.response;

import com.vallato.home.activation.ActivationFragment;

/**
 * Dagger-style injector for ActivationFragment.
 */
public interface ActivationFragmentInjector extends Injector<ActivationFragment> {
    public interface Factory extends Injector.Factory<ActivationFragment> {
    }
}
