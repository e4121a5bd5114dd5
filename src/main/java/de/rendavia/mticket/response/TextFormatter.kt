@file:JvmName("TextFormatter")

package de.rendavia.mticket.response

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.vallato.ui.R

/** A number as the pricing texts write it: "1", "0,29", "1.50". */
private val NUMBER = Regex("\\d+(?:[.,]\\d+)*")

/**
 * The markup of a server text (pricing summaries and details: HTML tags such as <b>, <i>, <br>)
 * as styled text. With interpolateNumbers the numbers in it (prices, minutes) are set semibold,
 * as the list cells show them.
 */
@JvmName("format")
@JvmOverloads
fun String.createSpannable(context: Context, interpolateNumbers: Boolean = false): Spannable {
    val text = SpannableString(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT))
    if (interpolateNumbers) {
        val font = ResourcesCompat.getFont(context, R.font.semi_bold)
        NUMBER.findAll(text).forEach { match ->
            text.setSpan(CustomTypefaceSpan(font), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return text
}
