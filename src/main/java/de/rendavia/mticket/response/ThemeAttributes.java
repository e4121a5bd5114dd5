/*
 * Resolves theme attributes from a Context. resolveAttr looks an attribute up, and the getters
 * read either a boolean with a fallback or an int that must be present, failing with an error
 * naming the view and the attribute otherwise.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttributes {
    @Nullable
    public static TypedValue resolveAttr(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute that points at another resource
        // resolves to that final value; null means the theme has no value.
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static boolean getBooleanAttr(@NonNull Context context, @AttrRes int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolveAttr(context, attributeResId);
        // Any other type, or an unresolved attribute, keeps the
        // default.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any non-zero data counts as true.
            defaultValue = typedValue.data != 0;
        }
        return defaultValue;
    }

    public static int getIntAttr(@NonNull Context context, @AttrRes int attributeResId, @NonNull String view) {
        TypedValue typedValue = resolveAttr(context, attributeResId);
        if (typedValue == null) {
            // An unset attribute is treated as a theme configuration error, so it throws rather
            // than returning a default.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{view, context.getResources().getResourceName(attributeResId)}));
        }
        // Returns the raw data word without checking the value's type.
        return typedValue.data;
    }

    public static int getIntAttr(@NonNull View view, @AttrRes int attributeResId) {
        // The view's canonical class name goes into the error message.
        return getIntAttr(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
}
