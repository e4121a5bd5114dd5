@file:JvmName("TermsKt")

package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Term
import com.vallato.core.util.HandledTerm
import com.vallato.terms.R

fun Context.getSettingsTermKeys(): List<String> {
    return resources.getStringArray(R.array.terms_settings_screen_term_keys)
        .asList()
}

fun List<Term>.toHandledTerms(): List<HandledTerm> {
    // Copies each term field by field, keeping list order and size.
    return map { HandledTerm(it.key, it.version, it.accepted, it.lastActionAtMillis, it.lastInteractedVersion) }
}

fun Term.withLastActionAtMillis(millis: Long): Term {
    // Records the current version as the last one interacted with, alongside the action time.
    return copy(lastActionAtMillis = millis, lastInteractedVersion = version)
}

/** The terms in the order of their type (as TermType declares them); terms of one type keep their order. */
fun List<Term>.sortedByOrder(): List<Term> = sortedBy { it.type.ordinal }
