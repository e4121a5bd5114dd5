package de.rendavia.mticket.response

import com.vallato.core.model.Term

/**
 * The screen that opens a terms screen (terms list, imprint, legal item) as its target and hears
 * its outcome. Each screen handles the outcomes its terms screens report; the rest do nothing.
 */
interface TermsScreen {
    /** The terms were saved (the analytics settings screen). */
    fun onTermsSaved(terms: List<Term>) {}

    /** The user asked to close the terms screen. */
    fun onCloseRequested() {}

    /** The terms were accepted (a legal item). */
    fun onTermsAccepted(terms: List<Term>) {}

    /** The terms screen was left without accepting. */
    fun onTermsDismissed() {}
}
