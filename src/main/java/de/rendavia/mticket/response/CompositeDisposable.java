/*
 * Collects disposables and disposes all of them together, once. Items go in through add, or
 * through addAction, which first wraps a plain block in DisposeBlock. dispose walks the list in
 * insertion order and then empties it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.util.DisposableKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositeDisposable implements Disposable {
    /**
     * Set before the loop runs, so a second dispose call does nothing.
     */
    private boolean disposed;
    private final List<Disposable> disposables = new ArrayList<>();

    public final <T extends Disposable> T add(T disposable) {
        Intrinsics.f(disposable, "<this>");
        this.disposables.add(disposable);
        return disposable;
    }

    public final void addAction(Function0<Unit> block) {
        Intrinsics.f(block, "block");
        this.disposables.add(DisposableKt.onceDisposable(new DisposeBlock(block)));
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            for (Disposable disposable : this.disposables) {
                disposable.dispose();
            }
            this.disposables.clear();
        }
    }
}
