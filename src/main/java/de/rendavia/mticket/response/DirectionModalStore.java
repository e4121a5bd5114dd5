/*
 * Stores whether the direction modal has been seen as one boolean in the private "pt_store"
 * preferences, read and written through a property delegate.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class DirectionModalStore {
  private final SharedPreferences preferences;
  private final ReadWriteProperty seenDirectionModalPref;
  /**
   * Its single entry is the property reference handed to the delegate on every get and set.
   */
  static final KProperty[] $$delegatedProperties = new KProperty[]{ClassNameFormatter.propertyOf(new MutablePropertyReference1Impl(DirectionModalStore.class, "seenDirectionModal", "getSeenDirectionModal()Z", 0))};

  public final boolean getSeenDirectionModal() {
     return (Boolean) this.seenDirectionModalPref.getValue(this, $$delegatedProperties[0]);
  }

  public final void setSeenDirectionModal(boolean seen) {
    this.seenDirectionModalPref.setValue(this, $$delegatedProperties[0], seen);
  }

  public DirectionModalStore(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The preference defaults to false, so a read before any write
    // reports the modal as unseen.
    this.preferences = context.getSharedPreferences("pt_store", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
    // Values already stored stay under this exact key string, so changing it makes earlier writes
    // unreadable and reads fall back to the default.
    this.seenDirectionModalPref = SharedPreferencesDelegatesKt.booleanPreference(this.preferences, "seenDirectionModal", false);
  }
}
