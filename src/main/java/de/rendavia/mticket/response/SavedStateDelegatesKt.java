/*
 * Backs a value with the AndroidX SavedStateRegistry. savedState returns a container that, on
 * first read, consumes the restored bundle for its key or falls back to a default. Each write
 * caches the value and re-registers a provider that saves it under that key. savedStateProperty
 * wraps the container as a Kotlin delegate, created on first access. The registry allows
 * consumeRestoredStateForKey only after the owner has restored its state, so the first read must
 * happen after that point.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class SavedStateDelegatesKt {
    @NonNull
    private static <T> SavedStateContainer<T> createSavedStateContainer(@NonNull final SavedStateRegistryOwner savedStateOwner, @NonNull final String key, @NonNull final ValueHolder3<? extends T> defaultValue) {
        return new SavedStateContainer<T>() {
            private T getValue;

            {
                // A sentinel marks a value not yet read or written, so a cached null still counts
                // as set and is not fetched again.
                getValue = (T) UninitializedValue.INSTANCE;
            }

            @Override
            public T getValue() {
                if (!Intrinsics.areEqual(this.getValue, UninitializedValue.INSTANCE)) {
                    return this.getValue;
                }
                // The registry hands a restored bundle out only once, and later calls for the same
                // key return null.
                final Bundle savedState = savedStateOwner.getSavedStateRegistry().consumeRestoredStateForKey(key);
                if (savedState == null) {
                    // The default is returned but not cached, so each later read before a write
                    // repeats the lookup and asks the default holder again.
                    return defaultValue.getValue();
                }
                // The bundle holds the value under the same key that createBundle writes. Going
                // through setValue caches the value and registers a save provider straight away.
                setValue((T) savedState.get(key));
                return this.getValue;
            }

            @Override
            public void setValue(final T value) {
                // The value is cached before any registry call, so getValue returns it even if
                // registration below throws.
                this.getValue = value;
                final SavedStateRegistry savedStateRegistry = savedStateOwner.getSavedStateRegistry();
                final String registryKey = key;
                // registerSavedStateProvider rejects a key that is already registered, so the
                // previous provider has to be removed first.
                savedStateRegistry.unregisterSavedStateProvider(registryKey);
                // The lambda captures this write's value, and a later setValue replaces it, so the
                // last write is what gets saved. bundleOf throws for a type a Bundle cannot hold,
                // but only when state is saved.
                savedStateRegistry.registerSavedStateProvider(registryKey, () -> createBundle(registryKey, value));
            }

            private static Bundle createBundle(String key, Object value) {
                return BundleKt.bundleOf(PairFactory.pairOf(key, value));
            }
        };
    }

    @NonNull
    public static <T> SavedStateContainer<T> savedState(@NonNull final SavedStateRegistryOwner owner, @NonNull final String key, @NonNull final ValueHolder3<? extends T> defaultValue) {
        return createSavedStateContainer(owner, key, defaultValue);
    }

    @NonNull
    public static <T> ReadWriteProperty<Object, T> savedStateWithDefault(@NonNull final SavedStateRegistryOwner owner, @Nullable final String key, final T defaultValue) {
        // The default sits in a lazy that just returns it; LazyThreadSafetyMode.NONE adds no
        // locking.
        return savedStateProperty(owner, key, LazyFactory.create(LazyThreadSafetyMode.NONE, () -> defaultValue));
    }

    public static ReadWriteProperty savedStateWithDefault$default(SavedStateRegistryOwner savedStateRegistryOwner, String str, Object obj, int i, Object obj2) {
        String str2;
        // Bit 0 of the mask set means the caller left out key, so it becomes null and the property
        // name is used instead.
        if ((i & 1) == 0) {
            str2 = str;
        } else {
            str2 = null;
        }
        return savedStateWithDefault(savedStateRegistryOwner, str2, obj);
    }

    @NonNull
    public static <T> ReadWriteProperty<Object, T> savedStateProperty(@NonNull final SavedStateRegistryOwner savedStateOwner, @Nullable final String key, @NonNull final ValueHolder3<? extends T> defaultValue) {
        return new ReadWriteProperty<Object, T>() {
            public SavedStateContainer<T> savedStateContainer;

            @Override
            public void setValue(@NonNull Object thisRef, @NonNull KProperty<?> property, T value) {
                if (savedStateContainer == null) {
                    // The container is created on the first get or set, keyed by key or else by
                    // the property name, and is reused afterwards.
                    setSavedStateContainer(savedState(savedStateOwner, key != null ? key : property.getName(), defaultValue));
                }
                getSavedStateContainer().setValue(value);
            }

            @Override
            public T getValue(@NonNull Object thisRef, @NonNull KProperty<?> property) {
                if (savedStateContainer == null) {
                    setSavedStateContainer(savedState(savedStateOwner, key != null ? key : property.getName(), defaultValue));
                }
                return getSavedStateContainer().getValue();
            }

            public final SavedStateContainer<T> getSavedStateContainer() {
                SavedStateContainer<T> container = this.savedStateContainer;
                if (container != null) {
                    return container;
                }
                // Cannot be reached through getValue or setValue, since both create the container
                // first; calling this before either one throws.
                Intrinsics.throwUninitializedPropertyAccessException("container");
                return null;
            }

            public final void setSavedStateContainer(SavedStateContainer<T> container) {
                this.savedStateContainer = container;
            }
        };
    }

    public static ReadWriteProperty savedStateProperty$default(SavedStateRegistryOwner savedStateRegistryOwner, String str, ValueHolder3 valueHolder3, int n, Object obj) {
        String key;
        // Bit 0 set means key was left out; null makes getValue and setValue fall back to the
        // property name.
        if ((n & 1) == 0) {
            key = str;
        } else {
            key = null;
        }
        return savedStateProperty(savedStateRegistryOwner, key, valueHolder3);
    }
}
