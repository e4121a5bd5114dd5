/*
 * Text link with an optional chevron icon, a touch area enlarged when the view is small, and click
 * tracking. The icon is tinted with the current text color, so both assigning an icon and calling
 * setTextColor refresh the drawable. After every layout the view installs a TouchDelegate on its
 * parent. setOnClickListener wraps the given listener so that a tap event is tracked first
 * whenever analytics is set.
 */
package com.vallato.ui.atom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.vallato.analytics.Analytics
import com.vallato.ui.R
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.updateCompoundDrawables
import kotlin.math.min

class Link @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Minimum touch side in pixels; a view smaller than this gets a larger delegate area.
     */
    private val touchSlop = dpToPx(12)
    /**
     * Reused on every layout pass instead of allocating a new rectangle.
     */
    private val hitRect = Rect()

    private val navigatingDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.navigation_chevron_right_s)
    }
    private val expandingDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.navigation_chevron_down_s)
    }
    private val collapsingDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.navigation_chevron_up_s)
    }

    var analytics: Analytics.Info? = null

    var icon: LinkIcon = LinkIcon.NONE
        set(value) {
            field = value
            updateIconDrawable()
        }

    init {
        var textColor = getColorRes(R.color.dark3)
        if (attrs != null) {
            context.theme
                    .obtainStyledAttributes(attrs, R.styleable.Link, 0, 0)
                    .let { a ->
                        try {
                            // Falls back to dark3 when the attribute is absent.
                            textColor = a.getColor(R.styleable.Link_android_textColor, textColor)

                            val iconIndex = a.getInt(R.styleable.Link_link_icon, icon.ordinal)
                            icon = LinkIcon.values().getOrNull(iconIndex) ?: icon
                        } finally {
                            a.recycle()
                        }
                    }
        }

        // Applied before setTextColor, so the chosen color replaces the appearance color and the
        // icon is retinted with it.
        TextViewCompat.setTextAppearance(this, R.style.Appearance_Title)
        setTextColor(textColor)

        // Runs after every layout change because the hit rectangle depends on the current bounds
        // and position within the parent.
        addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            updateTouchDelegate(v)
        }

        compoundDrawablePadding = dpToPx(1)
    }

    private fun updateTouchDelegate(v: View) {
        // NB expand touch rectangle a little bit, but avoid tiny rectangles.
        v.getHitRect(hitRect)
        // Negative insets grow the rectangle. With touchSlop at 36 px, a 20 px wide link gives
        // (20-36)/2 = -8 and widens to 36 px; a 100 px link gives 32, which is clamped to 0, so it
        // stays unchanged.
        hitRect.inset(
                min(0, (hitRect.width() - touchSlop) / 2),
                min(0, (hitRect.height() - touchSlop) / 2)
        )
        (v.parent as? View)?.touchDelegate = TouchDelegate(hitRect, v)
    }

    private fun updateIconDrawable() {
        val drawable = when(icon) {
            LinkIcon.NONE -> null
            LinkIcon.NAVIGATING -> navigatingDrawable
            LinkIcon.EXPANDING -> expandingDrawable
            LinkIcon.COLLAPSING -> collapsingDrawable
        }

        if (drawable != null) {
            // mutate keeps the tint from reaching other drawables loaded from the same resource.
            DrawableCompat.setTint(drawable.mutate(), currentTextColor)
        }

        updateCompoundDrawables(right = drawable)
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        // A null listener stays null, which clears the click listener.
        val wrappedClickListener = clickListener?.let { listener ->
            View.OnClickListener { view ->
                analytics?.let {
                    // The event is tracked before the wrapped listener runs.
                    Analytics.trackInteraction(Analytics.UiEvent.TapEvent(it))
                }
                listener.onClick(view)
            }
        }
        super.setOnClickListener(wrappedClickListener)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // Keeps the icon tint matching the new text color.
        updateIconDrawable()
    }
}
