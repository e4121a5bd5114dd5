/*
 * Holds one integer content inset and lets callers observe changes to it. Setting a new value
 * calls every registered callback, but setting the same value does nothing. Each subscription adds
 * a fresh callback to the shared list and returns a Disposable that removes exactly that callback.
 */
package de.rendavia.mticket.response;

import androidx.annotation.CheckResult;

import com.vallato.core.util.DisposableKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentInsetObservable {
    /**
     * Callbacks are removed by identity, because ContentInsetCallback does not override equals.
     * Subscribing the same function twice therefore gives two entries, and each one is removed
     * separately.
     */
    private final List<IntListener> listeners = new ArrayList();

    /**
     * Starts at 0, so setting 0 first notifies nobody.
     */
    private int contentInset;

    // Accessor used by the removal callback
    public static final List getListeners(ContentInsetObservable observable) {
        return observable.listeners;
    }

    public final int getContentInset() {
        return this.contentInset;
    }

    public final void setContentInset(int value) {
        if (this.contentInset != value) {
            this.contentInset = value;
            // The loop runs over a copy, so a listener may dispose its own subscription during it
            // without modifying the list being iterated.
            for (IntListener listener : new ArrayList<>(this.listeners)) {
                listener.onValue(value);
            }
        }
    }

    @CheckResult
    public final Disposable observeContentInset(Function1<? super Integer, Unit> onApplyContentInset) {
        Intrinsics.checkNotNullParameter(onApplyContentInset, "onApplyContentInset");
        // A new subscriber is not called with the current value; it only hears later changes.
        ContentInsetCallback callback = new ContentInsetCallback(onApplyContentInset);
        this.listeners.add(callback);
        final class ContentInsetRemover extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.removeCallback();
                return Unit.INSTANCE;
            }

            public final void removeCallback() {
                ContentInsetObservable.getListeners(ContentInsetObservable.this).remove(callback);
            }

            ContentInsetRemover() {
                super(0);
            }
        }
        // The removal runs through onceDisposable, and the returned handle must be kept because of
        // @CheckResult.
        return DisposableKt.onceDisposable(new ContentInsetRemover());
    }
}
