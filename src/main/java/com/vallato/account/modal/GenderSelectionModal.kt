/*
 * Shows the Gender values as a single-choice modal and reports the chosen Gender to the parent
 * fragment, which must implement GenderSelectionListener. newInstance builds the titles and the
 * initial selection into SingleChoiceModalData, which is kept as a parcelable argument. That same
 * data drives both the header binding in onViewCreated and the adapter. A tapped row index is
 * turned back into a Gender by genderFromIndex, then tracked and passed to the parent after
 * dismissal.
 */
package com.vallato.account.modal

import android.content.Context
import android.os.Bundle
import android.view.View
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.Gender
import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.GenderSelectionListener
import de.rendavia.mticket.response.SingleChoiceModalAdapter
import de.rendavia.mticket.response.bindSingleChoiceModal
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.genderFromIndex
import de.rendavia.mticket.response.genderSortIndex
import de.rendavia.mticket.response.genderTitle
import de.rendavia.mticket.response.nullableParcelableArgument as parcelableArgument
import de.rendavia.mticket.response.toAnalyticsGender

class GenderSelectionModal : ModalFragment() {

    companion object {

        fun newInstance(context: Context, initialSelection: Int) = GenderSelectionModal().apply {
            // Genders are sorted by genderSortIndex and any whose genderTitle is null are dropped,
            // so a row index matches genderFromIndex only when that function follows the same
            // order and filtering.
            data = SingleChoiceModalData(
                title = context.getString(R.string.PROFILE_GENDER_SELECTION_MODAL_TITLE),
                choices = Gender.values().toList().sortedWith(compareBy { genderSortIndex(it) })
                    .mapNotNull { gender -> genderTitle(gender, context)?.toString() }
                    .map { SingleChoiceModalItem(title = it) },
                selectedIndex = initialSelection
            )
        }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.genderSelectionModal()

    /**
     * Nullable, so when no data was set, null is passed on to both the adapter and
     * bindSingleChoiceModal.
     */
    private var data: SingleChoiceModalData? by parcelableArgument()

    override fun createAdapter() = SingleChoiceModalAdapter(data) { index ->
        val gender = genderFromIndex(index)
        Analytics.track(AnalyticsEventFactory.genderSelected(gender.toAnalyticsGender()))

        // Dismissal comes after tracking but before the parent is notified.
        dismissIfAdded()
        parentListener.onGenderSelected(gender)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSingleChoiceModal(this, data)
    }

    /**
     * A getter, so the cast is re-checked on every access, and a parent without
     * GenderSelectionListener makes checkNotNull throw IllegalStateException.
     */
    private val parentListener
        get() = checkNotNull(parentFragment as? GenderSelectionListener) { "Must implement ${GenderSelectionListener::class}." }
}
