/*
 * A closed family of events about legal items. Six events carry no data and are each exposed as
 * one shared INSTANCE. Three carry either a list of LegalItem or a single LegalItem, with
 * value-based equals, hashCode and toString. Every nested event reaches the private base
 * constructor through the public marker constructor by passing null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LegalItem;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LegalItemEvent {

    /**
     * Private, so the nested events go through the marker constructor at the bottom instead of
     * calling this directly.
     */
    private LegalItemEvent() {
    }

    public static final class Clear extends LegalItemEvent {

        /**
         * Data-less events like this one compare by identity, and the private constructor makes
         * INSTANCE the only way to get one. The same holds for Empty, Reset, Dismiss, Refresh and
         * Retry.
         */
        public static final Clear INSTANCE = new Clear();

        private Clear() {
            super(null);
        }
    }

    public static final class Empty extends LegalItemEvent {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Reset extends LegalItemEvent {

        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    public static final class Dismiss extends LegalItemEvent {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class Refresh extends LegalItemEvent {

        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class Retry extends LegalItemEvent {

        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class LocalLegalItemsChanged extends LegalItemEvent {
        private final List<LegalItem> items;

        public LocalLegalItemsChanged(List<LegalItem> items) {
            super(null);
            // A null list is rejected before it is stored; the reference is kept exactly as passed
            // in.
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        public final List<LegalItem> getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocalLegalItemsChanged)) {
                return false;
            }
            // An event of any other type never equals this one, including LegalItemsFetched with
            // the same items; otherwise the result rests on Intrinsics.areEqual applied to the two
            // lists.
            return Intrinsics.areEqual(this.items, ((LocalLegalItemsChanged) obj).items);
        }

        @Override
        public int hashCode() {
            // The hash is taken from the list alone, so it changes if that list is mutated after
            // the event is built.
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "LocalLegalItemsChanged(items=" + this.items + ")";
        }
    }

    public static final class LegalItemTapped extends LegalItemEvent {
        private final LegalItem item;

        /**
         * Holds exactly one tapped item; null is rejected before it is stored.
         */
        public LegalItemTapped(LegalItem item) {
            super(null);
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final LegalItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LegalItemTapped)) {
                return false;
            }
            // Equality rests only on the tapped item, so two taps on equal items compare equal.
            return Intrinsics.areEqual(this.item, ((LegalItemTapped) obj).item);
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            return "LegalItemTapped(item=" + this.item + ")";
        }
    }

    /**
     * Its shape matches LocalLegalItemsChanged, but it is a separate type, so handlers can tell
     * fetched items from local changes and the two never compare equal.
     */
    public static final class LegalItemsFetched extends LegalItemEvent {
        private final List<LegalItem> items;

        public LegalItemsFetched(List<LegalItem> items) {
            super(null);
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        public final List<LegalItem> getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LegalItemsFetched)) {
                return false;
            }
            return Intrinsics.areEqual(this.items, ((LegalItemsFetched) obj).items);
        }

        @Override
        public int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "LegalItemsFetched(items=" + this.items + ")";
        }
    }

    /**
     * Every nested event calls this with null; the marker value is ignored and the call simply
     * delegates to the private constructor.
     */
    public LegalItemEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
