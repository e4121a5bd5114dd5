package de.rendavia.mticket.response;

/**
 * Callbacks for showing a loading state and for dismissing.
 */
public interface LoadingCallbacks {
    void setLoading(boolean loading);

    void dismiss();

    public static final class LoadingCallbacksDefaults {
        /**
         * Only checks that callbacks is not null; it sets no other defaults.
         */
        public static void applyDefaults(LoadingCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(callbacks, "this");
        }
    }
}
