/*
 * Static helpers for DialogFragment. They dismiss a dialog only while it is added, tie that
 * dismissal to a Disposable, and turn a view into a bottom sheet that cancels the dialog. The
 * sheet cancels on an unassisted downward slide, on hiding after it has been expanded, or on an
 * accessibility dismiss. The show helpers show a dialog only when it is not yet added and the
 * FragmentManager has not saved its state. setupBottomSheet creates the last slide offset and the
 * expansion flag on each call, so every sheet keeps its own history in its two listeners. Each
 * cancel path tracks the same analytics event before cancelling any existing dialog.
 */
package de.rendavia.mticket.response;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallato.analytics.Analytics;
import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogExtensionsKt {
    /**
     * dismissAllowingStateLoss does not throw when state is already saved, unlike dismiss; a
     * fragment that is not added is left untouched.
     */
    public static final <T extends DialogFragment> void dismissIfAdded(T t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        if (t.isAdded()) {
            t.dismissAllowingStateLoss();
        }
    }

    /**
     * The returned Disposable runs dismissIfAdded when disposed, so the add check happens at
     * dispose time, not when this is called.
     */
    public static final Disposable dismissOnDispose(final DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        final class DismissAction extends Lambda implements Function0 {
            DismissAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                DialogExtensionsKt.dismissIfAdded(dialogFragment);
            }
        }
        return DisposableKt.onceDisposable(new DismissAction());
    }

    public static final <T extends View> BottomSheetBehavior<T> setupBottomSheet(final DialogFragment dialogFragment, T view) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        final BottomSheetBehavior<T> from = BottomSheetBehavior.from(view);
        Intrinsics.checkNotNullExpressionValue(from, "from(view)");
        // BottomSheetBehavior reports slide offsets between -1 and 1, so a start of -100 can never
        // exceed the first offset. For example, a first callback of 0.5 does not cancel; it is
        // stored, and a later 0.3 while settling does cancel.
        final FloatValue previousOffset = new FloatValue();
        previousOffset.value = -100.0f;
        // The slide listener and the state listener each read this object, so hiding can tell
        // whether STATE_EXPANDED was seen earlier.
        final ExpansionState expansionState = new ExpansionState();
        // Cancels the dialog when the sheet slides down on its own (not while dragged).
        final class SlideOffsetListener extends Lambda implements Function1 {
            SlideOffsetListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).floatValue());
                return Unit.INSTANCE;
            }

            public final void invoke(float f) {
                // While isSafe is false the method returns before the offset is stored, so the
                // next comparison is made against an older value.
                if (!HomeFunctionsKt.isSafe(dialogFragment)) {
                    return;
                }
                // A drop in offset while not being dragged counts as the sheet going down on its own.
                if (from.getState() != BottomSheetBehavior.STATE_DRAGGING && previousOffset.value > f) {
                    Analytics analytics = Analytics.INSTANCE;
                    AnalyticsEventFactory analyticsEventFactory = AnalyticsEventFactory.INSTANCE;
                    analytics.track(AnalyticsEventFactory.trackScreenQ1Default$default(analyticsEventFactory, null, null, 3, null));
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                // This is stored after every checked callback, including one that cancelled, so
                // each comparison uses the most recent offset.
                previousOffset.value = f;
            }
        }
        // Cancels the dialog once the sheet is hidden after having been expanded.
        final class StateChangeListener extends Lambda implements Function1 {
            StateChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i) {
                if (!HomeFunctionsKt.isSafe(dialogFragment)) {
                    return;
                }
                // Hiding before the sheet has ever been expanded does not cancel the dialog.
                if (i == BottomSheetBehavior.STATE_HIDDEN && expansionState.expanded) {
                    Analytics analytics = Analytics.INSTANCE;
                    AnalyticsEventFactory analyticsEventFactory = AnalyticsEventFactory.INSTANCE;
                    analytics.track(AnalyticsEventFactory.trackScreenQ1Default$default(analyticsEventFactory, null, null, 3, null));
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    ExpansionState expansionState2 = expansionState;
                    if (!expansionState2.expanded) {
                        expansionState2.expanded = true;
                    }
                }
            }
        }
        // Both listeners are attached to the behavior taken from the view, which is the same
        // object this method returns.
        BottomSheetCallbacks.attach(from, new SlideOffsetListener(), new StateChangeListener());
        // Accessibility services see the sheet as dismissable, and are offered ACTION_DISMISS,
        // only while the fragment is cancelable; the check runs again each time node info is
        // built.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setDismissable(dialogFragment.isCancelable());
                if (dialogFragment.isCancelable()) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int i, Bundle args) {
                Intrinsics.checkNotNullParameter(host, "host");
                // A dismiss request when the fragment is not cancelable falls through to the
                // default handling instead of cancelling.
                if (i == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialogFragment.isCancelable()) {
                    Analytics analytics = Analytics.INSTANCE;
                    AnalyticsEventFactory analyticsEventFactory = AnalyticsEventFactory.INSTANCE;
                    analytics.track(AnalyticsEventFactory.trackScreenQ1Default$default(analyticsEventFactory, null, null, 3, null));
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    // Returning true reports the dismiss as handled, so the base delegate does not
                    // act on it as well.
                    return true;
                }
                return super.performAccessibilityAction(host, i, args);
            }
        });
        return from;
    }

    /**
     * When bit 2 of the mask is set, the tag argument counts as omitted and becomes null; the
     * trailing Object is ignored.
     */
    public static DialogFragment showNowIfSafe$default(DialogFragment dialogFragment, FragmentManager fragmentManager, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return showNowIfSafe(dialogFragment, fragmentManager, str);
    }

    /**
     * Returns the fragment unchanged when it is already added, without showing it again. It also
     * returns the fragment after showing it. It returns null when the FragmentManager has saved
     * state, so a null result means nothing was shown.
     */
    public static final <T extends DialogFragment> T showNowIfSafe(T t, FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        if (!t.isAdded()) {
            // Committing after state is saved throws IllegalStateException, so that case is turned
            // into the null return.
            if (!fragmentManager.isStateSaved()) {
                // showNow commits at once, so the dialog is attached before this method returns.
                t.showNow(fragmentManager, str);
            } else {
                t = null;
            }
            return t;
        }
        return t;
    }

    /**
     * Same default handling as showNowIfSafe$default: bit 2 set means the tag is null.
     */
    public static DialogFragment showIfSafe$default(DialogFragment dialogFragment, FragmentManager fragmentManager, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return showIfSafe(dialogFragment, fragmentManager, str);
    }

    /**
     * Follows the same rules as showNowIfSafe, but show commits asynchronously, so the returned
     * fragment may not be added yet.
     */
    public static final <T extends DialogFragment> T showIfSafe(T t, FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        if (!t.isAdded()) {
            if (!fragmentManager.isStateSaved()) {
                t.show(fragmentManager, str);
            } else {
                t = null;
            }
            return t;
        }
        return t;
    }
}
