/*
 * Makes the last-name input a Field of type LastName, validated by NameValidator and reporting a
 * surname-specific message. Unlike the other fields, it also takes an IME options value, which is
 * applied to the input right after the base Field is built. extractValue returns the profile's
 * last name.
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
public final class LastNameField extends Field {
    private final TextInputEditText input;

    /**
     * Two mask bits pick defaults: 8 replaces imeOptions with 5, and 16 replaces progressView with
     * null. For example, i = 24 sets both, giving imeOptions 5 and no progress view. The marker is
     * unused.
     */
    public LastNameField(TextInputEditText input, TextInputLayout inputLayout,
                         FieldValueListener listener, int imeOptions,
                         View progressView, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(input,
                inputLayout,
                listener,
                (i & 8) != 0 ? 5 : imeOptions,
                (i & 16) != 0 ? null : progressView);
    }

    public LastNameField(TextInputEditText input, TextInputLayout inputLayout,
                         FieldValueListener listener, int imeOptions,
                         View progressView) {
        super(input, inputLayout, listener, Field.Type.LastName, progressView);
        Intrinsics.f(input, "input");
        Intrinsics.f(inputLayout, "inputLayout");
        Intrinsics.f(listener, "listener");
        this.input = input;
        // Applied after the super call, so this value replaces any IME options the input carried
        // until then.
        input.setImeOptions(imeOptions);
    }

    @Override
    public boolean isValid() {
        // Validity is decided by NameValidator on the input, not by the base class.
        return NameValidator.isValidName(this.input);
    }

    @Override
    public String errorText(Context context) {
        Intrinsics.f(context, "context");
        // The number 2 is passed as the single format argument of the surname message.
        String string = context.getString(com.vallato.account.R.string.ACCOUNTS_CREATE_INVALID_SURNAME_TOAST, String.valueOf(2));
        Intrinsics.e(string, "context.getString(\n     \u2026NGTH.toString()\n        )");
        return string;
    }

    @Override
    public String extractValue(Profile profile) {
        Intrinsics.f(profile, "profile");
        return profile.getLastName();
    }
}
