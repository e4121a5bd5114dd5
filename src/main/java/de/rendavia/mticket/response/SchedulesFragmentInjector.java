/*
 * Static helpers that assign an image loader, a network monitor and a schedule service directly to
 * SchedulesFragment fields, one field per method, with no null checks.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.schedules.SchedulesFragment;

public final class SchedulesFragmentInjector {
    public static void injectAnalytics(SchedulesFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    public static void injectPreferences(SchedulesFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }

    public static void injectSchedules(SchedulesFragment fragment, ScheduleService service) {
        fragment.service = service;
    }
}
