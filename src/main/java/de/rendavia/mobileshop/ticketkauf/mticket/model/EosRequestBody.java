/*
 * Empty abstract base type that marks request body classes.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model;

public abstract class EosRequestBody {
}
