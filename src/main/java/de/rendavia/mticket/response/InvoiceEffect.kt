package de.rendavia.mticket.response

/** What the invoice row of a history screen must do once; the screen then sends [InvoiceEvent.Idle]. */
sealed class InvoiceEffect {

    /** Opens the downloaded invoice at [url]. */
    data class OpenUrl(val url: String) : InvoiceEffect()
}
