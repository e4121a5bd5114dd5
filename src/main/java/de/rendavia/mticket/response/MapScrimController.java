/*
 * Drives the map scrim views for an activity. On attach it makes the bottom scrim follow the
 * bottom insets, registers itself with the navigator, and gives the map a zoom listener that turns
 * zoom progress into scrim alpha through the shared interpolator. onDetach removes the zoom
 * listener and the navigator registration, and onShown makes the scrim transparent again. The
 * other lifecycle callbacks defer to the interfaces' default behaviour.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.vallato.ui.component.AlphaAnimationView;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

@StabilityInferred(parameters = 0)
public final class MapScrimController implements ActivityCallbacks, ViewLifecycleListener  {
    private final MainActivity activity;
    private final CompositeNavigator navigator;
    /**
     * Source of zoom progress; it holds this controller's listener between onAttach and onDetach.
     */
    private final MapController<Object> mapBinding;
    /**
     * Shared with ScrimProgressListener, so every zoom update maps progress through the same
     * curve.
     */
    private final AccelerateInterpolator interpolator;

    public MapScrimController(MainActivity activity, CompositeNavigator navigator, MapController<Object> mapBinding) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(mapBinding, "mapBinding");
        this.activity = activity;
        this.navigator = navigator;
        this.mapBinding = mapBinding;

        interpolator = new AccelerateInterpolator();
    }

    @Override
    public void onShown() {
        // Clears any alpha left over from earlier zoom updates.
        AlphaAnimationView scrim = activity.findViewById(R.id.shared_map_scrim);
        scrim.setAlpha(0.0F);
    }

    @Override
    public void onDetach() {
        // Reverses both registrations made in onAttach, so a detached controller stops receiving
        // zoom and navigator callbacks.
        mapBinding.setZoomListener(null);
        navigator.removeListener(this);
    }

    @Override
    public void onHidden() {
        ViewLifecycleListener.DefaultImpls.onHidden(this);
    }

    public final AccelerateInterpolator getInterpolator() {
        return this.interpolator;
    }

    @Override
    public void onAttach(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = activity.findViewById(R.id.shared_map_bottom_scrim);
        Intrinsics.checkNotNullExpressionValue(view, "activity.shared_map_bottom_scrim");
        // The bottom scrim's height then tracks the bottom system-bar and keyboard insets through
        // BottomInsetsListener.
        WindowInsetsHelper.setInsetsListener(view, BottomInsetsListener.instance);
        navigator.addListener(this);
        // The listener keeps the attaching activity and looks the scrim up on each zoom update.
        mapBinding.setZoomListener(new ScrimProgressListener(activity, this));
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        ActivityCallbacks.DefaultImpls.onStart(this);
    }

    @Override
    public void onStop() {
        ActivityCallbacks.DefaultImpls.onStop(this);
    }
}
