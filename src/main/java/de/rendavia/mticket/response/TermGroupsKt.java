/*
 * Builds TermGroup values whose title text carries a URL span over a placeholder. One group comes
 * from string resources and a given URL; others come from a Term's title text. findUrlSpan locates
 * the placeholder in the final text and records its start and end offsets. When the placeholder is
 * missing, the error is reported and no span results.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Term;
import com.vallato.core.model.TermGroup;
import com.vallato.core.model.TermText;
import com.vallato.core.model.TermTextUrlSpan;
import com.vallato.core.model.TextUrlSpan;
import com.vallato.core.model.UrlPlaceholder;
import com.vallato.terms.R;

import java.util.Arrays;
import java.util.List;

public final class TermGroupsKt {
    public static final TermGroup createAllMspGroup(Context context, String allMspUrl) {
        return buildAllMspGroup(context, allMspUrl);
    }

    /**
     * The placeholder resource is inserted into the title resource and then located again in the
     * result; if it cannot be found, null is returned rather than a group without spans.
     */
    private static final TermGroup buildAllMspGroup(Context context, String str) {
        String string = context.getString(R.string.TERMS_TITLE_ALL_MSP_PLACEHOLDER);
        Checks.checkNotNullValue(string, "getString(R.string.TERMS…ITLE_ALL_MSP_PLACEHOLDER)");
        String string2 = context.getString(R.string.TERMS_TITLE_ALL_MSP, string);
        Checks.checkNotNullValue(string2, "getString(R.string.TERMS…TLE_ALL_MSP, placeholder)");
        TermTextUrlSpan findUrlSpan = findUrlSpan(string2, string, str, "");
        if (findUrlSpan == null) {
            return null;
        }
        return new TermGroup(CollectionUtils.emptyList(), string2, CollectionUtils.listOf(findUrlSpan));
    }

    private static final TermTextUrlSpan findUrlSpan(String str, String str2, String str3, String str4) {
        // Case-sensitive search from index 0 for the first occurrence only, so a placeholder that
        // appears twice is spanned only the first time.
        int Z = kotlin.text.StringsKt.indexOf(str, str2, 0, false);
        if (Z == -1) {
            ErrorReporter.report("Placeholder '" + str2 + "' not found in text '" + str + "'!");
            return null;
        }
        // The end is the start plus the placeholder length; placeholder "here" at index 10 gives
        // offsets 10 and 14.
        return new TermTextUrlSpan(new TextUrlSpan(str3, Z, str2.length() + Z), str4);
    }

    public static final TermGroup toTermGroup(Term term) {
        String format;
        Checks.checkNotNullParameter(term, "<this>");
        TermText titleText = term.getTitleText();
        UrlPlaceholder urlPlaceholder = titleText.getUrlPlaceholder();
        TermTextUrlSpan span = null;
        // With a placeholder, its text fills the title's format specifiers; without one, the raw
        // title text is kept.
        if (urlPlaceholder == null) {
            format = null;
        } else {
            format = String.format(titleText.getText(), Arrays.copyOf(new Object[]{urlPlaceholder.getText()}, 1));
            Checks.checkNotNullValue(format, "java.lang.String.format(this, *args)");
        }
        if (format == null) {
            format = titleText.getText();
        }
        List keys = CollectionUtils.listOf(term.getKey());
        UrlPlaceholder urlPlaceholder2 = term.getTitleText().getUrlPlaceholder();
        // Only a span that is found goes into the list, so a missing placeholder or no placeholder
        // gives an empty span list while the group still keeps the term key.
        List spans = CollectionUtils.listOfNotNull(urlPlaceholder2 != null
                ? findUrlSpan(format, urlPlaceholder2.getText(), urlPlaceholder2.getUrl(), term.getKey()) : span);
        return new TermGroup(keys, format, spans);
    }
}
