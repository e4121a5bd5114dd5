/*
 * A stack trace element paired with its caller's frame, chaining frames.
 */
package de.rendavia.mticket.response;

public interface CallerFrame {

    StackTraceElement getStackTraceElement();

    CallerFrame getCallerFrame();
}
