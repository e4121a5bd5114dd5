/*
 * Empty abstract class that declares no fields or methods.
 */
package de.rendavia.mticket.response;

public abstract class AbstractBase {
}
