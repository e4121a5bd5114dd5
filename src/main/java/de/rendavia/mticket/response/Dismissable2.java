package de.rendavia.mticket.response;

/**
 * Something that can be dismissed.
 */
public interface Dismissable2 {

    void dismiss();

    /** The phone number was verified (PhoneVerificationFragment tells its target). */
    void onPhoneVerified();
}
