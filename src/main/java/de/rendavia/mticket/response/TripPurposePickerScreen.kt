package de.rendavia.mticket.response

import com.vallato.payments.generic.modal.TripPurposeSelectModal
import kotlin.reflect.KClass

/**
 * Opens the trip purpose picker of [Destination.TripPurposePicker] over the asking fragment: the
 * modal is its child, so the fragment, as the modal's parent (TripPurposeSelectListener), hears the
 * choice. A key without a current purpose opens the picker with no row marked. A modal takes no
 * screen transaction, so the transaction steps change nothing.
 */
class TripPurposePickerScreen(private val key: Destination.TripPurposePicker) : Action3 {
    override fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): Action3 = this
    override fun replace(destination: KClass<*>): Action3 = this
    override fun add(destination: KClass<*>): Action3 = this
    override fun addToBackStack(): Action3 = this
    override fun disallowAddToBackStack(): Action3 = this
    override fun commitNow(): Action3 = this
    override fun clearBackStack(): Action3 = this

    override fun execute() {
        TripPurposeSelectModal.create(key.tripPurposes, key.tripPurpose)
            .showIfSafe(key.fragment.childFragmentManager)
    }
}
