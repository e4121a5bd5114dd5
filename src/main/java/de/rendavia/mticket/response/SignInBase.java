/*
 * Concrete, empty subclass that takes all of its behavior from SignInCallbacksStub unchanged.
 */
package de.rendavia.mticket.response;

public class SignInBase extends SignInCallbacksStub {
}
