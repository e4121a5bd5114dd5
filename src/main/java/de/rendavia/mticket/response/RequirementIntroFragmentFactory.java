package de.rendavia.mticket.response;

import com.vallato.account.requirement.summary.RequirementIntroFragment;

/**
 * Fragment factory type for the requirement intro screen.
 */
public interface RequirementIntroFragmentFactory extends Fragment2<RequirementIntroFragment> {
    interface Factory extends Fragment2.Factory<RequirementIntroFragment> {
    }
}
