package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

/**
 * Contains static methods for writing fields with id and size headers to Parcels.
 */
public class SafeParcelWriter {

    /**
     * Writes the boolean value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeBoolean(@RecentlyNonNull Parcel parcel, int id, boolean value) {
        // Fixed size 4: a boolean is stored as int 1 or 0.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Writes the Bundle into the parcel at the current dataPosition, optionally storing
     * null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param value          The value to store.
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeBundle(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Bundle value, boolean writeIfNull) {
        // A null value with writeIfNull writes a header of size 0 and no data; without writeIfNull
        // the field is left out entirely. The other nullable writers follow the same rule.
        if (value == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeBundle(value);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the byte value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeByte(@RecentlyNonNull Parcel parcel, int id, byte value) {
        // The byte is widened to a 4-byte int, so its header size is 4, not 1.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    /**
     * Writes the double value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeDouble(@RecentlyNonNull Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    /**
     * Writes the float value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeFloat(@RecentlyNonNull Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    /**
     * Writes the Float object into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param value          The value to store.
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeFloatObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Float value, boolean writeIfNull) {
        if (value == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        writeHeader(parcel, id, 4);
        parcel.writeFloat(value.floatValue());
    }

    /**
     * Writes the IBinder into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param value          The value to store.
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeBinder(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder value, boolean writeIfNull) {
        if (value == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int start = beginVariableHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the int value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeInt(@RecentlyNonNull Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    /**
     * Writes the int array into the parcel at the current dataPosition, optionally storing
     * null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param values          The values to store.
     * @param writeIfNull    If true and values is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeIntArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull int[] values, boolean writeIfNull) {
        if (values == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeIntArray(values);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the List into the parcel at the current dataPosition, optionally storing
     * null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param list           The values to store.
     * @param writeIfNull    If true and values is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeList(list);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the long value into the parcel at the current dataPosition
     *
     * @param parcel  The parcel to write to.
     * @param id      The identifier of the field.
     * @param value   The value to store.
     */
    public static void writeLong(@RecentlyNonNull Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes the Parcelable into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param parcelable    The value to store.
     * @param flags          A bitmask of flags from
     *                                  android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeParcelable(
        @RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcelable parcelable, int flags, boolean writeIfNull) {
        // Wrapped in a variable header, so the field's byte length is recorded ahead of the
        // object's own data.
        if (parcelable == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int start = beginVariableHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the String value into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param value          The value to store.
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeString(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String value, boolean writeIfNull) {
        if (value == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeString(value);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the List of Strings into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param list           The value to store.
     * @param writeIfNull    If true and value is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     */
    public static void writeStringList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<String> list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int start = beginVariableHeader(parcel, id);
        parcel.writeStringList(list);
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the array of Parcelables into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param values         The values to store.
     * @param flags          A bitmask of flags from android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE
     * @param writeIfNull    If true and values is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     * @param <T>            The type of the Parcelable object.
     */
    public static <T extends Parcelable> void writeParcelableArray(
        @RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull T[] values, int flags, boolean writeIfNull) {
        if (values == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }

        int start = beginVariableHeader(parcel, id);
        int length = values.length;
        // The element count comes first. Each element is then either 0 for null, or a size
        // followed by its data.
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T t = values[i];
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, t, flags);
            }
        }
        finishVariableHeader(parcel, start);
    }

    /**
     * Writes the List of Parcelables into the parcel at the current dataPosition,
     * optionally storing null values.
     *
     * @param parcel         The parcel to write to.
     * @param id             The identifier of the field.
     * @param list           The values to store.
     * @param writeIfNull    If true and list is null, sets the size of the field to 0
     *                       and does not write any data to the parcel.
     * @param <T>            The type of the Parcelable object.
     */
    public static <T extends Parcelable> void writeParcelableList(
        @RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<T> list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }

        int start = beginVariableHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                // Lists always use flags 0, unlike the array writer, which passes flags through.
                writeNestedParcelable(parcel, t, 0);
            }
        }

        finishVariableHeader(parcel, start);
    }

    /**
     * Starts the object header with the fixed id 20293.
     *
     * @param parcel  The parcel to write to.
     * @return An index that can be passed into finishHeader to complete the header.
     * @see #finishHeader(Parcel, int)
     */
    public static int beginHeader(@RecentlyNonNull Parcel parcel) {
        // The object header is variable-sized; every beginHeader call must be matched by
        // finishHeader with the index it returned.
        return beginVariableHeader(parcel, 20293);
    }

    /**
     * Finishes writing a variable-sized header at the current dataPosition.
     *
     * @param parcel The parcel to write to.
     * @param start The start index from beginHeader.
     * @see #beginHeader(Parcel)
     */
    public static void finishHeader(@RecentlyNonNull Parcel parcel,
        int start) {
        finishVariableHeader(parcel, start);
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // The id goes in the low 16 bits and the size in the high 16 bits. Example: id 3 and size
        // 4 give 0x00040003. Ids must fit in 16 bits, or they overlap the size.
        parcel.writeInt(id | (size << 16));
    }

    private static int beginVariableHeader(Parcel parcel, int id) {
        // All ones in the high 16 bits mark a variable size; the real size follows in the next
        // int.
        parcel.writeInt(id | 0xffff0000);
        // Writes size later.
        parcel.writeInt(0);
        // The returned position is the start of the payload, just after the size slot.
        return parcel.dataPosition();
    }

    private static void finishVariableHeader(Parcel parcel, int dataPosition) {
        // The size is the payload length. Example: a payload that starts at 8 and ends at 28 gives
        // size 20, written at 4, the slot just before the payload.
        int position = parcel.dataPosition();
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(position - dataPosition);
        // Restore the end position, so later writes append instead of overwriting the payload.
        parcel.setDataPosition(position);
    }

    /**
     * Writes a length slot, then the object, then patches the slot with the number of bytes the
     * object wrote.
     */
    private static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T value, int flags) {
        // Remember where the size goes
        int start = parcel.dataPosition();
        // Write dummy size
        parcel.writeInt(1);
        // Write object
        int dataPosition = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int lastDataPosition = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(lastDataPosition - dataPosition);
        // Return to the end, so the next element follows this one.
        parcel.setDataPosition(lastDataPosition);
    }

}
