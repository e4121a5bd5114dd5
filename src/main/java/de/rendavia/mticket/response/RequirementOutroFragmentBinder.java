/*
 * Member injector that assigns the given UserSession to the fragment's userStore field and does
 * nothing else.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.summary.RequirementOutroFragment;

public final class RequirementOutroFragmentBinder {
    public static void injectDependency(RequirementOutroFragment requirementOutroFragment, UserSession userStore) {
        requirementOutroFragment.userStore = userStore;
    }
}
