/*
 * Parcelable value that holds a piece of highlighted text and the URL it links to, with equals,
 * hashCode and toString built from both fields. CREATOR rebuilds an instance from a Parcel by
 * reading the two strings in the same order that writeToParcel writes them.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LinkInsert implements Parcelable {
    public static final Parcelable.Creator<LinkInsert> CREATOR;
    private final String highlightedText;
    private final String url;

    static {
        final class LinkInsertCreator implements Parcelable.Creator<LinkInsert> {
            @Override
            public final LinkInsert createFromParcel(Parcel parcel) {
                Intrinsics.f(parcel, "parcel");
                // Read order must match writeToParcel, highlightedText first and then url;
                // swapping either side would exchange the two values.
                return new LinkInsert(parcel.readString(), parcel.readString());
            }

            @Override
            public final LinkInsert[] newArray(int size) {
                return new LinkInsert[size];
            }
        }
        CREATOR = new LinkInsertCreator();
    }

    public LinkInsert(String highlightedText2, String url2) {
        Intrinsics.f(highlightedText2, "highlightedText");
        Intrinsics.f(url2, "url");
        this.highlightedText = highlightedText2;
        this.url = url2;
    }

    public final String getHighlightedText() {
        return this.highlightedText;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Equal only to another LinkInsert whose text and URL both match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkInsert)) {
            return false;
        }
        LinkInsert linkInsert = (LinkInsert) other;
        if (!Intrinsics.b(this.highlightedText, linkInsert.highlightedText)) {
            return false;
        }
        if (!Intrinsics.b(this.url, linkInsert.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a multiplier of 31; for highlightedText "a" (hash 97) and
        // url "b" (hash 98) the result is 97 * 31 + 98 = 3105.
        return (this.highlightedText.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "LinkInsert(highlightedText=" + this.highlightedText + ", url=" + this.url + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.f(out, "out");
        out.writeString(this.highlightedText);
        out.writeString(this.url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written, with no file descriptors or other
        // special objects.
        return 0;
    }
}
