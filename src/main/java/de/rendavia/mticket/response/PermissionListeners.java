/*
 * Interface for objects that keep a list of PermissionListener and accept permission groups, one
 * or many at a time. Defaults supplies bodies for adding, removing and setting a single
 * permission, all built on getListeners and setPermissions.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface PermissionListeners {
  boolean addListener(PermissionListener listener);

  List<PermissionListener> getListeners();

  boolean removeListener(PermissionListener listener);

  void setPermission(PermissionGroup permission);

  void setPermissions(List<? extends PermissionGroup> permission);

  final class Defaults {

    public static boolean addListener(PermissionListeners permissionListeners, PermissionListener listener) {
      Intrinsics.checkNotNullParameter(permissionListeners, "this");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Adds to the list returned by getListeners, so that list must be the live, mutable store;
      // the returned boolean and the handling of a duplicate are whatever that list's add yields.
      return permissionListeners.getListeners().add(listener);
    }

    public static boolean removeListener(PermissionListeners permissionListeners, PermissionListener listener) {
      Intrinsics.checkNotNullParameter(permissionListeners, "this");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Like addListener, this changes the list from getListeners in place and returns its remove
      // result.
      return permissionListeners.getListeners().remove(listener);
    }

    public static void setPermission(PermissionListeners permissionListeners, PermissionGroup permission) {
      Intrinsics.checkNotNullParameter(permissionListeners, "this");
      Intrinsics.checkNotNullParameter(permission, "permission");
      // Routes the one group through setPermissions via CollectionUtils.listOfElement, so single
      // and bulk updates share one path.
      permissionListeners.setPermissions(CollectionUtils.listOfElement(permission));
    }
  }
}
