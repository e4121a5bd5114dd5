package de.rendavia.mticket.response

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.vallato.ondemand.sharing.R

/*
 * Views of the micromobility sheet that the screen reads and its bindings keep no field for; they
 * are looked up in the binding's root: the divider under the sheet's header, which fades as the
 * sheet opens, and the guideline holding the header's default start, which the start guideline
 * never goes left of.
 */
val ScannerSheetBinding.topDivider: View
    get() = root.findViewById(R.id.top_divider)

val SustainabilityCardBinding.defaultStartGuideline: Guideline
    get() = root.findViewById(R.id.default_start_guideline)
