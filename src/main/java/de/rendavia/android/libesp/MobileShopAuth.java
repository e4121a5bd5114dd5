/*
 * Static helpers that read and clear the ticket library's credentials in MobileShopPrefs.
 * getAuthType decides which stored values isLoggedIn checks: TCONNECT needs an access token,
 * USER_PASSWORD needs both a user name and a password, and ANONYMOUS never counts as logged in.
 */
package de.rendavia.android.libesp;

import android.content.Context;

import de.rendavia.mticket.response.AuthenticationRequiredException;
import de.rendavia.mticket.response.DefaultResponseScreen;
import de.rendavia.mticket.response.MobileShopPrefs;

/**
 * The ticket library's login state, kept in its preferences. Without a stored auth type the
 * library works anonymously.
 */
public final class MobileShopAuth {

    private MobileShopAuth() {
    }

    public static MobileShopAuthType getAuthType(Context context) {
        // An absent type defaults to ANONYMOUS.
        String type = MobileShopPrefs.getString(context, MobileShopPrefKey.AUTH_TYPE, MobileShopAuthType.ANONYMOUS.name());
        try {
            return MobileShopAuthType.valueOf(type);
        } catch (IllegalArgumentException e) {
            // A stored string that names no constant makes valueOf throw; it is also read as
            // ANONYMOUS.
            return MobileShopAuthType.ANONYMOUS;
        }
    }

    public static String getAccessToken(Context context) {
        // Null when no token is stored; unlike the user name and password, a missing token does
        // not throw.
        return MobileShopPrefs.getString(context, MobileShopPrefKey.AUTH_ACCESS_TOKEN, null);
    }

    public static String getUsername(Context context) throws DefaultResponseScreen, AuthenticationRequiredException {
        return requireValue(context, MobileShopPrefKey.AUTH_USERNAME);
    }

    public static String getPassword(Context context) throws DefaultResponseScreen, AuthenticationRequiredException {
        return requireValue(context, MobileShopPrefKey.AUTH_PASSWORD);
    }

    public static boolean isLoggedIn(Context context) {
        switch (getAuthType(context)) {
            case TCONNECT:
                // Only checks that the key is present; the token's value is not examined.
                return MobileShopPrefs.containsPref(context, MobileShopPrefKey.AUTH_ACCESS_TOKEN);
            case USER_PASSWORD:
                return MobileShopPrefs.containsPref(context, MobileShopPrefKey.AUTH_USERNAME)
                        && MobileShopPrefs.containsPref(context, MobileShopPrefKey.AUTH_PASSWORD);
            default:
                return false;
        }
    }

    /**
     * Forgets the stored credentials; the auth type stays, so the next request asks for them again.
     */
    public static void logout(Context context) {
        MobileShopPrefs.removePref(context, MobileShopPrefKey.AUTH_ACCESS_TOKEN);
        MobileShopPrefs.removePref(context, MobileShopPrefKey.AUTH_USERNAME);
        MobileShopPrefs.removePref(context, MobileShopPrefKey.AUTH_PASSWORD);
    }

    /**
     * Turns a missing value into AuthenticationRequiredException, so getUsername and getPassword
     * never return null.
     */
    private static String requireValue(Context context, MobileShopPrefKey key) throws AuthenticationRequiredException {
        String value = MobileShopPrefs.getString(context, key, null);
        if (value == null) {
            throw new AuthenticationRequiredException();
        }
        return value;
    }
}
