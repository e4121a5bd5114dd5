package de.rendavia.mticket.response;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text change callbacks for an EditText that hand on the field and its new text.
 */
public final class EditTextExtensions {
    private EditTextExtensions() {
    }

    /**
     * Calls the listener with the field and its text after every change of the text.
     */
    public static TextWatcher addTextChangedListener(final EditText editText, final Function2<? super EditText, ? super CharSequence, Unit> listener) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.invoke(editText, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        return watcher;
    }
}
