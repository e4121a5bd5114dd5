/*
 * Immutable value describing one navigating row: its text, click style, spacing style, optional
 * icon string, icon and suffix drawable resources, optional badge and click callback. The main
 * constructor stores the values as given; the mask constructor first swaps in defaults and then
 * calls it. equals, hashCode and toString cover all eight fields, so two items match only when
 * every field, the callback included, matches.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.recycler.adapter.ItemClickSource;
import com.vallato.ui.molecule.SpacingStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigatingItem {
    private final CharSequence text;
    private final ItemClickSource navigatingStyle;
    private final SpacingStyle spacingStyle;
    private final String icon;
    private final Integer iconRes;
    private final Integer suffixIconRes;
    private final BadgeViewModel badgeViewModel;
    private final Function0<Unit> onClick;

    public NavigatingItem(CharSequence text, ItemClickSource navigatingStyle, SpacingStyle spacingStyle, String str, @DrawableRes Integer num, @DrawableRes Integer num2, BadgeViewModel badgeViewModel, Function0<Unit> onClick) {
        // Only text, navigatingStyle, spacingStyle and onClick are passed to these checks;
        // hashCode later dereferences exactly these four without null handling of its own.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(navigatingStyle, "navigatingStyle");
        Intrinsics.checkNotNullParameter(spacingStyle, "spacingStyle");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.text = text;
        this.navigatingStyle = navigatingStyle;
        this.spacingStyle = spacingStyle;
        this.icon = str;
        this.iconRes = num;
        this.suffixIconRes = num2;
        this.badgeViewModel = badgeViewModel;
        this.onClick = onClick;
    }

    // Constructor used for Kotlin default arguments; bits in the mask select defaults.
    public NavigatingItem(CharSequence text, ItemClickSource navigatingStyle, SpacingStyle spacingStyle, String str, Integer num, Integer num2, BadgeViewModel badgeViewModel, Function0 onClick, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x2 turns navigatingStyle into ItemClickSource.NAVIGATING, 0x4 turns spacingStyle
        // into SpacingStyle.STANDARD, and 0x8 through 0x40 null out str, num, num2 and
        // badgeViewModel in that order; text and onClick have no bit and always pass through, and
        // the marker is ignored. For mask 0x0C the item gets STANDARD spacing and no icon string,
        // while the caller's navigatingStyle is kept.
        this(text, (defaultsMask & 2) != 0 ? ItemClickSource.NAVIGATING : navigatingStyle,
                (defaultsMask & 4) != 0 ? SpacingStyle.STANDARD : spacingStyle, (defaultsMask & 8) != 0 ? null : str,
                (defaultsMask & 0x10) != 0 ? null : num, (defaultsMask & 0x20) != 0 ? null : num2,
                (defaultsMask & 0x40) != 0 ? null : badgeViewModel, onClick);
    }

    public final BadgeViewModel getBadgeViewModel() {
        return this.badgeViewModel;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final ItemClickSource getNavigatingStyle() {
        return this.navigatingStyle;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final SpacingStyle getSpacingStyle() {
        return this.spacingStyle;
    }

    public final Integer getSuffixIconRes() {
        return this.suffixIconRes;
    }

    public final CharSequence getText() {
        return this.text;
    }

    /**
     * Compares the eight fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigatingItem)) {
            return false;
        }
        NavigatingItem navigatingItem = (NavigatingItem) other;
        if (!Intrinsics.areEqual(this.text, navigatingItem.text)) {
            return false;
        }
        // The two style fields are compared by reference with != rather than through equals.
        if (this.navigatingStyle != navigatingItem.navigatingStyle) {
            return false;
        }
        if (this.spacingStyle != navigatingItem.spacingStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, navigatingItem.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconRes, navigatingItem.iconRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffixIconRes, navigatingItem.suffixIconRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeViewModel, navigatingItem.badgeViewModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, navigatingItem.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash in which each null optional adds 0; with all four optionals
        // null the result is ((text*31 + style)*31 + spacing)*31^5 + onClick, in wrapping int
        // arithmetic.
        int hashCode = ((this.text.hashCode() * 31 + this.navigatingStyle.hashCode()) * 31 + this.spacingStyle.hashCode()) * 31;
        String icon = this.icon;
        int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
        Integer iconRes = this.iconRes;
        int hashCode3 = (hashCode2 + (iconRes == null ? 0 : iconRes.hashCode())) * 31;
        Integer suffixIconRes = this.suffixIconRes;
        int hashCode4 = (hashCode3 + (suffixIconRes == null ? 0 : suffixIconRes.hashCode())) * 31;
        BadgeViewModel badgeViewModel = this.badgeViewModel;
        return (hashCode4 + (badgeViewModel != null ? badgeViewModel.hashCode() : 0)) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field by name, including the callback through its own toString.
        return "NavigatingItem(text=" + this.text + ", navigatingStyle=" + this.navigatingStyle + ", spacingStyle=" + this.spacingStyle + ", icon=" + this.icon
                + ", iconRes=" + this.iconRes + ", suffixIconRes=" + this.suffixIconRes + ", badgeViewModel=" + this.badgeViewModel + ", onClick=" + this.onClick + ")";
    }
}
