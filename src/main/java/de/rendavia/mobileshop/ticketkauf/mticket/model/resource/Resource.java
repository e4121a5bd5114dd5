/*
 * Holds two strings, url and hash, and carries them across Android parcels. writeToParcel writes
 * url and then hash, and the Parcel constructor reads them back in that same order. There are no
 * setters, so values arrive only through the parcel constructor or from outside these methods.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.resource;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mobileshop.ticketkauf.mticket.model.BaseModel;

/**
 * A file the backend offers for download: its URL and the SHA-1 hash of its content.
 */
public class Resource extends BaseModel implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Resource> CREATOR = new Parcelable.Creator<Resource>() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in);
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };

    private String url;
    private String hash;

    public Resource() {
    }

    /**
     * The read order must match writeToParcel; swapping the two lines would exchange url and hash.
     */
    protected Resource(Parcel in) {
        url = in.readString();
        hash = in.readString();
    }

    public final String getUrl() {
        return url;
    }

    public final String getHash() {
        return hash;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(hash);
    }
}
