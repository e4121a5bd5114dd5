package de.rendavia.mticket.response

import androidx.constraintlayout.widget.Guideline
import com.vallato.ondemand.rental.R

/*
 * The guidelines of the rental booking header under the names the booking screen reads them:
 * the binding keeps the start guideline, the end guideline is looked up in its root.
 */
val RentalBookingBinding.guidelineStart: Guideline
    get() = startGuideline

val RentalBookingBinding.guidelineEnd: Guideline
    get() = root.findViewById(R.id.end_guideline)
