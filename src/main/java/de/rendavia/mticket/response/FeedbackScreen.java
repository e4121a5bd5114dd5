/*
 * Extends ActivityCallbacks with a readable and writable state of type ReloadCallback.
 * DefaultImpls supplies static forwards for eight lifecycle callbacks. Each forward checks its
 * non-null arguments through Intrinsics, then calls the matching ActivityCallbacks.DefaultImpls
 * method with the same screen and arguments. An implementor that routes its lifecycle methods here
 * therefore gets the ActivityCallbacks defaults.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface FeedbackScreen extends ActivityCallbacks {
    ReloadCallback getState();

    /**
     * Implementors hold the state; setState replaces it and getState returns whatever was last
     * stored.
     */
    void setState(ReloadCallback feedbackState);

    public static final class DefaultImpls {
        /**
         * Both the screen and the activity are checked before forwarding, so a null activity stops
         * here rather than reaching ActivityCallbacks.
         */
        public static void onAttach(FeedbackScreen $this, FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            ActivityCallbacks.DefaultImpls.onAttach($this, fragmentActivity);
        }

        public static void onCreate(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onCreate($this);
        }

        public static void onStart(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onStart($this);
        }

        public static void onResume(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onResume($this);
        }

        public static void onPause(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onPause($this);
        }

        public static void onStop(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onStop($this);
        }

        /**
         * Only the screen is checked here; intent may be null and is passed on as is, and the two
         * codes are forwarded in the same order.
         */
        public static void onActivityResult(FeedbackScreen $this, int i, int i2, Intent intent) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onActivityResult($this, i, i2, intent);
        }

        public static void onDestroy(FeedbackScreen $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ActivityCallbacks.DefaultImpls.onDestroy($this);
        }
    }
}
