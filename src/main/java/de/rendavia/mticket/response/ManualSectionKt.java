/*
 * Maps a ManualSection's type string to an analytics category and to the drawable shown for that
 * section. Both lookups switch on getType() and fall back to a default for strings they do not
 * list.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.ActivityCategory;
import com.vallato.core.model.ManualSection;
import com.vallato.onboarding.manuals.R;

public final class ManualSectionKt {
    public static final int getSectionImageRes(ManualSection manualSection) {
        return getSectionImageResource(manualSection);
    }

    public static final ActivityCategory getAnalyticsCategory(ManualSection manualSection) {
        Intrinsics.f(manualSection, "<this>");
        String type = manualSection.getType();
        // A switch on a String calls hashCode on it, so a null type throws NullPointerException;
        // unlisted types fall through to ONBOARDING, e.g. fare_zone has an image below but no
        // category of its own.
        switch (type) {
            case "riding":
                return ActivityCategory.RIDING;
            case "safety":
                return ActivityCategory.SAFETY;
            case "parking":
                return ActivityCategory.PARKING;
            case "pricing":
                return ActivityCategory.PRICING;
            case "fuel":
                return ActivityCategory.FUEL;
            case "finishing":
                return ActivityCategory.FINISHING;
            case "renting":
                return ActivityCategory.RENTING;
            default:
                break;
        }
        return ActivityCategory.ONBOARDING;
    }

    private static final int getSectionImageResource(ManualSection manualSection) {
        String type = manualSection.getType();
        // Lists four types more than getAnalyticsCategory (fare_zone, book, time, insurance); any
        // other string gets the help_info drawable, and a null type throws as in the category
        // lookup.
        switch (type) {
            case "fare_zone":
                return R.drawable.how_it_works_fare_zone;
            case "riding":
                return R.drawable.how_it_works_riding;
            case "safety":
                return R.drawable.how_it_works_safety;
            case "parking":
                return R.drawable.how_it_works_parking;
            case "pricing":
                return R.drawable.how_it_works_pricing;
            case "book":
                return R.drawable.how_it_works_book;
            case "fuel":
                return R.drawable.how_it_works_fuel;
            case "time":
                return R.drawable.how_it_works_time;
            case "insurance":
                return R.drawable.how_it_works_insurance;
            case "finishing":
                return R.drawable.how_it_works_finishing;
            case "renting":
                return R.drawable.how_it_works_renting;
            default:
                break;
        }
        return R.drawable.help_info;
    }
}
