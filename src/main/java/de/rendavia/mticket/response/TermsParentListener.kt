package de.rendavia.mticket.response

import com.vallato.core.model.Term

/**
 * The screen that shows a terms list as its target: hears when the user leaves the list and when
 * the analytics terms change.
 */
interface TermsParentListener {
    fun onBack()

    fun onAnalyticTermsChanged(analyticTerms: List<Term>)
}
