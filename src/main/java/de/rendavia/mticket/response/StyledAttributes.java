package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Class to read custom attributes directly as {@link ColorStateList}, {@link Drawable}, etc.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StyledAttributes
{

    /**
     * Parse a ColorStateList from the StyleableRes value from TypedArray. Get either an android:color or android: colorstatelist.
     */
    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray from, @StyleableRes int index)
    {
        // A resource reference goes through AppCompatResources first; a value with no resource id
        // (0) falls through to the plain TypedArray reads below.
        if (from.hasValue(index))
        {
            final int resId = from.getResourceId(index, 0);
            if (resId != 0)
            {
                final ColorStateList resCompat = AppCompatResources.getColorStateList(context, resId);
                if (resCompat != null)
                    return resCompat;
            }
        }

        // On API 15 and lower a plain color is read with getColor. -1 marks "not a color", and
        // opaque white (0xFFFFFFFF) also equals -1, so white falls through to getColorStateList.
        if (Build.VERSION.SDK_INT <= 15)
        {
            final int color = from.getColor(index, -1);
            if (color != -1)
                return ColorStateList.valueOf(color);
        }

        // Last resort; returns null when the index has no value.
        return from.getColorStateList(index);
    }

    /**
     * Get either an android:color or android: colorstatelist.
     */
    @Nullable
    public static ColorStateList getTintColorStateList(@NonNull Context context, @NonNull TintTypedArray tintTypedArray, @StyleableRes int index)
    {
        // Same lookup order as getColorStateList, but reading from a TintTypedArray.
        if (tintTypedArray.hasValue(index))
        {
            final int resId = tintTypedArray.getResourceId(index, 0);
            if (resId != 0)
            {
                final ColorStateList resCompat = AppCompatResources.getColorStateList(context, resId);
                if (resCompat != null)
                    return resCompat;
            }
        }

        if (Build.VERSION.SDK_INT <= 15)
        {
            final int color = tintTypedArray.getColor(index, -1);
            if (color != -1)
                return ColorStateList.valueOf(color);
        }

        return tintTypedArray.getColorStateList(index);
    }

    /**
     * Parses a dimension, resolving it through the theme if the value is an attribute reference.
     */
    public static int getDimensionPixelSize(@NonNull Context context, @NonNull TypedArray from, @StyleableRes int index, int defValue)
    {
        final TypedValue value = new TypedValue();
        // TYPE_ATTRIBUTE means the value is an unresolved theme attribute reference, and
        // value.data holds that attribute's id, so it is looked up in the context's theme.
        if (from.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE)
        {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            // If the theme does not define the attribute, the caller's defValue is kept.
            defValue = typedArray.getDimensionPixelSize(0, defValue);
            // The obtained array must be recycled once read.
            typedArray.recycle();
        }
        else
        {
            defValue = from.getDimensionPixelSize(index, defValue);
        }
        return defValue;
    }

    /**
     * Parse a Drawable from the StyleableRes value from TypedArray.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray from, @StyleableRes int index)
    {
        // AppCompatResources is tried first for resource references; a null result or a resource
        // id of 0 falls back to TypedArray.getDrawable.
        if (from.hasValue(index))
        {
            int resourceId = from.getResourceId(index, 0);
            if (resourceId != 0)
            {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null)
                    return drawable;
            }
        }

        return from.getDrawable(index);
    }

    /**
     * Returns the index if it has a value, otherwise the fallback index.
     */
    @StyleableRes
    static int getFirstAvailableIndex(@NonNull TypedArray a, @StyleableRes int index, @StyleableRes int fallbackIndex)
    {
        // The fallback index is returned even if it has no value either, so callers still need
        // hasValue.
        return a.hasValue(index) ? index : fallbackIndex;
    }

    /**
     * Returns a TextAppearance helper for the provided attribute TypedArray.
     */
    @Nullable
    public static TextAppearance getFont(@NonNull Context context, @NonNull TypedArray in, @StyleableRes int index)
    {
        // Returns null when the attribute is unset or is not a resource reference (id 0).
        if (in.hasValue(index))
        {
            final int resourceId = in.getResourceId(index, 0);
            if (resourceId != 0)
                return new TextAppearance(context, resourceId);
        }
        return null;
    }

    /**
     * Returns if the user is using a font scale value equal to or higher than 1.3.
     *
     * @param context A valid {@link Context}.
     * @return True if the font scale value is equal to or higher than 130%, otherwise false.
     */
    public static boolean isLargeFontScale(@NonNull Context context)
    {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // The bound is inclusive: a scale of exactly 1.3 counts as large.
        return fontScale >= 1.3f;
    }

    /**
     * Returns if the user is using a font scale value equal to or higher than 2.
     *
     * @param context A valid {@link Context}.
     * @return True if the font scale value is equal to or higher than 200%, otherwise false.
     */
    public static boolean isExtraLargeFontScale(@NonNull Context context)
    {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Inclusive as well: exactly 2.0 counts as extra large.
        return fontScale >= 2f;
    }

}
