/*
 * Declares the Dagger AndroidInjector type for RequirementOutroFragment, whose nested factory
 * interface builds an injector for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.summary.RequirementOutroFragment;

/**
 * Injection subcomponent for RequirementOutroFragment.
 */
public interface RequirementOutroSubcomponent extends AndroidInjector<RequirementOutroFragment> {

    interface Builder extends AndroidInjector.Factory<RequirementOutroFragment> { }
}
