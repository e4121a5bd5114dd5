package de.rendavia.mticket.response

import android.view.ViewGroup
import com.vallato.core.model.Disruption

/**
 * The disruptions of a trip as full-width cards, one under the other; a tap on a card hands its
 * disruption to [onDisruptionClick].
 */
class DisruptionsAdapter(
    private val onDisruptionClick: (Disruption) -> Unit
) : DelegatingAdapter(DisruptionAdapter()) {

    @get:JvmName("getDisruptions")
    @set:JvmName("setDisruptions")
    var items: List<Disruption> = emptyList()
        set(value) {
            field = value
            submitItems(value.map { disruption ->
                DisruptionAdapter.Item(
                    disruption,
                    { onDisruptionClick(disruption) },
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
        }
}
