/*
 * Immutable row model for a settings list: a required title and click action, an optional subtitle
 * and value text, and a divider flag. Equality and hashing cover all five fields, including the
 * onClick function. Items built with different lambda instances are therefore unequal even when
 * their texts match.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsItem {

    private final String title;

    private final String subtitle;

    private final CharSequence value;

    private final boolean dividerEnabled;

    private final Function0<Unit> onClick;

    public SettingsItem(String title, String subtitle, CharSequence value, boolean dividerEnabled, Function0<Unit> onClick) {
        Intrinsics.f(title, "title");
        Intrinsics.f(onClick, "onClick");
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.dividerEnabled = dividerEnabled;
        this.onClick = onClick;
    }

    public final boolean getDividerEnabled() {
        return this.dividerEnabled;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final CharSequence getValue() {
        return this.value;
    }

    public SettingsItem(String title, String subtitle, CharSequence value, boolean dividerEnabled, Function0 onClick, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument constructor: bit 2 of the mask sets the subtitle to null, bit 4
        // sets the value to null and bit 8 turns the divider on, whatever was passed. Mask 14 with
        // any arguments gives no subtitle, no value and a divider.
        this(title, ((i & 2) != 0 ? null : subtitle), ((i & 4) != 0 ? null : value), ((i & 8) != 0 ? true : dividerEnabled), onClick);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsItem)) return false;
        SettingsItem settingsItem = (SettingsItem) other;
        if (!Intrinsics.b(this.title, settingsItem.title)) return false;
        if (!Intrinsics.b(this.subtitle, settingsItem.subtitle)) return false;
        if (!Intrinsics.b(this.value, settingsItem.value)) return false;
        if (this.dividerEnabled != settingsItem.dividerEnabled) return false;
        if (!Intrinsics.b(this.onClick, settingsItem.onClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with the multiplier 31 and onClick last; a null
        // subtitle or value contributes 0, and dividerEnabled contributes 1 or 0.
        int hash = this.title.hashCode() * 31;
        String subtitle = this.subtitle;
        int hash2 = (hash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        CharSequence value = this.value;
        return this.onClick.hashCode() + ((((hash2 + (value != null ? value.hashCode() : 0)) * 31) + (this.dividerEnabled ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        // value is printed through its own toString, since it is a CharSequence and not a String.
        return "SettingsItem(title=" + this.title + ", subtitle=" + this.subtitle + ", value=" + ((Object) this.value) + ", dividerEnabled=" + this.dividerEnabled + ", onClick=" + this.onClick + ")";
    }
}
