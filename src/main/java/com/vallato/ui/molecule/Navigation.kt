/*
 * Builds a toolbar-like row on top of CellLayoutV2, with a back icon in the prefix slot, a title
 * in the body slot and an ActionMenuView in the suffix slot. Each child view is created lazily and
 * added to the layout on its first access, so the order in which properties are first touched
 * decides the order of insertion. Construction reads styled attributes, hides the title and then
 * applies the navigating style. Applying that style forces the icon and title views into
 * existence. Back-icon listeners record analytics through trackClick before running the caller's
 * handler, while menu listeners go straight to the ActionMenuView.
 */
package com.vallato.ui.molecule

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.vallato.analytics.Analytics
import com.vallato.ui.R
import com.vallato.ui.atom.Icon
import com.vallato.ui.atom.IconSize
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.getDrawableOrThrow
import de.rendavia.mticket.response.getDrawableRes
import de.rendavia.mticket.response.lazyVar
import de.rendavia.mticket.response.observableLazyVar
import de.rendavia.mticket.response.scaledDp
import de.rendavia.mticket.response.setVisibleOr

/**
 * A navigation component supporting a title, an optional back icon
 * and an overflow menu.
 */
class Navigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : CellLayoutV2(context, attrs, defStyleAttr, CellLayoutStyle.CUSTOM) {

    /**
     * Reading this creates the ActionMenuView and adds it to the layout if it does not exist yet.
     */
    val menu: Menu get() = actionMenuView.menu

    val overflowView: View
        get() {
            // Throws IllegalStateException unless the menu view holds exactly one child that is
            // not an action item view, that is, only the overflow button is present.
            check(
                actionMenuView.childCount == 1 &&
                        actionMenuView.getChildAt(0) !is ActionMenuItemView
            ) {
                "actionMenuView does not have any children or child is not a OverflowMenu"
            }
            return actionMenuView.getChildAt(0)
        }

    /**
     * The icon is added to the PREFIX slot on first access. It takes whatever drawable
     * navigationIcon holds at that moment.
     */
    val navigationIconView: Icon by lazy {
        Icon(context, iconSize = IconSize.LARGE).also {
            it.contentDescription =
                context.getString(R.string.ACCESSIBILITY_BUTTON_ACTION_BACK)
            it.scaleType = ImageView.ScaleType.CENTER
            it.setImageDrawable(navigationIcon)
            // Resolves the theme's borderless ripple to a resource id so that taps on the icon
            // show feedback.
            val tv = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless, tv, true
            )
            it.setBackgroundResource(tv.resourceId)
            addView(it, createLayoutParams(CellLayoutV2.LayoutParams.Position.PREFIX).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        }
    }

    private val titleView: TextView by lazy {
        AppCompatTextView(context).also { tv ->
            TextViewCompat.setTextAppearance(tv, R.style.Appearance_Heading_XSmall)
            tv.maxLines = 3
            addView(tv, createLayoutParams(CellLayoutV2.LayoutParams.Position.BODY))
        }
    }

    /**
     * Defaults to the back arrow. Init may replace it with the styled navigation_icon drawable.
     */
    private var navigationIcon: Drawable by lazyVar {
        getDrawableRes(R.drawable.navigation_arrow_back_left)
    }

    @get:ColorInt
    var navigationIconTintColor: Int by observableLazyVar({ context.getColor(R.color.dark1) }) {
        // The filter is set on the drawable object itself, so any view already showing that
        // drawable is tinted as well.
        navigationIcon.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
    }

    var navigatingBack: Boolean = true
        /**
         * Renames the generated setter for the JVM so that the explicit setNavigatingBack below
         * does not clash with it.
         */
        @JvmName("updateNavigatingBack")
        set(value) {
            field = value
            // Every assignment re-runs the style, so padding, prefix width and title size always
            // follow this flag.
            applyNavigatingStyle()
        }

    fun setNavigatingBack(navigatingBack: Boolean) {
        this.navigatingBack = navigatingBack
    }

    var titleEnabled: Boolean = true
        set(value) {
            field = value
            titleView.setVisibleOr(field)
        }

