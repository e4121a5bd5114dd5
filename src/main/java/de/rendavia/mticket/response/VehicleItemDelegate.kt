/*
 * Shows rental vehicles as cards in a RecyclerView list. Each Item bundles a provider, a vehicle,
 * display flags and optional click callbacks. isSameItem matches items by provider and vehicle id,
 * and bindItem hands the item plus the shared image loader to the view holder. On each bind the
 * holder sets the image, title, badges, energy level, tags, pricing, click handling and
 * sustainability views, so a recycled card keeps no state from an earlier item.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalVehicle
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.ondemand.rental.R
import com.vallato.ui.atom.BadgeType
import com.vallato.ui.atom.BadgeViewModel

internal class VehicleItemDelegate(
    private val appImageLoader: AppImageLoader,
) : ItemDiffAdapter<VehicleItemDelegate.Item, VehicleItemDelegate.VehicleViewHolder>(Item::class.java) {

    /**
     * When onClick is null the card is left unclickable, and when onSustainabilityDetailsClick is
     * null the info button is hidden in bind.
     */
    data class Item(
        val provider: Provider,
        val vehicle: RentalVehicle,
        val isNewIntegration: Boolean,
        val showCategoryBadge: Boolean,
        val onClick: (() -> Unit)? = null,
        val sustainabilitySourceDetails: SustainabilitySourceDetails?,
        val onSustainabilityDetailsClick: ((SustainabilitySourceDetails) -> Unit)? = null,
    )

    override fun isSameItem(
        oldItem: Item,
        newItem: Item
    ): Boolean {
        /**
         * Identity needs both ids to match, so the same vehicle id under two providers counts as
         * two distinct items.
         */
        return oldItem.provider.id == newItem.provider.id &&
            oldItem.vehicle.id == newItem.vehicle.id
    }

    override fun bindItem(holder: VehicleViewHolder, item: Item) {
        holder.bind(item, appImageLoader)
    }

    override fun createViewHolder(parent: ViewGroup): VehicleViewHolder {
        return VehicleViewHolder(parent)
    }

    class VehicleViewHolder(
        private val binding: VehicleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates the cell layout without attaching it to parent, because RecyclerView attaches
         * item views itself, then wraps the root in VehicleItemBinding.
         */
        constructor(parent: ViewGroup) : this(
            VehicleItemBinding.bind(
                VehicleRentalCellBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .root
            )
        )

        private fun onCardClick(item: Item, view: View) {
            item.onClick?.invoke()
        }

        private fun onSustainabilityClick(item: Item, view: View) {
            val sustainabilitySourceDetails = item.sustainabilitySourceDetails
            // Does nothing when there are no details, even if a callback is set; bind also hides
            // the info button in that case.
            if (sustainabilitySourceDetails != null) {
                item.onSustainabilityDetailsClick?.invoke(sustainabilitySourceDetails)
            }
        }

        fun bind(
            item: Item,
            appImageLoader: AppImageLoader
        ) {
            with(binding) {
                // The load waits until vehicleImage has been laid out. With no URL nothing is
                // loaded, and the next line hides the view.
                item.vehicle.imageUrl?.let { imageUrl ->
                    vehicleImage.afterLayout {
                        appImageLoader.loadUrl(imageUrl)
                            .highPriority()
                            .centerCrop()
                            .fadeIn()
                            .intoView(vehicleImage)
                    }
                }
                vehicleImage.setGoneIf(item.vehicle.imageUrl == null)

                vehicleTitle.text = item.vehicle.name
                // The check reads the view's text back, so a null or blank name hides the title.
                vehicleTitle.setGoneIf(vehicleTitle.text.isNullOrBlank())

                val categoryName = item.vehicle.categoryName
                categoryBadge.bind(
                    BadgeViewModel(
                        color = item.provider.color.parseColor(),
                        text = categoryName.orEmpty(),
                        isCompact = false,
                    ),
                )
                // The badge is bound with empty text first, then hidden when the category is null
                // or blank or when showCategoryBadge is false.
                categoryBadge.setGoneIf(categoryName.isNullOrBlank() || item.showCategoryBadge.not())

                licencePlateBadge.bind(
                    BadgeViewModel(
                        color = root.context.getColorCompat(R.color.dark1),
                        text = item.vehicle.licencePlate.orEmpty(),
                        type = BadgeType.INVERSE,
                        isCompact = false,
                    ),
                )
                licencePlateBadge.setGoneIf(item.vehicle.licencePlate.isNullOrBlank())

                newBadge.bind(
                    BadgeViewModel(
                        color = root.context.getColorCompat(R.color.status_positive),
                        text = root.context.getString(R.string.NEW),
                        isCompact = false,
                    ),
                )
                newBadge.setVisibleIf(item.isNewIntegration)

                val battery = item.vehicle.battery
                // A fraction of 0.87 gives 87.0, which becomes "87%"; 0.999 truncates to "99%". A
                // missing battery or fraction leaves null text, and the next lines hide the view.
                val energyLevel = battery?.fraction?.let { "${(it * 100).toInt()}%" }
                this.energyLevel.text = energyLevel
                this.energyLevel.setGoneIf(this.energyLevel.text.isNullOrBlank())

                val tagNames = item.vehicle.tags.map { it.name }
                // Tag names are spread into the vararg joiner, and the view is hidden when the
                // joined text is null or blank.
                vehicleTags.text = joinWithDefaultSeparator(*tagNames.toTypedArray())
                vehicleTags.setGoneIf(vehicleTags.text.isNullOrBlank())

                // The vehicle's own pricing summary wins over the provider's rental pricing. When
                // both are missing the text is null and the pricing row is hidden.
                val pricingSummary = item.vehicle.pricing?.summary ?: item.provider.rentalPricing?.summary
                val pricing = pricingSummary?.createSpannable(root.context, interpolateNumbers = true)
                pricingInfo.text = pricing
                pricingInfo.setGoneIf(pricingInfo.text.isNullOrBlank())

                root.setOnClickListener { view ->
                    onCardClick(item, view)
                }
                // Must come after setOnClickListener, which marks the view clickable, so that a
                // card without onClick ends up not clickable.
                root.isClickable = item.onClick != null

                val sustainability = item.vehicle.sustainability
                // The leaf container shows only when the vehicle has a sustainability index.
                sustainabilityIndexContainer.setVisibleIf(sustainability.index != null)

                // The info button needs both the details and a callback; with only one of them it
                // stays hidden.
                sustainabilityInfo.setVisibleIf(
                    item.sustainabilitySourceDetails != null &&
                        item.onSustainabilityDetailsClick != null
                )

                sustainability.index?.let { index ->
                    sustainabilityLeaves.setActiveLeaves(index.toInt())
                }

                // Set on every bind, replacing the listener that captured an earlier item when the
                // holder is recycled.
                sustainabilityInfo.setOnClickListener { view ->
                    onSustainabilityClick(item, view)
                }
            }
        }
    }
}
