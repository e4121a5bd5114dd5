package de.rendavia.mticket.response

import android.content.Context
import com.vallato.history.R

/** Builds the invoice row of a history screen from the state of its download link. */
object InvoiceItemMapper {

    /** Only a loaded link can be tapped; [onClick] then gets its url. */
    @JvmStatic
    fun map(status: LoadState, context: Context, onClick: (String) -> Unit): InvoiceItem = when (status) {
        is LoadState.Loaded -> InvoiceItem(
            context.getString(R.string.MY_HISTORY_SUMMARY_DOWNLOAD_INVOICE_BUTTON),
            R.drawable.other_download,
        ) { onClick(status.url) }
        // The server has no invoice for the trip yet.
        is LoadState.Loading -> InvoiceItem(context.getString(R.string.MY_HISTORY_SUMMARY_INVOICE_PENDING), R.drawable.other_download) {}
        is LoadState.Failed -> InvoiceItem(context.getString(R.string.MY_HISTORY_SUMMARY_INVOICE_FAILED), R.drawable.other_download) {}
        else -> InvoiceItem(context.getString(R.string.MY_HISTORY_SUMMARY_INVOICE_LOADING), R.drawable.other_download) {}
    }
}
