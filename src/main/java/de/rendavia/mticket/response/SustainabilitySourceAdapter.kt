package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.modal.ActionModalData
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.routesearch.R

/**
 * Body of the sustainability source modal: the source's name as the title, its details header
 * followed by one line per details item, and a close button that runs [onClose].
 */
class SustainabilitySourceAdapter(
    context: Context,
    sourceInfo: SustainabilitySourceDetails,
    onClose: () -> Unit,
) : ActionModalAdapter(
    ActionModalData(
        title = sourceInfo.name,
        titleCentered = false,
        body = (listOf(sourceInfo.detailsHeader) + sourceInfo.detailsItems.map { "• $it" }).joinToString("\n"),
        subtitleCentered = false,
        buttons = listOf(PrimaryModalButtonItem(tag = "close", text = context.getString(R.string.ACTION_CLOSE))),
    ),
    { onClose() },
)
