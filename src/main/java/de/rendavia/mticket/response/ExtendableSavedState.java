/*
 * Saved view state that carries, along with the parent state, a map of named Bundles, so several
 * parts of a view can each store their own state under a string key. writeToParcel and the private
 * parcel constructor must use the same layout: the parent state, then the entry count, then the
 * keys as a string array, then the Bundles as a typed array. CREATOR rebuilds instances from a
 * parcel, with or without a class loader.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Creator<de.rendavia.mticket.response.ExtendableSavedState> CREATOR =
            new ClassLoaderCreator<de.rendavia.mticket.response.ExtendableSavedState>() {
        @Override
        @Nullable
        public de.rendavia.mticket.response.ExtendableSavedState createFromParcel(@NonNull Parcel in) {
            // Without a loader, null is passed on to AbsSavedState to restore the parent state.
            return new de.rendavia.mticket.response.ExtendableSavedState(in, null);
        }

        @Override
        @NonNull
        public de.rendavia.mticket.response.ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
            return new de.rendavia.mticket.response.ExtendableSavedState(in, loader);
        }

        @Override
        @NonNull
        public de.rendavia.mticket.response.ExtendableSavedState[] newArray(int size) {
            return new de.rendavia.mticket.response.ExtendableSavedState[size];
        }
    };
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Starts with an empty map; callers fill states before the state is written.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap();
    }

    private ExtendableSavedState(@NonNull Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count is read first because readStringArray and readTypedArray fill arrays that must
        // already have the written length.
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap(size);

        for(int index = 0; index < size; ++index) {
            this.states.put(keys[index], states[index]);
        }

    }

    @Override
    @NonNull
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The pairs are copied into two parallel arrays by index, so keys[i] belongs to states[i]
        // and reading them back in index order restores each pair.
        int size = this.states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        for(int i = 0; i < size; ++i) {
            keys[i] = this.states.keyAt(i);
            states[i] = (Bundle)this.states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }
}
