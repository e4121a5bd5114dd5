/*
 * Six named marker constants, each a BracketedText that wraps its own label, created once when the
 * class is loaded.
 */
package de.rendavia.mticket.response;

public final class ResponseStatus {

    public static final BracketedText empty;

    public static final BracketedText offerSuccess;

    public static final BracketedText offerFailed;

    public static final BracketedText pollFailed;

    public static final BracketedText enqueueFailed;

    public static final BracketedText onCloseHandlerInvoked;

    static {
        // Each marker is a separate instance, so comparing by reference tells any two of them
        // apart.
        BracketedText strVar = new BracketedText("EMPTY");
        empty = strVar;
        BracketedText strVar2 = new BracketedText("OFFER_SUCCESS");
        offerSuccess = strVar2;
        BracketedText strVar3 = new BracketedText("OFFER_FAILED");
        offerFailed = strVar3;
        BracketedText strVar4 = new BracketedText("POLL_FAILED");
        pollFailed = strVar4;
        BracketedText strVar5 = new BracketedText("ENQUEUE_FAILED");
        enqueueFailed = strVar5;
        BracketedText strVar6 = new BracketedText("ON_CLOSE_HANDLER_INVOKED");
        onCloseHandlerInvoked = strVar6;
    }
}
