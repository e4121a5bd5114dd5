package de.rendavia.mticket.response

/** The invoice row of a history screen for the download link's [status] ([InvoiceItemMapper.map]). */
fun createInvoiceStatusViewModel(status: LoadState, context: android.content.Context, onInvoiceClick: (String) -> Unit): InvoiceItem =
    InvoiceItemMapper.map(status, context, onInvoiceClick)
