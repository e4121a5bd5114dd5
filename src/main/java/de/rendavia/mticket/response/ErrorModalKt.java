/*
 * Shows an error modal for a network Status inside a screen fragment, using that fragment's child
 * fragment manager and context. The fallback message depends on the status type: Timeout gets the
 * request-timeout text, NotFound gets the vehicle-not-available text, and every other status gets
 * the generic error text.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.FragmentManager;

import com.vallato.modal.ErrorModal;
import com.vallato.navigator.BaseScreenFragment;
import com.vallato.networking.Status;
import com.vallato.ondemand.sharing.R;

public final class ErrorModalKt {
    public static final void showErrorModal(BaseScreenFragment baseScreenFragment, Status status) {
        Intrinsics.checkNotNullParameter(baseScreenFragment, "<this>");
        Intrinsics.checkNotNullParameter(status, "status");
        // Returns without showing anything when FragmentUtils2.isActive is false for the fragment,
        // so no modal is attached in that case.
        if (!FragmentUtils2.isActive(baseScreenFragment)) {
            return;
        }
        ErrorModal.ErrorModalFactory errorModalFactory = ErrorModal.factory;
        FragmentManager childFragmentManager = baseScreenFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // No primary button tag, no retry and no fragment tag; only the fallback message is chosen here.
        errorModalFactory.showForStatus(childFragmentManager, baseScreenFragment.getContext(), status, null, false,
                status instanceof Status.Timeout ? R.string.CARSHARING_REQUEST_TIMEOUT : status instanceof Status.NotFound ? R.string.VEHICLE_SHARING_VEHICLE_NOT_AVAILABLE : R.string.CARSHARING_GENERIC_ERROR, null);
    }
}
