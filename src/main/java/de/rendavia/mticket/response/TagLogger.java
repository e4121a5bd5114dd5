/*
 * Per-tag formatting helper. The constructor joins the optional prefixes into one bracketed prefix
 * and records the lowest Android log level enabled for the tag. format applies String.format with
 * Locale.US when arguments are given and prepends that prefix, and isLoggable compares against the
 * recorded level.
 */
package de.rendavia.mticket.response;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.Locale;

public class TagLogger {
    private final int logLevel;
    private final String messagePrefix;
    private final String tag;

    public TagLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... prefixes) {
        String prefix;
        int length = prefixes.length;
        // With no prefixes the message gets no prefix; prefixes "a" and "b" give "[a,b] ".
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (String part : prefixes) {
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            builder.append("] ");
            prefix = builder.toString();
        }
        this.messagePrefix = prefix;
        this.tag = tag;
        new LogTag(tag);
        // Lowest level (VERBOSE..ASSERT) that is loggable for the tag.
        int level = 2;
        // If no level from 2 to 7 is loggable, the loop ends at 8, so isLoggable is false for
        // every standard level.
        while (level <= 7 && !Log.isLoggable(this.tag, level)) {
            level++;
        }
        this.logLevel = level;
    }

    public void debug(@RecentlyNonNull String message, @Nullable Object... args) {
        if (isLoggable(3)) {
            format(message, args);
        }
    }

    public void log(@RecentlyNonNull String message, @Nullable Object... args) {
        format(message, args);
    }

    @RecentlyNonNull
    protected String format(@RecentlyNonNull String message, @Nullable Object... args) {
        // Without arguments the message is used as is, so a literal % needs no escaping.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return this.messagePrefix.concat(message);
    }

    public boolean isLoggable(int level) {
        // Example: a recorded level of 4 makes isLoggable(3) false and isLoggable(5) true.
        return this.logLevel <= level;
    }
}
