/*
 * Static checks on an EditText's current text: two tests for a length of at least two characters,
 * and a non-blank test. Each check first rejects a null receiver.
 */
package de.rendavia.mticket.response;

import android.text.Editable;
import android.widget.EditText;

public final class EditTextExtensionsKt {

    public static final boolean isAtLeastTwoChars(EditText editText) {
        Checks.checkNotNullParameter(editText, "<this>");
        return editText.getText().length() >= 2;
    }


    public static final boolean hasAtLeastTwoChars(EditText editText) {
        Checks.checkNotNullParameter(editText, "<this>");
        return editText.getText().length() >= 2;
    }

    public static final boolean isNotBlank(EditText editText) {
        Checks.checkNotNullParameter(editText, "<this>");
        Editable text = editText.getText();
        Checks.checkNotNullExpressionValue(text, "text");
        // isBlank treats text made only of whitespace, such as three spaces, as blank, so this
        // returns false for it.
        return !kotlin.text.StringsKt.isBlank(text);
    }
}
