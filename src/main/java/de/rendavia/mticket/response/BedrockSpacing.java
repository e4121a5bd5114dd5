/*
 * Compose value holding one margin in Dp, stored as its raw float. Equality, hashing and toString
 * go through Dp's own helpers, so two instances with the same dp value are equal.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Immutable;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Immutable
public final class BedrockSpacing {
    private final float globalMargin;

    /**
     * Default-argument entry: when bit 1 of mask is set, the passed margin is ignored and
     * Spacing1x's spacing24 is used; mask 0 keeps globalMargin.
     */
    public BedrockSpacing(float globalMargin, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? Spacing.Spacing1x.INSTANCE.getSpacing24() : globalMargin, (DefaultConstructorMarker) null);
    }

    public BedrockSpacing(float globalMargin, DefaultConstructorMarker defaultConstructorMarker) {
        this(globalMargin);
    }

    private BedrockSpacing(float globalMargin) {
        this.globalMargin = globalMargin;
    }

    public final float getGlobalMargin() {
        return this.globalMargin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BedrockSpacing)) {
            return false;
        }
        if (!Dp.equals_impl0(this.globalMargin, ((BedrockSpacing) obj).globalMargin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Dp.hashCode_impl(this.globalMargin);
    }

    /**
     * Uses Dp formatting, so a margin of 16f prints as BedrockSpacing(globalMargin=16.0.dp).
     */
    @Override
    public String toString() {
        return "BedrockSpacing(globalMargin=" + Dp.toString_impl(this.globalMargin) + ')';
    }
}
