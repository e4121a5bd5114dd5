/*
 * Image view whose width comes from an ImageSize and whose height comes from that width and an
 * AspectRatio. Size, aspect ratio, rounding and the AutoMargin flags come from XML, and later
 * changes to size or aspectRatio request a new layout. onMeasure derives the height from the width
 * it has already resolved, and setLayoutParams writes the margins. loadImage gives a
 * caller-supplied loader the corner radius for the current size, and that loader does the actual
 * loading.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.vallato.ui.R
import de.rendavia.mticket.response.imageCornerRadius
import de.rendavia.mticket.response.imageMarginPixels
import de.rendavia.mticket.response.imageSizePixels
import de.rendavia.mticket.response.value

/**
 * Image view that takes a size parameter, which defines the width of the image;
 * the height follows from the used [aspectRatio].
 *
 * Supports rounded corners.
 */
open class Image @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Every assignment requests layout, including the ones init makes while reading attributes.
     */
    var size: ImageSize = ImageSize.PARENT
        set(value) {
            field = value
            requestLayout()
        }

    var aspectRatio: AspectRatio = AspectRatio.SQUARE
        set(value) {
            field = value
            requestLayout()
        }

    private var rounded = false

    // AutoMargin
    private var leftMarginEnabled = false
    private var rightMarginEnabled = false

    init {
        if (attrs != null) {
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.Image, defStyleAttr, 0)
                .let { a ->
                    try {
                        // Out-of-range ordinals keep the current value rather than throwing; the
                        // aspect ratio below is read the same way.
                        val index = a.getInt(R.styleable.Image_image_size, size.ordinal)
                        size = ImageSize.values().getOrNull(index) ?: size
                        rounded = a.getBoolean(R.styleable.Image_image_rounded, rounded)
                        val aspectRatioIndex = a.getInt(R.styleable.Image_image_aspect_ratio, aspectRatio.ordinal)
                        aspectRatio = AspectRatio.values().getOrNull(aspectRatioIndex) ?: aspectRatio
                    } finally {
                        a.recycle()
                    }
                }
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.AutoMargin, defStyleAttr, 0)
                .let { a ->
                    try {
                        leftMarginEnabled = a.getBoolean(R.styleable.AutoMargin_margin_left, leftMarginEnabled)
                        rightMarginEnabled = a.getBoolean(R.styleable.AutoMargin_margin_right, rightMarginEnabled)
                    } finally {
                        a.recycle()
                    }
                }
        }
    }

    private val cornerRadiusPixels: Int
        get() = imageCornerRadius(this, size)

    private val leftMargin: Int
        get() = if (leftMarginEnabled) targetLeftMargin else 0

    private val rightMargin: Int
        get() = if (rightMarginEnabled) targetRightMargin else 0

    // -- Lifecycle

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is resolved against the spec like any fixed size, so an EXACTLY spec overrides
        // sizePixels.
        val widthSize = View.resolveSizeAndState(sizePixels, widthMeasureSpec, 0)
        // The mask strips the state bits from the width so only pixels are divided. For example,
        // 300 px with a ratio value of 1.5 asks for a height of 200, which the height spec can
        // still override.
        val heightSize = View.resolveSizeAndState(
            ((widthSize and View.MEASURED_SIZE_MASK) / aspectRatio.value).toInt(),
            heightMeasureSpec,
            0
        )
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // Caller margins are replaced; both sides use the value from imageMarginPixels, and a
        // disabled side gets 0.
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = leftMargin
            params.rightMargin = rightMargin
        }
        super.setLayoutParams(params)
    }

    // -- API

    /**
     * Load an image.
     *
     * @param image image to load
     * @param loadImage loading function that receives the image, the corner radius and this view
     */
    fun loadImage(image: String, loadImage: (String, Int, ImageView) -> Unit) {
        // The radius is read at call time, so it reflects the current size; an image that is not
        // rounded always gets 0.
        val cornerRadius = if (rounded) cornerRadiusPixels else 0
        loadImage.invoke(image, cornerRadius, this)
    }

    // -- Internal

    private val sizePixels: Int
        get() = imageSizePixels(this, size)

    private val targetLeftMargin: Int
        get() = imageMarginPixels(this, size)

    /**
     * Same value as the left margin, because both depend only on size.
     */
    private val targetRightMargin: Int
        get() = imageMarginPixels(this, size)
}
