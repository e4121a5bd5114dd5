/*
 * Empty abstract base class that adds no fields or methods.
 */
package de.rendavia.mticket.response;

public abstract class ResponseBase2 {

}
