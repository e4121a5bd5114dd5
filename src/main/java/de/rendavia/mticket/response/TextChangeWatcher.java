/*
 * Adapts Android's TextWatcher to a single callback that receives the new text on each change; the
 * before and after hooks only null-check their argument.
 */
package de.rendavia.mticket.response;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TextChangeWatcher implements TextWatcher {
    private final Function1<CharSequence, Unit> callback;

    public TextChangeWatcher(Function1<? super CharSequence, Unit> callback) {
        this.callback = (Function1<CharSequence, Unit>) callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(text, "text");
        Function1<CharSequence, Unit> callback = this.callback;

        // callback is null for watchers made with the no-argument constructor, which then ignore
        // changes unless a subclass overrides this method.
        if (callback != null) {
            callback.invoke(text);
        }
    }

    public TextChangeWatcher(Function1 callback, int flags, DefaultConstructorMarker constructorMarker) {
        // When bit 1 of flags is set, the callback is null whatever was passed.
        this((flags & 1) != 0 ? null : callback);
    }

    /** Without a callback; Kotlin subclasses override the hooks they need. */
    public TextChangeWatcher() {
        this(null, 1, null);
    }
}
