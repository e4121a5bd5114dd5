/*
 * Navigation contract with four abstract targets: outbound links, paths, screens, and URLs with an
 * optional title and third argument. The default methods only forward their arguments to one of
 * these, filling omitted arguments with null. NavigatorDefaults applies defaults from a bitmask
 * before calling the implementation.
 */
package de.rendavia.mticket.response;

public interface Navigator {
    void navToOutboundLink(OutboundLink link, String str);

    void navToPath(String str);

    void navToScreen(String str);

    void navToUrl(String str, String str2, String str3);

    /**
     * Both of these overloads pass null for each argument they leave out.
     */
    default void navToUrl(String url) {
        navToUrl(url, null, null);
    }

    default void navToUrl(String url, String title) {
        navToUrl(url, title, null);
    }

    /** The names the screens use for a web page ({@link #navToUrl}). */
    default void openWebPage(String url, String title) {
        navToUrl(url, title, null);
    }

    default void openUrl(String url) {
        navToUrl(url, null, null);
    }

    default void navUrl(String url) {
        navToUrl(url, null, null);
    }

    /** Dials a phone number ({@link #navToPath}). */
    default void callPhone(String phoneNumber) {
        navToPath(phoneNumber);
    }

    /**
     * callPhoneNumber, call and navPhone forward their argument exactly as callPhone does.
     */
    default void callPhoneNumber(String phoneNumber) {
        navToPath(phoneNumber);
    }

    default void call(String phoneNumber) {
        navToPath(phoneNumber);
    }

    default void navPhone(String phoneNumber) {
        navToPath(phoneNumber);
    }

    /** Opens a link such as "tel:…" in the app that handles it ({@link #navToOutboundLink}). */
    default void openDeepLink(String link) {
        // The string is parsed into a Uri and wrapped with a null second value, and the outbound
        // call also gets null for its string.
        navToOutboundLink(new UriEntry(android.net.Uri.parse(link), null), null);
    }

    /** Writes a text message to the number ({@link #navToScreen}). */
    default void sendSms(String smsNumber) {
        navToScreen(smsNumber);
    }

    /**
     * Helpers for callers that pass a mask of omitted arguments: bit 2 clears the second parameter
     * and bit 4 the third. Example: navToUrl(nav, u, t, x, 4, null) calls navToUrl(u, t, null). A
     * non-null last argument throws instead.
     */
    public static final class NavigatorDefaults {
        public static void navToOutboundLink(Navigator navigator, OutboundLink link, String str, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    str = null;
                }
                navigator.navToOutboundLink(link, str);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navToOutboundLink");
        }

        public static void navToUrl(Navigator navigator, String str, String str2, String str3, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    str2 = null;
                }
                if ((i & 4) != 0) {
                    str3 = null;
                }
                navigator.navToUrl(str, str2, str3);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navToUrl");
        }
    }
}
