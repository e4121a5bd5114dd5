/*
 * Turns a Term's title text into display text with at most one clickable, colored link. The title
 * is used as a format string that receives the placeholder's text, and the first occurrence of
 * that text becomes the link range. A missing placeholder, a missing URL or a placeholder that
 * cannot be found each fall back to plain text. buildLinkedTextDefaults forwards to
 * buildLinkedText and passes false for underlined whenever mask & 8 is non-zero.
 */
package de.rendavia.mticket.response;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Term;
import com.vallato.core.model.TermText;
import com.vallato.core.model.UrlPlaceholder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermTextBuilder {

    static final CharSequence buildLinkedText(
            Term term,
            @ColorInt int linkColor,
            Function1<? super String, String> urlTransform,
            final Function1<? super String, Unit> onLinkClick,
            final boolean underlined
    ) {
        TermText text = term.getTitleText();
        UrlPlaceholder urlPlaceholder = text.getUrlPlaceholder();
        String urlPlaceholderText = urlPlaceholder != null ? urlPlaceholder.getText() : null;
        // Without placeholder text the raw title is returned unformatted, so any format specifiers
        // in it are shown as written.
        if (urlPlaceholderText == null) {
            return text.getText();
        }

        // Example: title "Accept the %s" with placeholder "terms" gives "Accept the terms", and
        // that result is then searched for the placeholder text.
        final String textString = String.format(text.getText(), urlPlaceholderText);
        UrlPlaceholder urlPlaceholder2 = text.getUrlPlaceholder();
        String url = urlPlaceholder2 != null ? urlPlaceholder2.getUrl() : null;
        if (url == null) {
            return textString;
        }

        // Case-sensitive search from index 0 finds only the first match, so if the same word
        // appears earlier in the text, the link is placed there.
        int linkStart = kotlin.text.StringsKt.indexOf(textString, urlPlaceholderText, 0, false);
        if (linkStart == -1) {
            // Reports the mismatch and still returns the formatted text, so the caller gets
            // readable text without a link.
            ErrorReporter.report("Placeholder '" + urlPlaceholderText + "' not found in text '" + textString + "'!");
            return textString;
        }

        // onLinkClick receives the untransformed URL, while the span itself stores urlTransform's
        // result; the overridden onClick replaces the default URLSpan handling.
        final String linkUrl = url;
        // The end index is exclusive: for "Accept the terms", start 11 plus length 5 gives 16.
        final int linkEnd = linkStart + urlPlaceholderText.length();

        SpannableString result = new SpannableString(textString);

        result.setSpan(new URLSpan(urlTransform.invoke(url)) {
            @Override
            public void onClick(View widget) {
                onLinkClick.invoke(linkUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Applies the parent's link styling first and then overrides only the underline
                // with the caller's choice.
                super.updateDrawState(ds);
                ds.setUnderlineText(underlined);
            }
        }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A separate color span over the same range sets the link text to linkColor.
        result.setSpan(new ForegroundColorSpan(linkColor), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    // Applies the default for "underlined" when bit 8 of the mask is set
    static CharSequence buildLinkedTextDefaults(
            Term term,
            int linkColor,
            Function1 urlTransform,
            Function1 onLinkClick,
            boolean underlined,
            int mask,
            Object unused
    ) {
        return buildLinkedText(term, linkColor, urlTransform, onLinkClick, (mask & 8) != 0 ? false : underlined);
    }
}
