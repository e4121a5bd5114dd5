/*
 * Closed set of navigation events: two stateless singletons, OpenAction and CloseAction, which
 * compare by identity, and NavigateToLegalItem, which carries a LegalItem and compares by it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LegalItem;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationEvent {

    public static final class CloseAction extends NavigationEvent {
        public static final CloseAction INSTANCE = new CloseAction();

        private CloseAction() {
            super(null);
        }
    }

    public static final class NavigateToLegalItem extends NavigationEvent {
        private final LegalItem item;

        public NavigateToLegalItem(LegalItem legalItem) {
            super(null);
            Intrinsics.checkNotNullParameter(legalItem, "item");
            this.item = legalItem;
        }

        /**
         * Two events are equal when their items are equal, and hashCode uses the item alone, so
         * equal events share a hash.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToLegalItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.item, ((NavigateToLegalItem) obj).item);
        }

        public final LegalItem getItem() {
            return this.item;
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToLegalItem(item=" + this.item + ")";
        }
    }

    public static final class OpenAction extends NavigationEvent {
        public static final OpenAction INSTANCE = new OpenAction();

        private OpenAction() {
            super(null);
        }
    }

    /**
     * The private constructor keeps subclasses inside this class; the marker overload below
     * forwards to it and ignores its argument, which every subclass passes as null.
     */
    private NavigationEvent() {
    }

    public NavigationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
