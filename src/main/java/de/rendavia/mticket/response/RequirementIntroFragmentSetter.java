/*
 * Assigns a user session directly to a fragment's dependency field from outside the fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.summary.RequirementIntroFragment;

public final class RequirementIntroFragmentSetter {
  public static void setFragmentField(RequirementIntroFragment fragment, UserSession value) {
    fragment.dependency = value;
  }
}
