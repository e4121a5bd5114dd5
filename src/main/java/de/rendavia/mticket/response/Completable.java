package de.rendavia.mticket.response;

/**
 * Interface used for notifying the caller when some action has completed.
 */
public interface Completable {

    /**
     * Invoked when the "completable" operation has been completed.
     */
    void onComplete();

}
