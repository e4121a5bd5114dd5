/*
 * Immutable value for one choice row: a title, a checked flag, a click callback and an optional
 * icon name. equals and hashCode both cover all four fields, so items compare as values.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionItem {
    private final CharSequence title;
    private final boolean isChecked;
    private final Function0<Unit> onChoiceClick;
    /**
     * May be null; hashCode counts a null icon as 0.
     */
    private final String icon;

    public OptionItem(CharSequence title, boolean isChecked, Function0<Unit> onChoiceClick, String icon) {
        Intrinsics.f(title, "title");
        Intrinsics.f(onChoiceClick, "onChoiceClick");
        this.title = title;
        this.isChecked = isChecked;
        this.onChoiceClick = onChoiceClick;
        this.icon = icon;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnChoiceClick() {
        return this.onChoiceClick;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionItem)) {
            return false;
        }
        OptionItem other2 = (OptionItem) other;
        if (!Intrinsics.b(this.title, other2.title)) {
            return false;
        }
        if (this.isChecked != other2.isChecked) {
            return false;
        }
        // The callback is compared with its own equals. For a lambda that does not override
        // equals, that is identity, so otherwise equal items built with separate lambdas differ.
        if (!Intrinsics.b(this.onChoiceClick, other2.onChoiceClick)) {
            return false;
        }
        if (!Intrinsics.b(this.icon, other2.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain. With a title hash of 10 and isChecked true, the result is
        // ((10*31)+1)*31 = 9641. That becomes (9641 + callback hash)*31, plus the icon hash, or
        // plus 0 when icon is null.
        int result = ((this.title.hashCode() * 31) + (this.isChecked ? 1 : 0)) * 31;
        int hashCode = (result + this.onChoiceClick.hashCode()) * 31;
        String str = this.icon;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TripPurposeChoiceItem(title=" + this.title + ", isChecked=" + this.isChecked + ", onChoiceClick=" + this.onChoiceClick + ", icon=" + this.icon + ')';
    }
}
