/*
 * Dagger Android injector for ForbiddenHeadlessFragment, with a nested factory interface through
 * which such injectors are built.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment;

public interface ForbiddenFragmentHost extends AndroidInjector<ForbiddenHeadlessFragment> {
   public interface ForbiddenFragmentHostFactory extends AndroidInjector.Factory<ForbiddenHeadlessFragment> {
   }
}
