/*
 * Parcelable.Creator that rebuilds a SignInResponse from a SafeParcel-encoded Parcel. Fields are
 * read by id until the declared end of the object. Id 1 is an int, id 2 a ConnectionResult and id
 * 3 an account-response parcelable. Unknown ids are skipped, so extra fields from a newer writer
 * still parse, and absent fields keep 0 or null.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array is typed SignInResponse[] to match what createFromParcel returns.
        return new SignInResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ConnectionResult connectionResult = null;
        com.google.android.gms.common.internal.k accountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested tests route ids 1, 2 and 3 to their readers; any other id goes to
            // skipUnknownField.
            if (fieldId != 1) {
                if (fieldId == 2) {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                } else if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountResponse = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.k.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the read position does not land exactly on the end given in the header,
        // rejecting truncated or overrun data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(i, connectionResult, accountResponse);
    }
}
