/*
 * Receives zoom progress and sets the scrim's alpha to the controller's accelerated curve of that
 * progress.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.FragmentActivity;

import com.vallato.ui.component.AlphaAnimationView;
import com.vallato.whitelabel.R;

public final class ScrimProgressListener implements FloatConsumer {

    final MapScrimController scrimController;

    final FragmentActivity activity;

    ScrimProgressListener(FragmentActivity activity, MapScrimController scrimController) {
        this.activity = activity;
        this.scrimController = scrimController;
    }

    @Override
    public void accept(float progress) {
        AlphaAnimationView scrim = activity.findViewById(R.id.shared_map_scrim);
        // The view is looked up on every call. With the default accelerate factor, alpha is
        // progress squared; for example, 0.5 gives 0.25.
        scrim.setAlpha(scrimController.getInterpolator().getInterpolation(progress));
    }
}