    private val actionMenuView: ActionMenuView by lazy {
        ActionMenuView(context).also {
            it.overflowIcon = context.getDrawableOrThrow(R.drawable.other_more)
            addView(it, createLayoutParams(CellLayoutV2.LayoutParams.Position.SUFFIX).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        }
    }

    /**
     * Styled attributes are read only when attrs is present, and every read falls back to the
     * current value.
     */
    init {
        dividerScope = CellLayoutV2.DividerScope.FULL

        attrs?.also {
            context.theme.obtainStyledAttributes(it, R.styleable.Navigation, defStyleAttr, 0).apply {
                try {
                    // A missing attribute yields null, which keeps the default back arrow.
                    navigationIcon = getDrawable(R.styleable.Navigation_navigation_icon) ?: navigationIcon
                    navigationIconTintColor = getColor(
                        R.styleable.Navigation_navigation_icon_tint, navigationIconTintColor
                    )
                    // This assignment runs the setter, so applyNavigatingStyle already creates the
                    // icon view here.
                    navigatingBack = getBoolean(
                        R.styleable.Navigation_navigating_back,
                        navigatingBack
                    )
                    color = getColor(R.styleable.Navigation_navigation_background_color, color)
                } finally {
                    // Recycling in finally releases the TypedArray even if a getter throws.
                    recycle()
                }
            }
        }

        // The title stays hidden until setTitle supplies non-blank text.
        titleEnabled = false
        // Called again so the style is applied even when attrs was null and the setter above never
        // ran.
        applyNavigatingStyle()
        navigating = false

        minimumHeight = resources.getDimensionPixelOffset(R.dimen.navigation_min_heightV2)

        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
        isFocusable = true
    }

    fun inflateMenu(@MenuRes menuRes: Int) {
        // The menu inflater comes from the Activity. A context that is not directly an Activity,
        // such as a wrapper, throws IllegalStateException.
        checkNotNull(context as? Activity) {
            "${javaClass.simpleName} must be attached to an activity when inflating a menu!"
        }.also {
            with(actionMenuView) {
                // Clearing first makes repeated inflation replace the items instead of appending
                // to them.
                menu.clear()
                it.menuInflater.inflate(menuRes, menu)
            }
        }
    }

    /**
     * This filter goes on the Icon view, not on the drawable that navigationIconTintColor tints.
     */
    fun setNavigationIconColorFilter(
        @ColorInt value: Int,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
    ) = navigationIconView.setColorFilter(value, mode)

    fun setNavigationIcon(@DrawableRes resId: Int) = navigationIconView.setImageResource(resId)

    /**
     * Analytics are recorded before the caller's listener runs. Setting a new listener replaces
     * the previous one.
     */
    fun setNavigationOnClickListener(listener: View.OnClickListener) =
        navigationIconView.setOnClickListener {
            trackClick()
            listener.onClick(it)
        }

    fun setNavigationOnClickListener(block: () -> Unit) =
        navigationIconView.setOnClickListener {
            trackClick()
            block()
        }

    /**
     * Menu clicks are passed on without analytics. Only one menu listener is kept, so any later
     * setter replaces it.
     */
    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) =
        actionMenuView.setOnMenuItemClickListener {
            listener.onMenuItemClick(it)
        }

    fun setOnMenuItemClickListener(block: (MenuItem) -> Boolean) =
        actionMenuView.setOnMenuItemClickListener {
            block(it)
        }

    /**
     * Fails like overflowView if the overflow button is not yet the only child. The caller's
     * callback runs before the overflow menu is opened.
     */
    fun setOnOverflowShowListener(listener: () -> Unit) =
        overflowView.setOnClickListener {
            listener()
            actionMenuView.showOverflowMenu()
        }

    fun setTitle(title: String?) {
        titleView.text = title
        // A null or blank title hides the view. For example, "  " leaves the title invisible.
        titleEnabled = titleView.text.isNullOrBlank().not()
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
        titleEnabled = titleView.text.isNullOrBlank().not()
    }

    fun setTitleColor(@ColorInt value: Int) {
        titleView.setTextColor(value)
    }

    /**
     * Handles a single item id. Any other item returns false, so it is reported as unhandled.
     */
    fun setOnMenuItemIdClickListener(@IdRes id: Int, block: () -> Unit) =
        actionMenuView.setOnMenuItemClickListener {
            if (it.itemId == id) {
                block()
                true
            } else {
                false
            }
        }

    // Tracks the click with the custom analytics if set, otherwise the view's info, otherwise a default event.
    private fun trackClick() {
        // The value is copied to a local so that the null check and the call both see the same
        // value.
        val clickAnalytics = onClickAnalytics
        if (clickAnalytics != null) {
            Analytics.track(clickAnalytics())
        } else {
            val info = analytics
            if (info != null) {
                Analytics.trackInteraction(Analytics.UiEvent.TapEvent(info))
            } else {
                Analytics.track(AnalyticsEvents.defaultClick())
            }
        }
    }

    /**
     * Both dimensions wrap content. Position picks the CellLayoutV2 slot the child is placed in.
     */
    private fun createLayoutParams(position: CellLayoutV2.LayoutParams.Position) =
        generateDefaultLayoutParams().apply {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.position = position
        }

    private fun applyNavigatingStyle() {
        navigationIconView.setVisibleOr(navigatingBack)
        // With the back icon shown, the start padding is 1.8 scaled dp. Without it, the start
        // padding is 6 dp. The other sides are fixed at 6 dp end and 3 dp top and bottom.
        setPadding(
            if (navigatingBack) scaledDp(1.8f).toInt() else dp(6),
            dp(3), dp(6), dp(3)
        )
        setPrefixMinWidth(dp(if (navigatingBack) 13 else 0))
        // The pixel offset is truncated to whole pixels and applied in PX, so it is not scaled
        // again. Hiding the back icon gives the larger xxxlarge size.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(
                if (navigatingBack) {
                    R.dimen.text_size_xxlarge
                } else {
                    R.dimen.text_size_xxxlarge
                }
            ).toFloat()
        )
    }
}
