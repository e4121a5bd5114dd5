/*
 * Abstract subtype of BaseState that adds no members of its own.
 */
package de.rendavia.mticket.response;

public abstract class BaseComponent extends BaseState {
}
