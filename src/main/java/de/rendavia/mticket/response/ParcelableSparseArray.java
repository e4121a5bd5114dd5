/*
 * A SparseArray of Parcelables written to a parcel as a count, the int key array and the
 * Parcelable value array, and read back in that same order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper type to extend SparseArray to be Parcelable.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

  /**
   * The one-argument form reads values with a null class loader. The two-argument form uses the
   * loader it is given, which matters when the value classes need a specific loader.
   */
  public static final Creator<ParcelableSparseArray> CREATOR = new ClassLoaderCreator<ParcelableSparseArray>() {

    @Nullable
    @Override
    public ParcelableSparseArray createFromParcel(@NonNull Parcel in) {
      return new ParcelableSparseArray(in, null);
    }

    @NonNull
    @Override
    public ParcelableSparseArray createFromParcel(@NonNull Parcel in, ClassLoader loader) {
      return new ParcelableSparseArray(in, loader);
    }

    @NonNull
    @Override
    public ParcelableSparseArray[] newArray(int size) {
      return new ParcelableSparseArray[size];
    }
  };

  public ParcelableSparseArray() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Example: keys 3 and 7 holding A and B are written as 2, then [3, 7], then [A, B]; index i of
    // each array describes one entry.
    int count = size();
    int[] keys = new int[count];
    Parcelable[] values = new Parcelable[count];
    for (int i = 0; i < count; i++) {
      keys[i] = keyAt(i);
      values[i] = valueAt(i);
    }
    dest.writeInt(count);
    dest.writeIntArray(keys);
    dest.writeParcelableArray(values, flags);
  }

  /**
   * Must read in the same order writeToParcel writes; put then stores each value under its own
   * key.
   */
  public ParcelableSparseArray(@NonNull Parcel in, @Nullable ClassLoader classLoader) {
    int size = in.readInt();
    int[] keys = new int[size];
    in.readIntArray(keys);
    Parcelable[] values = in.readParcelableArray(classLoader);
    for (int i = 0; i < size; i++) {
      put(keys[i], values[i]);
    }
  }
}
