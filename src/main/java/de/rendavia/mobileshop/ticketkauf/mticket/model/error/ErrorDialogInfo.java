/*
 * Holds an error dialog's message and its list of actions, and moves them through Android parcels.
 * writeToParcel writes the message and then the list, and the Parcel constructor reads them back
 * in that order.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class ErrorDialogInfo implements Parcelable {

    private String message;
    private List<DialogActionInfo> actions;

    public final String getMessage() {
        return message;
    }

    public final List<DialogActionInfo> getActions() {
        // Callers get an empty list instead of null when no actions are set.
        return actions == null ? Collections.<DialogActionInfo>emptyList() : actions;
    }

    public static final Parcelable.Creator<ErrorDialogInfo> CREATOR
            = new Parcelable.Creator<ErrorDialogInfo>() {
        public ErrorDialogInfo createFromParcel(Parcel in) {
            return new ErrorDialogInfo(in);
        }

        public ErrorDialogInfo[] newArray(int size) {
            return new ErrorDialogInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeList(actions);
    }

    public ErrorDialogInfo(Parcel in) {
        message = in.readString();
        Class<?> clazz = DialogActionInfo.class;
        // The DialogActionInfo class loader lets readArrayList rebuild each action through its
        // CREATOR.
        actions = in.readArrayList(clazz.getClassLoader());
    }
}
