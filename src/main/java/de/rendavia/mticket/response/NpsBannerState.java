/*
 * Models the two kinds of banner a screen can show: one wrapping a notification, and one carrying
 * its own title, subtitle, icon and four colours. The base class can only be extended by its
 * nested types, so callers can tell the cases apart by type. Both cases are value types whose
 * equals, hashCode and toString cover their fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Notification;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NpsBannerState {
    /**
     * Private, so only the nested classes can extend it; they reach it through the marker
     * constructor by passing null.
     */
    private NpsBannerState() {
    }

    public static final class NotificationBanner extends NpsBannerState {

        private final Notification notification;

        public NotificationBanner(Notification notification) {
            super(null);
            Intrinsics.f(notification, "notification");
            this.notification = notification;
        }

        public final Notification getNotification() {
            return this.notification;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two notification banners are equal exactly when their notifications are equal;
            // hashCode uses the same single field.
            return (obj instanceof NotificationBanner) && Intrinsics.b(this.notification, ((NotificationBanner) obj).notification);
        }

        @Override
        public int hashCode() {
            return this.notification.hashCode();
        }

        @Override
        public String toString() {
            return "ApiNotificationBanner(notification=" + this.notification + ")";
        }
    }

    public static final class NpsBanner extends NpsBannerState {
        /**
         * The colour fields hold packed colour ints, as marked on the constructor.
         */
        private final int cellBackgroundColor;
        private final int cellTextColor;

        private final String icon;
        private final int iconBackgroundColor;
        private final int iconColor;

        private final String subtitle;

        private final String title;

        /**
         * The three strings are checked for null on entry; the colours are stored as given.
         */
        public NpsBanner(String title, String subtitle, String icon, @ColorInt int iconColor, @ColorInt int iconBackgroundColor, @ColorInt int cellTextColor, @ColorInt int cellBackgroundColor) {
            super(null);
            Intrinsics.f(title, "title");
            Intrinsics.f(subtitle, "subtitle");
            Intrinsics.f(icon, "icon");
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.iconColor = iconColor;
            this.iconBackgroundColor = iconBackgroundColor;
            this.cellTextColor = cellTextColor;
            this.cellBackgroundColor = cellBackgroundColor;
        }

        public final int getCellBackgroundColor() {
            return this.cellBackgroundColor;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final int getIconBackgroundColor() {
            return this.iconBackgroundColor;
        }

        public final int getIconColor() {
            return this.iconColor;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // All seven fields must match: the three strings through the null-aware compare, and
            // the four colours as plain ints.
            return (obj instanceof NpsBanner) && Intrinsics.b(this.title, ((NpsBanner) obj).title) && Intrinsics.b(this.subtitle, ((NpsBanner) obj).subtitle) && Intrinsics.b(this.icon, ((NpsBanner) obj).icon) && this.iconColor == ((NpsBanner) obj).iconColor && this.iconBackgroundColor == ((NpsBanner) obj).iconBackgroundColor && this.cellTextColor == ((NpsBanner) obj).cellTextColor && this.cellBackgroundColor == ((NpsBanner) obj).cellBackgroundColor;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order as equals with factor 31, so equal banners give
            // equal hashes; int overflow just wraps.
            return (((((((((((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.iconColor) * 31) + this.iconBackgroundColor) * 31) + this.cellTextColor) * 31) + this.cellBackgroundColor;
        }

        @Override
        public String toString() {
            return "NpsNotificationBanner(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", iconColor=" + this.iconColor + ", iconBackgroundColor=" + this.iconBackgroundColor + ", cellTextColor=" + this.cellTextColor + ", cellBackgroundColor=" + this.cellBackgroundColor + ")";
        }
    }

    /**
     * Ignores the marker and only delegates to the private constructor.
     */
    public NpsBannerState(DefaultConstructorMarker marker) {
        this();
    }
}
