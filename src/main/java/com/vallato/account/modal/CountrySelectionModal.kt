/*
 * Lets the user pick one country from localizedCountries in a single-choice modal and passes the
 * chosen Country back to the parent fragment. newInstance stores the current country code as an
 * argument and shows the modal in the target's child fragment manager, which makes the target the
 * parent that must implement OnResultListener. modalData is built lazily from localizedCountries,
 * so that list must be set before onViewCreated or createAdapter first reads it. The header
 * binding and the adapter then share that one instance.
 */
package com.vallato.account.modal

import android.os.Bundle
import android.view.View
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Country
import de.rendavia.mticket.response.OnResultListener
import de.rendavia.mticket.response.SingleChoiceModalAdapter
import de.rendavia.mticket.response.bindSingleChoiceModal
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe as showModal
import de.rendavia.mticket.response.nullableStringArgument as stringArgument

class CountrySelectionModal : ModalFragment(inject = true) {

    companion object {

        fun <T> newInstance(selectedCountryCode: String, target: T): CountrySelectionModal where T : BaseScreenFragment, T : OnResultListener {
            val modal = CountrySelectionModal()
            modal.selectedCountryCode = selectedCountryCode
            return modal.showModal(target.childFragmentManager)
        }
    }

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * the modal is constructed with inject = true.
     */
    lateinit var localizedCountries: List<Country>

    private var selectedCountryCode: String? by stringArgument()

    init {
        isCancelButtonEnabled = true
    }

    private val modalData by lazy {
        val items = localizedCountries.map { SingleChoiceModalItem(title = it.name) }
        // indexOfFirst gives -1 when the code is null or not in the list, e.g. "XX" against
        // countries DE and AT, and that -1 is passed on as selectedIndex.
        val selectedItem = localizedCountries.indexOfFirst { it.code == selectedCountryCode }
        SingleChoiceModalData(
            title = context.getString(R.string.ACCOUNTS_EDIT_PROFILE_SELECT_COUNTRY_HEADER),
            choices = items,
            selectedIndex = selectedItem
        )
    }

    override fun createAdapter() = SingleChoiceModalAdapter(modalData, { index ->
        dismissIfAdded()
        val country = localizedCountries[index]
        Analytics.track(AnalyticsEventFactory.countrySelected(country.code))
        parentListener.onResult(country)
    })

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.countrySelectionModal()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSingleChoiceModal(this, modalData)
    }

    /**
     * A getter, so the cast is re-checked on every access, and a parent without OnResultListener
     * makes checkNotNull throw IllegalStateException.
     */
    private val parentListener
        get() = checkNotNull(parentFragment as? OnResultListener) { "Must implement ${OnResultListener::class}." }
}
