/*
 * Lets a view react to being shown or hidden. Both interface methods default to doing nothing, so
 * implementers override only what they need. The nested helper classes offer the same no-ops as
 * static methods that only check the listener for null.
 */
package de.rendavia.mticket.response;

public interface ViewLifecycleListener {

    class ViewLifecycleListenerDefaults {
        public static void onHidden(ViewLifecycleListener viewLifecycleListener) {
            Intrinsics.checkParameter(viewLifecycleListener, "this");
        }

        public static void onShown(ViewLifecycleListener viewLifecycleListener) {
            Intrinsics.checkParameter(viewLifecycleListener, "this");
        }
    }

    /** The same helpers under the name the Java implementers use. */
    final class DefaultImpls extends ViewLifecycleListenerDefaults {
    }

    default void onHidden() {
    }

    default void onShown() {
    }
}
