/*
 * Static helpers for Android views: visibility toggling, colour and drawable lookup, rounded
 * ripple backgrounds, padding and compound drawables, one-shot pre-draw callbacks, height-change
 * callbacks and styled snackbars. The conditional visibility helpers go through setVisibleOr,
 * which either shows the view or hands it to a fallback such as SetGoneLambda or
 * SetInvisibleLambda. onEveryHeightChange is built on doOnPreDraw, and both return a Disposable
 * that detaches their listeners. The $default methods and their aliases take a bit mask. For each
 * bit they test, they fill the matching argument with a default or with the view's current value,
 * then forward to the full method.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.vallato.ui.atom.IconV2;
import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;

public final class ViewVisibility {

    /**
     * The listener is removed from the captured observer only while that observer is alive,
     * because Android throws IllegalStateException for calls on a dead ViewTreeObserver. It is
     * then removed from the view's current observer, which can be a different object once the
     * captured one has died. Together the two calls detach the listener from whichever observer
     * holds it.
     */
    private static void removePreDrawListenerFromBoth(@NonNull ViewTreeObserver observer,
                                                      @NonNull View view,
                                                      @NonNull ViewTreeObserver.OnPreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        }
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
    }

    /**
     * Resolves a colour resource through the view's context; the result is an ARGB int, not a
     * resource id.
     */
    @ColorInt
    public static int getColorRes(@NonNull View view, @ColorRes int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /**
     * Unlike ContextCompat.getDrawable, this never returns null: a missing drawable raises
     * IllegalArgumentException naming the id.
     */
    @NonNull
    public static Drawable getDrawableRes(@NonNull View view, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable == null) {
            throw new IllegalArgumentException("Could not find " + drawableRes + " in resources");
        }
        return drawable;
    }

    /**
     * Fills the drawable from buildDrawable rather than allocating one, so the caller picks its
     * type.
     */
    @NonNull
    private static Drawable createRoundedBackground(@NonNull View view,
        @ColorInt int backgroundColor,
        @ColorInt int strokeColor,
        @Px float cornerRadius,
        @NonNull Function0<? extends GradientDrawable> buildDrawable) {
        final GradientDrawable gradient = buildDrawable.invoke();
        gradient.setColor(backgroundColor);
        // A strokeColor of 0 means no stroke. Any other colour draws a stroke whose width is
        // dpToPx of 0.25 rounded to whole pixels, so a value below half a pixel rounds to 0.
        if (strokeColor != 0) {
            gradient.setStroke(
                kotlin.math.MathKt.roundToInt(DimensionUtils.dpToPx(view, 0.25f)),
                strokeColor
            );
        }
        gradient.setCornerRadius(cornerRadius);
        return gradient;
    }

    /**
     * Only GONE counts here; an INVISIBLE view is neither gone nor visible by these two checks.
     */
    public static boolean isGone(@NonNull View view) {
        return view.getVisibility() == View.GONE;
    }

    /**
     * A positive direction checks scrolling down and a negative one checks scrolling up, so true
     * means the view can still scroll in at least one direction.
     */
    public static boolean canScrollVerticallyEitherWay(@NonNull View view) {
        return view.canScrollVertically(1) || view.canScrollVertically(-1);
    }

    /**
     * This reads only the view's own flag, so a VISIBLE view inside a hidden parent still returns
     * true.
     */
    public static boolean isVisible(@NonNull View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    // Runs the block before the next draw each time the view's height changes.
    @NonNull
    public static Disposable onEveryHeightChange(@NonNull final View view, @NonNull final Function1<? super View, Unit> block) {
        // Holds the Disposable of the latest pending pre-draw callback so that disposing can
        // cancel it. Each height change overwrites it with the newest one.
        final Ref.ObjectRef<Disposable> afterLayoutDisposable = new Ref.ObjectRef<>();
        final View.OnLayoutChangeListener listener = (changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                handleLayoutChange(afterLayoutDisposable, view, block, changedView, left, top, right, bottom, oldLeft,
                        oldTop, oldRight, oldBottom);
        view.addOnLayoutChangeListener(listener);
        // Disposing first cancels any pending pre-draw block, then removes the layout listener so
        // that no further height change schedules work.
        return DisposableKt.onceDisposable(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Disposable disposable = afterLayoutDisposable.element;
                if (disposable != null) {
                    disposable.dispose();
                }
                view.removeOnLayoutChangeListener(listener);
                return Unit.INSTANCE;
            }
        });
    }

    private static void handleLayoutChange(Ref.ObjectRef<Disposable> afterLayoutDisposable, View view,
            final Function1<? super View, Unit> block, View changedView, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Heights are compared, not positions. With old top 0 and bottom 80 and new top 0 and
        // bottom 100, the height goes from 80 to 100 and the block is scheduled. A move from
        // 0..100 to 20..120 keeps the height at 100 and schedules nothing, as does a change of
        // width alone.
        if (bottom - top != oldBottom - oldTop) {
            // Mask 1 makes willDraw true, so the frame is still drawn after the block runs; the
            // block receives the view that registered the listener.
            afterLayoutDisposable.element = doOnPreDraw$default(view, false, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View laidOutView) {
                    block.invoke(laidOutView);
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }

    public static void limitLinesByTextScale(@NonNull TextView view) {
        // Turning horizontal scrolling off lets the text wrap, which the line caps below need in
        // order to mean anything.
        view.setHorizontallyScrolling(false);

        final Context context = view.getContext();
        final int lines;
        // NORMAL allows 1 line, LARGE 2 and HUGE 3. Any other value throws
        // NoWhenBranchMatchedException before the maximum line count is touched.
        switch (ContextUtilsKt.getTextSizeScale(context)) {
            case NORMAL:
                lines = 1;
                break;
            case LARGE:
                lines = 2;
                break;
            case HUGE:
                lines = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        view.setMaxLines(lines);
    }

    public static void setGone(@NonNull View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * The condition says when to hide, so it is inverted for setVisibleOr. setGoneIf(v, true)
     * passes false and the view becomes GONE, while false makes it VISIBLE.
     */
    public static void setGoneIf(@NonNull View view, boolean condition) {
        setVisibleOr(view, !condition, SetGoneLambda.INSTANCE);
    }

    public static void setInvisible(@NonNull View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Same inversion as setGoneIf, but the hidden state is INVISIBLE, which keeps the view's
     * layout space.
     */
    public static void setInvisibleIf(@NonNull View view, boolean condition) {
        setVisibleOr(view, !condition, SetInvisibleLambda.INSTANCE);
    }

    public static void setVisible(@NonNull View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A true condition always gives VISIBLE; otherwise the fallback alone decides the state, GONE
     * or INVISIBLE for the two lambdas used in this class.
     */
    public static void setVisibleOr(@NonNull View view, boolean condition, @NonNull Function1<? super View, Unit> or) {
        if (condition) {
            setVisible(view);
        } else {
            or.invoke(view);
        }
    }

    public static void setRoundedBackground(@NonNull View view,
                                            @ColorInt int color,
                                            @ColorInt int strokeColor,
                                            @Px float cornerRadius,
                                            @NonNull Function0<? extends GradientDrawable> buildDrawable) {
        // The ripple colour is the fill colour passed to ColorUtils2.shade with 0.94. A fully
        // transparent fill (alpha 0) is first replaced by -1, opaque white as an ARGB int, so the
        // ripple colour is not derived from a transparent value. The ShapeDrawable mask repeats
        // cornerRadius for all eight radii, one x and y pair per corner, so the ripple stays
        // inside the same rounded outline as the content.
        RippleDrawable rippleDrawable = new RippleDrawable(
            ColorStateList.valueOf(ColorUtils2.shade(ColorUtils2.alpha(color) == 0 ? -1 : color, 0.94f)),
            createRoundedBackground(view, color, strokeColor, cornerRadius, buildDrawable),
            new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null))
        );
        view.setBackground(rippleDrawable);
    }

    /**
     * Bit 2 drops the stroke by setting its colour to 0. Bit 8 uses GradientDrawableFactory, which
     * gives a fresh GradientDrawable per call. Colour and corner radius have no defaults and are
     * always taken as passed.
     */
    public static void setRoundedBackground$default(View view, int color, int strokeColor, float cornerRadius, Function0 buildDrawable, int mask, Object marker) {
        if ((mask & 2) != 0) {
            strokeColor = 0;
        }
        if ((mask & 8) != 0) {
            buildDrawable = GradientDrawableFactory.INSTANCE;
        }
        setRoundedBackground(view, color, strokeColor, cornerRadius, buildDrawable);
    }

    /**
     * Bit 2 makes SetGoneLambda the fallback, so mask 2 with a false condition leaves the view
     * GONE.
     */
    public static void setVisibleOr$default(View view, boolean condition, Function1 or, int mask, Object marker) {
        if ((mask & 2) != 0) {
            or = SetGoneLambda.INSTANCE;
        }
        setVisibleOr(view, condition, or);
    }

    /** The callers' other names for {@link #setVisibleOr$default}. */
    public static void setVisibleIf$default(View view, boolean condition, Function1 or, int mask, Object marker) {
        setVisibleOr$default(view, condition, or, mask, marker);
    }

    public static void setVisible$default(View view, boolean condition, Function1 or, int mask, Object marker) {
        setVisibleOr$default(view, condition, or, mask, marker);
    }

    /**
     * Despite its name, this overload takes a condition and a fallback and behaves exactly as
     * setVisibleOr$default.
     */
    public static void setVisible(View view, boolean condition, Function1 or, int mask, Object marker) {
        setVisibleOr$default(view, condition, or, mask, marker);
    }

    public static void setVisibleOr(View view, boolean condition, Function1 or, int mask, Object marker) {
        setVisibleOr$default(view, condition, or, mask, marker);
    }

    /**
     * Styles the snackbar and then shows it. messageColor and backgroundColor are colour resource
     * ids resolved here, not ARGB values. Any view missing from the snackbar layout is skipped.
     */
    private static void styleSnackbar(Snackbar snackbar, int messageColor, Integer backgroundColor, Function0<Unit> onDismissed) {
        TextView textView = snackbar.getView().findViewById(com.vallato.ui.R.id.snackbar_text);
        if (textView != null) {
            // The text appearance is set before the colour because a text appearance can carry its
            // own colour, which would otherwise replace the message colour.
            TextViewCompat.setTextAppearance(textView, com.vallato.ui.R.style.Appearance_Subtitle);
            textView.setTextColor(getColorRes(textView, messageColor));
        }
        TextView textView2 = snackbar.getView().findViewById(com.vallato.ui.R.id.snackbar_action);
        if (textView2 != null) {
            // The action gets the quit icon as a leading compound drawable. Wrapping it lets
            // DrawableCompat tint it, and SRC_IN keeps only the icon's shape, painted in the
            // message colour.
            final Drawable wrap = DrawableCompat.wrap(getDrawableRes(textView2, com.vallato.ui.R.drawable.navigation_quit_s));
            Intrinsics.checkNotNullExpressionValue(wrap, "wrap(drawable)");
            DrawableCompat.setTint(wrap, getColorRes(textView2, messageColor));
            DrawableCompat.setTintMode(wrap, PorterDuff.Mode.SRC_IN);
            textView2.setCompoundDrawablesWithIntrinsicBounds(wrap, null, null, null);
        }
        // A null background keeps the snackbar's own background.
        if (backgroundColor != null) {
            backgroundColor.intValue();
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(snackbar.getContext(), backgroundColor));
        }
        View snackbarView = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(snackbarView, "view");
        // ClearBottomMarginLambda sets the snackbar view's bottom margin to 0 when its layout
        // params carry margins.
        ViewInsetsUtils.applyInsetsPadding(snackbarView, ClearBottomMarginLambda.INSTANCE);
        // The callback runs onDismissed after the base implementation, whatever dismissal cause
        // event reports.
        if (onDismissed != null) {
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    onDismissed.invoke();
                }
            });
        }
        // show comes last, so the styling and the callback are in place before the snackbar
        // appears.
        snackbar.show();
    }

    /**
     * Bit 1 selects the light1 colour resource, bit 2 no background and bit 4 no dismissal
     * callback.
     */
    static void styleSnackbar$default(Snackbar snackbar, int messageColor, Integer backgroundColor, Function0 onDismissed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            messageColor = com.vallato.ui.R.color.light1;
        }
        if ((mask & 2) != 0) {
            backgroundColor = null;
        }
        if ((mask & 4) != 0) {
            onDismissed = null;
        }
        styleSnackbar(snackbar, messageColor, backgroundColor, onDismissed);
    }

    /**
     * Masked arguments keep the drawable currently in that slot. This reads the relative
     * start/top/end/bottom array and passes it to the relative setter, so kept drawables stay on
     * their side under RTL.
     */
    public static void setRelativeDrawables$default(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = textView.getCompoundDrawablesRelative()[0];
        }
        if ((mask & 2) != 0) {
            // The top and bottom slots are read from getCompoundDrawables, whose indices 1 and 3
            // are also top and bottom.
            top = textView.getCompoundDrawables()[1];
        }
        if ((mask & 4) != 0) {
            end = textView.getCompoundDrawablesRelative()[2];
        }
        if ((mask & 8) != 0) {
            bottom = textView.getCompoundDrawables()[3];
        }
        setRelativeDrawables(textView, start, top, end, bottom);
    }

    /**
     * Masked sides keep the view's current padding, and start and end replace left and right, so
     * under RTL start is the right edge. For example, mask 10 (bits 2 and 8) with start 16 and end
     * 16 sets both horizontal sides to 16 and keeps top and bottom.
     */
    public static void setRelativePadding$default(View view, int start, int top, int end, int bottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = view.getPaddingStart();
        }
        if ((mask & 2) != 0) {
            top = view.getPaddingTop();
        }
        if ((mask & 4) != 0) {
            end = view.getPaddingEnd();
        }
        if ((mask & 8) != 0) {
            bottom = view.getPaddingBottom();
        }
        setRelativePadding(view, start, top, end, bottom);
    }

    /**
     * Like setRelativeDrawables$default, but all four kept slots come from the relative array. The
     * result goes to the intrinsic-bounds setter, which sizes each drawable to its intrinsic width
     * and height.
     */
    public static void setRelativeIntrinsicDrawables$default(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = textView.getCompoundDrawablesRelative()[0];
        }
        if ((mask & 2) != 0) {
            top = textView.getCompoundDrawablesRelative()[1];
        }
        if ((mask & 4) != 0) {
            end = textView.getCompoundDrawablesRelative()[2];
        }
        if ((mask & 8) != 0) {
            bottom = textView.getCompoundDrawablesRelative()[3];
        }
        setRelativeIntrinsicDrawables(textView, start, top, end, bottom);
    }

    /**
     * Bit 1 sets willDraw to true, so the frame the listener runs in is still drawn.
     */
    public static Disposable doOnPreDraw$default(View view, boolean willDraw, Function1 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            willDraw = true;
        }
        return doOnPreDraw(view, willDraw, block);
    }

    /**
     * The view's afterLayout call: runs block once before the next draw, as doOnPreDraw$default.
     */
    public static Disposable afterLayout(View view, boolean willDraw, Function1 block, int mask, Object marker) {
        return doOnPreDraw$default(view, willDraw, block, mask, marker);
    }

    /**
     * Public entry point to the two-observer removal that doOnPreDraw uses.
     */
    public static final void detachPreDrawListener(@NonNull ViewTreeObserver viewTreeObserver, @NonNull View view, @NonNull ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        removePreDrawListenerFromBoth(viewTreeObserver, view, onPreDrawListener);
    }

    @NonNull
    public static <T extends View> Disposable doOnPreDraw(@NonNull final T view, final boolean willDraw, @NonNull final Function1<? super T, Unit> block) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        final ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener detaches itself before running block, so the block runs at most
                // once. The returned willDraw decides whether the pending draw proceeds, and false
                // cancels that frame.
                detachPreDrawListener(viewTreeObserver, view, this);
                block.invoke(view);
                return willDraw;
            }
        };
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
        // Disposing before the next draw removes the listener, so the block never runs.
        return DisposableKt.onceDisposable(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                detach();
                return Unit.INSTANCE;
            }

            private void detach() {
                detachPreDrawListener(viewTreeObserver, view, onPreDrawListener);
            }
        });
    }

    /**
     * The non-intrinsic setter uses each drawable's existing bounds, so drawables passed here
     * should already have bounds set.
     */
    public static void setRelativeDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        textView.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    public static void setRelativeIntrinsicDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * Shows the icon at its size, tinted with the given colour when the icon asks for it; with no
     * icon the view is gone. Mask bit 2 leaves the tint at its default, none.
     */
    public static void setIcon(IconV2 view, IconSource icon, @ColorInt Integer tint, int mask, Object marker) {
        Integer iconTint = (mask & 2) != 0 ? null : tint;
        if (icon instanceof IconSource.Resource) {
            IconSource.Resource resource = (IconSource.Resource) icon;
            view.updateSize(resource.getSize());
            view.setImageResource(resource.getRes());
            // The tint applies only when the resource is marked tinted and a tint is given.
            // Otherwise the tint list is set to null, so no tint from an earlier call remains.
            view.setImageTintList(resource.getTinted() && iconTint != null ? ColorStateList.valueOf(iconTint) : null);
            view.setVisibility(View.VISIBLE);
        } else {
            // Any icon that is not an IconSource.Resource, null included, takes this branch and
            // clears the image.
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the left and right padding; mask bits 1 and 4 keep the view's top and bottom padding,
     * which the callers' default-argument form passes before each side.
     */
    public static void setPaddingWithDefaults(View view, int top, int left, int bottom, int right, int mask, Object marker) {
        // setPaddingWithDefaults(v, 0, 8, 0, 8, 5, null) gives left 8 and right 8 and keeps the
        // current top and bottom, because mask 5 sets bits 1 and 4.
        view.setPadding(left, (mask & 1) != 0 ? view.getPaddingTop() : top,
                right, (mask & 4) != 0 ? view.getPaddingBottom() : bottom);
    }

    /**
     * Start and end are mapped to left or right by the view's layout direction.
     */
    public static void setRelativePadding(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    public static void showSnackbar(View view, @StringRes int messageResId, int duration, Function0<Unit> onDismissed) {
        // Uses the light1 message colour and no background colour; styleSnackbar also shows the
        // snackbar.
        styleSnackbar(Snackbar.make(view, messageResId, duration), com.vallato.ui.R.color.light1, null, onDismissed);
    }

    /**
     * Bit 2 defaults the duration to LENGTH_LONG and bit 4 gives no dismissal callback; the
     * message id is always used as passed.
     */
    public static void showSnackbar$default(View view, int messageResId, int duration, Function0 onDismissed, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = Snackbar.LENGTH_LONG;
        }
        if ((mask & 4) != 0) {
            onDismissed = null;
        }
        showSnackbar(view, messageResId, duration, onDismissed);
    }
}
