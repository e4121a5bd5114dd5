/*
 * Holds one shared BracketedText constant built from the text RESUME_TOKEN.
 */
package de.rendavia.mticket.response;

public final class ResumeToken {

    public static final BracketedText RESUME_TOKEN = new BracketedText("RESUME_TOKEN");
}
