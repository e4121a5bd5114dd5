package com.vallato.account.profile.fields;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.jp4;
import de.rendavia.mticket.response.rw0;

@StabilityInferred(parameters = 0)
public final class FirstNameField extends Field {
    
    /**
     * Kept so isValid can check the current text of the same input passed to super.
     */
    private final TextInputEditText input;

    /**
     * Synthetic defaults constructor: bit 8 of the mask replaces progressView with null.
     */
    public FirstNameField(TextInputEditText inputField, TextInputLayout inputLayout, rw0 listener, View progressView, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(inputField, inputLayout, listener, (i & 8) != 0 ? null : progressView);
    }

    public FirstNameField(TextInputEditText input, TextInputLayout inputLayout, rw0 listener, View progressView) {
        Intrinsics.f(input, "input");
        Intrinsics.f(inputLayout, "inputLayout");
        Intrinsics.f(listener, "listener");
        super(input, inputLayout, listener, Field.Type.FirstName, progressView, 0, 32, null);
        this.input = input;
    }

    /**
     * Validity is decided by jp4.a on the input, not by the base class.
     */
    @Override
    public boolean isValid() {
        return jp4.a(this.input);
    }

    @Override
    public String getErrorText(Context context) {
        Intrinsics.f(context, "context");
        // The message takes the minimum length as its argument, formatted from the constant 2.
        String string = context.getString(com.vallato.account.R.string.ACCOUNTS_CREATE_INVALID_NAME_TOAST, String.valueOf(2));
        Intrinsics.e(string, "context.getString(\n     \u2026NGTH.toString()\n        )");
        return string;
    }

    /**
     * Supplies the profile's first name as this field's value.
     */
    @Override
    public String extractValue(Profile profile) {
        Intrinsics.f(profile, "profile");
        return profile.getFirstName();
    }
}
