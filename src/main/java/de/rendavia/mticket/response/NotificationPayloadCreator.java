/*
 * Rebuilds a NotificationPayload from a safe-parcel: the object header gives the end offset, then
 * the loop reads tagged fields, each header carrying an id and a size, and assigns by id until
 * that offset. Fields that are absent keep their defaults of null, 0 or 0L.
 */
package de.rendavia.mticket.response;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link NotificationPayload} back in the field order of its writeToParcel (ids 1 to 6).
 */
public final class NotificationPayloadCreator implements Parcelable.Creator<NotificationPayload> {
    @Override
    public final NotificationPayload createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends; the loop stops
        // there rather than at the end of the parcel, so data that follows this object is not
        // consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String secondaryText = null;
        int flags = 0;
        long timestamp = 0L;
        Bundle extras = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            // Each field header encodes both the field id and its length, which the typed read
            // calls use to consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondaryText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                default:
                    // Unknown fields are skipped so later added fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd throws if reading did not finish exactly at the end offset, so a malformed
        // payload fails instead of returning partial data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NotificationPayload(name, secondaryText, flags, timestamp, extras, uri);
    }

    @Override
    public final NotificationPayload[] newArray(int size) {
        return new NotificationPayload[size];
    }
}
