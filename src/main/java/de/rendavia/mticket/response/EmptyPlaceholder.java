/*
 * Declares an empty final class with no members.
 */
package de.rendavia.mticket.response;

public final class EmptyPlaceholder
{
}
