@file:JvmName("DesignSystemSizes")

package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.vallato.core.model.DisruptionSeverity
import com.vallato.ui.R
import com.vallato.ui.atom.BadgeSize
import com.vallato.ui.atom.BadgeType
import com.vallato.ui.atom.BadgeViewModel
import com.vallato.ui.atom.ButtonSize
import com.vallato.ui.atom.CircleSize
import com.vallato.ui.atom.IconSize
import com.vallato.ui.atom.ImageSize
import com.vallato.ui.molecule.CellLayoutStyle

/** Pixel sizes, backgrounds and colours of the design-system views. */

/** Edge length of an icon; WRAP_CONTENT measures the drawable instead and reports 0. */
@Px
fun iconSizeToPixels(view: View, size: IconSize): Int = when (size) {
    IconSize.XXX_SMALL -> view.dpToPx(8)
    IconSize.XX_SMALL -> view.dpToPx(10)
    IconSize.X_SMALL -> view.dpToPx(12)
    IconSize.SMALL -> view.dpToPx(16)
    IconSize.MEDIUM -> view.dpToPx(20)
    IconSize.LARGE -> view.dpToPx(24)
    IconSize.X_LARGE -> view.dpToPx(32)
    IconSize.XX_LARGE -> view.dpToPx(40)
    IconSize.WRAP_CONTENT -> 0
}

@Px
fun getPixels(view: View, size: IconSize): Int = iconSizeToPixels(view, size)

/** Diameter of an icon circle; WRAP_CONTENT measures the content and reports 0. */
@Px
fun circleSizeToPixels(view: View, size: CircleSize): Int = when (size) {
    CircleSize.MEDIUM -> view.dpToPx(40)
    CircleSize.WRAP_CONTENT -> 0
}

/** Width of an image; PARENT asks for all the width the parent offers. */
@Px
fun imageSizePixels(view: View, size: ImageSize): Int = when (size) {
    ImageSize.X_SMALL -> view.dpToPx(16)
    ImageSize.SMALL -> view.dpToPx(24)
    ImageSize.MEDIUM -> view.dpToPx(32)
    ImageSize.LARGE -> view.dpToPx(40)
    ImageSize.X_LARGE -> view.dpToPx(48)
    ImageSize.XX_LARGE -> view.dpToPx(64)
    ImageSize.XXX_LARGE -> view.dpToPx(80)
    ImageSize.XXXX_LARGE -> view.dpToPx(96)
    ImageSize.PARENT -> Int.MAX_VALUE
}

/** Side margin of an image; PARENT has none. */
@Px
fun imageMarginPixels(view: View, size: ImageSize): Int = ViewSizes.getMarginSize(view, size).coerceAtLeast(0)

@Px
fun imageCornerRadius(view: View, size: ImageSize): Int = ViewSizes.getSpacingSize(view, size)

@Px
fun View.buttonHeight(size: ButtonSize): Int = when (size) {
    ButtonSize.MEDIUM -> dpToPx(48)
    ButtonSize.SMALL -> dpToPx(32)
}

@Px
fun View.buttonHorizontalPadding(size: ButtonSize): Int = when (size) {
    ButtonSize.MEDIUM -> dpToPx(16)
    ButtonSize.SMALL -> dpToPx(12)
}

/** Padding on each side of a cell of the given style; CUSTOM keeps its own. */
@Px
fun View.cellPadding(style: CellLayoutStyle): Int = when (style) {
    CellLayoutStyle.STANDARD -> dpToPx(16)
    CellLayoutStyle.CENTERED -> dpToPx(12)
    CellLayoutStyle.CUSTOM -> 0
}

/** A rounded background in [color] with a hairline border in [strokeColor] (0: none), and a ripple. */
fun View.setRoundedBackground(
    @ColorInt color: Int,
    @ColorInt strokeColor: Int = 0,
    @Px radius: Float,
    buildDrawable: () -> GradientDrawable = { GradientDrawable() }
) = ViewVisibility.setRoundedBackground(this, color, strokeColor, radius, buildDrawable)

fun View.setCircleBackground(@ColorInt color: Int, @ColorInt strokeColor: Int = 0, @Px cornerRadius: Float) =
    setRoundedBackground(color, strokeColor, cornerRadius)

/** The pressed-state background of a clickable cell. */
fun View.bgSelector(@ColorInt color: Int, @Px cornerRadius: Float = 0f, @ColorInt borderColor: Int = 0) =
    setRoundedBackground(color, borderColor, cornerRadius)

/** Dark colours get light content on top. */
fun Int.isDark(): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(this) < 0.5

fun BadgeViewModel.hasText(): Boolean = text.isNotEmpty()

fun BadgeViewModel.hasIcon(): Boolean = !icon.isNullOrEmpty()

fun BadgeViewModel.hasTextIcon(): Boolean = !textIcon.isNullOrEmpty()

/** Rounded badges are drawn as pills; the others take the corner radius of their size. */
val BadgeViewModel.isRounded: Boolean
    get() = type == BadgeType.ROUNDED_INVERSE

/** Corner radius of a badge of the given size. */
@Px
fun View.cornerRadius(size: BadgeSize): Float = when (size) {
    BadgeSize.SMALL -> dpFloat(2f)
    BadgeSize.MEDIUM -> dpFloat(3f)
    BadgeSize.LARGE -> dpFloat(4f)
}

/** Text colour of a disruption severity. */
@ColorRes
fun DisruptionSeverity.toColorRes(): Int = when (this) {
    DisruptionSeverity.NOT_AFFECTED -> R.color.dark1
    DisruptionSeverity.INFORMATION -> R.color.disruption_information
    DisruptionSeverity.WARNING -> R.color.disruption_warning
    DisruptionSeverity.ALERT -> R.color.disruption_alert
}
