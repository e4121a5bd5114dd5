package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

/**
 * Immutable value holder for one waypoint row: indent width, name, subtitle, time text and an
 * optional drawable resource for a disruption icon. Name, subtitle and time must be non-null, and
 * only the icon may be absent. equals, hashCode and toString cover all five fields, so two rows
 * with the same values count as equal.
 */
public final class WaypointViewModel {
    private final int prefixWidth;
    private final String name;
    private final String subtitle;
    private final String time;
    /**
     * Drawable resource ID for the disruption icon, or null when no icon is shown.
     */
    private final Integer disruptionIconRes;

    public WaypointViewModel(int prefixWidth, String name, String subtitle, String time, @DrawableRes Integer disruptionIconRes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(time, "time");
        this.prefixWidth = prefixWidth;
        this.name = name;
        this.subtitle = subtitle;
        this.time = time;
        this.disruptionIconRes = disruptionIconRes;
    }

    public final Integer getDisruptionIconRes() {
        return this.disruptionIconRes;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrefixWidth() {
        return this.prefixWidth;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaypointViewModel)) {
            return false;
        }
        WaypointViewModel it = (WaypointViewModel)obj;
        // Fields are compared in declaration order and the first difference returns false;
        // Intrinsics.areEqual lets two null icons count as equal.
        if (this.prefixWidth != it.prefixWidth) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, it.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.subtitle, it.subtitle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.time, it.time)) {
            return false;
        } else if (!Intrinsics.areEqual(this.disruptionIconRes, it.disruptionIconRes)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order. A null icon adds 0, so
        // with prefixWidth 0 and the three strings' hashes a, b and c, the result is
        // ((0*31+a)*31+b)*31+c, then times 31 plus 0.
        int result = this.prefixWidth;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        result = result * 31 + this.time.hashCode();
        result = result * 31;
        Integer iconRes = this.disruptionIconRes;
        int iconHash = iconRes == null ? 0 : iconRes.hashCode();
        result += iconHash;
        return result;
    }

    @Override
    public String toString() {
        return "WaypointViewModel(prefixWidth=" + this.prefixWidth + ", name=" + this.name + ", subtitle=" + this.subtitle + ", time=" + this.time + ", disruptionIconRes=" + this.disruptionIconRes + ')';
    }
}
