package de.rendavia.mticket.response

import com.vallato.core.model.Term

/**
 * The target of the analytics terms screen: told when the terms are accepted or back is pressed.
 */
interface AnalyticTermsListener {
    fun onAnalyticTermsAccepted(terms: List<Term>)

    fun onBackRequested()
}
