/*
 * Shows a list of providers to pick from, with an optional index marking the current choice, both
 * stored by create. createAdapter gives ProviderPickerViewModel the list, a tap callback, an image
 * loader and that index. On a tap the modal dismisses, tracks the provider id and hands the
 * provider to the parent fragment.
 */
package com.vallato.ondemand.sharing.modal

import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.ProviderCallback
import de.rendavia.mticket.response.ProviderPickerViewModel
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableIntArgument as intArgument
import de.rendavia.mticket.response.parcelableListArgument
import de.rendavia.mticket.response.toImageViewLoader

class ProviderPickerModal : ModalFragment(inject = true) {

    /**
     * Lateinit, so it must be assigned before createAdapter runs or reading it throws.
     */
    lateinit var appImageLoader: AppImageLoader

    /**
     * Lazy, so the parent is checked only on the first tap; a parent that is not a
     * ProviderCallback throws IllegalStateException at that point.
     */
    private val parentListener by lazy {
        parentFragment as? ProviderCallback
            ?: throw IllegalStateException("Must implement ${ProviderCallback::class}.")
    }

    private var providers by parcelableListArgument<Provider>()
    private var selectedIndex by intArgument()

    override fun createAdapter() = ProviderPickerViewModel(
        context,
        providers,
        { provider ->
            dismissIfAdded()
            Analytics.track(AnalyticsEventFactory.trackProviderTap(provider.id))
            parentListener.onProviderReady(provider)
        },
        appImageLoader.toImageViewLoader(),
        selectedIndex
    )

    /**
     * Provider ids are joined with commas, so providers "a" and "b" are tracked as "a,b".
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.trackProviderListShow(providersList = providers.joinToString(",") { it.id })

    companion object {

        fun create(providers: List<Provider>, selectedIndex: Int?) = ProviderPickerModal().apply {
            isCancelButtonEnabled = true
            this.providers = providers
            this.selectedIndex = selectedIndex
        }
    }
}
