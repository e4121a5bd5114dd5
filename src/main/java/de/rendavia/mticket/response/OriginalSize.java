/*
 * A single shared Size2 value for the original size, parceled as one int marker. Reading it back
 * consumes that int and returns INSTANCE, so every unparceled copy is the same object.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class OriginalSize extends Size2 {
  public static final OriginalSize INSTANCE = new OriginalSize();

  private OriginalSize() {
    super(null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.f(out, "out");
    out.writeInt(1);
  }

  @Override
  public String toString() {
    return "coil.size.OriginalSize";
  }

  public static final Parcelable.Creator<OriginalSize> CREATOR =
      new Parcelable.Creator<OriginalSize>() {
        @Override
        public OriginalSize createFromParcel(Parcel parcel) {
          Intrinsics.f(parcel, "parcel");
          // The value is discarded, but it must still be read to keep the parcel position matched
          // with writeToParcel.
          parcel.readInt();
          return OriginalSize.INSTANCE;
        }

        @Override
        public OriginalSize[] newArray(int size) {
          return new OriginalSize[size];
        }
      };
}
