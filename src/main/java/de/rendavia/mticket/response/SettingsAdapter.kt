/*
 * Turns the settings screen's state into an ordered list of row models and hands it to
 * DelegateAdapter. Each of the three delegates claims one model class: update rows, SettingsItem
 * menu rows and TermToggleItem term rows. The constructor's click callbacks are packed into the
 * models, so a tapped row calls straight back into the screen. Every update() call builds the
 * whole list again. The delegates' isSameItem matches old and new rows, menu rows by title and
 * term rows by term key.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Term
import com.vallato.settings.LocationPermissionMode
import com.vallato.settings.R
import com.vallato.settings.update.UpdateAdapter
import com.vallato.settings.update.UpdateStatus

/**
 * The rows of the settings screen: the app update, region, language, location permission, rating,
 * the terms that can be changed here and, for a signed-in user, log out. [update] rebuilds them from
 * the screen's state.
 */
class SettingsAdapter(
    private val context: Context,
    private val showAllGranted: Boolean,
    private val createWebLink: (String) -> String,
    private val regionClick: () -> Unit,
    private val helpClick: () -> Unit,
    private val ratingClick: () -> Unit,
    private val locationClick: () -> Unit,
    private val logoutClick: () -> Unit,
    private val updateClick: () -> Unit,
    private val isSignedIn: Boolean,
    private val termClick: (Term) -> Unit,
    private val linkClick: (key: String, url: String) -> Unit,
) : DelegateAdapter(UpdateAdapter(), MenuItemDelegate(), TermToggleDelegate()) {

    /**
     * The row order is fixed: update, region, language, location, rating, terms, logout. Example:
     * with no update status, the region menu hidden, two terms and no sign-in, the list has five
     * rows: language, location, rating and the two terms.
     */
    fun update(
        regionName: String,
        showRegionMenu: Boolean,
        localeName: String,
        locationPermissionMode: LocationPermissionMode,
        terms: List<Term>,
        updateStatus: UpdateStatus?,
    ) {
        // Typed as Any because the three row kinds share no type; each delegate picks its rows by
        // class.
        val items = mutableListOf<Any>()
        // Only AVAILABLE and DOWNLOADING add an update row, and a null status or any other one
        // adds none. The downloading row gets no click callback.
        when (updateStatus) {
            UpdateStatus.AVAILABLE -> items += UpdateAdapter.UpdateItem(
                R.string.SETTINGS_UPDATE_AVAILABLE, UpdateAdapter.UpdateState.Available, updateClick
            )
            UpdateStatus.DOWNLOADING -> items += UpdateAdapter.UpdateItem(
                R.string.SETTINGS_UPDATE_DOWNLOADING, UpdateAdapter.UpdateState.Downloading, null
            )
            else -> Unit
        }
        if (showRegionMenu) {
            items += SettingsItem(context.getString(R.string.SETTINGS_REGION), null, regionName, true, regionClick)
        }
        items += SettingsItem(context.getString(R.string.SETTINGS_LANGUAGE), null, localeName, true, helpClick)
        items += SettingsItem(
            context.getString(R.string.SETTINGS_LOCATION),
            null,
            // Where the flag is off, the row names the mode only while location is not always on.
            if (showAllGranted || locationPermissionMode != LocationPermissionMode.Always) {
                context.getString(locationPermissionMode.titleRes())
            } else {
                null
            },
            true,
            locationClick,
        )
        // Unlike the other menu rows, the rating row's boolean argument follows the data: it is
        // true only when term rows come after it.
        items += SettingsItem(context.getString(R.string.SETTINGS_RATE_APP), null, null, terms.isNotEmpty(), ratingClick)
        // index < lastIndex is true for every term but the last, so the last term row has no
        // divider. With three terms, indices 0 and 1 get one and index 2 does not. An empty list
        // adds no rows.
        terms.forEachIndexed { index, term ->
            items += TermToggleItem(term, index < terms.lastIndex, { termClick(term) }, linkClick, createWebLink)
        }
        // isSignedIn is a constructor value, so whether the logout row appears is fixed for this
        // adapter's lifetime and is not read again on each update.
        if (isSignedIn) {
            items += SettingsItem(context.getString(R.string.SETTINGS_LOGOUT), null, null, false, logoutClick)
        }
        submitItems(items)
    }

    /**
     * An exhaustive when with no else branch, so a new LocationPermissionMode entry fails to
     * compile here until it gets a title.
     */
    private fun LocationPermissionMode.titleRes() = when (this) {
        LocationPermissionMode.Always -> R.string.SETTINGS_LOCATION_ALWAYS
        LocationPermissionMode.WhileUsingApp -> R.string.SETTINGS_LOCATION_WHILE_USING_APP
        LocationPermissionMode.Never -> R.string.SETTINGS_LOCATION_NEVER
    }

    /** A menu row: title, optional value, and what a tap does. */
    private class MenuItemDelegate : AdapterDelegate<SettingsItem, SettingsMenuItemViewHolder>(SettingsItem::class.java) {
        override fun createViewHolder(viewGroup: ViewGroup) = SettingsMenuItemViewHolder(viewGroup)

        override fun bindItem(viewHolder: SettingsMenuItemViewHolder, item: SettingsItem) = viewHolder.bind(item)

        /**
         * Menu rows are matched by their localized title, so two rows with the same title would be
         * taken for one.
         */
        override fun isSameItem(oldItem: SettingsItem, newItem: SettingsItem) = oldItem.title == newItem.title
    }

    /** A term that can be accepted or declined here; a link in its description opens the text. */
    private class TermToggleItem(
        val term: Term,
        val dividerEnabled: Boolean,
        val onToggle: () -> Unit,
        val onLinkClick: (key: String, url: String) -> Unit,
        val createWebLink: (String) -> String,
    )

    private class TermToggleViewHolder(val binding: SettingsTermToggleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TermToggleItem) {
            val term = item.term
            binding.title.text = term.titleText.text
            val description = term.descriptionText
            val placeholder = description?.urlPlaceholder
            binding.subtitle.isVisible = description != null
            // With no description, the subtitle is hidden. A description without a placeholder is
            // shown as plain text. Otherwise the placeholder part becomes a tappable span that
            // reports the term key and the placeholder URL.
            binding.subtitle.text = when {
                description == null -> null
                placeholder == null -> description.text
                else -> itemView.context.highlightPlaceholder(description.text, placeholder.text, onClick = {
                    item.onLinkClick(term.key, placeholder.url)
                })
            }
            // This is set or cleared on every bind, so a recycled holder does not keep link
            // handling from a previous term.
            binding.subtitle.movementMethod = placeholder?.let { LinkMovementMethod.getInstance() }
            binding.subtitle.contentDescription = placeholder?.let { item.createWebLink(it.url) }
            // The switch shows the stored choice; a tap asks the screen to change it.
            binding.toggle.setOnCheckedChangeListener(null)
            // Because the checked-change listener was removed just before, this assignment fires
            // no callback left over from an earlier bind.
            binding.toggle.isChecked = term.accepted
            binding.toggle.setOnClickListener { item.onToggle() }
            binding.divider.isVisible = item.dividerEnabled
        }
    }

    private class TermToggleDelegate : AdapterDelegate<TermToggleItem, TermToggleViewHolder>(TermToggleItem::class.java) {
        override fun createViewHolder(viewGroup: ViewGroup) = TermToggleViewHolder(
            SettingsTermToggleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )

        override fun bindItem(viewHolder: TermToggleViewHolder, item: TermToggleItem) = viewHolder.bind(item)

        /**
         * Term rows are matched by term key, so a term keeps its identity when its acceptance or
         * its texts change.
         */
        override fun isSameItem(oldItem: TermToggleItem, newItem: TermToggleItem) = oldItem.term.key == newItem.term.key
    }
}
