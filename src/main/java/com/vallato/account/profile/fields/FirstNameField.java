/*
 * Makes the first-name input a Field of type FirstName whose validity comes from NameValidator
 * rather than Field, with its own error message. The input is kept in a field so isValid can check
 * it later. errorText builds the message from a string resource, and extractValue pulls the first
 * name from a Profile.
 */
package com.vallato.account.profile.fields;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.NameValidator;
import de.rendavia.mticket.response.FieldValueListener;

@StabilityInferred(parameters = 0)
public final class FirstNameField extends Field {
    
    private final TextInputEditText input;

    /**
     * With bit 8 of i set, progressView becomes null, so i = 8 gives a field with no progress
     * view. The marker argument is never read.
     */
    public FirstNameField(TextInputEditText inputField, TextInputLayout inputLayout, FieldValueListener listener, View progressView, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(inputField, inputLayout, listener, (i & 8) != 0 ? null : progressView);
    }

    public FirstNameField(TextInputEditText input, TextInputLayout inputLayout, FieldValueListener listener, View progressView) {
        super(input, inputLayout, listener, Field.Type.FirstName, progressView);
        Intrinsics.f(input, "input");
        Intrinsics.f(inputLayout, "inputLayout");
        Intrinsics.f(listener, "listener");
        // Stored after the super call so isValid can reach the same input that was handed to the
        // base class.
        this.input = input;
    }

    /**
     * Validity is decided by NameValidator on the input, not by the base class.
     */
    @Override
    public boolean isValid() {
        return NameValidator.isValidName(this.input);
    }

    @Override
    public String errorText(Context context) {
        Intrinsics.f(context, "context");
        // The literal 2 is formatted into the resource string as its one argument.
        String string = context.getString(com.vallato.account.R.string.ACCOUNTS_CREATE_INVALID_NAME_TOAST, String.valueOf(2));
        Intrinsics.e(string, "context.getString(\n     \u2026NGTH.toString()\n        )");
        return string;
    }

    @Override
    public String extractValue(Profile profile) {
        Intrinsics.f(profile, "profile");
        return profile.getFirstName();
    }
}
