/*
 * Static helpers that turn java.util.regex matches into Match objects and IntRange2 ranges. The
 * access$ methods only forward to the private ones.
 */
package de.rendavia.mticket.response;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatcherResultsKt {
    public static final Match access$findFrom(Matcher matcher, int i, CharSequence charSequence) {
        return findFrom(matcher, i, charSequence);
    }

    public static final Match access$matchWhole(Matcher matcher, CharSequence charSequence) {
        return matchWhole(matcher, charSequence);
    }

    public static final IntRange2 access$rangeOfResult(MatchResult matchResult) {
        return rangeOfResult(matchResult);
    }

    public static final IntRange2 access$groupRangeOfResult(MatchResult matchResult, int i) {
        return groupRangeOfResult(matchResult, i);
    }

    /**
     * Searches from index i; returns null when nothing is found, otherwise a MatchResultImpl built
     * on the matcher and its input.
     */
    private static final Match findFrom(Matcher matcher, int i, CharSequence charSequence) {
        if (matcher.find(i)) {
            return new MatchResultImpl(matcher, charSequence);
        }
        return null;
    }

    /**
     * Succeeds only if the entire input matches the pattern, otherwise returns null.
     */
    private static final Match matchWhole(Matcher matcher, CharSequence charSequence) {
        if (matcher.matches()) {
            return new MatchResultImpl(matcher, charSequence);
        }
        return null;
    }

    /**
     * Passes start and the exclusive end exactly as MatchResult reports them.
     */
    private static final IntRange2 rangeOfResult(MatchResult matchResult) {
        return IntRanges.intProgressionFrom(matchResult.start(), matchResult.end());
    }

    private static final IntRange2 groupRangeOfResult(MatchResult matchResult, int i) {
        // For a group that took no part in the match, start and end are both -1, and those values
        // are passed on unchanged.
        return IntRanges.intProgressionFrom(matchResult.start(i), matchResult.end(i));
    }
}
