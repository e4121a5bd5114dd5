/*
 * Builds Kotlin property delegates, each tied to one key of a SharedPreferences, plus a factory
 * for encrypted preferences. Every delegate captures the preferences, key and default when
 * created; getValue reads the store on each access, and setValue opens a fresh editor, writes that
 * one key and calls apply, so the value is visible in memory at once while the disk write happens
 * in the background. Nullable variants treat a missing key as null and remove the key when set to
 * null, listPreference stores JSON through Moshi, and the $default methods fill omitted arguments
 * from a bitmask.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class SharedPreferencesDelegatesKt {
    /**
     * getValue returns the stored boolean, or defaultValue when the key is absent; a value of
     * another type under the same key makes getBoolean throw ClassCastException.
     */
    public static final ReadWriteProperty<Object, Boolean> booleanPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                editor.putBoolean(key, (Boolean) value).apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                return sharedPreferences.getBoolean(key, defaultValue);
            }
        };
    }

    public static ReadWriteProperty booleanPreference$default(SharedPreferences sharedPreferences, String key, boolean defaultValue, int mask, Object marker) {
        // Bit 2 of mask marks defaultValue as omitted, which selects false: mask 2 gives false,
        // mask 0 keeps the passed value. The marker argument is not read.
        return booleanPreference(sharedPreferences, key, (mask & 2) != 0 ? false : defaultValue);
    }

    public static final SharedPreferences createEncryptedPreferences(Context context, String fileName) {
        try {
            Intrinsics.f(context, "<this>");
            Intrinsics.f(fileName, "fileName");
            // MasterKeys.getOrCreate with the AES256-GCM spec creates the master key in the
            // Android Keystore on first use and reuses it afterwards; preference names are
            // encrypted with AES256-SIV and values with AES256-GCM.
            SharedPreferences create = EncryptedSharedPreferences.create(fileName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            Intrinsics.e(create, "create(\n        fileName\u2026onScheme.AES256_GCM\n    )");
            return create;
        } catch (Throwable thrown) {
            // Any failure, including the checked security and I/O exceptions that create declares,
            // propagates unchanged without a throws clause; the throw keyword is only there
            // because sneakyThrow itself throws and never returns a value.
            throw sneakyThrow(thrown);
        }
    }

    public static final ReadWriteProperty<Object, Integer> intPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                // The value is read as a Number and narrowed with intValue before storing.
                editor.putInt(key, ((Number) value).intValue()).apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                return sharedPreferences.getInt(key, defaultValue);
            }
        };
    }

    public static final ReadWriteProperty<Object, Integer> nullableIntPreference(SharedPreferences sharedPreferences, String key) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                Integer number = (Integer) value;
                // A null number leaves result null and leads to removal below; otherwise result is
                // the editor that putInt returned.
                SharedPreferences.Editor result = number == null ? null : editor.putInt(key, number.intValue());
                // A null value removes the stored entry
                if (result == null) {
                    result = editor.remove(key);
                    Intrinsics.e(result, "remove(key)");
                }
                // apply runs on whichever editor path was taken, so a put and a remove are
                // committed the same way.
                result.apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Integer stored = null;
                // The contains check separates a missing key from a stored zero, since getInt
                // needs a default: key absent gives null, key holding 0 gives 0.
                if (sharedPreferences.contains(key)) {
                    stored = sharedPreferences.getInt(key, 0);
                }
                return stored;
            }
        };
    }

    public static final ReadWriteProperty<Object, Long> longPreference(SharedPreferences sharedPreferences, String key, long defaultValue) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                // Any Number is accepted and converted with longValue before storing.
                editor.putLong(key, ((Number) value).longValue()).apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                return sharedPreferences.getLong(key, defaultValue);
            }
        };
    }

    public static ReadWriteProperty longPreference$default(SharedPreferences sharedPreferences, String key, long defaultValue, int mask, Object marker) {
        // Same scheme as booleanPreference$default: bit 2 replaces the default with 0L.
        return longPreference(sharedPreferences, key, (mask & 2) != 0 ? 0L : defaultValue);
    }

    public static final ReadWriteProperty<Object, Long> nullableLongPreference(SharedPreferences sharedPreferences, String key) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                Long number = (Long) value;
                SharedPreferences.Editor result = number == null ? null : editor.putLong(key, number.longValue());
                // A null value removes the stored entry
                if (result == null) {
                    result = editor.remove(key);
                    Intrinsics.e(result, "remove(key)");
                }
                result.apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Long stored = null;
                // As in nullableIntPreference, absence yields null rather than 0L.
                if (sharedPreferences.contains(key)) {
                    stored = sharedPreferences.getLong(key, 0L);
                }
                return stored;
            }
        };
    }

    public static final <T> ReadWriteProperty<Object, List<T>> listPreference(SharedPreferences sharedPreferences, Moshi moshi, String key, Class<T> itemClass, List<? extends T> defaultList) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(moshi, "moshi");
        Intrinsics.f(key, "key");
        Intrinsics.f(itemClass, "kclass");
        Intrinsics.f(defaultList, "default");
        // Built once per delegate and shared by getValue and setValue, so reads and writes use the
        // same List-of-itemClass Moshi adapter type.
        ParameterizedType type = Types.newParameterizedType(List.class, itemClass);
        return (ReadWriteProperty<Object, List<T>>) (ReadWriteProperty) new ReadWriteProperty() {
            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                // result stays defaultList unless a stored string parses to a non-null list: an
                // absent key, JSON that fails to parse, or the JSON literal null all give the
                // default.
                Object result = defaultList;
                List decoded = null;
                String string = sharedPreferences.getString(key, null);
                if (string != null) {
                    try {
                        decoded = (List) moshi.adapter(type).fromJson(string);
                    } catch (Exception e) {
                        // Unreadable JSON falls back to the default list
                    }
                    if (decoded != null) {
                        result = decoded;
                    }
                }
                return result == null ? defaultList : result;
            }

            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                // The whole list is rewritten as one JSON string under key, replacing any previous
                // value.
                SharedPreferences.Editor putEditor = editor.putString(key, moshi.adapter(type).toJson((List) value));
                Intrinsics.e(putEditor, "putString(key, moshi.ada\u2026<T>>(type).toJson(value))");
                putEditor.apply();
            }
        };
    }

    public static ReadWriteProperty listPreference$default(SharedPreferences sharedPreferences, Moshi moshi, String key, Class itemClass, List list, int mask, Object marker) {
        // Bit 8 marks the default list as omitted, in which case the value from CollectionsKt.i()
        // is used instead of the argument.
        if ((mask & 8) != 0) {
            list = CollectionsKt.i();
        }
        return listPreference(sharedPreferences, moshi, key, itemClass, list);
    }

    public static final ReadWriteProperty<Object, String> stringPreference(SharedPreferences sharedPreferences, String key) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                // putString with null is documented to act like remove, so setting null clears the
                // key, and getValue then returns null for the absent key.
                editor.putString(key, (String) value).apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                return sharedPreferences.getString(key, null);
            }
        };
    }

    public static final ReadWriteProperty<Object, String> stringPreferenceWithDefault(SharedPreferences sharedPreferences, String key, String defaultValue) {
        Intrinsics.f(sharedPreferences, "<this>");
        Intrinsics.f(key, "key");
        Intrinsics.f(defaultValue, "default");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.e(editor, "edit()");
                // Writes behave as in stringPreference; only reading differs, by applying the
                // default.
                editor.putString(key, (String) value).apply();
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                // getString already substitutes defaultValue for an absent key; the null check
                // below returns defaultValue if null still comes back.
                String string = sharedPreferences.getString(key, defaultValue);
                return string == null ? defaultValue : string;
            }
        };
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
        // is; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
