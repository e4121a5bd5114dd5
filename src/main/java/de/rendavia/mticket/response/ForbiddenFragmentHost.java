package de.rendavia.mticket.response;

import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment;

/**
 * Binds the generic fragment host contract to ForbiddenHeadlessFragment, with a matching factory
 * type.
 */
public interface ForbiddenFragmentHost extends Fragment2<ForbiddenHeadlessFragment> {
   public interface ForbiddenFragmentHostFactory extends Fragment2.Factory<ForbiddenHeadlessFragment> {
   }
}
