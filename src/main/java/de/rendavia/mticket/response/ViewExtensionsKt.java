/*
 * Java entry points for the view helpers. Each method forwards its arguments, often with a default
 * mask, to ViewVisibility or ViewExtensionsKt2. The drawable, margin and padding helpers resolve
 * their mask here. Several names are aliases that end in the same call, so changing
 * setVisible$default or afterLayout$default changes every alias. For every mask, a set bit means
 * the default or current value replaces the passed argument.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

/**
 * The view helpers under the name the Java callers use: visibility, colour, after-layout
 * callbacks, compound drawables, margins and padding. Each hands on to ViewVisibility or
 * ViewExtensionsKt2.
 */
public final class ViewExtensionsKt {

    /**
     * Private, so the class is never instantiated and all members are used statically.
     */
    private ViewExtensionsKt() {
    }

    public static void setGone(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewVisibility.setGone(view);
    }

    public static void setGoneIf(@NonNull View view, boolean condition) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewVisibility.setGoneIf(view, condition);
    }

    public static void setInvisibleIf(@NonNull View view, boolean condition) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewVisibility.setInvisibleIf(view, condition);
    }

    public static void setVisible(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewVisibility.setVisible(view);
    }

    /** Shows the view when visible holds, else runs or on it; bit 2 defaults or to hiding with GONE. */
    public static void setVisible$default(View view, boolean visible, Function1 or, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewVisibility.setVisibleOr$default(view, visible, or, mask, marker);
    }

    /**
     * Same effect as setVisible$default, with the same mask bits. setVisibleOr$default,
     * setVisibleOrDefault$default and visibleOr below are further aliases of it.
     */
    public static void setVisibleIf(View view, boolean visible, Function1 or, int mask, Object marker) {
        setVisible$default(view, visible, or, mask, marker);
    }

    public static void setVisibleOr$default(View view, boolean visible, Function1 or, int mask, Object marker) {
        setVisible$default(view, visible, or, mask, marker);
    }

    public static void setVisibleOrDefault$default(View view, boolean visible, Function1 or, int mask, Object marker) {
        setVisible$default(view, visible, or, mask, marker);
    }

    public static void visibleOr(View view, boolean visible, Function1 or, int mask, Object marker) {
        setVisible$default(view, visible, or, mask, marker);
    }

    @ColorInt
    public static int getColor(@NonNull View view, @ColorRes int colorRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ViewVisibility.getColorRes(view, colorRes);
    }

    /**
     * Runs block once the view is laid out, just before its next draw. Bit 1 defaults willDraw to
     * true, so that frame still draws.
     */
    @NonNull
    public static <T extends View> Disposable afterLayout$default(T view, boolean willDraw, Function1 block, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return ViewVisibility.doOnPreDraw$default(view, willDraw, block, mask, marker);
    }

    @NonNull
    public static <T extends View> Disposable afterLayout(T view, boolean willDraw, Function1 block, int mask, Object marker) {
        // Ends in the same ViewVisibility pre-draw helper as doOnPreDraw$default, not in a
        // global-layout listener like the Kotlin afterLayout extension.
        return afterLayout$default(view, willDraw, block, mask, marker);
    }

    @NonNull
    public static <T extends View> Disposable afterLayoutWithDefaults(T view, boolean willDraw, Function1 block, int mask, Object marker) {
        // Another alias of afterLayout$default, with the same meaning for the willDraw bit.
        return afterLayout$default(view, willDraw, block, mask, marker);
    }

    @NonNull
    public static <T extends View> Disposable doOnPreDraw$default(T view, boolean willDraw, Function1 block, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return ViewVisibility.doOnPreDraw$default(view, willDraw, block, mask, marker);
    }

    /** Masked arguments keep the drawable currently in that slot; each one gets its intrinsic bounds. */
    public static void setCompoundDrawables$default(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Reads the four current slots (left, top, right, bottom) before any change, so masked
        // slots keep them. Example: mask 10 (bits 2 and 8) with new left and right drawables
        // replaces those two and leaves top and bottom as they were.
        Drawable[] drawables = textView.getCompoundDrawables();
        if ((mask & 1) != 0) {
            left = drawables[0];
        }
        if ((mask & 2) != 0) {
            top = drawables[1];
        }
        if ((mask & 4) != 0) {
            right = drawables[2];
        }
        if ((mask & 8) != 0) {
            bottom = drawables[3];
        }
        // The Kotlin helper sets all four slots through setCompoundDrawablesWithIntrinsicBounds,
        // so each drawable is sized to its intrinsic bounds.
        ViewExtensionsKt2.updateCompoundDrawables(textView, left, top, right, bottom);
    }

    /**
     * Masked arguments keep the view's current margin. A view without margin layout params (a new
     * view not yet added, for example) gets wrap-content margin params.
     */
    public static void setMargins$default(View view, int left, int top, int right, int bottom, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Margin params are resolved first, so masked sides can read the current margins from
        // them.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else if (layoutParams != null) {
            // Other params are copied into new margin params. Width and height carry over, but
            // margins start at zero, so masked sides then stay zero.
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        } else {
            // With no params yet, the view gets wrap-content on both axes and zero margins.
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Example: mask 5 (bits 1 and 4) with arguments 8, 4, 8, 4, on a view whose margins are 2
        // on each side, yields left 2, top 4, right 2, bottom 4.
        if ((mask & 1) != 0) {
            left = params.leftMargin;
        }
        if ((mask & 2) != 0) {
            top = params.topMargin;
        }
        if ((mask & 4) != 0) {
            right = params.rightMargin;
        }
        if ((mask & 8) != 0) {
            bottom = params.bottomMargin;
        }
        params.setMargins(left, top, right, bottom);
        // Needed because params may be a new object. setLayoutParams also requests a new layout,
        // so the margins take effect.
        view.setLayoutParams(params);
    }

    /** Masked arguments keep the view's current padding. */
    public static void setPaddingTopBottom$default(View view, int left, int top, int right, int bottom, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // All four sides follow the mask. Mask 5 keeps the left and right padding and sets top and
        // bottom from the arguments; mask 0 sets all four.
        if ((mask & 1) != 0) {
            left = view.getPaddingLeft();
        }
        if ((mask & 2) != 0) {
            top = view.getPaddingTop();
        }
        if ((mask & 4) != 0) {
            right = view.getPaddingRight();
        }
        if ((mask & 8) != 0) {
            bottom = view.getPaddingBottom();
        }
        view.setPadding(left, top, right, bottom);
    }
}
