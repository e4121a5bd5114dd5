/*
 * Ties a text input and its layout to the city of a Profile, registering as Field.Type.City. The
 * base Field does the work, and extractValue supplies the city for a given profile.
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
public final class CityField extends Field {

    /**
     * Bit 8 of i decides the progress view: if it is set, null is passed on whatever progressView
     * holds; if it is clear, progressView is forwarded. The marker goes unused.
     */
    public CityField(TextInputEditText inputField, TextInputLayout inputLayout, FieldValueListener listener,
                     View progressView, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(inputField, inputLayout, listener,
                (i & 8) != 0 ? null : progressView);
    }

    @Override
    public String extractValue(Profile profile) {
        Intrinsics.f(profile, "profile");
        return profile.getCity();
    }

    public CityField(TextInputEditText view, TextInputLayout parent, FieldValueListener listener, View progressView) {
        super(view, parent, listener, Field.Type.City, progressView);
        Intrinsics.f(view, "view");
        Intrinsics.f(parent, "parent");
        Intrinsics.f(listener, "listener");
    }
}
