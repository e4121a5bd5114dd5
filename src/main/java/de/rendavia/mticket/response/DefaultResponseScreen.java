/*
 * A final ResponseFailureException subtype adding no members of its own.
 */
package de.rendavia.mticket.response;

public final class DefaultResponseScreen extends ResponseFailureException{
}
