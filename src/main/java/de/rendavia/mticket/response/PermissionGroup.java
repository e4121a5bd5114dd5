/*
 * Names groups of Android runtime permissions; each constant holds the fixed list of Manifest
 * permission strings it stands for, read through getPermissions.
 */
package de.rendavia.mticket.response;

import java.util.List;

public enum PermissionGroup {
    LOCATION(CollectionUtils.listOf(new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    })),
    LOCATION_FINE(CollectionUtils.singletonList(
            android.Manifest.permission.ACCESS_FINE_LOCATION
    )),
    CAMERA(CollectionUtils.singletonList(
            android.Manifest.permission.CAMERA
    )),
    RECORD_AUDIO(CollectionUtils.singletonList(
            android.Manifest.permission.RECORD_AUDIO
    )),
    /**
     * UNDEFINED holds the literal string "UNDEFINED" instead of a platform permission name, so
     * getPermissions still returns a one-element list for it.
     */
    UNDEFINED(CollectionUtils.singletonList("UNDEFINED"));

    private final List<String> permissions;

    PermissionGroup(List<String> permissions) {
        this.permissions = permissions;
    }

    public final List<String> getPermissions() {
        return permissions;
    }
}
