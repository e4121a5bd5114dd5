/*
 * Shows one placeholder state chosen by the type of the content object: a progress spinner with an
 * optional caption, body or title text, an image, a link, or nothing. Assigning content, from code
 * or once from the es_content XML attribute in the constructor, reruns updateViews. updateViews
 * first sets the visibility of every child from the content type, then binds the texts, image and
 * click listener for that type. Text fields fall back to the es_title and es_body XML strings when
 * the content carries no string resource of its own.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.vallato.ui.R
import com.vallato.ui.atom.Image
import com.vallato.ui.atom.Link
import com.vallato.ui.atom.Progress
import com.vallato.ui.atom.Size
import de.rendavia.mticket.response.EmptyStateBodyLink
import de.rendavia.mticket.response.EmptyStateGone
import de.rendavia.mticket.response.EmptyStateImageTitleBody
import de.rendavia.mticket.response.EmptyStateImageTitleBodyLink
import de.rendavia.mticket.response.EmptyStateLink
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateTitleBodyLink
import de.rendavia.mticket.response.EmptyStateBody
import de.rendavia.mticket.response.NonInstantiableBase
import de.rendavia.mticket.response.TextLabel
import de.rendavia.mticket.response.TitledErrorMessage
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setPadding
import de.rendavia.mticket.response.setVisibleIf

class EmptyState : FrameLayout {
    /**
     * Only reacts to a real change, so assigning false to a fresh view leaves its padding
     * untouched. true sets the top padding from dp(18) and false sets it to 0.
     */
    var topPaddingEnabled : Boolean = false
        set(value) {
            if (topPaddingEnabled != value) {
                field = value
                setPadding(top = if (value) dp(18) else 0)
            }
        }

    /**
     * Entries are looked up by ordinal from the integer es_content attribute, so 0 is LOADING, 1
     * GONE, 2 BODY and 3 TITLE_BODY. Reordering them changes what existing layouts show.
     */
    private enum class ContentKind {
        LOADING,
        GONE,
        BODY,
        TITLE_BODY,
    }

    /**
     * The initializer bypasses this setter, so nothing is bound until the constructor assigns
     * content. Every later assignment, even of the same instance, rebinds all children through
     * updateViews.
     */
    var content: NonInstantiableBase = EmptyStateLoading()
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Fallback strings from the es_title and es_body attributes, used when a content's title or
     * body resource is null; TextLabel and EmptyStateLink never read them.
     */
    private var title: String? = null
    private var body: String? = null

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Inflation must happen before content is assigned below, because updateViews finds these
        // children with findViewById.
        LayoutInflater.from(context).inflate(R.layout.empty_state_view, this)
        // Stays 0 when no attributes are passed, which selects LOADING.
        var contentStyle: Int = 0
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(it, R.styleable.EmptyState, defStyleAttr, 0)
            try {
                // title and body are read before content is assigned so the first updateViews can
                // already fall back to them.
                title = array.getString(R.styleable.EmptyState_es_title)
                body = array.getString(R.styleable.EmptyState_es_body)
                contentStyle = array.getInteger(R.styleable.EmptyState_es_content, 0)
            } finally {
                // Recycled in finally so the pooled TypedArray is returned even if a read throws.
                array.recycle()
            }
        }
        // An out-of-range value such as 7 or -1 makes getOrNull return null and falls back to
        // LOADING; 3 selects TITLE_BODY and builds a TitledErrorMessage.
        content = when(ContentKind.values().getOrNull(contentStyle) ?: ContentKind.LOADING) {
            ContentKind.LOADING -> EmptyStateLoading()
            ContentKind.GONE -> EmptyStateGone
            ContentKind.BODY -> EmptyStateBody()
            ContentKind.TITLE_BODY -> TitledErrorMessage()
        }
    }

    /**
     * Passes 0, so no default style attribute is consulted when reading attributes.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Runs in two passes: visibility of the root and every child is computed from the content
     * type, then the when block binds data for the current type only.
     */
    private fun updateViews() {
        // EmptyStateGone hides the whole view, but the child settings below still run.
        setGoneIf(content is EmptyStateGone)
        findViewById<LinearLayout>(R.id.empty_state_progress_container).setVisibleIf(content is EmptyStateLoading)
        // The caption shows only while loading and when the content's body resource or the es_body
        // fallback is non-null. For example, setLoading() without es_body leaves it hidden.
        findViewById<TextView>(R.id.empty_state_progress_body).setVisibleIf(
            (content as? EmptyStateLoading)?.let { it.body != null || body != null } == true
        )

        // Progress is told to show or hide explicitly in addition to its container's visibility.
        with(findViewById<Progress>(R.id.empty_state_progress)) {
            if (content is EmptyStateLoading) {
                show()
            } else {
                hide()
            }
        }

        with(findViewById<Image>(R.id.empty_state_image)) {
            setVisibleIf(
                content is EmptyStateImageTitleBody ||
                        content is EmptyStateImageTitleBodyLink
            )
        }

        // Shown for each of the eight text-bearing content types listed; loading and gone keep it
        // hidden.
        findViewById<LinearLayout>(R.id.empty_state_container).setVisibleIf(
            content is EmptyStateBody ||
            content is TextLabel ||
            content is TitledErrorMessage ||
            content is EmptyStateLink ||
            content is EmptyStateTitleBodyLink ||
            content is EmptyStateBodyLink ||
            content is EmptyStateImageTitleBody ||
            content is EmptyStateImageTitleBodyLink
        )

        with(findViewById<TextView>(R.id.empty_state_title)) {
            setVisibleIf(content is TitledErrorMessage
                    || content is EmptyStateTitleBodyLink
                    || content is  EmptyStateImageTitleBody
                    || content is EmptyStateImageTitleBodyLink
            )
        }

        with (findViewById<Link>(R.id.empty_state_link)) {
            setVisibleIf(content is EmptyStateBodyLink
                    || content is EmptyStateLink
                    || content is EmptyStateTitleBodyLink
                    || content is EmptyStateImageTitleBodyLink
            )
        }

        // The when subject is named it so the click lambdas below capture this content instance;
        // they name their own parameter view, so it still means the content.
        when (val it = content) {
            is EmptyStateLoading -> {
                with(findViewById<Progress>(R.id.empty_state_progress)) {
                    size = it.size
                    // A null color leaves the spinner's current color in place.
                    it.color?.let { setColor(it) }
                }
                with(findViewById<TextView>(R.id.empty_state_progress_body)) {
                    // The string resource wins over the XML fallback; with both null the text
                    // becomes null, and the caption is hidden anyway.
                    text = it.body?.let{ resources.getString(it) } ?: body
                }
            }
            is EmptyStateBody -> {
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let { resources.getString(it) } ?: body
                }
            }
            is TextLabel -> with(findViewById<TextView>(R.id.empty_state_body)) {
                text = it.text
            }
            is TitledErrorMessage -> {
                with(findViewById<TextView>(R.id.empty_state_title)) {
                    text =
                        it.title?.let { resources.getString(it) } ?: title
                }
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let { resources.getString(it) } ?: body
                }
            }
            is EmptyStateBodyLink -> {
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let{ resources.getString(it) } ?: body
                }
                with(findViewById<Link>(R.id.empty_state_link)) {
                    text = resources.getString(it.linkText)
                    setAllCaps(it.allCaps)
                    // The listener passes the bound content to runLinkAction, whose cast holds
                    // because this branch only runs for EmptyStateBodyLink. Each link branch pairs
                    // with its own run method the same way.
                    setOnClickListener { view -> runLinkAction(it, view) }
                }
            }
            is EmptyStateLink -> {
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    // EmptyStateLink also supplies plain text rather than a resource.
                    text = it.text
                }
                with(findViewById<Link>(R.id.empty_state_link)) {
                    text = resources.getString(it.linkText)
                    setOnClickListener { view -> runRetryAction(it, view) }
                }
            }
            is EmptyStateImageTitleBody -> {
                // Without an image resource the image view keeps the drawable it last had; size is
                // likewise only changed when given.
                it.imageRes?.let { imageRes ->
                    with(findViewById<Image>(R.id.empty_state_image)) {
                        setImageResource(imageRes)
                        it.size?.let { size = it }
                    }
                }
                with(findViewById<TextView>(R.id.empty_state_title)) {
                    text = it.title?.let { resources.getString(it) } ?: title
                }
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let { resources.getString(it) } ?: body
                }
            }
            is EmptyStateTitleBodyLink -> {
                with(findViewById<TextView>(R.id.empty_state_title)) {
                    text = it.title?.let{ resources.getString(it) } ?: title
                }
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let { resources.getString(it) } ?: body
                }
                with(findViewById<Link>(R.id.empty_state_link)) {
                    text = resources.getString(it.link)
                    setOnClickListener { view -> runSecondaryAction(it, view) }
                }
            }
            is EmptyStateImageTitleBodyLink -> {
                // Unlike the branch above, no image size is applied here.
                it.imageRes?.let {
                    findViewById<Image>(R.id.empty_state_image).setImageResource(it)
                }
                with(findViewById<TextView>(R.id.empty_state_title)) {
                    text = it.title?.let{ resources.getString(it) } ?: title
                }
                with(findViewById<TextView>(R.id.empty_state_body)) {
                    text = it.body?.let { resources.getString(it) } ?: body
                }
                with(findViewById<Link>(R.id.empty_state_link)) {
                    text = resources.getString(it.linkText)
                    setOnClickListener { view -> runActionButton(it, view) }
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if this is called with any other content type.
     */
    private fun runLinkAction(content: NonInstantiableBase, view: View) {
        (content as EmptyStateBodyLink).onAction()
    }

    private fun runRetryAction(content: NonInstantiableBase, view: View) {
        (content as EmptyStateLink).onRetry()
    }

    private fun runSecondaryAction(content: NonInstantiableBase, view: View) {
        (content as EmptyStateTitleBodyLink).onClick()
    }

    private fun runActionButton(content: NonInstantiableBase, view: View) {
        (content as EmptyStateImageTitleBodyLink).onAction()
    }

    /**
     * Same as assigning EmptyStateGone: updateViews marks the whole view gone.
     */
    fun hideContent() {
        content = EmptyStateGone
    }

    /**
     * Uses X_LARGE and no caption resource, so a caption appears only if es_body was set in XML; a
     * null color keeps the spinner's existing color.
     */
    fun setLoading(@ColorInt color: Int? = null) {
        content = EmptyStateLoading(Size.X_LARGE, color, null)
    }
}
