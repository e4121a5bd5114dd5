/*
 * Reads text styling from a style resource once, at construction, and applies it to a TextPaint:
 * size, typeface, fake bold or skew, color, shadow and letter spacing. The typeface is resolved
 * lazily and cached in the shared fields typeface and fontLoaded. createTypeface builds it from
 * the family name or the typeface index, while loadTypeface and fetchFontAsync try the font
 * resource first. updateDrawState calls updatePaintTypeface, which either loads the font
 * synchronously or goes through updateMeasureState.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

/**
 * Text attribute for text appearance.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)

public class TextAppearance {

    /**
     * Size in pixels, since getDimension converts the dimension; 0 when the style sets none.
     */
    public float textSize;

    /**
     * 0 when the chosen fontFamily attribute is absent or not a resource reference; fetchFontAsync
     * then has nothing to load.
     */
    @FontRes
    private final int fontResId;

    /**
     * Raw family string, which createTypeface uses as a family name when it is present.
     */
    @Nullable
    public final String fontFamily;

    @Nullable
    public final ColorStateList textColor;

    @Nullable public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    /**
     * Bit mask of Typeface.BOLD and Typeface.ITALIC, NORMAL by default, applied to every typeface
     * created here.
     */
    public final int textStyle;

    /**
     * Defaults to 1, which createTypeface maps to sans serif.
     */
    public final int typefaceIndex;
    /**
     * Stays false below Lollipop, so letterSpacing is applied only where the style sets it on an
     * API that supports it.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Once true, loadTypeface returns the cached typeface and fetchFontAsync answers its callback
     * at once. It becomes true after any load attempt, whether it succeeds or fails.
     */
    private boolean fontLoaded = false;
    /**
     * Null until createTypeface, loadTypeface or a font callback sets it.
     */
    private Typeface typeface;

    public TextAppearance(@NonNull Context context, @StyleRes int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor =
                StyledAttributes.getColorStateList(
                        context, a, R.styleable.TextAppearance_android_textColor);
        StyledAttributes.getColorStateList(
                context, a, R.styleable.TextAppearance_android_textColorHint);
        StyledAttributes.getColorStateList(
                context, a, R.styleable.TextAppearance_android_textColorLink);
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        typefaceIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // Picks one of the two fontFamily attributes; both the resource id and the string are read
        // from that same index.
        int fontFamilyId =
                StyledAttributes.getFirstAvailableIndex(
                    a,
                    R.styleable.TextAppearance_fontFamily,
                    R.styleable.TextAppearance_android_fontFamily);
        fontResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor =
                StyledAttributes.getColorStateList(
                        context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
        // The first array is released before the second is obtained from the same style.
        a.recycle();
        // android:letterSpacing and Paint.setLetterSpacing exist from API 21, hence the guard here
        // and in applyTypefaceToPaint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray appearance =
                    context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
            hasLetterSpacing =
                    appearance.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
            letterSpacing =
                    appearance.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0);
            appearance.recycle();
        } else {
            hasLetterSpacing = false;
            letterSpacing = 0;
        }
    }

    /**
     * Creates the typeface from the font family name, falling back to the typeface index:
     * 1 sans serif, 2 serif, 3 monospace, anything else the default typeface.
     */
    private void createTypeface() {
        // A typeface already set, for example from a loaded font resource, is kept; only an empty
        // slot tries the family name.
        if (typeface == null) {
            if (this.fontFamily != null) {
                this.typeface = Typeface.create(this.fontFamily, this.textStyle);
            }
        }
        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // The fallback base is restyled with textStyle, so textStyle BOLD with index 3 gives a
            // bold monospace.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Ignores context. When the flag is on, fetchFontAsync and updatePaintTypeface load the font
     * resource synchronously through loadTypeface.
     */
    private boolean canLoadFontAsync(Context context) {
        return FeatureFlags.isEnabled();
    }

    /**
     * Resolves with createTypeface only and never touches the font resource, so it returns the
     * family or fallback typeface until a load has stored another.
     */
    public Typeface getTypeface() {
        createTypeface();
        return typeface;
    }

    /**
     * Loads the font resource synchronously, once. A restricted context skips the resource, a
     * failed load falls back to createTypeface, and fontLoaded is set either way; with fontResId 0
     * the lookup cannot succeed, so createTypeface supplies the result.
     */
    @VisibleForTesting
    @NonNull
    public Typeface loadTypeface(@NonNull Context context) {
        if (fontLoaded) {
            return typeface;
        }

        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontResId);
                if (typeface != null) {
                    // Applies textStyle, so a loaded regular font can still appear bold or italic.
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Expected if it is not a font resource.
            } catch (Exception e) {
                new StringBuilder().append("Error loading font ").append(fontFamily);
            }
        }
        createTypeface();

        fontLoaded = true;
        return typeface;
    }

    /**
     * Update the text state (typeface) of textPaint.
     *
     * @param context  Context to create the text with.
     * @param textPaint the {@link TextPaint} to be updated
     * @param callback the {@link FontRequestCallback} to call when the {@link Typeface} is
     *                 ready
     */
    public void updateMeasureState(
            @NonNull final Context context,
            @NonNull final TextPaint textPaint,
            @NonNull final FontRequestCallback callback) {
        // The current typeface is applied first so measuring can proceed at once. The wrapper
        // below applies the fetched font again before passing it on.
        applyTypefaceToPaint(textPaint, getTypeface());

        fetchFontAsync(
                context,
                new FontRequestCallback() {
                    @Override
                    public void onFontReady(@NonNull Typeface font, boolean hasBeenCache) {
                        applyTypefaceToPaint(textPaint, font);
                        callback.onFontReady(font, hasBeenCache);
                    }

                    @Override
                    public void onRequestFailed(int failureReason) {
                        callback.onRequestFailed(failureReason);
                    }
                });
    }

    public void fetchFontAsync(
            @NonNull Context context,
            @NonNull final FontRequestCallback callback) {
        // Resolves a typeface first, so the immediate callback below hands over the resolved
        // typeface.
        if (canLoadFontAsync(context)) {
            loadTypeface(context);
        } else {
            createTypeface();
        }

        // Without a font resource there is nothing to wait for, so the callback fires at once with
        // the fallback typeface.
        if (this.fontResId == 0) {
            fontLoaded = true;
        }

        // This branch is also taken after a synchronous loadTypeface, since that sets fontLoaded;
        // hasBeenCache is then true.
        if (fontLoaded) {
            callback.onFontReady(this.typeface, true);
            return;
        }

        try {
            // Asynchronous request: both callback branches set fontLoaded, so later calls take the
            // immediate path above.
            ResourcesCompat.getFont(
                    context,
                    fontResId,
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            fontLoaded = true;
                            callback.onRequestFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(@NonNull Typeface typeface) {
                            TextAppearance.this.typeface =
                                    Typeface.create(typeface, TextAppearance.this.textStyle);
                            fontLoaded = true;
                            callback.onFontReady(TextAppearance.this.typeface, false);
                        }
                    },
                    /* handler= */ null);
        } catch (Resources.NotFoundException e) {
            // Reports failure code 1 for a missing resource and -3 for any other exception. Both
            // branches also set fontLoaded, so later calls use the fallback typeface without
            // retrying.
            fontLoaded = true;
            callback.onRequestFailed(1);
        } catch (Exception e) {
            new StringBuilder().append("Error loading font ").append(fontFamily);
            fontLoaded = true;
            callback.onRequestFailed(-3);
        }
    }

    /**
     * Updates the draw state (typeface, color and shadow) of the given textPaint.
     *
     * @param context  Context to create the text with.
     * @param textPaint the {@link TextPaint} to be updated
     * @param callback the {@link FontRequestCallback} to call when the {@link Typeface} is
     *                 ready
     */
    public void updateDrawState(
            @NonNull final Context context,
            @NonNull final TextPaint textPaint,
            @NonNull final FontRequestCallback callback) {
        updatePaintTypeface(context, textPaint, callback);
        final ColorStateList textColor = this.textColor;
        // Picks the color for the paint's current drawable state, falling back to the list's
        // default color; the color is black when none is set.
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        // A missing shadow color becomes transparent, which leaves any shadow offset invisible.
        textPaint.setShadowLayer(
                this.shadowRadius,
                this.shadowDx,
                this.shadowDy,
                this.shadowColor != null
                        ? this.shadowColor.getColorForState(
                        textPaint.drawableState, this.shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /**
     * Applies the typeface to the given Paint's typeface.
     *
     * @param context  Context to create the text with.
     * @param textPaint the {@link TextPaint} to be modified
     * @param callback the {@link FontRequestCallback} to call when the {@link Typeface} is
     *                 ready
     */
    public void updatePaintTypeface(
            @NonNull final Context context,
            @NonNull final TextPaint textPaint,
            @NonNull final FontRequestCallback callback) {
        // On the synchronous path the callback is not invoked; otherwise updateMeasureState
        // applies the fallback now and the fetched font later.
        if (canLoadFontAsync(context)) {
            applyTypefaceToPaint(textPaint, loadTypeface(context));
        } else {
            updateMeasureState(context, textPaint, callback);
        }
    }

    public void applyTypefaceToPaint(@NonNull TextPaint paint, @NonNull Typeface tf) {
        paint.setTypeface(tf);

        // Style bits that are requested but missing from the typeface are faked. For example,
        // textStyle BOLD_ITALIC (3) on a BOLD typeface leaves 2, so there is no fake bold but a
        // -0.25 skew.
        int fake = textStyle & ~tf.getStyle();

        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);

        paint.setTextSize(textSize);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
