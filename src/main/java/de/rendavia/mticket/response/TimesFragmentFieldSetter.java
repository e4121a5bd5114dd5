/*
 * Assigns the dependencies of a TimesFragment by writing its fields directly, one static setter
 * per field; each setter stores the given value as is, and the setters are independent of each
 * other, so their call order does not matter.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.times.TimesFragment;

public final class TimesFragmentFieldSetter {
    public static void setAppImageLoader(TimesFragment instance, AppImageLoader dependency) {
        instance.appImageLoader = dependency;
    }

    public static void setLocaleProvider(TimesFragment instance, LocaleProvider2 dependency) {
        instance.localeProvider = dependency;
    }

    public static void setNetworkStateReceiver(TimesFragment instance, NetworkMonitor dependency) {
        instance.networkStateReceiver = dependency;
    }

    public static void setRouter(TimesFragment instance, ActionRegistry dependency) {
        instance.router = dependency;
    }

    public static void setService(TimesFragment instance, TimesService dependency) {
        instance.service = dependency;
    }
}
