package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Color;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

public class ColorUtils3 {

    /**
     * Tag for logging.
     */
    public static final String TAG = "z45";

    /**
     * Converts dp to pixels.
     * <p>
     * Example: <code>(int) ColorUtils3.dpToPx(6, mContext)</code>
     * </p>
     *
     * @param dp      The dp value to be converted.
     * @param context The context for resources.
     * @return Pixel value from the given dp.
     */
    public static int dpToPx(final float dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g.
        // 6dp at density 1.5 gives 9.5 and then 9, while 6dp at 2.75 gives 17.0 and then 17.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Converts RGB string to int value.
     *
     * @param rgb RGB string that must follow the Android default.
     *            <ul><li>RRGGBB: #FF0000</li>
     *            <li>AARRGGBB: #AAFF0000</li>
     *            </ul>
     *            If the string does not start with "#" it gets prepended.
     * @return color int which is an 8 bit alpha channel and 24 bit RGB, or 0 if parsing fails.
     */
    public static int parseColor(String rgb) {
        int color = 0;
        if (rgb != null) {
            // A missing "#" is added so that "FF0000" parses the same as "#FF0000".
            if (!rgb.startsWith("#", 0)) {
                rgb = "#" + rgb;
            }

            try {
                // Any parse failure is logged and 0 is returned, which cannot be told apart from a
                // real transparent black.
                color = Color.parseColor(rgb);
            } catch (Exception ex) {
                LogCat.stackTrace(TAG, "Parsing color: " + rgb + " failed!", ex);
            }
        }

        return color;
    }

    /**
     * Creates the String representation of a color int.
     *
     * @param color The RGB color int.
     * @return The hex string that represents this color.
     */
    public static String toHexString(final int color) {
        // Alpha is masked off and six hex digits are kept, e.g. 0x80FF0000 becomes "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
