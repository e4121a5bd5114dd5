/*
 * Immutable value object describing one row of a single-choice list: its position, title, optional
 * subtitle, checked flag, analytics info, a click callback, an optional icon resource or icon
 * string, and a divider flag. Single-letter accessors a through i expose the fields. equals and
 * hashCode cover all nine fields, so two items are equal only if they also hold equal callbacks. A
 * second constructor fills defaults selected by a bit mask before delegating to the main one.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleChoiceItem {
    private final int position;
    private final CharSequence title;
    private final CharSequence subtitle;
    private final boolean checked;
    private final Analytics.Info analytics;

    private final Function1<Integer, Unit> onChoiceClick;
    private final Integer iconRes;
    private final String icon;
    private final boolean dividerEnabled;

    /**
     * title and onChoiceClick are required and checked for null. Any other object argument may be
     * null. The Integer parameter icon is stored as iconRes, and the String iconUrl is stored as
     * icon.
     */
    public SingleChoiceItem(int position, CharSequence title, CharSequence subtitle,
   boolean checked, Analytics.Info analytics, Function1<? super Integer, Unit> onChoiceClick,
                            Integer icon, String iconUrl, boolean dividerEnabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onChoiceClick, "onChoiceClick");
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.analytics = analytics;
        // The cast narrows the wildcard type so that the field can be typed Function1<Integer,
        // Unit>. A function accepting any supertype of Integer still accepts the Integer it is
        // called with.
        this.onChoiceClick = (Function1<Integer, Unit>) onChoiceClick;
        this.iconRes = icon;
        this.icon = iconUrl;
        this.dividerEnabled = dividerEnabled;
    }

    /**
     * Accessor order: a analytics, b dividerEnabled, c icon string, d iconRes, e onChoiceClick, f
     * position, g subtitle, h title, i checked.
     */
    public final Analytics.Info a() {
        return this.analytics;
    }

    public final boolean b() {
        return this.dividerEnabled;
    }

    public final String c() {
        return this.icon;
    }

    public final Integer d() {
        return this.iconRes;
    }

    public final Function1<Integer, Unit> e() {
        return this.onChoiceClick;
    }

    public final int f() {
        return this.position;
    }

    public final CharSequence g() {
        return this.subtitle;
    }

    public final CharSequence h() {
        return this.title;
    }

    public final boolean i() {
        return this.checked;
    }

    /**
     * Compares fields in the same order in which hashCode folds them. Nullable fields go through
     * Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleChoiceItem)) {
            return false;
        }
        SingleChoiceItem singleChoiceItem = (SingleChoiceItem) obj;
        if (this.position != singleChoiceItem.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, singleChoiceItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, singleChoiceItem.subtitle)) {
            return false;
        }
        if (this.checked != singleChoiceItem.checked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analytics, singleChoiceItem.analytics)) {
            return false;
        }
        // Lambdas usually compare by identity. Two items with identical text but separately
        // created callbacks are then not equal, which affects any list diffing that relies on
        // equals.
        if (!Intrinsics.areEqual(this.onChoiceClick, singleChoiceItem.onChoiceClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconRes, singleChoiceItem.iconRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, singleChoiceItem.icon)) {
            return false;
        }
        return this.dividerEnabled == singleChoiceItem.dividerEnabled;
    }

    /**
     * Folds fields with multiplier 31: (((pos*31+title)*31+subtitle)*31+checked)… and so on
     * through divider, with null mapped to 0 and booleans to 1 or 0. int overflow wraps silently.
     * title and onChoiceClick are hashed directly because the constructor rejects null for them.
     */
    @Override
    public int hashCode() {
        int titleHash = ((this.position * 31) + this.title.hashCode()) * 31;
        CharSequence subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        int checkedHash = this.checked ? 1 : 0;
        int analyticsHash = (((subtitleHash + checkedHash) * 31) + (this.analytics == null ? 0 : this.analytics.hashCode())) * 31;
        int clickHash = this.onChoiceClick.hashCode();
        Integer iconRes = this.iconRes;
        int iconResHash = (((analyticsHash + clickHash) * 31) + (iconRes == null ? 0 : iconRes.hashCode())) * 31;
        String icon = this.icon;
        int iconHash = (iconResHash + (icon == null ? 0 : icon.hashCode())) * 31;
        int dividerHash = this.dividerEnabled ? 1 : 0;
        return iconHash + dividerHash;
    }

    @Override
    public String toString() {
        return "SingleChoiceItem(position=" + this.position + ", title=" + this.title + ", subtitle=" + this.subtitle + ", isChecked=" + this.checked + ", analytics=" + this.analytics + ", onChoiceClick=" + this.onChoiceClick + ", iconRes=" + this.iconRes + ", icon=" + this.icon + ", dividerEnabled=" + this.dividerEnabled + ")";
    }

    /**
     * Default-argument constructor: a set bit replaces the matching argument before delegation.
     * Bit 4 nulls subtitle, 16 nulls analytics, 64 nulls iconRes, 128 nulls icon, and 256 forces
     * dividerEnabled to true. Example: mask 260 (4+256) gives a null subtitle and a divider, and
     * keeps the other arguments as passed.
     */
    public SingleChoiceItem(int position, CharSequence title, CharSequence subtitle, boolean checked, Analytics.Info analytics, Function1 onChoiceClick, Integer iconRes, String icon, boolean dividerEnabled, int defaultsMask, DefaultConstructorMarker marker) {
        this(position, title, (defaultsMask & 4) != 0 ? null : subtitle, checked, (defaultsMask & 16) != 0 ? null : analytics,
                onChoiceClick, (defaultsMask & 64) != 0 ? null : iconRes, (defaultsMask & 128) != 0 ? null : icon, (defaultsMask & 256) != 0 ? true : dividerEnabled);
    }
}
