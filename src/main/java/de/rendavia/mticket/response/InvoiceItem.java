/*
 * Immutable value describing an invoice entry: its text, a drawable resource id and an optional
 * click action, with equality and hashing over all three.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvoiceItem {
    private final int icon;
    private final Function0<Unit> onClick;
    private final CharSequence text;

    /**
     * text must be non-null, while onClick may be null.
     */
    public InvoiceItem(CharSequence charSequence, @DrawableRes int i, Function0<Unit> valueProvider) {
        Checks.checkNotNull(charSequence, "text");
        this.text = charSequence;
        this.icon = i;
        this.onClick = valueProvider;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceItem)) {
            return false;
        }
        InvoiceItem invoiceItem = (InvoiceItem) obj;
        if (!Checks.areEqual(this.text, invoiceItem.text)) {
            return false;
        }
        if (this.icon != invoiceItem.icon) {
            return false;
        }
        return Checks.areEqual(this.onClick, invoiceItem.onClick);
    }

    @Override
    public int hashCode() {
        // Example: text hash 10, icon 2 and no onClick give ((10*31)+2)*31 + 0 = 9672, because a
        // null onClick adds 0.
        int hashCode = ((this.text.hashCode() * 31) + this.icon) * 31;
        Function0<Unit> valueProvider = this.onClick;
        return hashCode + (valueProvider == null ? 0 : valueProvider.hashCode());
    }

    @Override
    public String toString() {
        return "InvoiceItem(text=" + this.text + ", icon=" + this.icon + ", onClick=" + this.onClick + ')';
    }

    /**
     * Defaulting constructor: when bit 4 of i2 is set, the supplied onClick is ignored and null is
     * used instead. For example, i2 = 4 drops it and i2 = 0 keeps it. The marker argument is not
     * read.
     */
    public InvoiceItem(CharSequence charSequence, int i, Function0 valueProvider, int i2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(charSequence, i, (i2 & 4) != 0 ? null : valueProvider);
    }
}
