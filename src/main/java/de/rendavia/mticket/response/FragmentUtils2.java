package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Fragment state checks before a result is shown, and the system settings of the app.
 */
public final class FragmentUtils2 {

    private FragmentUtils2() {
    }

    /** True while the fragment is added to an activity. */
    public static boolean isAttached(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.isAdded() && fragment.getHost() != null;
    }

    /** True while the fragment is added, its state not saved and its view alive, so it can show results. */
    public static boolean isActive(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.isAdded() && !fragment.isStateSaved() && fragment.getView() != null;
    }

    /** Opens the system settings page of this app, where the user grants a denied permission. */
    public static void openAppSettings(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
