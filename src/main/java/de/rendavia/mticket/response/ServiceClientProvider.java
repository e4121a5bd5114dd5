/*
 * Singleton provider, created lazily through a holder class on the first getInstance call. Its get
 * builds a new ServiceClient on every call.
 */
package de.rendavia.mticket.response;

public final class ServiceClientProvider implements TrackableResult<ServiceClient> {

    private static final class InstanceHolder {
        private static final ServiceClientProvider INSTANCE = new ServiceClientProvider();
    }

    public static ServiceClientProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceClient createInstance() {
        return new ServiceClient();
    }

    @Override
    public ServiceClient get() {
        return createInstance();
    }
}
