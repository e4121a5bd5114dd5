package de.rendavia.mticket.response;

import android.text.Editable;
import android.widget.EditText;

/**
 * Checks a first or last name typed into a profile field: at least two characters once the
 * surrounding spaces are trimmed.
 */
public final class NameValidator {
    public static final int MIN_NAME_LENGTH = 2;

    private NameValidator() {
    }

    public static boolean isValidName(EditText input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Editable text = input.getText();
        return text != null && text.toString().trim().length() >= MIN_NAME_LENGTH;
    }
}
