package de.rendavia.mticket.response

import com.vallato.core.model.Term

/** The target of the grouped terms screen: told with the saved terms once they are accepted. */
interface TermsListener {
    fun onTermsAccepted(terms: List<Term>)
}
