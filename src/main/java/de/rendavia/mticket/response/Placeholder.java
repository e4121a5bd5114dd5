/*
 * Empty final class with no members, fields or behavior.
 */
package de.rendavia.mticket.response;

public final class Placeholder {}
