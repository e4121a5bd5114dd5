package de.rendavia.mticket.response;

import com.vallato.account.profile.phone.AddPhoneNumberFragment;

/**
 * Injects AddPhoneNumberFragment. Factory builds the component for each fragment.
 */
public interface AddPhoneNumberComponent extends Injector<AddPhoneNumberFragment> {

    public interface Factory extends Injector.Factory<AddPhoneNumberFragment> {
    }
}
