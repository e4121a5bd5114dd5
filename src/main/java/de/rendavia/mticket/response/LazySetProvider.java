/*
 * Collects providers and turns them into one set of their values on the first get call. After
 * that, later providers are resolved at once into the same set. The returned set is a read-only
 * view of the live set.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

class LazySetProvider<T> implements ValueProvider2<Set<T>> {
    private volatile Set<ValueProvider2<T>> pendingProviders;
    private volatile Set<T> value = null;

    LazySetProvider(Collection<ValueProvider2<T>> collection) {
        this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pendingProviders.addAll(collection);
    }

    static LazySetProvider<?> create(Collection<ValueProvider2<?>> collection) {
        return new LazySetProvider<>((Collection) collection);
    }

    /**
     * Called only from get, under the lock, after value is created; clearing pendingProviders
     * marks the set as built.
     */
    private synchronized void resolve() {
        for (ValueProvider2<T> valueProvider : this.pendingProviders) {
            this.value.add(valueProvider.get());
        }
        this.pendingProviders = null;
    }

    synchronized void addProvider(ValueProvider2<T> valueProvider) {
        if (this.value == null) {
            this.pendingProviders.add(valueProvider);
        } else {
            this.value.add(valueProvider.get());
        }
    }

    @Override // de.rendavia.mticket.response.ValueProvider2
    public Set<T> get() {
        // Double-checked: the unlocked check skips locking once the set is built, and the second
        // check stops two threads from building it twice.
        if (this.pendingProviders != null) {
            synchronized (this) {
                if (this.pendingProviders != null) {
                    this.value = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    resolve();
                }
            }
        }
        return Collections.unmodifiableSet(this.value);
    }
}
