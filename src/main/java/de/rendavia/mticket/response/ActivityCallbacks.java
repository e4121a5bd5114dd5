package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * A controller that follows the main activity's lifecycle. MainActivity calls each method of every
 * injected controller; all of them do nothing unless overridden. Creation is reported as
 * onAttach(activity) followed by onCreate(), and destruction as onDestroy() followed by onDetach().
 */
public interface ActivityCallbacks {

    default void onAttach(FragmentActivity activity) {
    }

    default void onCreate() {
    }

    default void onCreate(FragmentActivity activity) {
        onAttach(activity);
        onCreate();
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
        onDetach();
    }

    default void onDetach() {
    }

    default void onDestroyView() {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called once the app's launch has completed, and on each later start. */
    default void finishLaunch() {
    }

    /** The default bodies, for implementers that call them explicitly. */
    class DefaultImpls {
        public static void onAttach(ActivityCallbacks callbacks, FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        public static void onCreate(ActivityCallbacks callbacks) {
        }

        public static void onCreate(ActivityCallbacks callbacks, FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            callbacks.onAttach(activity);
            callbacks.onCreate();
        }

        public static void onStart(ActivityCallbacks callbacks) {
        }

        public static void onRestart(ActivityCallbacks callbacks) {
        }

        public static void onResume(ActivityCallbacks callbacks) {
        }

        public static void onPause(ActivityCallbacks callbacks) {
        }

        public static void onStop(ActivityCallbacks callbacks) {
        }

        public static void onDestroy(ActivityCallbacks callbacks) {
            callbacks.onDetach();
        }

        public static void onDetach(ActivityCallbacks callbacks) {
        }

        public static void onDestroyView(ActivityCallbacks callbacks) {
        }

        public static void onActivityResult(ActivityCallbacks callbacks, int requestCode, int resultCode, Intent data) {
        }
    }

    final class Defaults extends DefaultImpls {
    }

    final class FragmentLifecycleHooksDefaults extends DefaultImpls {
    }
}
