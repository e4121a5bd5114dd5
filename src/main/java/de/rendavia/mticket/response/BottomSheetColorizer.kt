/*
 * Recolors a bottom sheet's chrome as it is dragged, using ArgbEvaluator animators that are never
 * started and only moved by setting their fraction. setFraction moves every animator, and setColor
 * rebuilds the animators that depend on the color. Both then call applyColors, which copies the
 * animators' current values to the navigation bar, the parent background and the window status
 * bar. The theme animator exists from construction, so setFraction works before setColor; the
 * other three animators stay null until the first setColor.
 */
package de.rendavia.mticket.response

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.vallato.ondemand.R
import com.vallato.ui.molecule.NavigationEmpty

// ValueAnimator has only a setter for the current fraction; the getter reads the animated fraction.
private var ValueAnimator.currentFraction: Float
    get() = animatedFraction
    set(value) = setCurrentFraction(value)

class BottomSheetColorizer(
    private val window: Window?,
    private val context: Context,
    private val navigationBack: NavigationEmpty,
    private val statusIndicator: View,
    private val parent: View,
    private val layoutDrag: ImageView,
) {
    // Null until setColor is called; while it is null, applyColors skips the contrast check.
    @ColorRes
    private var colorResId: Int? = null

    private val translucentColor = ContextResources.getColor(context, R.color.status_bar_translucent_color)
    private var tintAnimator: ValueAnimator? = null
    private var statusIndicatorAnimator: ValueAnimator? = null
    private var parentAnimator: ValueAnimator? = null

    // Goes from dark1 at fraction 0 to light1 at fraction 1; starting at 0 makes animatedValue
    // dark1 before the first setFraction.
    private val themeAnimator: ValueAnimator =
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextResources.getColor(context, R.color.dark1),
            ContextResources.getColor(context, R.color.light1)
        )
            .apply {
                currentFraction = 0f
            }

    private val handleDrawable: Lazy<Drawable> = lazy {
        // mutate() gives this drawable its own state, so the tint set in setColor does not change
        // other users of the same resource.
        ContextResources.getDrawableOrThrow(context, R.drawable.ic_bottom_sheet_handle).mutate()
    }

    private fun getHandleDrawable(): Drawable {
        return handleDrawable.value
    }

    fun setFraction(fraction: Float) {
        themeAnimator.currentFraction = fraction
        // tints should be defined only if setColor is already called
        tintAnimator?.currentFraction = fraction
        statusIndicatorAnimator?.currentFraction = fraction
        parentAnimator?.currentFraction = fraction

        applyColors()
    }

    fun setColor(@ColorRes colorResId: Int) {
        // Passing the current id again does nothing, so the handle is not re-tinted and the
        // animators are not rebuilt.
        if (this.colorResId == null || this.colorResId != colorResId) {
            this.colorResId = colorResId
            val color = ContextResources.getColor(context, colorResId)

            getHandleDrawable().setTint(ColorUtils.withAlpha(color, 0.8f))
            layoutDrag.setImageDrawable(getHandleDrawable())

            // Each new animator takes the fraction of the one it replaces, or 0 on the first call,
            // so a color change during a drag keeps the current position instead of jumping back.
            tintAnimator = ValueAnimator.ofObject(ArgbEvaluator(), ContextResources.getColor(context, R.color.light1), color)
                .also { it.currentFraction = tintAnimator?.animatedFraction ?: 0f }
            statusIndicatorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), translucentColor, color)
                .also { it.currentFraction = statusIndicatorAnimator?.animatedFraction ?: 0f }
            // At fraction 0.5 the parent shows the color at about half alpha.
            parentAnimator = ValueAnimator.ofObject(ArgbEvaluator(), 0x00000000, color)
                .also { it.currentFraction = parentAnimator?.animatedFraction ?: 0f }
            // Requires statusIndicator to have a background drawable.
            statusIndicator.background.setTint(color)

            applyColors()
        }
    }

    fun applyColors() {
        val navColor = colorResId?.let { colorId ->
            val light1 = context.getColor(R.color.light1)
            val headerColor = ContextResources.getColor(context, colorId)
            // If the color contrasts enough with light1, the icon follows the theme animation;
            // otherwise it stays dark1 at every fraction.
            if (ContrastChecker.hasSufficientContrast(context, light1, headerColor)) {
                themeAnimator.animatedValue as Int
            } else {
                context.getColor(R.color.dark1)
            }
        } ?: (themeAnimator.animatedValue as Int)

        navigationBack.navigationIcon.setTint(navColor)

        tintAnimator?.let {
            navigationBack.color = it.animatedValue as Int
        }

        parentAnimator?.let {
            parent.setBackgroundColor(it.animatedValue as Int)
        }

        statusIndicatorAnimator?.let { animator ->
            window?.let {
                // At fraction 0.8 the style is Light; at 0.7 or below it is Contrast.
                val style = if (animator.animatedFraction > 0.7f) StatusBarStyle.Light else StatusBarStyle.Contrast
                StatusBarStyler2.applyStatusBarStyle(it, animator.animatedValue as Int, style)
            }
        }
    }
}
