/*
 * Dagger Android injector for RequirementIntroFragment, with a nested factory interface that
 * creates the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.summary.RequirementIntroFragment;

public interface RequirementIntroFragmentFactory extends AndroidInjector<RequirementIntroFragment> {
    interface Factory extends AndroidInjector.Factory<RequirementIntroFragment> {
    }
}
