/*
 * Implements all three TextWatcher callbacks as empty methods, so a subclass can override just the
 * callback it needs and the others do nothing.
 */
package de.rendavia.mticket.response;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class NoOpTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public void afterTextChanged(@NonNull Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
    }
}
