/*
 * Describes one match result: its captured groups, range, matched text, a wrapper and the next
 * match. MatchWrapper holds a non-null Match, and Factory.wrap builds one.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface Match {

    List<String> getGroups();

    IntRange2 getRange();

    String getValue();

    MatchWrapper getWrapper();

    /**
     * Returns the following match in sequence, as an instance of this same interface.
     */
    Match getNext();

    public static final class MatchWrapper {
        private final Match match;

        public MatchWrapper(Match match) {
            Intrinsics.checkNotNullParameter(match, "match");
            this.match = match;
        }

        public final Match getMatch() {
            return this.match;
        }
    }

    public static final class Factory {
        public static MatchWrapper wrap(Match match) {
            return new MatchWrapper(match);
        }
    }
}
