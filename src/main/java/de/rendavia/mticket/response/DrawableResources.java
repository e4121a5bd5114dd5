package de.rendavia.mticket.response;

import android.content.res.Resources;

import com.vallato.core.model.AppInfo;

/**
 * Finds the app's drawables by name, as remote data names them.
 */
public final class DrawableResources {

    private DrawableResources() {
    }

    /**
     * The id of the app's drawable of that name, or null when the app has none.
     */
    public static Integer findDrawableId(Resources resources, AppInfo appInfo, String name) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(name, "name");
        int id = resources.getIdentifier(name, "drawable", appInfo.getPackageId());
        return id == 0 ? null : Integer.valueOf(id);
    }
}
