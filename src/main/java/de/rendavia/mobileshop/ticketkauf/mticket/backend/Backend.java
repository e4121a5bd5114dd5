package de.rendavia.mobileshop.ticketkauf.mticket.backend;

import de.rendavia.mticket.response.BackendRegistry2;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * One ticket backend the library can talk to. Requests go to the host of the ticket they concern;
 * the backend's own url is used where no host is given.
 */
public class Backend {

    public static final String PATH = "tickets";
    public static final String SYNC_ENDPOINT = "sync";
    public static final String LOG_ENDPOINT = "log";

    private static final String LIBRARY_VERSION = "1.0";
    private static String appName = "TicketLibrary";
    private static boolean lollipopFeaturesEnabled = false;

    private final String name;
    private final String url;
    private final String displayName;
    private final boolean isDefault;
    private String host;
    private String tenant;
    private String themeName = "ThemeDefault";
    private String appIdentifier = "TicketLibrary";
    private String appVersion = LIBRARY_VERSION;
    private String keyStoreResourceName;
    private String keyStorePassword;
    private boolean aztecContent = false;
    private boolean supported = true;
    private final String signingKey;
    private final String cipherKey;

    /**
     * signingKey signs requests and checks response signatures (the backend holds the same key);
     * cipherKey encrypts the stored ticket data.
     */
    public Backend(String name, String url, String displayName, boolean isDefault, String signingKey, String cipherKey) {
        this.name = name;
        this.url = url;
        this.displayName = displayName;
        this.isDefault = isDefault;
        this.signingKey = signingKey;
        this.cipherKey = cipherKey;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getLibraryVersion() {
        return LIBRARY_VERSION;
    }

    public static void enableLollipopFeatures() {
        lollipopFeaturesEnabled = true;
    }

    public static boolean isLollipopFeaturesEnabled() {
        return lollipopFeaturesEnabled;
    }

    /**
     * URL of an endpoint on the given host; a host without a scheme is reached over https, unless
     * it is the host of the active backend's registered url: then the backend's url (which the
     * host set by configureBackend overrides). A null or empty host means the active backend's url.
     */
    public static URL buildUrl(String host, String endpoint) {
        String base;
        if (host == null || host.length() == 0) {
            base = BackendRegistry2.getActiveBackend().getUrl();
        } else if (host.contains("://")) {
            base = host;
        } else if (BackendRegistry2.isInitialized() && host.equals(hostOf(BackendRegistry2.getActiveBackend().url))) {
            base = BackendRegistry2.getActiveBackend().getUrl();
        } else {
            base = "https://" + host;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        try {
            return new URL(base + "/" + endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid backend host: " + host, e);
        }
    }

    private static String hostOf(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static URL getUrl(String host, String endpoint) {
        return buildUrl(host, endpoint);
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        return name;
    }

    public final String getBackendKey() {
        return name;
    }

    public final String getBackendId() {
        return name;
    }

    /**
     * The host set by configureBackend wins over the url the backend was registered with.
     */
    public final String getUrl() {
        if (host != null && host.length() != 0) {
            return host.contains("://") ? host : "https://" + host;
        }
        return url;
    }

    public final String getSigningKey() {
        return signingKey;
    }

    public final String getCipherKey() {
        return cipherKey;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final String getHost() {
        return host;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final String getTenant() {
        return tenant;
    }

    public final void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public final String getThemeName() {
        return themeName;
    }

    public final String getAppIdentifier() {
        return appIdentifier;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final boolean hasClientCertificate() {
        return keyStoreResourceName != null && keyStorePassword != null;
    }

    public final String getKeyStoreResourceName() {
        return keyStoreResourceName;
    }

    public final String getKeyStorePassword() {
        return keyStorePassword;
    }

    public final boolean providesAztecContent() {
        return aztecContent;
    }

    public final boolean isSupported() {
        return supported;
    }
}
