package de.rendavia.mticket.response;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuKt;

/**
 * The items of a menu, for a Java for-each loop; the menu is walked by androidx's menu iterator.
 */
public final class MenuItemIterator {
    private MenuItemIterator() {
    }

    public static Iterable<MenuItem> iterate(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return () -> MenuKt.iterator(menu);
    }
}
