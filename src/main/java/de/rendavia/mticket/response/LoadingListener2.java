/*
 * A listener with a loading-flag setter and a completion callback. The nested applyDefaults only
 * null-checks the listener it receives.
 */
package de.rendavia.mticket.response;

public interface LoadingListener2 {
    void onFinished();

    void setLoading(boolean z);

    public final class LoadingDefaults {
        public static void applyDefaults(LoadingListener2 loadingListener2) {
            Intrinsics.checkNotNullParameter(loadingListener2, "this");
        }
    }
}
