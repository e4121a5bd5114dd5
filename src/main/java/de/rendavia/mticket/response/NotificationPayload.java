/*
 * Parcelable value holding a name, secondary text, flags, a timestamp, an extras bundle and a URI.
 * It is written with SafeParcelWriter under field ids 1 to 6, and its CREATOR is a
 * NotificationPayloadCreator.
 */
package de.rendavia.mticket.response;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class NotificationPayload extends AbstractOptions {
   @NonNull
   public static final Parcelable.Creator<NotificationPayload> CREATOR = new NotificationPayloadCreator();
   @Nullable
   private Bundle extras;
   private int flags;
   @Nullable
   private String name;
   @Nullable
   private String secondaryText;
   private long timestamp;
   @Nullable
   private Uri uri;

   /**
    * Every nullable field may be null, and each is stored exactly as given.
    */
   public NotificationPayload(@Nullable String name, @Nullable String secondaryText, int flags, long timestamp, @Nullable Bundle extras, @Nullable Uri uri) {
      this.name = name;
      this.secondaryText = secondaryText;
      this.flags = flags;
      this.timestamp = timestamp;
      this.extras = extras;
      this.uri = uri;
   }

   @NonNull
   public final Bundle getExtras() {
      // When extras is null, each call returns a new empty Bundle that is not stored, so additions
      // to it do not persist.
      Bundle extras = this.extras;
      Bundle result = extras;
      if (extras == null) {
         result = new Bundle();
      }

      return result;
   }

   @Nullable
   public final String getSecondaryText() {
      return this.secondaryText;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final void writeToParcel(@NonNull Parcel parcel, int flags) {
      // The header reserves the object's size, which finishObjectHeader fills in, so the two calls
      // must bracket all the field writes.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // With the final argument false, a null value is left out of the parcel instead of being
      // written as null.
      SafeParcelWriter.writeString(parcel, 1, this.name, false);
      SafeParcelWriter.writeString(parcel, 2, this.secondaryText, false);
      // This is the stored field value, not the writeToParcel flags parameter, which is used only
      // for the URI below.
      SafeParcelWriter.writeInt(parcel, 3, this.flags);
      SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
      // Goes through getExtras, so a null extras is written as an empty bundle.
      SafeParcelWriter.writeBundle(parcel, 5, this.getExtras(), false);
      SafeParcelWriter.writeParcelable(parcel, 6, this.uri, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
