/*
 * Lists the contact groups of one support category and opens a help modal with a group's contacts
 * when that group is tapped. create stores the category before the fragment is shown.
 * onViewCreated then builds the list in the layout passed to the base class, adding dividers,
 * toolbar elevation and the adapter with its tap callback.
 */
package com.vallato.settings.support

import android.os.Bundle
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.core.model.SupportContactCategory
import com.vallato.navigator.BaseScreenFragment
import com.vallato.settings.R
import com.vallato.settings.help.HelpModal
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.RecyclerSetup
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.nullableParcelableArgument
import kotlinx.android.synthetic.main.settings_fragment_support.*

class SupportCategoryFragment : BaseScreenFragment(layoutId = R.layout.settings_fragment_support) {

    companion object {
        fun create(category: SupportContactCategory): SupportCategoryFragment {
            return SupportCategoryFragment()
                .also { it.category = category }
        }
    }

    // Set only through create and read once, when the adapter is built.
    private var category by nullableParcelableArgument<SupportContactCategory>()

    override fun trackingData() = AnalyticsEventFactory.trackSupportCategoryScreenOpen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only back navigation is wired here; no title is set.
        navigation.setNavigationOnClickListener { navigator.goBack() }

        recycler_view.apply {
            // Inside apply, this is the RecyclerView, so the fragment's context needs the
            // qualified reference.
            RecyclerSetup.setupDividers(this, this@SupportCategoryFragment.context)
            bindRecyclerElevationTo(navigation)
            // Each tap first records an analytics event, then creates the modal with that group's
            // contacts.
            adapter = CategoryGroupsAdapter(category) { group ->
                Analytics.track(AnalyticsEventFactory.supportGroupTapEvent())
                HelpModal.create(this@SupportCategoryFragment, group.contacts)
            }
        }
    }
}
