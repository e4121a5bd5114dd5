/*
 * ScreenHost wrapping a Fragment, passing null as the base constructor's second argument.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

public final class FragmentScreenHost extends ScreenHost {
   public FragmentScreenHost(Fragment fragment) {
      super(fragment, null);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
   }
}
