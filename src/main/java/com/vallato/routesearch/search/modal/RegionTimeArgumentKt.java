/*
 * Provides a property delegate that keeps a RegionTime in a Fragment's arguments Bundle as the
 * long from getTimeInMillis. The key is the given string, or the property name when the key is
 * null. Reading falls back to defaultValue when nothing is stored, and writing null removes the
 * entry. regionTimeArgument$default replaces key or defaultValue with null according to its mask
 * bits.
 */
package com.vallato.routesearch.search.modal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallato.routesearch.search.RegionTime;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class RegionTimeArgumentKt {
    static final ReadWriteProperty<Fragment, RegionTime> regionTimeArgument(String key, RegionTime defaultValue) {
        return new ReadWriteProperty<Fragment, RegionTime>() {
            @Override
            public RegionTime getValue(Fragment thisRef, KProperty<?> property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle arguments = thisRef.getArguments();
                // A fragment without arguments is read from a throwaway empty Bundle, so reading
                // never attaches arguments to the fragment.
                Bundle bundle = arguments == null ? new Bundle() : arguments;
                String argumentKey = key;
                // -1 marks a missing entry. A stored time of exactly -1 ms therefore reads as
                // absent and yields defaultValue.
                long storedMillis = bundle.getLong(argumentKey == null ? property.getName() : argumentKey, -1L);
                RegionTime regionTime;
                if (-1L == storedMillis) {
                    regionTime = null;
                } else {
                    regionTime = new RegionTime(storedMillis);
                }
                return regionTime == null ? defaultValue : regionTime;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, RegionTime value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle arguments = thisRef.getArguments();
                // Unlike the getter, the setter attaches a new Bundle so the write is kept with
                // the fragment.
                if (arguments == null) {
                    arguments = new Bundle();
                    thisRef.setArguments(arguments);
                }
                String argumentKey = key;
                if (argumentKey == null) {
                    argumentKey = property.getName();
                }
                RegionTime regionTime = value;
                Unit unit;
                // A null value takes the remove branch instead of storing a sentinel, so the next
                // read returns defaultValue.
                if (regionTime == null) {
                    unit = null;
                } else {
                    arguments.putLong(argumentKey, regionTime.getTimeInMillis());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    arguments.remove(argumentKey);
                }
            }
        };
    }

    // Applies the default arguments selected by the bit mask.
    static ReadWriteProperty regionTimeArgument$default(String key, RegionTime defaultValue, int mask, Object marker) {
        // Bit 1 replaces key with null, so the property name is used, and bit 2 replaces
        // defaultValue with null. For example, mask 3 gives a delegate keyed by property name that
        // returns null when unset.
        return regionTimeArgument((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : defaultValue);
    }
}
