package de.rendavia.mticket.response;

import com.vallato.core.util.DisposableKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The scope handed to a map-ready callback (MapController.whenMapReadyAsync, addMap): what the
 * callback adds, and the actions it registers with onDispose, are disposed together with it.
 * Parts added after disposal are disposed at once.
 */
public final class MapReadyDisposable implements Disposable {
    private boolean disposed;
    private final List<Disposable> disposables = new ArrayList<>();

    /** Adds the disposable to this scope and returns it. */
    public final <T extends Disposable> T add(T disposable) {
        if (disposed) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
        return disposable;
    }

    /** Same as add: the part lives as long as this scope. */
    public final <T extends Disposable> T remember(T disposable) {
        return add(disposable);
    }

    /** Runs block once when this scope is disposed. */
    public final void onDispose(Function0<Unit> block) {
        add(DisposableKt.onceDisposable(block));
    }

    /** Same as onDispose; as a member it wins over the Disposable.doOnDispose extension. */
    public final void doOnDispose(Function0<Unit> block) {
        onDispose(block);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            disposables.clear();
        }
    }
}
