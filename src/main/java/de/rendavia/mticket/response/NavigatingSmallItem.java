/*
 * Immutable value object describing one small navigation row: its text, an external-app flag, a
 * click callback, an optional drawable icon id, a divider flag and a spacing style. The second
 * constructor fills defaults for parameters flagged in a bit mask and then delegates to the full
 * constructor. equals and hashCode cover all six fields in the same order, so items only match
 * when their callbacks compare equal too.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.ui.molecule.SpacingStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigatingSmallItem {
    private final CharSequence text;
    private final boolean externalApp;
    private final Function0<Unit> onClick;
    /**
     * Drawable resource id of the row icon; null means no icon, which is also the value the
     * defaulting constructor picks when mask bit 8 is set.
     */
    private final Integer icon;
    private final boolean dividerEnabled;
    private final SpacingStyle spacingStyle;

    public NavigatingSmallItem(@NotNull CharSequence text, boolean externalApp, @NotNull Function0<Unit> onClick, @Nullable @DrawableRes Integer icon, boolean dividerEnabled, @NotNull SpacingStyle spacingStyle) {
        this.text = text;
        this.externalApp = externalApp;
        this.onClick = onClick;
        this.icon = icon;
        this.dividerEnabled = dividerEnabled;
        this.spacingStyle = spacingStyle;
    }

    @NotNull
    public final CharSequence getText() {
        return this.text;
    }

    public final boolean getExternalApp() {
        return this.externalApp;
    }

    @Nullable
    public final Integer getIcon() {
        return this.icon;
    }

    @NotNull
    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean isDividerEnabled() {
        return dividerEnabled;
    }

    @NotNull
    public final SpacingStyle getSpacingStyle() {
        return this.spacingStyle;
    }

    // Applies the default icon, divider flag and spacing style for the parameters flagged in mask
    public NavigatingSmallItem(CharSequence text, boolean externalApp, Function0 onClick, Integer icon, boolean dividerEnabled, SpacingStyle spacingStyle, int mask,
            DefaultConstructorMarker marker) {
        // Only the last three parameters can be defaulted: bit 8 drops the icon, bit 0x10 turns
        // the divider off and bit 0x20 selects SpacingStyle.STANDARD. For example, mask 0x18 gives
        // icon null and divider false but keeps the passed spacing style. Text, externalApp and
        // onClick are always taken as passed, and marker is not read.
        this(text, externalApp, onClick, (mask & 8) != 0 ? null : icon, (mask & 0x10) != 0 ? false : dividerEnabled,
                (mask & 0x20) != 0 ? SpacingStyle.STANDARD : spacingStyle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavigatingSmallItem)) {
            return false;
        } else {
            NavigatingSmallItem that = (NavigatingSmallItem)other;
            if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else if (this.externalApp != that.externalApp) {
                return false;
            } else if (!Intrinsics.areEqual(this.onClick, that.onClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            } else if (this.dividerEnabled != that.dividerEnabled) {
                return false;
            } else {
                // spacingStyle is compared by reference with ==, not with equals.
                return this.spacingStyle == that.spacingStyle;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field in equals order is folded in with multiplier 31. Booleans contribute 1 or 0
        // and a null icon contributes 0, which keeps the hash consistent with equals.
        int result = this.text.hashCode() * 31;
        int externalAppHash = this.externalApp ? 1 : 0;
        result = (result + externalAppHash) * 31 + this.onClick.hashCode();
        result = result * 31;
        Integer iconValue = this.icon;
        int iconHash;
        if (iconValue == null) {
            iconHash = 0;
        } else {
            iconHash = iconValue.hashCode();
        }

        result = (result + iconHash) * 31;
        int dividerHash = this.dividerEnabled ? 1 : 0;
        return (result + dividerHash) * 31 + this.spacingStyle.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "NavigatingItemSmall(text=" + this.text + ", externalApp=" + this.externalApp + ", onClick=" + this.onClick + ", icon=" + this.icon + ", dividerEnabled=" + dividerEnabled + ", spacingStyle=" + this.spacingStyle + ')';
    }
}
