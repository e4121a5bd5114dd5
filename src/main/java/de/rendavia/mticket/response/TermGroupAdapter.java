/*
 * Feeds a list of terms groups to a diffing list adapter. Each Item bundles one TermGroup, its
 * acceptance status and the click and link callbacks. TermGroupViewHolder receives the whole Item
 * in bindItem, and createViewHolder builds a holder from the parent. isSameItem decides whether
 * two Items stand for the same row by comparing only the group's term keys. Item's equals and
 * hashCode cover all five fields.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.core.model.TermGroup;
import com.vallato.core.model.TextUrlSpan;
import com.vallato.terms.group.TermsGroupStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TermGroupAdapter extends ItemDiffAdapter<TermGroupAdapter.Item, TermGroupViewHolder> {

    public static final class Item {

        private final TermGroup group;
        private final TermsGroupStatus accepted;
        private final Function0<Unit> onCellClick;
        private final Function2<String, String, Unit> onLinkClick;
        private final Function1<TextUrlSpan, String> buildLinkAccessibilityUrl;

        public Item(TermGroup group, TermsGroupStatus accepted, Function0<Unit> onCellClick, Function2<? super String, ? super String, Unit> onLinkClick, Function1<? super TextUrlSpan, String> buildLinkAccessibilityUrl) {
            this.group = group;
            this.accepted = accepted;
            this.onCellClick = onCellClick;
            // The casts narrow the wildcard types to exact ones. A function accepting a supertype
            // of String or TextUrlSpan can still be called with exactly those types, so the
            // getters stay usable with the arguments callers pass.
            this.onLinkClick = (Function2<String, String, Unit>) onLinkClick;
            this.buildLinkAccessibilityUrl = (Function1<TextUrlSpan, String>) buildLinkAccessibilityUrl;
        }

        public final TermsGroupStatus getAccepted() {
            return this.accepted;
        }

        public final Function1<TextUrlSpan, String> getBuildLinkAccessibilityUrl() {
            return this.buildLinkAccessibilityUrl;
        }

        public final TermGroup getGroup() {
            return this.group;
        }

        public final Function0<Unit> getOnCellClick() {
            return this.onCellClick;
        }

        public final Function2<String, String, Unit> getOnLinkClick() {
            return this.onLinkClick;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Item)) {
                return false;
            }
            Item other = (Item)object;
            if (!Intrinsics.areEqual(this.group, other.group)) {
                return false;
            }
            // Identity comparison is enough here because TermsGroupStatus is compared as an enum
            // constant.
            if (this.accepted != other.accepted) {
                return false;
            }
            // Callbacks are compared through their own equality. Two Items with the same group and
            // status but different callback instances therefore differ unless those callbacks are
            // equal.
            if (!Intrinsics.areEqual(this.onCellClick, other.onCellClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onLinkClick, other.onLinkClick)) {
                return false;
            }
            return Intrinsics.areEqual(this.buildLinkAccessibilityUrl, other.buildLinkAccessibilityUrl);
        }

        @Override
        public int hashCode() {
            // Every field is dereferenced, so a null field makes this throw NullPointerException,
            // and the constructor does not guard against that.
            return (((this.group.hashCode() * 31 + this.accepted.hashCode()) * 31 + this.onCellClick.hashCode()) * 31 + this.onLinkClick.hashCode()) * 31 + this.buildLinkAccessibilityUrl.hashCode();
        }

        @Override
        public String toString() {
            return "Item(group=" + this.group + ", accepted=" + ((Object)this.accepted) + ", onCellClick=" + this.onCellClick + ", onLinkClick=" + this.onLinkClick + ", buildLinkAccessibilityUrl=" + this.buildLinkAccessibilityUrl + ")";
        }
    }
    @Override
    public boolean isSameItem(Item oldItem, Item newItem) {
        // Items with equal term key lists count as the same row even when status or callbacks
        // differ, while Item.equals is the stricter check over all fields.
        return Intrinsics.areEqual(oldItem.getGroup().getTermKeys(), newItem.getGroup().getTermKeys());
    }

    @Override
    public void bindItem(TermGroupViewHolder holder, Item item) {
        // The holder receives the full Item, callbacks included.
        holder.bind(item);
    }

    @Override
    public TermGroupViewHolder createViewHolder(ViewGroup parent) {
        return new TermGroupViewHolder(parent);
    }

    public TermGroupAdapter() {
        // Passes Item's class token to the base adapter constructor.
        super(Item.class);
    }
}
