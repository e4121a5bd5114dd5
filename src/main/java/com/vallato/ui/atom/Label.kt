/*
 * Text view with a fixed appearance chosen by LabelStyle, 6 dp horizontal padding, an optional
 * thin divider along its bottom edge, and margins it sets on its own layout params. XML can set
 * the style, the top-margin flag and the divider flag. init then applies the appearance and the
 * padding on top of whatever XML set. setLayoutParams forces full width and the current margins,
 * and onDraw draws the divider after the text.
 */
package com.vallato.ui.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.vallato.ui.R
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxFloat
import de.rendavia.mticket.response.getColorRes

/**
 * Label sets configurable top and bottom margins on its layout params.
 */
class Label @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        style: LabelStyle = LabelStyle.STANDARD
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var style: LabelStyle = style

    // AutoMargin
    var topMarginEnabled = true
    /**
     * Takes effect only when layout params are set, so a change shows after the next
     * setLayoutParams call.
     */
    var bottomMargin = 0

    // AutoDivider
    private val dividerHeight = dpToPxFloat(0.25f)
    /**
     * Created on the first divider draw, so labels without a divider never build the paint.
     */
    private val dividerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColorRes(R.color.divider)
        }
    }
    /**
     * Only redraws, because the divider is drawn inside the existing bounds and needs no new
     * layout.
     */
    var dividerEnabled = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        if (attrs != null) {
            context.theme
                    .obtainStyledAttributes(attrs, R.styleable.Label, 0, 0)
                    .let { a ->
                        try {
                            val labelStyleIndex = a.getInt(R.styleable.Label_label_style, this.style.ordinal)
                            this.style = LabelStyle.values().getOrNull(labelStyleIndex) ?: this.style
                        } finally {
                            a.recycle()
                        }
                    }

            context.theme
                    .obtainStyledAttributes(attrs, R.styleable.AutoMargin, defStyleAttr, 0)
                    .let { a ->
                        try {
                            topMarginEnabled = a.getBoolean(R.styleable.AutoMargin_margin_top, topMarginEnabled)
                        } finally {
                            a.recycle()
                        }
                    }

            context.theme
                    .obtainStyledAttributes(attrs, R.styleable.AutoDivider, 0, 0)
                    .let { a ->
                        try {
                            dividerEnabled = a.getBoolean(R.styleable.AutoDivider_divider_enabled, dividerEnabled)
                        } finally {
                            a.recycle()
                        }
                    }
        }

        // The when has no else, so it covers every LabelStyle value and must be extended if a new
        // value is added.
        val appearance = when (this.style) {
            LabelStyle.STANDARD -> R.style.Appearance_Label
            LabelStyle.EDGE -> R.style.Appearance_Label_Small
        }
        // Applied after the XML attributes, so text attributes in the appearance replace those
        // from XML; the padding below also replaces XML padding.
        TextViewCompat.setTextAppearance(this, appearance)
        dpToPx(6).let { padding ->
            setPadding(padding, 0, padding, 0)
        }
    }

    val topMargin
        get() = if (topMarginEnabled) dpToPx(6) else 0

    // -- Lifecycle

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (dividerEnabled) {
            // The divider spans the padded width and starts dividerHeight above the bottom edge,
            // e.g. with height 100 and dividerHeight 1 px it covers y 99 to 100.
            canvas.drawRect(
                    paddingLeft.toFloat(), height - dividerHeight,
                    width - paddingRight.toFloat(), height.toFloat(),
                    dividerPaint
            )
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params is ViewGroup.MarginLayoutParams) {
            // Width is forced to MATCH_PARENT whatever the caller asked for.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.topMargin = topMargin
            params.bottomMargin = bottomMargin
        }
        super.setLayoutParams(params)
    }
}
