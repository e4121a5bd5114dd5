package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

public final class FragmentBridge extends FragmentHost {
    public FragmentBridge(Fragment fragment) {
        super(fragment, null);
        Checks.checkNotNullParameter(fragment, "fragment");
    }
}
