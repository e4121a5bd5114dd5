package de.rendavia.mticket.response;

public interface ViewLifecycleListener {

    final class ViewLifecycleListenerDefaults {
        public static void getHidden(ViewLifecycleListener viewLifecycleListener) {
            RuntimeChecks.checkParameter(viewLifecycleListener, "this");
        }

        public static void getShown(ViewLifecycleListener viewLifecycleListener) {
            RuntimeChecks.checkParameter(viewLifecycleListener, "this");
        }
    }

    void getHidden();

    void getShown();
}
