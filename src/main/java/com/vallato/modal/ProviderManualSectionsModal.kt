/*
 * A modal that lists a provider's manual sections, one choice item per section, under a headline
 * taken from the vehicle type. create stores the sections and the vehicle type in the fragment
 * arguments, with the type kept as an ordinal by EnumArgumentDelegate. Tapping an item closes the
 * modal and passes the section at that index to the parent fragment, which must implement
 * ManualSectionsCallback. For tracking, the provider id is read from the first section.
 */
package com.vallato.modal

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.ProviderManualSections
import com.vallato.core.model.VehicleType
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ManualSectionsAdapter
import de.rendavia.mticket.response.ManualSectionsCallback
import de.rendavia.mticket.response.SingleChoiceItem
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.getTitleResId
import de.rendavia.mticket.response.parcelableListArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ProviderManualSectionsModal : ModalFragment() {

    private var sections by parcelableListArgument<ProviderManualSections>()
    private var vehicleType by EnumArgumentDelegate()

    private val parentListener: ManualSectionsCallback
        get() {
            return parentFragment as? ManualSectionsCallback
                ?: error("Must implement ${ManualSectionsCallback::class}.")
        }

    override fun createAdapter(): ManualSectionsAdapter {
        val context = context
        val headlineResId = vehicleType.getTitleResId()
        // Each item's id is its index in sections, and onSectionClick uses that id to index back
        // into the same list. For example, tapping the third item passes sections[2].
        val choiceModels = sections
            .mapIndexed { index: Int, providerSection: ProviderManualSections ->
                SingleChoiceItem(index, providerSection.title, null, false, null, ::onSectionClick, null, null, true)
            }
        return ManualSectionsAdapter(context, headlineResId, choiceModels)
    }

    override fun trackingData(): Analytics.Event {
        // An empty section list gives an empty provider id.
        val providerId = sections.firstOrNull()
            ?.providerId
            .orEmpty()
        return AnalyticsEventFactory.manualSectionsScreen(
            providerId,
            vehicleType?.value.orEmpty(),
        )
    }

    private fun onSectionClick(position: Int) {
        // The modal is closed first. The parent lookup then throws if the parent fragment does not
        // implement the callback.
        dismiss()
        parentListener.onManualSectionsReceived(sections[position])
    }

    companion object {
        fun create(vehicleType: VehicleType?,
                   sections: List<ProviderManualSections>): ProviderManualSectionsModal {
            return ProviderManualSectionsModal().apply {
                // This modal can always be dismissed by the cancel button or by the cancel
                // gesture.
                isCancelButtonEnabled = true
                isCancelGestureEnabled = true
                this.sections = sections
                this.vehicleType = vehicleType
            }
        }
    }

    // Keeps the vehicle type in the fragment arguments as its ordinal.
    class EnumArgumentDelegate(private val key: String? = null) : ReadWriteProperty<Fragment, VehicleType?> {
        /**
         * A missing key gives null, and so does an ordinal with no matching constant. For example,
         * ordinal 9 with fewer than ten constants gives null. If the enum constants are reordered,
         * a stored ordinal maps to a different constant.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType? {
            // When the fragment has no arguments, an empty Bundle is used so that the read simply
            // finds nothing.
            val args = thisRef.arguments ?: Bundle()
            val ordinal = args.getIntOrNull(key ?: property.name) ?: return null
            return VehicleType.values().getOrNull(ordinal)
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType?) {
            // A Bundle is created and attached on the first write, so later reads see the stored
            // value.
            val args = thisRef.arguments ?: run {
                val instance = Bundle()
                thisRef.arguments = instance
                instance
            }
            val name = key ?: property.name
            // Storing null removes the key, so getValue then returns null.
            if (value != null) {
                args.putInt(name, value.ordinal)
            } else {
                args.remove(name)
            }
        }
    }
}
