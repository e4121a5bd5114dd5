/*
 * Dagger subcomponent that injects one ActivationFragment, built through the nested Factory's
 * create call.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.activation.ActivationFragment;

/**
 * Injection subcomponent for ActivationFragment.
 */
public interface ActivationFragmentComponent extends AndroidInjector<ActivationFragment> {

    interface Factory extends AndroidInjector.Factory<ActivationFragment> { }
}
