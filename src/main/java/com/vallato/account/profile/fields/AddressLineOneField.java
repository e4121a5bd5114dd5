/*
 * Binds a text input and its layout to the profile's first address line as a Field of type
 * AddressLineOne. Its own behaviour is reading that line back out of a Profile in extractValue;
 * all other behaviour is inherited from Field.
 */
package com.vallato.account.profile.fields;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.FieldValueListener;

@StabilityInferred(parameters = 0)
public final class AddressLineOneField extends Field {

    /**
     * Takes a mask i: when the bit worth 8 is set, progressView is dropped and null is passed on
     * instead. For example, i = 8 builds the field without a progress view. The marker argument is
     * not used.
     */
    public AddressLineOneField(TextInputEditText inputField, TextInputLayout inputLayout, FieldValueListener listener,
                               View progressView, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(inputField, inputLayout, listener,
                (i & 8) != 0 ? null : progressView);
    }

    @Override
    public String extractValue(Profile profile) {
        Intrinsics.f(profile, "profile");
        return profile.getAddressLineOne();
    }

    public AddressLineOneField(TextInputEditText view, TextInputLayout parent, FieldValueListener listener, View progressView) {
        super(view, parent, listener, Field.Type.AddressLineOne, progressView);
        Intrinsics.f(view, "view");
        Intrinsics.f(parent, "parent");
        Intrinsics.f(listener, "listener");
    }
}
