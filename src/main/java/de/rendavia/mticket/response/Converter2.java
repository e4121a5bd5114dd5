/*
 * Declares one operation that turns a Source into a Target.
 */
package de.rendavia.mticket.response;

public interface Converter2 {
    Target resolve(Source source);
}
