package de.rendavia.mticket.response

/** A history list holding one invoice row, which [replace] swaps for a new one. */
fun interface InvoiceItemReplacer {
    fun replace(invoiceItem: Any)
}
