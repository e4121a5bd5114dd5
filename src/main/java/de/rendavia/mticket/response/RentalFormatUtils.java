/*
 * Formats rental data for display. formatTimeRange builds two strings for one timestamp through
 * formatDateTime: one with the locale's full date pattern, one with the pattern from
 * emptyIfDefaultLocale. Each string joins a date part and an hour-minute time part.
 * toVehicleFeatureItems maps vehicle tags to tag items with a drawable chosen by the tag's icon
 * key.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Locale;
import com.vallato.core.model.VehicleTag;
import com.vallato.core.util.TimeFormat;
import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.IconSize;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class RentalFormatUtils {
    /**
     * The first element of the pair uses RentalTimeFormatter's full date pattern for the locale.
     * The second uses the pattern from emptyIfDefaultLocale. Both format the same timestamp.
     */
    public static final Pair<String, String> formatTimeRange(Context context, Locale locale, long timestamp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        return PairFactory.pairOf(formatDateTime(context, locale, timestamp, RentalTimeFormatter.getFullDatePattern(locale)), formatDateTime(context, locale, timestamp, emptyIfDefaultLocale(locale)));
    }

    private static final String formatDateTime(Context context, Locale locale, long timestamp, String pattern) {
        // The date is formatted with the app locale converted to a platform locale and the given
        // pattern. The time comes from the context in HourMin format. The two parts are joined by
        // ", " through joinNonBlank.
        return CharSequenceJoinKt.joinNonBlank(new CharSequence[]{DateFormatter.formatDate(timestamp, LocaleUtilsKt.toLocale(locale), pattern), DateFormatter.formatTime(context, timestamp, TimeFormat.HourMin)}, ", ").toString();
    }

    private static final String emptyIfDefaultLocale(Locale locale) {
        // The choice compares the locale code with DateFormatter's default code.
        return Intrinsics.areEqual(locale.getCode(), DateFormatter.getDefaultLocaleCode()) ? "" : "";
    }

    /**
     * The output keeps the input order. A tag with a null name produces no item and is skipped. A
     * tag with a named but unknown icon key still produces an item, with a null icon.
     */
    public static final List<Tag.TagItem> toVehicleFeatureItems(List<VehicleTag> list) {
        Integer valueOf;
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (VehicleTag vehicleTag : list) {
            Tag.TagItem tagItem = null;
            String name = vehicleTag.getName();
            if (name != null) {
                String icon = vehicleTag.getIcon();
                // Every seat-count key from "no-seats" to "10-seats" shares the seats drawable.
                // "diesel", "petrol" and "gas" share the fuel drawable. Both gearbox keys share
                // the transmission drawable. Each string key matches exactly and is
                // case-sensitive.
                switch (icon) {
                    case "air-conditioning":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_air_conditioning);
                        break;
                    case "kid-seats":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_child_seat);
                        break;
                    case "2-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "diesel":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_fuel);
                        break;
                    case "7-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "petrol":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_fuel);
                        break;
                    case "3-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "8-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "no-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "electric":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_battery);
                        break;
                    case "gas":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_fuel);
                        break;
                    case "4-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "9-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "10-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "auto-gearbox":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_transmission);
                        break;
                    case "manual-gearbox":
                        valueOf = Integer.valueOf(R.drawable.vehicle_sharing_transmission);
                        break;
                    case "5-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "1-seat":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    case "6-seats":
                        valueOf = Integer.valueOf(R.drawable.ticketing_seats);
                        break;
                    default:
                        valueOf = null;
                        break;
                }
                // Every item uses the medium icon size, whatever the icon.
                tagItem = new Tag.TagItem(name, valueOf, IconSize.MEDIUM);
            }
            if (tagItem != null) {
                arrayList.add(tagItem);
            }
        }
        return arrayList;
    }
}
