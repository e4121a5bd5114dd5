/*
 * Shows the details of one ride-hailing option: a header with the product name, a subtitle joining
 * the description and seat count, an optional provider badge, and a FAQ list. The option is held
 * in the fragment's arguments through the objectArgument delegate, so the fragment should be built
 * with newInstance, which sets it before the view is created. Every header value, and each
 * analytics event, is looked up again through ProviderResolver from that same option. The quit
 * icon and the bottom button both go back, but only the button and FAQ taps send analytics events.
 */
package com.vallato.ridehailing.options

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ridehailing.R
import com.vallato.ui.atom.BadgeType
import com.vallato.ui.atom.BadgeViewModel

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.ColorUtils
import de.rendavia.mticket.response.FaqAdapter
import de.rendavia.mticket.response.ImageNameFactory
import de.rendavia.mticket.response.ProviderResolver
import de.rendavia.mticket.response.addDivider
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.joinWithDefaultSeparator
import de.rendavia.mticket.response.objectArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.toImageViewLoader

import javax.inject.Inject

import kotlinx.android.synthetic.main.ride_hailing_fragment_product_details.*

class RideHailingProductDetailsFragment :
    BaseScreenFragment(layoutRes = R.layout.ride_hailing_fragment_product_details) {

    // Read by trackingData, the FAQ callback and onViewCreated, so it must be set before any of
    // them run.
    private var option: RideHailingOption by objectArgument()

    // Used only to turn into the image loader that draws the provider badge's icon.
    @Inject
    lateinit var appImageLoader: AppImageLoader

    // Sends the provider id, the product id and the product display name as the category, the same
    // three values the FAQ tap event carries.
    override fun trackingData() = AnalyticsEventFactory.productDetailsScreen(
        provider = ProviderResolver.provider(option).id,
        product = ProviderResolver.product(option).id,
        category = ProviderResolver.product(option).displayName
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigation.setNavigationIcon(R.drawable.navigation_quit)
        navigation.setNavigationOnClickListener { navigator.navigateBack() }

        button.setOnClickListener { onButtonClicked(it) }
        recycler_view.addDivider(context, 0)
        recycler_view.bindRecyclerElevationTo(navigation, button_container)

        // Each FAQ tap records the analytics event first and then opens the entry's web URL.
        val adapter = FaqAdapter(context) { faq ->
            Analytics.track(
                AnalyticsEventFactory.faqTap(
                    provider = ProviderResolver.provider(option).id,
                    product = ProviderResolver.product(option).id,
                    category = ProviderResolver.product(option).displayName
                )
            )
            navigator.navToUrl(faq.webUrl)
        }
        // The option is given to the adapter before the adapter is attached to the list.
        adapter.setOption(option)
        recycler_view.adapter = adapter

        content_header_title.text = ProviderResolver.product(option).displayName

        // Stays null when the product has no seat count; otherwise the count goes through toInt
        // before formatting, so the string holds a whole number.
        val seatFormat = ProviderResolver.product(option).seatCount?.let { seatCount ->
            getString(R.string.RIDE_HAILING_SELECTED_SEAT_COUNT, seatCount.toInt().toString())
        }
        content_header_subtitle.text = joinWithDefaultSeparator(
            ProviderResolver.product(option).description,
            seatFormat
        )
        // Hides the subtitle whenever the joined text is null or blank.
        content_header_subtitle.setGoneIf(content_header_subtitle.text.isNullOrBlank())

        // The badge is filled only when the provider has an icon name; its text is empty, so it
        // shows just the tinted icon, and the accent color stays null unless the provider defines
        // one.
        ProviderResolver.provider(option).icon?.let { iconName ->
            content_header_badge.bind(
                BadgeViewModel(
                    text = "",
                    type = BadgeType.NORMAL,
                    iconName = ImageNameFactory.imageUrl(iconName, ImageNameFactory.ImageSize.XS),
                    iconTint = ColorUtils.parseColor(ProviderResolver.provider(option).color),
                    accentColor = ProviderResolver.provider(option).accentColor?.let { ColorUtils.parseColor(it) }
                ),
                appImageLoader.toImageViewLoader()
            )
            content_header_badge.setVisible()
        } ?: kotlin.run {
            // Without a provider icon the badge is hidden.
            content_header_badge.setGone()
        }
    }

    // Does what the quit icon does, but records a button-tap event before going back.
    private fun onButtonClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.productDetailsButtonTap())
        navigator.navigateBack()
    }

    companion object Factory {
        /**
         * The only code shown that sets the option.
         */
        fun newInstance(option: RideHailingOption): RideHailingProductDetailsFragment =
            RideHailingProductDetailsFragment().apply {
                this.option = option
            }
    }
}
