/*
 * Holds one dialog action's label, type and content map, and carries it across Android parcels.
 * writeToParcel writes the label, then the type, then a size marker followed by the map. The
 * Parcel constructor reads these back in the same order, so both sides must be changed together.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mobileshop.ticketkauf.mticket.model.JsonValueMap;

import java.util.HashMap;

public class DialogActionInfo implements Parcelable {

    public static final String TYPE_ACTION = "action";
    public static final String TYPE_CANCEL = "cancel";
    public static final String ID_RESUBMIT_REG_MAIL = "resubmit-registration-mail";

    private String label;
    private String type;
    private JsonValueMap content;

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the live map, not a copy, and it is null after default construction or after a
     * missing map was parcelled.
     */
    public final HashMap<String, Object> getContent() {
        return content;
    }

    public final String getType() {
        return type;
    }

    public static final Parcelable.Creator<DialogActionInfo> CREATOR
            = new Parcelable.Creator<DialogActionInfo>() {
        public DialogActionInfo createFromParcel(Parcel in) {
            return new DialogActionInfo(in);
        }

        public DialogActionInfo[] newArray(int size) {
            return new DialogActionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(type);

        // A negative size marks a missing map.
        if (content == null) {
            dest.writeInt(-1);
            return;
        } else {
            dest.writeInt(content.size());
            dest.writeMap(content);
        }
    }

    public DialogActionInfo(Parcel in) {
        label = in.readString();
        type = in.readString();

        // Convert back to a map!
        int size = in.readInt();
        // Only the sign of the size matters, because the map's own encoding carries its entries;
        // for example, 3 and 0 both lead to readMap.
        if (size < 0) {
            content = null;
        } else {
            JsonValueMap map = new JsonValueMap();
            // This class's loader resolves any parcelled value types inside the map.
            in.readMap(map, DialogActionInfo.class.getClassLoader());
            content = map;
        }
    }

    public DialogActionInfo() {
    }
}
