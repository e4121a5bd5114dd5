package de.rendavia.mticket.response

import com.vallato.core.model.VersionedTerm
import com.vallato.core.util.HandledTerm

/** Handled terms as the backend takes them: key, version and whether each is accepted. */
fun List<HandledTerm>.toVersionedTerms(): List<VersionedTerm> =
    map { VersionedTerm(it.key, it.version, it.accepted) }

/** The same conversion for callers that name it by the result type. */
object VersionedTerms {

    @JvmStatic
    fun from(handledTerms: List<HandledTerm>): List<VersionedTerm> = handledTerms.toVersionedTerms()
}

/** The same conversion for the provider terms updates. */
object TermsConverter {

    @JvmStatic
    fun toTermUpdates(terms: List<HandledTerm>): List<VersionedTerm> = terms.toVersionedTerms()
}
