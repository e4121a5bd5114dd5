/*
 * An immutable value item for the empty-state row. It has the content to show plus four layout
 * flags, and equality, hashing and text are built from all five fields. Three constructors lead to
 * the full one. The masked form follows Kotlin's default-argument convention, and the one-argument
 * form uses all defaults: top padding on, both dividers on, background off.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A list item that shows an empty state (loading, a message, a link) in a {@link DelegateAdapter};
 * {@link DefaultDelegate} binds it. By default the item has its top padding and both dividers, on
 * no background of its own.
 */
public final class EmptyStateContent {
    /**
     * Never null; the full constructor checks it.
     */
    private final NonInstantiableBase content;
    private final boolean topPaddingEnabled;
    private final boolean showTopDivider;
    private final boolean showBottomDivider;
    private final boolean showBackground;

    public EmptyStateContent(NonInstantiableBase content, boolean topPaddingEnabled, boolean showTopDivider, boolean showBottomDivider, boolean showBackground) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.topPaddingEnabled = topPaddingEnabled;
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
        this.showBackground = showBackground;
    }

    /** Bits 2, 4, 8 and 16 of the mask leave the flags at their defaults. */
    public EmptyStateContent(NonInstantiableBase content, boolean topPaddingEnabled, boolean showTopDivider, boolean showBottomDivider, boolean showBackground, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for content and is never replaced, so content is always taken as passed.
        // For example, mask 6 sets top padding and the top divider to true, while the bottom
        // divider and background come from the arguments. The marker is ignored.
        this(content,
                (mask & 2) != 0 ? true : topPaddingEnabled,
                (mask & 4) != 0 ? true : showTopDivider,
                (mask & 8) != 0 ? true : showBottomDivider,
                (mask & 16) != 0 ? false : showBackground);
    }

    public EmptyStateContent(NonInstantiableBase content) {
        // The same defaults that mask bits 2 to 16 give, all at once.
        this(content, true, true, true, false);
    }

    public final NonInstantiableBase getContent() {
        return this.content;
    }

    public final boolean getTopPaddingEnabled() {
        return this.topPaddingEnabled;
    }

    public final boolean getShowTopDivider() {
        return this.showTopDivider;
    }

    public final boolean getShowBottomDivider() {
        return this.showBottomDivider;
    }

    public final boolean getShowBackground() {
        return this.showBackground;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyStateContent)) {
            return false;
        }
        EmptyStateContent item = (EmptyStateContent) other;
        // All five fields must match. areEqual delegates to content's own equals, so two items are
        // equal only if their content objects are equal.
        return Intrinsics.areEqual(this.content, item.content) && this.topPaddingEnabled == item.topPaddingEnabled
                && this.showTopDivider == item.showTopDivider && this.showBottomDivider == item.showBottomDivider
                && this.showBackground == item.showBackground;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order, with true counted as 1. With content hash h
        // and the default flags, the result is (((h·31+1)·31+1)·31+1)·31+0, wrapping on int
        // overflow.
        int result = this.content.hashCode();
        result = result * 31 + (this.topPaddingEnabled ? 1 : 0);
        result = result * 31 + (this.showTopDivider ? 1 : 0);
        result = result * 31 + (this.showBottomDivider ? 1 : 0);
        return result * 31 + (this.showBackground ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EmptyStateContent(content=" + this.content + ", topPaddingEnabled=" + this.topPaddingEnabled
                + ", showTopDivider=" + this.showTopDivider + ", showBottomDivider=" + this.showBottomDivider
                + ", showBackground=" + this.showBackground + ')';
    }
}
