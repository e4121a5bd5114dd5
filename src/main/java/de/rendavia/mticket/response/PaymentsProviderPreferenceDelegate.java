/*
 * Keeps one PaymentsProvider in SharedPreferences under a single key as JSON, serving as a Kotlin
 * read-write property delegate. Writing null deletes the key, and reading falls back to the
 * default value when nothing is stored or the stored JSON cannot be read back.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.PaymentsProvider;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class PaymentsProviderPreferenceDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    /**
     * The constructor's first Moshi decodes in getValue; the second encodes in setValue.
     */
    final Moshi readerMoshi;
    final Moshi writerMoshi;

    public PaymentsProviderPreferenceDelegate(SharedPreferences sharedPreferences, String key, Object defaultValue, Moshi moshi, Moshi moshi2) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readerMoshi = moshi;
        this.writerMoshi = moshi2;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        SharedPreferences.Editor editor;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        String preferenceKey = this.key;
        // A null value removes the key rather than storing JSON, so a later read returns the
        // default.
        if (value == null) {
            editor = null;
        } else {
            editor = edit.putString(preferenceKey, this.writerMoshi.adapter(PaymentsProvider.class).toJson((PaymentsProvider) value));
        }
        if (editor == null) {
            editor = edit.remove(preferenceKey);
            Intrinsics.checkNotNullExpressionValue(editor, "remove(key)");
        }
        // apply commits the edit to memory at once and writes it to disk asynchronously, reporting
        // no failure.
        editor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String preferenceKey = this.key;
        Object result = this.defaultValue;
        String string = sharedPreferences.getString(preferenceKey, null);
        if (string != null) {
            PaymentsProvider paymentsProvider = null;
            // A parse exception is swallowed and leaves paymentsProvider null, so unreadable JSON
            // yields the default value.
            try {
                paymentsProvider = this.readerMoshi.adapter(PaymentsProvider.class).fromJson(string);
            } catch (Exception ignored) {
            }
            if (paymentsProvider != null) {
                result = paymentsProvider;
            }
        }
        return result == null ? this.defaultValue : result;
    }
}
