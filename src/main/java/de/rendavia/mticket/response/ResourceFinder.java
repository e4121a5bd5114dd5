package de.rendavia.mticket.response;

import android.content.res.Resources;

import com.vallato.core.model.AppInfo;

/**
 * Finds the app's resources by the names that the onboarding steps are built from.
 */
public final class ResourceFinder {

    private ResourceFinder() {
    }

    /** The id of the app's drawable of that name, or null when the app has none. */
    public static Integer findDrawableId(Resources resources, AppInfo appInfo, String name) {
        return DrawableResources.findDrawableId(resources, appInfo, name);
    }

    /** The id of the app's string of that name, or null when the app has none. */
    public static Integer findStringId(Resources resources, AppInfo appInfo, String name) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(name, "name");
        int id = resources.getIdentifier(name, "string", appInfo.getPackageId());
        return id == 0 ? null : Integer.valueOf(id);
    }
}
