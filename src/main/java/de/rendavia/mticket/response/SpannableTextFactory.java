/*
 * Builds styled text for display. join concatenates items into a SpannableStringBuilder, which
 * keeps the spans of items that are themselves Spanned. The style helpers copy the input into a
 * SpannableString and apply bold, a color, strikethrough or an absolute size, either to the whole
 * text or to the first case-sensitive match of a substring; if there is no match, the copy is
 * returned unstyled. withEmojiImages covers each regex match with a DrawableSpan. Each
 * WithDefaults variant reads a bitmask to decide which arguments to replace with defaults before
 * it delegates.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.Iterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class SpannableTextFactory {

    /**
     * A negative limit means no limit. Otherwise only the first limit items are appended, followed
     * by truncated when more items remain. A null transform appends each item as it is.
     */
    public static <T extends CharSequence> CharSequence join(
            Iterable<? extends T> iterable,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {
        return kotlin.collections.CollectionsKt.joinTo(iterable, new SpannableStringBuilder(), separator, prefix, postfix, limit, truncated, transform);
    }

    /**
     * Bit 1 sets separator to ", ", 2 prefix to "", 4 postfix to "", 8 limit to -1 (no limit), 16
     * truncated to "..." and 32 transform to null; marker is ignored. For example, mask 62 keeps
     * only the separator that was passed in.
     */
    public static CharSequence joinWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return join(iterable, separator, prefix, postfix, limit, truncated, transform);
    }

    /**
     * For example, bold("Price 5 EUR", "5") finds index 6 and bolds the range from 6 to 7. A null
     * substring bolds the whole text.
     */
    public static SpannableString bold(
            CharSequence charSequence,
            String subseqString) {
        int start = 0;
        SpannableString spannableString = new SpannableString(charSequence);
        if (subseqString != null) {
            // Searches from index 0 with case respected, so only the first match is styled and
            // "eur" would not match "EUR".
            start = StringsKt.indexOf((CharSequence) spannableString, subseqString, 0, false);
            if (start < 0) {
                return spannableString;
            }
        }
        // Text inserted later at either edge of the
        // range stays unstyled.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, subseqString != null ? subseqString.length() + start : spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bit 1 sets the substring to null, which styles the whole text.
     */
    public static SpannableString boldWithDefaults(CharSequence charSequence, String str, int mask, Object marker) {
        if ((mask & 1) != 0) {
            str = null;
        }
        return bold(charSequence, str);
    }

    public static SpannableString color(
            CharSequence charSequence,
            @ColorInt int foregroundColor,
            String subseqString) {
        int start = 0;
        SpannableString spannableString = new SpannableString(charSequence);
        if (subseqString != null) {
            start = StringsKt.indexOf((CharSequence) spannableString, subseqString, 0, false);
            if (start < 0) {
                return spannableString;
            }
        }
        // The color must be a resolved ARGB value, as @ColorInt says, not a color resource id.
        spannableString.setSpan(new ForegroundColorSpan(foregroundColor), start, subseqString != null ? subseqString.length() + start : spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only bit 2 is checked; it resets the substring. Bit 1 is never checked, so the given color
     * is always used.
     */
    public static SpannableString colorWithDefaults(CharSequence charSequence, int foregroundColor, String str, int mask, Object marker) {
        if ((mask & 2) != 0) {
            str = null;
        }
        return color(charSequence, foregroundColor, str);
    }

    public static SpannableString withEmojiImages(
            CharSequence charSequence,
            Context context,
            Regex emojiRegex,
            @DrawableRes int emojiDrawable) {
        SpannableString spannableString = new SpannableString(charSequence);
        Iterator it = emojiRegex.findAll(spannableString, 0).iterator();
        while (it.hasNext()) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) it.next();
            // A match range's end is inclusive while span ends are exclusive, hence the +1. A
            // match covering 3..4 gets a span from 3 to 5.
            spannableString.setSpan(new DrawableSpan(context, emojiDrawable), match.getRange().getStart(), match.getRange().getEndInclusive() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString strikethrough(
            CharSequence charSequence,
            String subseqString) {
        int start = 0;
        SpannableString spannableString = new SpannableString(charSequence);
        if (subseqString != null) {
            start = StringsKt.indexOf((CharSequence) spannableString, subseqString, 0, false);
            if (start < 0) {
                return spannableString;
            }
        }
        spannableString.setSpan(new StrikethroughSpan(), start, subseqString != null ? subseqString.length() + start : spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString strikethroughWithDefaults(CharSequence charSequence, String str, int mask, Object marker) {
        // Bit 1 sets the substring to null, so the strikethrough covers the whole text.
        if ((mask & 1) != 0) {
            str = null;
        }
        return strikethrough(charSequence, str);
    }

    public static SpannableString absoluteSize(CharSequence charSequence, String str, int size) {
        int start = 0;
        SpannableString spannableString = new SpannableString(charSequence);
        if (str != null) {
            start = StringsKt.indexOf((CharSequence) spannableString, str, 0, false);
            if (start < 0) {
                return spannableString;
            }
        }
        // AbsoluteSizeSpan(int) takes the size in pixels, not scaled units.
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, str != null ? str.length() + start : spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bit 1 styles the whole text and bit 2 sets the size to 12 px, so mask 3 makes all of the
     * text 12 px.
     */
    public static SpannableString absoluteSizeWithDefaults(CharSequence charSequence, String str, int size, int mask, Object marker) {
        if ((mask & 1) != 0) {
            str = null;
        }
        if ((mask & 2) != 0) {
            size = 12;
        }
        return absoluteSize(charSequence, str, size);
    }
}
