/*
 * Parcelable description of an image transformation. ComplexTransformation holds a base string, an
 * ordered list of transformation names, an optional size and a string-to-string parameter map. It
 * compares by value over all four fields. Its parcel layout is shared between writeToParcel and
 * CREATOR, so both must change together.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TransformationSpec implements Parcelable {
    public static final Companion Companion = new Companion(null);

    public static final class ComplexTransformation extends TransformationSpec {

        private final String base;

        private final Map<String, String> parameters;

        /**
         * This is the only field not passed to checkParameter. hashCode and toString accept it as
         * null.
         */
        private final BaseParcelable size;

        private final List<String> transformations;
        /**
         * Reads fields in the order writeToParcel writes them: base, transformation list, size,
         * pair count, then alternating keys and values. Any change to one side must be mirrored on
         * the other.
         */
        public static final Parcelable.Creator<ComplexTransformation> CREATOR = new Parcelable.Creator<ComplexTransformation>() {
            @Override
            public TransformationSpec.ComplexTransformation createFromParcel(Parcel parcel) {
                Intrinsics.checkParameter(parcel, "parcel");
                String readString = parcel.readString();
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                // ComplexTransformation's class loader is used to load the size's Parcelable
                // class.
                BaseParcelable readSize = (BaseParcelable) parcel.readParcelable(ComplexTransformation.class.getClassLoader());
                int count = parcel.readInt();
                // The LinkedHashMap is presized to the pair count and keeps pairs in the order
                // they were written, which is the source map's iteration order.
                LinkedHashMap<String, String> readParameters = new LinkedHashMap<>(count);
                // A count of 0 leaves the map empty, and each pass consumes exactly two strings,
                // key then value.
                for (int i = 0; i != count; i++) {
                    readParameters.put(parcel.readString(), parcel.readString());
                }
                return new TransformationSpec.ComplexTransformation(readString, createStringArrayList, readSize, readParameters);
            }

            @Override
            public TransformationSpec.ComplexTransformation[] newArray(int i) {
                return new TransformationSpec.ComplexTransformation[i];
            }
        };

        public ComplexTransformation(String str, List<String> list, BaseParcelable baseParcelable, Map<String, String> map) {
            // super(null) reaches the marker constructor of TransformationSpec, which forwards to
            // its private one.
            super(null);
            Intrinsics.checkParameter(str, "base");
            Intrinsics.checkParameter(list, "transformations");
            Intrinsics.checkParameter(map, "parameters");
            this.base = str;
            this.transformations = list;
            this.size = baseParcelable;
            this.parameters = map;
        }

        public final BaseParcelable getSize() {
            return this.size;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no special content such as a file descriptor is written.
            return 0;
        }

        /**
         * Same instance returns true at once. Otherwise the other object must be a
         * ComplexTransformation whose base, transformations, size and parameters all compare
         * equal, checked in that order and stopping at the first mismatch.
         */
        @Override
        public boolean equals(Object obj) {
            boolean z;
            boolean z2;
            boolean z3;
            boolean z4;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ComplexTransformation)) {
                return false;
            }
            ComplexTransformation complexTransformation = (ComplexTransformation) obj;
            if (Intrinsics.areEqual(this.base, complexTransformation.base)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                if (Intrinsics.areEqual(this.transformations, complexTransformation.transformations)) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    if (Intrinsics.areEqual(this.size, complexTransformation.size)) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                    if (z3) {
                        if (Intrinsics.areEqual(this.parameters, complexTransformation.parameters)) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        if (z4) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination: ((base*31 + transformations)*31 + size)*31 +
            // parameters, where a null size contributes 0.
            int hashCode = ((this.base.hashCode() * 31) + this.transformations.hashCode()) * 31;
            BaseParcelable baseParcelable = this.size;
            return ((hashCode + (baseParcelable == null ? 0 : baseParcelable.hashCode())) * 31) + this.parameters.hashCode();
        }

        @Override
        public String toString() {
            // The readable form is prefixed "Complex(" and lists all four fields in declaration
            // order.
            return "Complex(base=" + this.base + ", transformations=" + this.transformations + ", size=" + this.size + ", parameters=" + this.parameters + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkParameter(parcel, "out");
            parcel.writeString(this.base);
            parcel.writeStringList(this.transformations);
            // Size is written as a nested Parcelable with the same flags, so CREATOR reads it back
            // with readParcelable.
            parcel.writeParcelable(this.size, i);
            Map<String, String> parameters = this.parameters;
            // The count is written before the pairs so CREATOR knows how many to read. For
            // example, {w=100, h=50} writes 2, then "w", "100", "h", "50".
            parcel.writeInt(parameters.size());
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    /**
     * Holds no members here beyond its constructors.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The private no-argument constructor can only be reached directly from inside this class and
     * its nested classes.
     */
    private TransformationSpec() {
    }

    /**
     * The marker argument is ignored, and only the private constructor runs.
     */
    public TransformationSpec(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
