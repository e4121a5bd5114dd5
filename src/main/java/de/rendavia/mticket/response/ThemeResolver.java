package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.tickeos.mobileshop.ticketmanager.R;

import java.io.ByteArrayInputStream;

/** Theme resolving class.
 *
 */
public class ThemeResolver {

    /**
     * Tag.
     */
    private static final String TAG = "f25";

    /**
     * Returns the theme id matching the active backend, falling back to "ThemeDefault".
     *
     * @param context the application context to use
     * @return the resource id of a fitting theme
     */
    public static int getThemeResId(Context context) {
        // getIdentifier returns 0 for an unknown style name, which triggers the fallback to
        // ThemeDefault.
        String brandThemeName = BackendRegistry.getActiveBackend().getThemeName();
        int brandThemeResId = getStyleResId(context, brandThemeName);
        if (brandThemeResId == 0) {
            brandThemeName = "ThemeDefault";
            brandThemeResId = getStyleResId(context, brandThemeName);
            if (brandThemeResId == 0) {
                // There is no further fallback. If neither style exists, the method throws.
                throw new RuntimeException("No machting Theme found. Even a default Theme is not available.");
            }
        }
        return brandThemeResId;
    }

    /**
     * Returns a color from a theme attribute for the matching backend.
     *
     * @param context  the application context to use
     * @param colorRes the theme attribute to look for
     * @return the color value of the given resource
     */
    public static int getThemeColor(Context context, int colorRes) {
        Resources.Theme theme = context.getTheme();
        // The attribute is read from the resolved brand style resource, not from the context's
        // current theme.
        TypedArray a = theme.obtainStyledAttributes(getThemeResId(context), new int[]{colorRes});
        int result = 0;
        try {
            // Returns 0 when the attribute is missing or cannot be read as a color.
            result = a.getColor(0, 0);
        } catch (Exception e) {
            context.getResources().getResourceName(colorRes);
        }
        return result;
    }

    /**
     * Returns a style(theme) resource matching the given style name.
     *
     * @param context   the application context to use
     * @param styleName the name of the style
     * @return the resource id of the given style name
     */
    private static int getStyleResId(Context context, String styleName) {
        // Styles are looked up in the package that owns R.raw.info_options, which need not be the
        // context's own package.
        String packageName = context.getResources().getResourcePackageName(R.raw.info_options);
        return context.getResources().getIdentifier(styleName, "style", packageName);
    }

    /**
     * Invalid Base64 makes decode throw. The error is logged and the fallback_pixel drawable is
     * returned. Valid Base64 that is not an image does not throw here.
     */
    public static Drawable decodeBase64Drawable(Context context, String base64) {
        final BitmapDrawable drawble;
        try {
            byte[] decodedImageArray = Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(decodedImageArray);
            drawble = new BitmapDrawable(context.getResources(), inputStream);
        } catch (Exception e) {
            LogCat.stackTrace(TAG, e.getMessage(), e);
            BitmapDrawable fallbackDrawable = (BitmapDrawable) context.getResources()
                    .getDrawable(R.drawable.fallback_pixel);
            return fallbackDrawable;
        }
        return drawble;
    }
}
