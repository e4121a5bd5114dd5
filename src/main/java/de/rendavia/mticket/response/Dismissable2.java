package de.rendavia.mticket.response;

/**
 * Something that can be dismissed.
 */
public interface Dismissable2 {

    void dismiss();

    /**
     * The phone number was verified (PhoneVerificationFragment tells its target); a screen that
     * starts no verification has nothing to do.
     */
    default void onPhoneVerified() {
    }
}
