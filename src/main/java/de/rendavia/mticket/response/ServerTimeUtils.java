package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.android.libesp.MobileShopPrefKey;

import java.util.Calendar;

/**
 * Server time as the ticket library sees it: the device clock plus the offset measured on the last
 * response (server Date minus local send time).
 */
public final class ServerTimeUtils {

    private ServerTimeUtils() {
    }

    public static long getServerTimeOffset(Context context) {
        return MobileShopPrefs.getLong(context, MobileShopPrefKey.SERVER_TIME_OFFSET, 0L);
    }

    public static void setServerTimeOffset(Context context, long offsetMillis) {
        MobileShopPrefs.setLong(context, MobileShopPrefKey.SERVER_TIME_OFFSET, offsetMillis);
    }

    public static long getServerTimeMillis(Context context) {
        return System.currentTimeMillis() + getServerTimeOffset(context);
    }

    public static Calendar getServerCalendar(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getServerTimeMillis(context));
        return calendar;
    }
}
