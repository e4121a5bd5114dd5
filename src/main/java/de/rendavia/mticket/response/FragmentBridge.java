/*
 * Wraps a Fragment as a ScreenHost, passing null as the base constructor's second argument.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

public final class FragmentBridge extends ScreenHost {
    public FragmentBridge(Fragment fragment) {
        super(fragment, null);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
