/*
 * Declares the injector that supplies a WebVerificationFragment's dependencies, created through
 * its nested Builder.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.evvotec.verification.web.WebVerificationFragment;

/**
 * Injection subcomponent for WebVerificationFragment.
 */
public interface WebVerificationFragmentSubcomponent extends AndroidInjector<WebVerificationFragment> {

    /**
     * Extends AndroidInjector.Factory, so it creates the subcomponent for one fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<WebVerificationFragment> { }
}
