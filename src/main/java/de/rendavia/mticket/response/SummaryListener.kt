package de.rendavia.mticket.response

/**
 * The target of NpsSummaryModal: told when the summary is closed.
 */
interface SummaryListener {
    fun onSummaryClosed()
}
