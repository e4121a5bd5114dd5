/*
 * A menu for a bottom navigation bar. It caps the number of items at five, makes each added item
 * exclusively checkable within its group, and rejects submenus outright.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationMenu extends MenuBuilder {
    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder
    protected MenuItem addInternal(int group, int itemId, int order, CharSequence title) {
        // Adding succeeds while the menu holds 0 to 4 items, so the sixth add throws.
        if (size() + 1 <= 5) {
            // Change notifications are paused while the item is created and configured, so
            // listeners see the item only after setExclusiveCheckable has been applied.
            stopDispatchingItemsChanged();
            MenuItem item = super.addInternal(group, itemId, order, title);
            if (item instanceof MenuItemImpl) {
                ((MenuItemImpl) item).setExclusiveCheckable(true);
            }
            startDispatchingItemsChanged();
            return item;
        }
        throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder
    @NonNull
    public SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
        // This method always throws; nothing can add a submenu to this menu.
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
