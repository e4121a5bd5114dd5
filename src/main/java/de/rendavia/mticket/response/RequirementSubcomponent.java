/*
 * Declares the Dagger AndroidInjector type for RequirementFragment, whose nested factory interface
 * builds an injector for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.RequirementFragment;

/**
 * Injection subcomponent for RequirementFragment.
 */
public interface RequirementSubcomponent extends AndroidInjector<RequirementFragment> {

    interface Builder extends AndroidInjector.Factory<RequirementFragment> { }
}
