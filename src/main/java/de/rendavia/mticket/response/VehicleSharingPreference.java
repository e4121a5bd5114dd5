/*
 * Property delegate that saves a list of vehicle sharing records as JSON text under one
 * SharedPreferences key. setValue turns the list into JSON with writeMoshi and writeType and
 * stores it through apply. getValue parses the stored text with readMoshi and readType, and uses
 * defaultValue when the key is absent, parsing throws or parsing yields null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class VehicleSharingPreference implements ReadWriteProperty {
   final SharedPreferences preferences;
   final String key;
   /**
    * Every fallback hands out this same object, so anything added to it is visible to later
    * fallback reads.
    */
   final Object defaultValue;
   final com.squareup.moshi.Moshi readMoshi;
   final ParameterizedType readType;
   final com.squareup.moshi.Moshi writeMoshi;
   final ParameterizedType writeType;

   public VehicleSharingPreference(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi readMoshi, ParameterizedType readType, com.squareup.moshi.Moshi writeMoshi, ParameterizedType writeType) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
      this.readMoshi = readMoshi;
      this.readType = readType;
      this.writeMoshi = writeMoshi;
      this.writeType = writeType;
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object value) {
      Intrinsics.f(thisRef, "thisRef");
      Intrinsics.f(property, "property");
      SharedPreferences.Editor editor = this.preferences.edit();
      Intrinsics.e(editor, "edit()");
      // The value is cast to List first; any other type throws ClassCastException and nothing is
      // saved.
      editor = editor.putString(this.key, this.writeMoshi.adapter(writeType).toJson((List) value));
      Intrinsics.e(editor, "putString(key, moshi.ada…<T>>(type).toJson(value))");
      // apply makes the change visible in memory at once and persists it in the background, so the
      // next getValue reads the new JSON.
      editor.apply();
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      Intrinsics.f(thisRef, "thisRef");
      Intrinsics.f(property, "property");
      Object result = (List) defaultValue;
      List stored = null;
      // With no stored string, parsing is skipped and the default stays in place.
      String json = this.preferences.getString(this.key, null);
      if (json != null) {
         try {
            stored = (List) readMoshi.adapter(readType).fromJson(json);
         } catch (Exception e) {
            // an unreadable stored value falls back to the default
         }

         // Only a non-null decoded list replaces the default; a stored literal null keeps it.
         if (stored != null) {
            result = stored;
         }
      }

      return result == null ? defaultValue : result;
   }
}
