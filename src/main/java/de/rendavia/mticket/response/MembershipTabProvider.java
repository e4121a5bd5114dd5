/*
 * Supplies a membership type and builds the fragment shown for a membership key.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.MembershipType;

public interface MembershipTabProvider {
   MembershipType membershipType();

   Fragment createFragment(NavigationScreenKeys.Membership key);
}
