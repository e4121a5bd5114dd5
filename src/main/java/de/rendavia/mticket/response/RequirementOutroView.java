/*
 * Specializes FragmentInjector and its nested Factory to RequirementOutroFragment, adding no
 * members of its own.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.summary.RequirementOutroFragment;

public interface RequirementOutroView extends de.rendavia.mticket.response.FragmentInjector<RequirementOutroFragment> {

    public interface RequirementOutroListener extends de.rendavia.mticket.response.FragmentInjector.Factory<RequirementOutroFragment> {}
}
