/*
 * Draws a rounded button as a custom ViewGroup that lays out up to three children in a row: a
 * small progress spinner, an optional icon and a text label. The initializer reads XML attributes
 * into the text, colour, size and analytics fields, and setColors then derives the background and
 * foreground. onMeasure sums the widths of the visible children into contentWidth, which onLayout
 * uses to centre the row inside the padding. Setting inProgress shows the spinner, disables the
 * button and swaps in the progress text, while clicks pass through a wrapper that throttles
 * repeats and sends analytics before calling the caller's listener.
 */
package com.vallato.ui.atom

import android.animation.LayoutTransition
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.vallato.analytics.Analytics
import com.vallato.ui.R
import de.rendavia.mticket.response.ContrastChecker
import de.rendavia.mticket.response.buttonHeight
import de.rendavia.mticket.response.buttonHorizontalPadding
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxInt
import de.rendavia.mticket.response.getDrawableOrThrow as drawable
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.getResourceIdOrNull
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isVisible
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setRoundedBackground
import de.rendavia.mticket.response.setVisibleIf

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Toggling this also sets the enabled state, and through setEnabled the alpha, so a button in
     * progress ignores clicks and is drawn at 0.4 alpha. When no progress text is set, the label
     * keeps whatever it already showed.
     */
    var inProgress = false
        set(value) {
            field = value

            progress.setVisibleIf(inProgress)
            isEnabled = !inProgress
            updateText()
        }

    private val heightPixels: Int
        get() = buttonHeight(buttonSize)

    private val horizontalPaddingPixels: Int
        get() = buttonHorizontalPadding(buttonSize)

    /**
     * Sum of the measured widths plus horizontal margins of the visible children. onMeasure writes
     * it and onLayout reads it, so layout relies on measure having run first.
     */
    private var contentWidth: Int = 0

    private val buttonCornerRadius by lazy { resources.getDimensionPixelOffset(R.dimen.button_corner_radius) }

    /**
     * Stroke width, half a dp in pixels, drawn only in inverse mode.
     */
    private val buttonCornerWidth by lazy { dpToPx(0.5f).toInt() }

    /**
     * Default content colour for setColors, also used in init when no content colour attribute is
     * given.
     */
    @ColorInt private val DEFAULT_LIGHT_COLOR = getColorRes(R.color.light1)

    /**
     * Foreground that replaces the requested one whenever the contrast check fails.
     */
    @ColorInt private val darkColor = getColorRes(R.color.dark1)

    private var icon: Icon? = null

    /**
     * Uptime in milliseconds of the last click that passed the throttle.
     */
    private var lastClickTime: Long = 0L

    /**
     * Scratch rectangles reused on every layout pass: contentRect holds the available box and
     * layoutRect receives the output of Gravity.apply.
     */
    private val contentRect: Rect
    private val layoutRect: Rect

    /**
     * Builds the analytics event lazily at click time. When set, it takes priority over
     * analyticsInfo and analyticsId.
     */
    private var analyticsProvider: (() -> Analytics.Event)? = null

    private val progress: Progress
    private val textView: TextView
    /**
     * Gap in pixels (2 dp) placed after the spinner. dividerPadding counts it only while the
     * spinner is visible, so measure and layout add no gap otherwise.
     */
    private val dividerSize: Int
    private var maxLines = 1

    private var buttonSize: ButtonSize = ButtonSize.MEDIUM

    private val dividerPadding: Int
        get() = if (progress.isVisible) dividerSize else 0

    /**
     * When false, every click reaches the listener without the 1000 ms gap check.
     */
    private var throttleEnabled = true

    private var analyticsInfo: Analytics.Info? = null
    /**
     * Explicit text colour from XML, where 0 means unset and the computed foreground is used
     * instead.
     */
    private var textColor: Int = 0
    private var analyticsId: String? = null

    private var text: CharSequence? = null
    private var inProgressText: CharSequence? = null
    private var inverse: Boolean = false

    init {
        // These defaults stay in effect when attrs is null or an attribute is absent.
        var contentColor = DEFAULT_LIGHT_COLOR
        var color = getColorRes(R.color.primary2)
        var iconId: Int? = null
        var textSize: Int? = null
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0)
            try {
                text = attributes.getString(R.styleable.Button_button_text)
                // button_text wins, and android:text is read only as a fallback.
                if (text == null) {
                    text = attributes.getString(R.styleable.Button_android_text)
                }
                textColor = attributes.getColor(R.styleable.Button_button_text_color, 0)
                maxLines = attributes.getInt(R.styleable.Button_button_max_lines, maxLines)
                inProgressText = attributes.getString(R.styleable.Button_button_in_progress_text)
                // The size is stored as an enum ordinal, and an out-of-range value maps to null,
                // which keeps MEDIUM.
                buttonSize = attributes.getInt(R.styleable.Button_button_size, buttonSize.ordinal).let { sizeInt ->
                    ButtonSize.values().getOrNull(sizeInt)
                } ?: buttonSize
                // A value of -1 marks an absent textSize, which leaves the size taken from the
                // text appearance.
                attributes.getDimensionPixelSize(R.styleable.Button_android_textSize, -1).let { textSizeAttr ->
                    if (textSizeAttr != -1) {
                        textSize = textSizeAttr
                    }
                }
                inverse = attributes.getBoolean(R.styleable.Button_button_inverse, inverse)
                color = attributes.getColor(R.styleable.Button_button_color, color)
                contentColor = attributes.getColor(R.styleable.Button_button_content_color, contentColor)
                iconId = attributes.getResourceIdOrNull(R.styleable.Button_button_icon)
                analyticsId = attributes.getString(R.styleable.Button_button_analytics_id)
                throttleEnabled = attributes.getBoolean(R.styleable.Button_button_throttle_enabled, throttleEnabled)
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                attributes.recycle()
            }
        }

        // The spinner is created hidden and joins the row only when inProgress makes it visible.
        progress = Progress(context, progressSize = ProgressSize.SMALL).also { progress ->
            progress.setGone()
            addView(progress)
        }

        val textAppearance = when (buttonSize) {
            ButtonSize.MEDIUM -> R.style.Appearance_Title
            ButtonSize.SMALL -> R.style.Appearance_Label
        }

        textView = AppCompatTextView(context).also { text ->
            with(text) {
                includeFontPadding = false
                setMaxLines(this@Button.maxLines)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_HORIZONTAL

                // Skips the style in the layout editor preview.
                if (!text.isInEditMode) {
                    TextViewCompat.setTextAppearance(text, textAppearance)
                }

                // Applied after the appearance, so an XML textSize overrides the size set by the
                // style.
                textSize?.let { size -> setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }
            }
            // Inside this block the lambda's text is the TextView, while this.text is the button's
            // label read from XML.
            this.text?.let { text.setText(it) }
            addView(text)
        }

        // Makes heightPixels the floor that onMeasure receives through suggestedMinimumHeight.
        minimumHeight = heightPixels

        // Must run after textView exists, because it sets the text colour.
        setColors(color, contentColor)

        // Runs after setColors so that setIcon tints with the colour already computed for the
        // text.
        if (iconId != null) {
            setIcon(iconId)
        }

        setPadding(horizontalPaddingPixels, 0, horizontalPaddingPixels, 0)

        // Animates the spinner appearing and disappearing over 200 ms without animating parent
        // containers.
        setLayoutTransition(LayoutTransition().apply {
            setAnimateParentHierarchy(false)
            setDuration(200L)
        })

        dividerSize = dpToPxInt(2)

        contentRect = Rect()
        layoutRect = Rect()
    }

    /**
     * Writes to textView only when the chosen value is non-null, so this never clears the label.
     */
    private fun updateText() {
        if (inProgress) {
            inProgressText?.let { textView.setText(it) }
        } else if (text != null) {
            text?.let { textView.setText(it) }
        }
    }

    /**
     * The cast holds because checkLayoutParams and the generate methods give every child
     * MarginLayoutParams.
     */
    private fun getHorizontalMargins(view: View): Int {
        val margins = view.layoutParams as MarginLayoutParams
        return margins.leftMargin + margins.rightMargin
    }

    /**
     * Places view in the slot minus its margins, left-aligned and vertically centred at its
     * measured height. The width is clamped to the slot, so a measured width of 120 in a 100 px
     * slot is laid out 100 wide and the label ellipsizes instead of overflowing.
     */
    private fun layoutCentered(top: Int, bottom: Int, view: View, left: Int, right: Int) {
        val margins = view.layoutParams as MarginLayoutParams
        val desiredWidth = view.measuredWidth
        val desiredHeight = view.measuredHeight

        contentRect.apply {
            this.left = left + margins.leftMargin
            this.top = top + margins.topMargin
            this.right = right - margins.rightMargin
            this.bottom = bottom - margins.bottomMargin
        }

        Gravity.apply(
            Gravity.CENTER_VERTICAL, minOf(desiredWidth, contentRect.width()), desiredHeight, contentRect, layoutRect)

        view.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom)
    }

    /**
     * Required because onMeasure, measureChildWithMargins and layoutCentered all rely on margin
     * parameters.
     */
    override fun checkLayoutParams(layoutParams: LayoutParams): Boolean {
        return layoutParams is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(layoutParams: LayoutParams): MarginLayoutParams {
        return MarginLayoutParams(layoutParams)
    }

    /**
     * Passing null for inverse keeps the previous mode. In normal mode color fills the button and
     * contentColor draws the content; inverse swaps the two and adds a thin stroke in the
     * foreground colour. For example, primary with light content in inverse mode gives a light
     * fill with primary text and outline.
     */
    fun setColors(@ColorInt color: Int, @ColorInt contentColor: Int = DEFAULT_LIGHT_COLOR, inverse: Boolean? = null) {
        this.inverse = inverse ?: this.inverse

        val background = if (this.inverse) {
            contentColor
        } else {
            color
        }
        var foreground = if (this.inverse) {
            color
        } else {
            contentColor
        }

        // A failed check replaces the foreground with darkColor, and the spinner, text, icon and
        // stroke all use the result.
        if (!ContrastChecker.hasSufficientContrast(context, foreground, background)) {
            foreground = darkColor
        }

        progress.setColor(foreground)
        // A textColor of 0 means unset, so the computed foreground is used.
        textView.setTextColor(if (textColor == 0) foreground else textColor)
        icon?.drawable?.let { drawable ->
            DrawableCompat.setTint(drawable, foreground)
        }

        setRoundedBackground(background, radius = buttonCornerRadius.toFloat()) {
            GradientDrawable().apply {
                if (this@Button.inverse) {
                    setStroke(buttonCornerWidth, foreground)
                }
            }
        }
    }

    /**
     * Calling mutate gives the drawable its own state, so the tint does not change other users of
     * the same resource. An existing icon view is reused and a layout is requested because its
     * size may change; otherwise a new view is added. The tint is the label's current colour, and
     * skipTinting keeps the drawable's own colours.
     */
    fun setIcon(iconRes: Int, skipTinting: Boolean = false) {
        val drawable = context.drawable(iconRes).mutate()
        if (!skipTinting) {
            DrawableCompat.setTint(drawable, textView.currentTextColor)
        }
        if (icon != null) {
            icon?.rightMarginEnabled = text != null
            icon?.setImageDrawable(drawable)
            requestLayout()
        } else {
            val iconView = Icon(context, iconSize = IconSize.WRAP_CONTENT).apply {
                rightMarginEnabled = text != null
                setImageDrawable(drawable)
            }
            icon = iconView
            addView(iconView)
        }
    }

    fun setTextRes(@StringRes textRes: Int, analyticsInfo: Analytics.Info?) {
        val stringText = resources.getString(textRes)
        this.setTextWithInfo(stringText, analyticsInfo)
    }

    /**
     * Centres a block of width dividerPadding + contentWidth in the padded area and clamps its
     * ends to the padding. It then places the spinner, icon and label left to right, each slot
     * starting where the previous one ended. For example, a width of 200, padding of 16 and a
     * block of 104 give a block spanning 48..152.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = width - paddingRight
        val paddingBottom = height - paddingBottom

        // Operator form of Rect.set(left, top, right, bottom).
        contentRect[paddingLeft, paddingTop, paddingRight] = paddingBottom
        Gravity.apply(Gravity.CENTER_HORIZONTAL, dividerPadding + contentWidth, paddingBottom - paddingTop, contentRect, layoutRect)
        // Clamping matters when the content is wider than the padded area, where the centred block
        // would start left of the padding.
        var contentStartHorizontal = Math.max(paddingLeft, layoutRect.left)
        val contentEndHorizontal = Math.min(paddingRight, layoutRect.right)

        if (progress.isVisible) {
            val progressWidth = progress.measuredWidth + getHorizontalMargins(progress)
            layoutCentered(
                top = paddingTop,
                bottom = paddingBottom,
                view = progress,
                left = contentStartHorizontal,
                right = contentStartHorizontal + progressWidth
            )
            contentStartHorizontal += progressWidth
            // The divider gap follows the spinner.
            contentStartHorizontal += dividerPadding
        }
        icon?.let {
            layoutCentered(paddingTop, paddingBottom, it, contentStartHorizontal,
                contentStartHorizontal + icon!!.measuredWidth + getHorizontalMargins(icon!!))

            contentStartHorizontal += icon!!.measuredWidth + getHorizontalMargins(icon!!)
        }
        // The label slot runs to contentEndHorizontal, so layoutCentered narrows a wide label to
        // fit.
        layoutCentered(paddingTop, paddingBottom, textView, contentStartHorizontal, contentEndHorizontal)
    }

    /**
     * Each visible child is measured against the full parent spec with no width counted as used,
     * so the sum can exceed the space. resolveSizeAndState then caps the result to the spec, and
     * onLayout narrows the label. For example, padding of 16 + 16, a 4 px divider and children of
     * 20 and 80 px give a desired width of 136.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        var childState = 0

        // Reset because onMeasure can run more than once per layout pass.
        contentWidth = 0

        // Gone children take no space, and listOfNotNull drops a missing icon.
        val visibleChildren = listOfNotNull(progress, icon, textView).filter { !it.isGone }

        visibleChildren.forEach { child ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            val margins = child.layoutParams as ViewGroup.MarginLayoutParams

            maxHeight = maxOf(maxHeight, child.measuredHeight + margins.topMargin + margins.bottomMargin)

            contentWidth += child.measuredWidth + margins.leftMargin + margins.rightMargin
            childState = combineMeasuredStates(childState, child.measuredState)
        }

        val width = maxOf(
            suggestedMinimumWidth,
            paddingLeft + dividerPadding + contentWidth + paddingRight
        )
        val height = maxOf(suggestedMinimumHeight, paddingTop + maxHeight + paddingBottom)

        // Child states are merged so that a too-small child is reported upward, and the height
        // states are shifted into the height bits.
        setMeasuredDimension(
            resolveSizeAndState(width, widthMeasureSpec, childState),
            resolveSizeAndState(height, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    fun setTextResWithAnalytics(@StringRes textRes: Int, onClickAnalytics: () -> Analytics.Event) {
        val stringText = resources.getString(textRes)
        setTextWithAnalytics(stringText, onClickAnalytics)
    }

    /**
     * Unlike setTextWithAnalytics, this leaves analyticsProvider in place, so a provider set
     * earlier still wins over this info at click time.
     */
    fun setTextWithInfo(text: CharSequence, analyticsInfo: Analytics.Info?) {
        this.text = text
        this.analyticsInfo = analyticsInfo
        updateText()
    }

    fun setTextWithAnalytics(text: CharSequence, onClickAnalytics: () -> Analytics.Event) {
        this.text = text
        this.analyticsProvider = onClickAnalytics
        updateText()
    }

    fun setBackgroundAlphaActive(isActive: Boolean) {
        val alpha = if (isActive) {
            BUTTON_RELEASED_ALPHA
        } else {
            BUTTON_DISABLED_ALPHA
        }
        setAlpha(alpha)
    }

    /**
     * Every change to enabled, including the one made by inProgress, also sets the alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setBackgroundAlphaActive(enabled)
    }

    fun setInProgressText(@StringRes resId: Int) {
        val stringText = resources.getText(resId)
        setInProgressText(stringText)
    }

    /**
     * Wraps a non-null listener so that every click goes through onButtonClicked, and null clears
     * the listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(
            when (listener) {
                null -> null
                else -> OnClickListener { view ->
                    onButtonClicked(listener, view)
                }
            }
        )
    }

    /**
     * Marks the button as not scrolling, so pressed state shows without the tap delay.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

    fun setText(text: CharSequence) {
        this.text = text
        updateText()
    }

    fun setInProgressText(text: CharSequence) {
        inProgressText = text
        updateText()
    }

    /**
     * A click counts only if throttling is off or more than 1000 ms of uptime has passed since the
     * last counted click. For example, after a click counted at 5000, a tap at 5600 is dropped and
     * one at 6100 counts. Dropped clicks skip both analytics and the listener.
     */
    private fun onButtonClicked(listener: OnClickListener, view: View) {
        if (!throttleEnabled || SystemClock.uptimeMillis() - lastClickTime > THROTTLE_TIME_MILLIS) {
            lastClickTime = SystemClock.uptimeMillis()
            // The local copy allows a smart cast of the mutable property. The provider wins, then
            // analyticsInfo, then an Info built from the XML analytics id, and tracking happens
            // before the listener runs.
            val analyticsProvider = this.analyticsProvider
            when {
                analyticsProvider != null -> {
                    Analytics.track(analyticsProvider.invoke())
                }
                analyticsInfo != null || analyticsId != null -> {
                    (analyticsInfo ?: Analytics.Info(analyticsId!!)).let { info ->
                        Analytics.trackInteraction(Analytics.UiEvent.TapEvent(info))
                    }
                }
            }
            listener.onClick(view)
        }
    }

    fun setTextAllCaps(externalValue: Boolean) {
        textView.isAllCaps = externalValue
    }

    private companion object {
        private const val BUTTON_RELEASED_ALPHA = 1.0F
        private const val BUTTON_DISABLED_ALPHA = 0.4F

        private const val THROTTLE_TIME_MILLIS = 1000
    }
}
