/*
 * Wraps any ReadWriteProperty in ObservedPreference so that writes can be observed without
 * changing how values are stored. Reads pass straight to the wrapped delegate, and a write first
 * reads the old value when a listener is present. Every factory overload ends in the Function2
 * createDelegate. The Function1 overloads adapt their listener to drop the old value, and the mask
 * overloads can drop the listener altogether. The typed helpers at the end only forward to
 * SharedPreferencesDelegatesKt and supply the delegates that these wrappers take.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Store properties backed by a preference delegate. Each write goes to the delegate and then to
 * the change listener, which gets the new value (Function1) or the old and the new value
 * (Function2). The plain typed preferences are those of SharedPreferencesDelegatesKt.
 */
public final class PreferenceDelegates {

    /**
     * A private constructor keeps callers to the static methods.
     */
    private PreferenceDelegates() {
    }

    /**
     * Property delegate that leaves storage to delegate and, when onChange is non-null, reports
     * each write as an (old, new) pair.
     */
    static final class ObservedPreference implements ReadWriteProperty<Object, Object> {
        private final ReadWriteProperty<Object, Object> delegate;
        /**
         * When this is null, writes are not observed and no old value is read.
         */
        private final Function2<Object, Object, Unit> onChange;

        ObservedPreference(ReadWriteProperty<Object, Object> delegate, Function2<Object, Object, Unit> onChange) {
            this.delegate = delegate;
            this.onChange = onChange;
        }

        @Override
        public Object getValue(Object thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            // Nothing is cached here; each get asks the wrapped delegate again.
            return this.delegate.getValue(thisRef, property);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            Intrinsics.checkNotNullParameter(property, "property");
            // The old value must be read before the write, because afterwards the delegate would
            // return the new value. Without a listener, this read of the delegate is skipped.
            Object oldValue = this.onChange == null ? null : this.delegate.getValue(thisRef, property);
            this.delegate.setValue(thisRef, property, value);
            if (this.onChange != null) {
                // The listener runs after the store has been written, so reading the property
                // inside it yields the new value. If the write throws, the listener is not called.
                // Example: stored 3, set to 5 gives onChange(3, 5), and setting 5 again still
                // gives onChange(5, 5).
                this.onChange.invoke(oldValue, value);
            }
        }
    }

    /**
     * Core factory. thisRef and property are only checked here, not stored, because the wrapper
     * receives them again on each get and set. onChange may be null.
     */
    @SuppressWarnings("unchecked")
    public static ReadWriteProperty createDelegate(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function2 onChange) {
        Intrinsics.checkNotNullParameter(thisRef, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new ObservedPreference(delegate, onChange);
    }

    public static ReadWriteProperty createDelegate(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        // Adapts a one-argument listener by dropping the old value, while a null listener stays
        // null. Because the adapter itself is non-null, setValue still reads the old value even
        // though this listener never sees it.
        return createDelegate(thisRef, property, delegate, onChange == null ? null : (Function2) (oldValue, newValue) -> onChange.invoke(newValue));
    }

    /** onChange is left out when bit 8 of mask is set. */
    public static ReadWriteProperty createDelegate(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        // Only the 8 in mask matters. Mask 9 gives 9 & 8 = 8 and drops onChange, while mask 7
        // gives 0 and keeps it.
        return createDelegate(thisRef, property, delegate, (mask & 8) != 0 ? null : onChange);
    }

    /**
     * This method, and each method below down to f, forwards unchanged to one of the
     * createDelegate overloads above, so each returns the same kind of ObservedPreference under a
     * different name.
     */
    public static ReadWriteProperty createDelegate$default(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty create(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty create$default(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty createDefault(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty createPropertyDelegate(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty createPropertyDelegateWithListener(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty delegate$default(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    /**
     * The four-argument aliases (bind, preference, preferenceProperty, observable,
     * createPropertyDelegateWithListener) skip the mask check and pass the listener on as given.
     */
    public static ReadWriteProperty bind(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty bind(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty bind$default(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty bindWithDefaults(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty preference(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty preference$default(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty preferenceProperty(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty observable(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty observedPreference(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    public static ReadWriteProperty listPreference(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    /**
     * Unlike the other aliases, this one passes a two-argument listener straight through, so
     * onChange receives both the old and the new value.
     */
    public static ReadWriteProperty e(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function2 onChange) {
        return createDelegate(thisRef, property, delegate, onChange);
    }

    public static ReadWriteProperty f(Object thisRef, KProperty<?> property, ReadWriteProperty delegate, Function1 onChange, int mask, Object marker) {
        return createDelegate(thisRef, property, delegate, onChange, mask, marker);
    }

    /**
     * The typed helpers return plain preference delegates; to get change callbacks, pass one as
     * the delegate argument of createDelegate.
     */
    public static ReadWriteProperty<Object, Integer> intPreference(SharedPreferences preferences, String key, int defaultValue) {
        return SharedPreferencesDelegatesKt.intPreference(preferences, key, defaultValue);
    }

    /**
     * Returns the same delegate as intPreference, under another name.
     */
    public static ReadWriteProperty<Object, Integer> intWithDefault(SharedPreferences preferences, String key, int defaultValue) {
        return SharedPreferencesDelegatesKt.intPreference(preferences, key, defaultValue);
    }

    public static ReadWriteProperty<Object, Integer> nullableInt(SharedPreferences preferences, String key) {
        return SharedPreferencesDelegatesKt.nullableIntPreference(preferences, key);
    }

    public static ReadWriteProperty<Object, Long> nullableLongPreference(SharedPreferences preferences, String key) {
        return SharedPreferencesDelegatesKt.nullableLongPreference(preferences, key);
    }

    /**
     * Returns the same delegate as nullableLongPreference.
     */
    public static ReadWriteProperty<Object, Long> nullableLong(SharedPreferences preferences, String key) {
        return SharedPreferencesDelegatesKt.nullableLongPreference(preferences, key);
    }

    /**
     * Forwards to stringPreference, which takes no default value argument.
     */
    public static ReadWriteProperty<Object, String> nullableString(SharedPreferences preferences, String key) {
        return SharedPreferencesDelegatesKt.stringPreference(preferences, key);
    }

    public static ReadWriteProperty<Object, Boolean> booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return SharedPreferencesDelegatesKt.booleanPreference(preferences, key, defaultValue);
    }
}
