package de.rendavia.mticket.response;

/**
 * Makes sure the tenant's backend is registered before a request URL is built.
 */
public final class BackendSetup {

    private BackendSetup() {
    }

    public static void ensureReady() {
        if (!TenantManager.isInitialized()) {
            TenantManager.initialize();
        }
    }
}
