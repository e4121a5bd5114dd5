/*
 * Immutable value pairing a saved-place type with its icon button model. Equality, hashing and the
 * text form are all derived from both fields, so two items match only when both the type and the
 * model match.
 */
package de.rendavia.mticket.response;

import com.vallato.locationsearch.model.MyPlace;

public final class MyPlaceSetItem {
    private final MyPlace.Type myPlaceType;
    private final IconButtonModel model;

    public MyPlaceSetItem(MyPlace.Type type, IconButtonModel myPlaceModel) {
        Intrinsics.checkNotNullParameter(type, "myPlaceType");
        Intrinsics.checkNotNullParameter(myPlaceModel, "model");
        this.myPlaceType = type;
        this.model = myPlaceModel;
    }

    public final IconButtonModel getModel() {
        return this.model;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPlaceSetItem)) {
            return false;
        }
        MyPlaceSetItem myPlaceSetItem = (MyPlaceSetItem) obj;
        // The type is compared by reference, while the model is compared with areEqual below, so
        // the model's own equals decides the rest.
        if (this.myPlaceType != myPlaceSetItem.myPlaceType) {
            return false;
        }
        return Intrinsics.areEqual(this.model, myPlaceSetItem.model);
    }

    public int hashCode() {
        // Both fields passed the constructor's null checks, so neither hashCode call can meet
        // null; the factor 31 mixes the type into the model's hash.
        return (this.myPlaceType.hashCode() * 31) + this.model.hashCode();
    }

    public String toString() {
        return "MyPlaceSetItem(myPlaceType=" + this.myPlaceType + ", model=" + this.model + ")";
    }
}
