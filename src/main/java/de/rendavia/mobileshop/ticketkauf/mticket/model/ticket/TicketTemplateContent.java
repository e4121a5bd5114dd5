/*
 * Holds the parsed layout of a ticket template: a header, image and style maps keyed by strings
 * such as the constants below, a page list, logo width, type and an optional security animation.
 * applySecurityAnimation makes sure the header's global section exists, gives it a translucent
 * grey background and then lets the security animation apply itself to this object. getTiming
 * derives a warn duration in seconds from the header.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import java.util.HashMap;
import java.util.List;

public class TicketTemplateContent {

    private static final String TAG = "TicketTemplateContent";

    /**
     * Key names for the template maps; BACKGROUND is the images key that getBackgroundImage reads.
     */
    public static final String GLOBAL = "global";
    public static final String VALID = "valid";
    public static final String INVALID = "invalid";
    public static final String BACKGROUND = "background";
    public static final String WARN = "warn";
    public static final String FUTURE = "future";
    public static final String TYPE_IPSI = "ipsi";

    private TicketHeader header;
    private HashMap<String, String> images;
    private List<String> pages;
    private HashMap<String, String> styles;

    private String logo_width;

    private String type;

    private TicketHeaderContent security_animation;

    public final TicketHeader getHeader() {
        return header;
    }

    public final String getBackgroundImage() {
        // Unlike getStyle, this dereferences images without a null check, so the images map must
        // be present.
        return images.get(TicketTemplateContent.BACKGROUND);
    }

    public final String getStyle(String key) {
        // A missing styles map or key yields an empty string rather than null.
        if (styles != null && styles.containsKey(key)) {
            return styles.get(key);
        }
        return "";
    }

    public final HashMap<String, String> getImages() {
        return images;
    }

    public final List<String> getPages() {
        return pages;
    }

    /**
     * Compares header, images, pages and styles; logo_width, type and security_animation are left
     * out of both equals and hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TicketTemplateContent other = (TicketTemplateContent) obj;
        if (header == null) {
            if (other.header != null) {
                return false;
            }
        } else if (!header.equals(other.header)) {
            return false;
        }
        if (images == null) {
            if (other.images != null) {
                return false;
            }
        } else if (!images.equals(other.images)) {
            return false;
        }
        if (pages == null) {
            if (other.pages != null) {
                return false;
            }
        } else if (!pages.equals(other.pages)) {
            return false;
        }
        if (styles == null) {
            if (other.styles != null) {
                return false;
            }
        } else if (!styles.equals(other.styles)) {
            return false;
        }
        return true;
    }

    public final boolean applySecurityAnimation() {
        // Creates the header and its global compilation on demand so the background can be set,
        // and sets the background before handing this content to the animation; returns false and
        // changes nothing when no animation is present.
        if (security_animation != null) {
            if (header == null) {
                header = new TicketHeader();
            }
            TicketHeaderCompilation global = header.getGlobal();
            if (global == null) {
                global = new TicketHeaderCompilation();
                header.setGlobal(global);
            }

            // create a background with translucent grey
            final TicketHeaderContentColor background = new TicketHeaderContentColor();
            background.setColor("#80808080");

            global.setBackground(background);

            security_animation.applyContent(this);

            return true;
        } else {
            return false;
        }
    }

    public final String getType() {
        return type;
    }

    public final String getLogoWidth() {
        return logo_width;
    }

    /**
     * The timing of the security elements: its seconds are the header's warn time, the same value
     * the header views pass as warn duration.
     */
    public final Timing getTiming() {
        // A missing header yields zero seconds.
        return new Timing(header == null ? 0 : header.getWarnTime());
    }

    public static final class Timing {
        private final int seconds;

        Timing(int seconds) {
            this.seconds = seconds;
        }

        public int getSeconds() {
            return seconds;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((header == null) ? 0 : header.hashCode());
        result = prime * result + ((images == null) ? 0 : images.hashCode());
        result = prime * result + ((pages == null) ? 0 : pages.hashCode());
        result = prime * result + ((styles == null) ? 0 : styles.hashCode());
        return result;
    }
}
