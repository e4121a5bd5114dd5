/*
 * An immutable value holder for one stop row. It carries an icon, a title, an optional subtitle, a
 * list of schedule badges, two click handlers and layout flags such as divider, header,
 * navigation, padding and top margin. Callers build it either through the full constructor or
 * through the defaulting constructor, which fills omitted arguments from a bitmask. Equality,
 * hashing and string form cover all fourteen fields, including both lambdas. So two models built
 * with different handler instances compare equal only if those lambdas are equal by their own
 * equals.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CellStopViewModel {
    private final IconStopViewModel icon;
    private final String titleText;
    /**
     * The subtitle is a CharSequence, so it may carry styled text, and it may be null.
     */
    private final CharSequence subtitleText;
    /**
     * The list is stored exactly as passed, with no copy or null check on its elements.
     */
    private final List<SmallScheduleBadge> badges;
    private final boolean hideBadgesIfOnlyOne;
    /**
     * This handler is required: the constructor rejects null here.
     */
    private final Function0<Unit> onClick;
    private final boolean showDivider;
    private final boolean navigating;
    private final boolean isHeader;
    /**
     * This has no default value, so both constructors need the caller to supply it.
     */
    private final int badgeContainerWidth;
    /**
     * This is nullable and takes an Integer argument. The defaulting constructor sets it to null
     * when it is omitted.
     */
    private final Function1<Integer, Unit> onRecentOverflowClick;
    /**
     * Null means no explicit start padding. The same holds for endPadding below, and both default
     * to null.
     */
    private final Integer startPadding;
    private final Integer endPadding;
    private final boolean enableTopMargin;

    /**
     * Only icon, titleText, badges and onClick are checked for null. subtitleText,
     * onRecentOverflowClick and both paddings may legitimately be null.
     */
    public CellStopViewModel(IconStopViewModel icon, String titleText, CharSequence subtitleText, List<SmallScheduleBadge> badges, boolean hideBadgesIfOnlyOne, Function0<Unit> onClick, boolean showDivider, boolean navigating, boolean isHeader, int badgeContainerWidth, Function1<? super Integer, Unit> onRecentOverflowClick, Integer startPadding, Integer endPadding, boolean enableTopMargin) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(badges, "badges");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badges = badges;
        this.hideBadgesIfOnlyOne = hideBadgesIfOnlyOne;
        this.onClick = onClick;
        this.showDivider = showDivider;
        this.navigating = navigating;
        this.isHeader = isHeader;
        this.badgeContainerWidth = badgeContainerWidth;
        // The cast only narrows the generic wildcard. Because of erasure it performs no runtime
        // check.
        this.onRecentOverflowClick = (Function1<Integer, Unit>) onRecentOverflowClick;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.enableTopMargin = enableTopMargin;
    }

    /**
     * Each bit of i2 marks an argument the caller left out, counting from bit 0 for the first
     * parameter. Bits 16, 64, 128, 256, 1024, 2048, 4096 and 8192 cover parameters four, six,
     * seven, eight, ten, eleven, twelve and thirteen. For example, i2 = 64 | 2048 = 2112 replaces
     * z2 with true and num with null, and keeps every other argument. The trailing marker
     * parameter is never read.
     */
    public CellStopViewModel(IconStopViewModel iconStopViewModel, String str, CharSequence charSequence, List list, boolean z, Function0 valueProvider, boolean z2, boolean z3, boolean z4, int i, Function1 function1, Integer num, Integer num2, boolean z5, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // showDivider and navigating default to true, while the other omitted flags default to
        // false and the nullable fields to null.
        this(iconStopViewModel, str, charSequence, list, (i2 & 16) != 0 ? false : z, valueProvider, (i2 & 64) != 0 ? true : z2, (i2 & 128) != 0 ? true : z3, (i2 & 256) != 0 ? false : z4, i, (i2 & 1024) != 0 ? null : function1, (i2 & 2048) != 0 ? null : num, (i2 & 4096) != 0 ? null : num2, (i2 & 8192) != 0 ? false : z5);
    }

    public final int getBadgeContainerWidth() {
        return this.badgeContainerWidth;
    }

    public final List<SmallScheduleBadge> getBadges() {
        return this.badges;
    }

    public final boolean getEnableTopMargin() {
        return this.enableTopMargin;
    }

    public final Integer getEndPadding() {
        return this.endPadding;
    }

    public final boolean getHideBadgesIfOnlyOne() {
        return this.hideBadgesIfOnlyOne;
    }

    public final IconStopViewModel getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<Integer, Unit> getOnRecentOverflowClick() {
        return this.onRecentOverflowClick;
    }

    public final Integer getStartPadding() {
        return this.startPadding;
    }

    public final CharSequence getSubtitleText() {
        return this.subtitleText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CellStopViewModel)) {
            return false;
        }
        CellStopViewModel cellStopViewModel = (CellStopViewModel) other;
        // Every field takes part, compared by value, and null-safe comparison is used for the
        // nullable ones. A new field must be added here and in hashCode together.
        if (Intrinsics.areEqual(this.icon, cellStopViewModel.icon) && Intrinsics.areEqual(this.titleText, cellStopViewModel.titleText) && Intrinsics.areEqual(this.subtitleText, cellStopViewModel.subtitleText) && Intrinsics.areEqual(this.badges, cellStopViewModel.badges) && this.hideBadgesIfOnlyOne == cellStopViewModel.hideBadgesIfOnlyOne && Intrinsics.areEqual(this.onClick, cellStopViewModel.onClick) && this.showDivider == cellStopViewModel.showDivider && this.navigating == cellStopViewModel.navigating && this.isHeader == cellStopViewModel.isHeader && this.badgeContainerWidth == cellStopViewModel.badgeContainerWidth && Intrinsics.areEqual(this.onRecentOverflowClick, cellStopViewModel.onRecentOverflowClick) && Intrinsics.areEqual(this.startPadding, cellStopViewModel.startPadding) && Intrinsics.areEqual(this.endPadding, cellStopViewModel.endPadding) && this.enableTopMargin == cellStopViewModel.enableTopMargin) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // icon, titleText and badges are hashed directly because the constructor guarantees they
        // are non-null. subtitleText contributes 0 when it is null.
        int result = ((((((this.icon.hashCode() * 31) + this.titleText.hashCode()) * 31) + (this.subtitleText == null ? 0 : this.subtitleText.hashCode())) * 31) + this.badges.hashCode()) * 31;
        // Booleans contribute 1 or 0. For example, if result is 10 and the flag is true, the next
        // step starts from (10 + 1) * 31 = 341.
        int result2 = this.hideBadgesIfOnlyOne ? 1 : 0;
        int i = (((((result + result2) * 31) + this.onClick.hashCode()) * 31) + (this.showDivider ? 1 : 0)) * 31;
        int i2 = this.navigating ? 1 : 0;
        int result3 = (i + i2) * 31;
        int i3 = this.isHeader ? 1 : 0;
        int result4 = (((result3 + i3) * 31) + this.badgeContainerWidth) * 31;
        // The nullable handler and paddings fold in 0 when null, so hashing never dereferences a
        // missing value.
        int result5 = this.onRecentOverflowClick == null ? 0 : this.onRecentOverflowClick.hashCode();
        int result6 = (result4 + result5) * 31;
        Integer num = this.startPadding;
        int result7 = (result6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.endPadding;
        int result8 = (result7 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int result9 = this.enableTopMargin ? 1 : 0;
        return result8 + result9;
    }

    public String toString() {
        // Every field is printed, and a null subtitle or handler appears as the text null.
        return "CellStopViewModel(icon=" + this.icon + ", titleText=" + this.titleText + ", subtitleText=" + this.subtitleText + ", badges=" + this.badges + ", hideBadgesIfOnlyOne=" + this.hideBadgesIfOnlyOne + ", onClick=" + this.onClick + ", showDivider=" + this.showDivider + ", navigating=" + this.navigating + ", isHeader=" + this.isHeader + ", badgeContainerWidth=" + this.badgeContainerWidth + ", onRecentOverflowClick=" + this.onRecentOverflowClick + ", startPadding=" + this.startPadding + ", endPadding=" + this.endPadding + ", enableTopMargin=" + this.enableTopMargin + ")";
    }
}
