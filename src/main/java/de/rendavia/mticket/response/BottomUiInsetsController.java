/*
 * Keeps the bottom_ui bar of the main activity and the content inset in step with window insets
 * and dialog state. On attach, root_container forwards each inset pass to bottom_ui, and the bar's
 * own listener decides whether it is hidden and publishes a content inset to
 * contentInsetsProvider. A layout listener on bottom_ui starts a new inset pass whenever the bar's
 * bounds change. The navigator registration reapplies the dialog rule. onAttach has to run before
 * onDetach, which takes away the navigator registration and the layout listener.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.vallato.whitelabel.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the insets change listener to:
 * <ul>
 * <li>Hide the bottom_ui when the keyboard is opened or the navigator reports a shown dialog.</li>
 * <li>Otherwise set the content inset to the visible height of the bottom_ui.</li>
 * </ul>
 */
@StabilityInferred(parameters = 0)
public final class BottomUiInsetsController implements ActivityCallbacks, ViewLifecycleListener {
    private final MainActivity mainActivity;
    private final CompositeNavigator navigator;
    private final ContentInsetObservable contentInsetsProvider;
    /**
     * Built once in the constructor so onDetach can remove the very instance that onAttach added;
     * a new lambda there would not match it and would stay attached.
     */
    private final View.OnLayoutChangeListener layoutChangeListener;

    public BottomUiInsetsController(
            MainActivity mainActivity,
            CompositeNavigator navigator,
            ContentInsetObservable contentInsetsProvider
    ) {
        Intrinsics.f(mainActivity, "mainActivity");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(contentInsetsProvider, "contentInsetsProvider");
        this.mainActivity = mainActivity;
        this.navigator = navigator;
        this.contentInsetsProvider = contentInsetsProvider;
        this.layoutChangeListener = (view, i, i2, i3, i4, i5, i6, i7, i8) ->
                onBottomUiLayoutChange(view, i, i2, i3, i4, i5, i6, i7, i8);
    }

    /**
     * Ignores the old and new bounds and only hands the view to WindowInsetsHelper.requestInsets,
     * so each layout change of bottom_ui leads back into the inset listener, which reads the bar's
     * current height.
     */
    private static final void onBottomUiLayoutChange(
            View view,
            int i,
            int i2,
            int i3,
            int i4,
            int i5,
            int i6,
            int i7,
            int i8
    ) {
        Intrinsics.e(view, "view");
        WindowInsetsHelper.requestInsets(view);
    }

    /**
     * Marks bottom_ui gone through setGoneIf while navigator reports a dialog. It leaves the
     * content inset as it is, since only the inset listener in onAttach sets that value.
     */
    @Override
    public void onShown() {
        LinearLayout linearLayout = this.mainActivity.findViewById(com.vallato.whitelabel.R.id.bottom_ui);
        Intrinsics.e(linearLayout, "mainActivity.bottom_ui");
        ViewExtensionsKt.setGoneIf(linearLayout, this.navigator.isDialogShown());
    }

    @Override
    public void onAttach(FragmentActivity activity) {
        Intrinsics.f(activity, "activity");
        FrameLayout frameLayout = this.mainActivity.findViewById(com.vallato.whitelabel.R.id.root_container);
        Intrinsics.e(frameLayout, "mainActivity.root_container");
        // Passes every inset pass that root_container receives straight on to bottom_ui, so the
        // bar gets the insets as the root container saw them. The view and initial padding
        // arguments are not used.
        final class ForwardInsetsToBottomUi extends Lambda implements Function3 {
            ForwardInsetsToBottomUi() {
                super(3);
            }

            public final void invoke(View view, WindowInsets insets, InitialPadding noName_2) {
                Intrinsics.f(view, "$noName_0");
                Intrinsics.f(insets, "insets");
                Intrinsics.f(noName_2, "$noName_2");
                ((LinearLayout) BottomUiInsetsController.this.mainActivity.findViewById(com.vallato.whitelabel.R.id.bottom_ui)).dispatchApplyWindowInsets(insets);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                invoke((View) o, (WindowInsets) o1, (InitialPadding) o2);
                return Unit.INSTANCE;
            }
        }
        WindowInsetsHelper.setInsetsListener(frameLayout, new ForwardInsetsToBottomUi());
        AppCompatActivity appCompatActivity = this.mainActivity;
        int bottomUiId = com.vallato.whitelabel.R.id.bottom_ui;
        LinearLayout linearLayout2 = appCompatActivity.findViewById(bottomUiId);
        Intrinsics.e(linearLayout2, "mainActivity.bottom_ui");
        final class BottomUiInsetsListener extends Lambda implements Function3 {
            BottomUiInsetsListener() {
                super(3);
            }

            public final void invoke(View view, WindowInsets insets, InitialPadding noName_2) {
                Intrinsics.f(view, "view");
                Intrinsics.f(insets, "insets");
                Intrinsics.f(noName_2, "$noName_2");
                // Height of the root of the whole view hierarchy, the base for the keyboard
                // threshold below.
                int rootView = ((FrameLayout) BottomUiInsetsController.this.mainActivity.findViewById(com.vallato.whitelabel.R.id.root_container)).getRootView().getHeight();
                // Taking the union of system bar and IME insets makes bottom the keyboard height
                // while it is open and the navigation bar height otherwise.
                Insets windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                        .getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
                Intrinsics.e(windowInsetsCompat, "toWindowInsetsCompat(ins\u2026wInsetsCompat.Type.ime())");
                int i = windowInsetsCompat.bottom;
                // a bottom inset above 20% of the root height is treated as an open keyboard
                boolean z2 = BottomUiInsetsController.this.navigator.isDialogShown() || ((double) i) > ((double) rootView) * 0.2d;
                ViewExtensionsKt.setGoneIf(view, z2);
                // With a root height of 2000 px the threshold is 400 px. An IME bottom of 800
                // hides the bar and sets the inset to 0, while a navigation bar bottom of 48 keeps
                // the bar shown.
                if (z2) {
                    BottomUiInsetsController.this.contentInsetsProvider.setContentInset(0);
                } else {
                    // The content inset is the bar's height less the bottom inset, floored at
                    // zero. A 168 px bar over a 48 px navigation bar gives 120, and a bar shorter
                    // than the inset gives 0.
                    BottomUiInsetsController.this.contentInsetsProvider.setContentInset(Math.max(0, view.getHeight() - windowInsetsCompat.bottom));
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                invoke((View) o, (WindowInsets) o1, (InitialPadding) o2);
                return Unit.INSTANCE;
            }
        }
        WindowInsetsHelper.setInsetsListener(linearLayout2, new BottomUiInsetsListener());
        ((LinearLayout) this.mainActivity.findViewById(bottomUiId)).addOnLayoutChangeListener(this.layoutChangeListener);
        // Registers this controller with navigator as a listener; onDetach unregisters it.
        this.navigator.registerListener(this);
    }

    @Override
    public void onDetach() {
        this.navigator.unregisterListener(this);
        ((LinearLayout) this.mainActivity.findViewById(com.vallato.whitelabel.R.id.bottom_ui)).removeOnLayoutChangeListener(this.layoutChangeListener);
    }

    /**
     * The remaining callbacks need no work here and forward to the interfaces' default
     * implementations.
     */
    @Override
    public void onHidden() {
        ViewLifecycleListener.DefaultImpls.onHidden(this);
    }

    @Override
    public void onRestart() {
        ActivityCallbacks.DefaultImpls.onRestart(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, i, i2, intent);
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
