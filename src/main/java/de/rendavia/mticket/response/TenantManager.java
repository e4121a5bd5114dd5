package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;

/**
 * Sets up the ticket library's tenant: registers its backend, so that BackendRegistry2 can load an
 * active one. The backend's host and tenant are set later through TickeosLibrary.configureBackend.
 */
public final class TenantManager {

    public static final String DEFAULT_BACKEND = "default";

    /**
     * The tenant's keys for this build: the signing key is shared with the ticket library's server
     * (its stand-in, stubs/com/vallato/ticketserver, reads it here), the cipher key only encrypts
     * data on the device.
     */
    public static final String SIGNING_KEY = "ticket-library-signing-key";
    private static final String CIPHER_KEY = "ticket-library-cipher-key";

    private static boolean initialized = false;

    private TenantManager() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        BackendRegistry2.registerBackend(new Backend(DEFAULT_BACKEND, "https://localhost", "Default", true, SIGNING_KEY, CIPHER_KEY));
        initialized = true;
    }
}
