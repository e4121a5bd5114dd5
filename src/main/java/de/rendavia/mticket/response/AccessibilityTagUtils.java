/*
 * Maps short accessibility tag strings to an icon drawable and a text resource, and applies such a
 * pair to an Icon so that its image and its spoken description come from the same tag.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.R;
import com.vallato.ui.atom.Icon;

public final class AccessibilityTagUtils {
    public static final void applyTag(Icon icon, IconTag iconTag) {
        Intrinsics.checkParameter(icon, "<this>");
        Intrinsics.checkParameter(iconTag, "tag");
        icon.setImageResource(iconTag.getDrawableRes());
        // The description text is resolved through the icon's own context, so it uses that
        // context's resources and locale.
        icon.setContentDescription(icon.getContext().getString(iconTag.getContentDescriptionRes()));
    }

    public static final IconTag tagFromString(String str) {
        Intrinsics.checkParameter(str, "tag");
        // Each hash branch is also checked with equals, so a different string with a colliding
        // hash cannot match; "women" is checked last with a plain equals, and any other input,
        // including an empty string or different casing, returns null.
        int hashCode = str.hashCode();
        if (hashCode != -1141400650) {
            if (hashCode != 3106) {
                if (hashCode == 3023841 && str.equals("bike")) {
                    return new IconTag(R.drawable.pt_flow_bike_rack, R.string.ACCESSIBILITY_TAG_BIKE);
                }
            } else if (str.equals("ac")) {
                return new IconTag(R.drawable.pt_flow_air_conditioner, R.string.ACCESSIBILITY_TAG_AIR_CONDITIONED);
            }
        } else if (str.equals("accessible")) {
            return new IconTag(R.drawable.pt_flow_handicap, R.string.ACCESSIBILITY_TAG_ACCESSIBLE);
        }
        if (str.equals("women")) {
            return new IconTag(R.drawable.pt_flow_women, R.string.ACCESSIBILITY_TAG_WOMEN);
        }
        return null;
    }
}
