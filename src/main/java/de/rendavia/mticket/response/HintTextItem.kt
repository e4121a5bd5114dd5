package de.rendavia.mticket.response

/** A row of plain hint text, shown by HintTextAdapter (for example above the transit filters). */
data class HintTextItem(val text: String)
