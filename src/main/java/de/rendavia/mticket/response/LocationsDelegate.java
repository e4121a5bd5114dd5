/*
 * Backs a List property with one SharedPreferences string. setValue serializes the list with Moshi
 * and stores it; getValue parses it back and falls back to the default value.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class LocationsDelegate implements ReadWriteProperty {
   final SharedPreferences delegate$inlined;
   final String $key;
   final Object $default;
   /**
    * $moshi and $type are used only by getValue, while $moshi2 and $type2 are used only by
    * setValue.
    */
   final com.squareup.moshi.Moshi $moshi;
   final ParameterizedType $type;
   final com.squareup.moshi.Moshi $moshi2;
   final ParameterizedType $type2;

   @Override
   public void setValue(Object thisRef, KProperty property, Object value) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      SharedPreferences.Editor editor = this.delegate$inlined.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "edit()");
      String key = this.$key;
      List list = (List) value;
      SharedPreferences.Editor edited = editor.putString(key, $moshi2.adapter($type2).toJson(list));
      Intrinsics.checkNotNullExpressionValue(edited, "putString(key, moshi.ada\u2026<T>>(type).toJson(value))");
      // apply() updates the in-memory preferences at once and writes to disk later, so a following
      // getValue already sees the new string.
      edited.apply();
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      SharedPreferences preferences = this.delegate$inlined;
      String key = this.$key;
      // Traces: a missing key returns the default; text that fails to parse throws, the exception
      // is swallowed and the default is returned; JSON null parses to null and also returns the
      // default; any other parsed list is returned.
      Object result = (List) $default;
      List parsed = null;
      String json = preferences.getString(key, null);
      if (json != null) {
         try {
            parsed = (List) $moshi.adapter($type).fromJson(json);
         } catch (Exception e) {
            // unreadable stored value, fall back to the default
         }
         if (parsed != null) {
            result = parsed;
         }
      }

      return result != null ? result : $default;
   }

   public LocationsDelegate(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi moshi, ParameterizedType type, com.squareup.moshi.Moshi moshi2, ParameterizedType type2) {
      this.delegate$inlined = preferences;
      this.$key = key;
      this.$default = defaultValue;
      this.$moshi = moshi;
      this.$type = type;
      this.$moshi2 = moshi2;
      this.$type2 = type2;
   }
}
