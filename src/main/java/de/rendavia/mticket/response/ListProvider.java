/*
 * Combines two interfaces. DefaultImpl lets Java callers reach the getItems default, which
 * delegates to the ItemsBase implementation.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ListProvider extends ParamsBase, ItemsBase {

    public static final class DefaultImpl {
        public static List<ListItem> getItems(ListProvider $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return ItemsBase.DefaultImpls.getItems($this);
        }
    }
}
