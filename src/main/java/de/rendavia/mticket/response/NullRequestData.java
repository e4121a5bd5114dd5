/*
 * Provides one shared instance, since the constructor is private, whose toString returns a fixed
 * class-name text.
 */
package de.rendavia.mticket.response;

public final class NullRequestData {
    public static final NullRequestData instance = new NullRequestData();

    private NullRequestData() {
    }

    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }
}
