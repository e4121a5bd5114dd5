/*
 * Computes a value on the first getValue call and caches it. SingletonHolder.INSTANCE in field a
 * marks "not yet computed", and an atomic field updater publishes the result.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class LazyValue<T> implements ValueHolder3<T>, Serializable {
	private static final AtomicReferenceFieldUpdater<LazyValue<?>, Object> valueUpdater;
	private volatile Function0<? extends T> initializer;
	// Named "a" because valueUpdater looks this field up by name.
	private volatile Object a;

	static {
		new Companion(null);
		valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "a");
	}

	public LazyValue(Function0<? extends T> initializer) {
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		this.initializer = initializer;
		this.a = SingletonHolder.INSTANCE;
	}

	public boolean isInitialized() {
		return this.a != SingletonHolder.INSTANCE;
	}

	@Override
	public T getValue() {
		// Fast path: once a holds anything other than the sentinel, including null, it is returned
		// without any further work.
		Object value = this.a;
		SingletonHolder singletonHolder = SingletonHolder.INSTANCE;
		if (value != singletonHolder) {
			return (T) value;
		}
		Function0<? extends T> valueProvider = this.initializer;
		if (valueProvider != null) {
			T newValue = valueProvider.invoke();
			// Several threads may run the initializer at once. Only the first compare-and-set
			// stores its result; the others fall through and return that stored value.
			if (valueUpdater.compareAndSet(this, singletonHolder, newValue)) {
				// Dropping the initializer lets whatever it captured be collected.
				this.initializer = null;
				return newValue;
			}
		}
		return (T) this.a;
	}

	@Override
	public String toString() {
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
