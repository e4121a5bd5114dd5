/*
 * Defines the full set of events a location search screen can raise, from plain user actions
 * (back, dismiss, clear, taps on recent, favourite, suggested or own places) to finished lookups
 * (autocomplete results, coordinates, reverse geocoding of the current position). Each event kind
 * is a final nested subclass of one abstract root, so code that handles events tells them apart by
 * type. Events with no data are single shared instances. Events with data hold it in final fields
 * set once by the constructor, and define equals, hashCode and toString over those fields, so two
 * events of the same kind with equal payloads compare equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.AutoCompleteLocations;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;
import com.vallato.core.model.ReverseGeocodeResponse;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.LocationSearchOutput;
import com.vallato.locationsearch.model.MyPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the event hierarchy. It holds no state and declares no methods, so every piece of
 * meaning sits in the subclass type and its fields. Handlers tell events apart with instanceof
 * checks or type matching.
 */
public abstract class LocationSearchEvent {
    /**
     * The only constructor that does the work, and it does nothing beyond the implicit Object
     * construction. Subclasses reach it only through the marker constructor below.
     */
    private LocationSearchEvent() {
    }

    /**
     * The marker argument is ignored and never read. It only gives subclasses a constructor to
     * call. Every subclass in this file passes null, so nothing here depends on its value.
     */
    public LocationSearchEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Event with no payload. One shared instance stands for every back press.
     */
    public static final class BackPressed extends LocationSearchEvent {

        /**
         * Created once when the class is initialised. The class does not override equals, so
         * comparisons fall back to reference identity. That is correct only because the private
         * constructor makes this the single instance.
         */
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
            super(null);
        }
    }

    /**
     * Payload-free singleton like BackPressed. Its equality is identity with INSTANCE.
     */
    public static final class Dismissed extends LocationSearchEvent {

        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Carries the chosen output for the origin side. The value is final and set once in the
     * constructor, so an event never changes after it is built.
     */
    public static final class SetOrigin extends LocationSearchEvent {

        private final LocationSearchOutput locationSearchInput;

        public SetOrigin(LocationSearchOutput locationSearchOutput) {
            super(null);
            this.locationSearchInput = locationSearchOutput;
        }

        public final LocationSearchOutput getLocationSearchInput() {
            return this.locationSearchInput;
        }

        /**
         * Checks the same reference first as a shortcut. The instanceof check rejects null and
         * every other event type, so a SetDestination with an equal payload is never equal to
         * this. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this
         * side's value.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetOrigin)) {
                return false;
            }
            SetOrigin setOrigin = (SetOrigin) obj;
            return Intrinsics.areEqual(this.locationSearchInput, setOrigin.locationSearchInput);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Calls hashCode on the field directly, so a null payload throws NullPointerException
            // here even though equals accepts null. In practice the payload must be non-null for
            // the event to be stored in hash-based collections.
            return this.locationSearchInput.hashCode();
        }

        /**
         * Produces text such as SetOrigin(locationSearchInput=X), where X is the payload's own
         * toString. A null payload prints as null.
         */
        public String toString() {
            return "SetOrigin(locationSearchInput=" + this.locationSearchInput + ')';
        }
    }

    /**
     * Same shape and rules as SetOrigin. Because it is a separate type, an origin event and a
     * destination event holding equal payloads are never equal.
     */
    public static final class SetDestination extends LocationSearchEvent {

        private final LocationSearchOutput locationSearchInput;

        public SetDestination(LocationSearchOutput locationSearchOutput) {
            super(null);
            this.locationSearchInput = locationSearchOutput;
        }

        public final LocationSearchOutput getLocationSearchInput() {
            return this.locationSearchInput;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetDestination)) {
                return false;
            }
            SetDestination setDestination = (SetDestination) obj;
            return Intrinsics.areEqual(this.locationSearchInput, setDestination.locationSearchInput);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.locationSearchInput.hashCode();
        }

        public String toString() {
            return "SetDestination(locationSearchInput=" + this.locationSearchInput + ')';
        }
    }

    /**
     * Wraps a Result holding an AutoCompleteLocation. Equality and hashing go through that Result
     * object's own equals and hashCode, so two events match exactly when their Result values do.
     */
    public static final class CoordinatesResult extends LocationSearchEvent {

        private final Result<AutoCompleteLocation> result;

        public CoordinatesResult(Result<AutoCompleteLocation> result) {
            super(null);
            this.result = result;
        }

        public final Result<AutoCompleteLocation> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CoordinatesResult)) {
                return false;
            }
            CoordinatesResult coordinatesResult = (CoordinatesResult) obj;
            return Intrinsics.areEqual(this.result, coordinatesResult.result);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "CoordinatesResult(result=" + this.result + ')';
        }
    }

    /**
     * Carries the text the user confirmed when renaming a favourite. Equal strings give equal
     * events.
     */
    public static final class FavoriteRenameInputConfirmed extends LocationSearchEvent {

        private final String inputText;

        public FavoriteRenameInputConfirmed(String str) {
            super(null);
            this.inputText = str;
        }

        public final String getInputText() {
            return this.inputText;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoriteRenameInputConfirmed)) {
                return false;
            }
            FavoriteRenameInputConfirmed favoriteRenameInputConfirmed = (FavoriteRenameInputConfirmed) obj;
            return Intrinsics.areEqual(this.inputText, favoriteRenameInputConfirmed.inputText);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses String.hashCode. For example, "ab" hashes to 97 * 31 + 98 = 3105, and the empty
            // string hashes to 0. A null text throws NullPointerException here.
            return this.inputText.hashCode();
        }

        public String toString() {
            return "FavoriteRenameInputConfirmed(inputText=" + this.inputText + ')';
        }
    }

    /**
     * One event per entered query string. Two events with the same text, for example "Berlin"
     * twice, are equal, so a consumer comparing consecutive events can spot a repeated query.
     */
    public static final class QueryEntered extends LocationSearchEvent {

        private final String query;

        public QueryEntered(String str) {
            super(null);
            this.query = str;
        }

        public final String getQuery() {
            return this.query;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof QueryEntered)) {
                return false;
            }
            QueryEntered queryEntered = (QueryEntered) obj;
            return Intrinsics.areEqual(this.query, queryEntered.query);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // An empty query is allowed and hashes to 0. Only a null query fails, with
            // NullPointerException.
            return this.query.hashCode();
        }

        public String toString() {
            return "QueryEntered(query=" + this.query + ')';
        }
    }

    /**
     * Holds the Result of an autocomplete fetch as a whole. Success or failure is not inspected
     * here but left to whoever reads getResult.
     */
    public static final class AutoCompleteLocationsFetched extends LocationSearchEvent {

        private final Result<AutoCompleteLocations> result;

        public AutoCompleteLocationsFetched(Result<AutoCompleteLocations> result) {
            super(null);
            this.result = result;
        }

        public final Result<AutoCompleteLocations> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AutoCompleteLocationsFetched)) {
                return false;
            }
            AutoCompleteLocationsFetched autoCompleteLocationsFetched = (AutoCompleteLocationsFetched) obj;
            // Delegates to the Result's equals through Intrinsics.areEqual, so two fetch events
            // compare equal exactly when their Result values do.
            return Intrinsics.areEqual(this.result, autoCompleteLocationsFetched.result);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "AutoCompleteLocationsFetched(result=" + this.result + ')';
        }
    }

    /**
     * Holds a location in the imported Location model. Equality depends on that model's equals.
     */
    public static final class LocationPickedFromMap extends LocationSearchEvent {

        private final Location location;

        public LocationPickedFromMap(Location location) {
            super(null);
            this.location = location;
        }

        public final Location getLocation() {
            return this.location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationPickedFromMap)) {
                return false;
            }
            LocationPickedFromMap locationPickedFromMap = (LocationPickedFromMap) obj;
            return Intrinsics.areEqual(this.location, locationPickedFromMap.location);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "LocationPickedFromMap(location=" + this.location + ')';
        }
    }

    /**
     * Uses the platform's android.location.Location, written with its full name because the plain
     * name Location already refers to the imported app model.
     */
    public static final class UserLocationUpdated extends LocationSearchEvent {

        private final android.location.Location location;

        public UserLocationUpdated(android.location.Location location) {
            super(null);
            this.location = location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserLocationUpdated)) {
                return false;
            }
            UserLocationUpdated userLocationUpdated = (UserLocationUpdated) obj;
            // Compares through Intrinsics.areEqual, so the result rests on how the platform
            // Location type implements equals.
            return Intrinsics.areEqual(this.location, userLocationUpdated.location);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "UserLocationUpdated(location=" + this.location + ')';
        }
    }

    /**
     * Payload-free singleton. Every clear request is the same INSTANCE and compares by identity.
     */
    public static final class ClearSearch extends LocationSearchEvent {

        public static final ClearSearch INSTANCE = new ClearSearch();

        private ClearSearch() {
            super(null);
        }
    }

    /**
     * Carries the app-model Location of the tapped suggestion, with the same null rules as the
     * other single-field events.
     */
    public static final class SuggestedLocationTapped extends LocationSearchEvent {

        private final Location location;

        public SuggestedLocationTapped(Location location) {
            super(null);
            this.location = location;
        }

        public final Location getLocation() {
            return this.location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuggestedLocationTapped)) {
                return false;
            }
            SuggestedLocationTapped suggestedLocationTapped = (SuggestedLocationTapped) obj;
            return Intrinsics.areEqual(this.location, suggestedLocationTapped.location);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "SuggestedLocationTapped(location=" + this.location + ')';
        }
    }

    /**
     * Carries only a MyPlace.Type, not a full MyPlace. Handlers learn which kind of own place is
     * being set but get no location data from this event.
     */
    public static final class MyPlaceSetTapped extends LocationSearchEvent {

        private final MyPlace.Type myPlaceType;

        public MyPlaceSetTapped(MyPlace.Type type) {
            super(null);
            this.myPlaceType = type;
        }

        public final MyPlace.Type getMyPlaceType() {
            return this.myPlaceType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares the types with ==, which is reference equality rather than equals. Two
            // events match only when they hold the very same Type instance, and two null types
            // also match. A null this or other object is rejected by instanceof before that.
            return (obj instanceof MyPlaceSetTapped) && this.myPlaceType == ((MyPlaceSetTapped) obj).myPlaceType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the type's hashCode. A null type throws NullPointerException here, even though
            // equals treats two nulls as equal.
            return this.myPlaceType.hashCode();
        }

        public String toString() {
            return "MyPlaceSetTapped(myPlaceType=" + this.myPlaceType + ')';
        }
    }

    /**
     * Names the recent AutoCompleteLocation to delete. It is distinct from RecentLocationTapped,
     * which holds the same payload type.
     */
    public static final class RecentLocationDeleteTapped extends LocationSearchEvent {

        private final AutoCompleteLocation place;

        public RecentLocationDeleteTapped(AutoCompleteLocation autoCompleteLocation) {
            super(null);
            this.place = autoCompleteLocation;
        }

        public final AutoCompleteLocation getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecentLocationDeleteTapped)) {
                return false;
            }
            RecentLocationDeleteTapped recentLocationDeleteTapped = (RecentLocationDeleteTapped) obj;
            return Intrinsics.areEqual(this.place, recentLocationDeleteTapped.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "RecentLocationDeleteTapped(place=" + this.place + ')';
        }
    }

    /**
     * Holds a LocationSearchOutput to store as a favourite. It differs from AddToFavoritesTapped,
     * whose payload is an AutoCompleteLocation, so the two never compare equal.
     */
    public static final class AddFavorite extends LocationSearchEvent {

        private final LocationSearchOutput locationSearchOutput;

        public AddFavorite(LocationSearchOutput locationSearchOutput) {
            super(null);
            this.locationSearchOutput = locationSearchOutput;
        }

        public final LocationSearchOutput getLocationSearchOutput() {
            return this.locationSearchOutput;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddFavorite)) {
                return false;
            }
            AddFavorite addFavorite = (AddFavorite) obj;
            return Intrinsics.areEqual(this.locationSearchOutput, addFavorite.locationSearchOutput);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.locationSearchOutput.hashCode();
        }

        public String toString() {
            return "AddFavorite(locationSearchOutput=" + this.locationSearchOutput + ')';
        }
    }

    /**
     * Tap on the add-to-favourites action for one AutoCompleteLocation. Equality and hashing use
     * that place alone.
     */
    public static final class AddToFavoritesTapped extends LocationSearchEvent {

        private final AutoCompleteLocation place;

        public AddToFavoritesTapped(AutoCompleteLocation autoCompleteLocation) {
            super(null);
            this.place = autoCompleteLocation;
        }

        public final AutoCompleteLocation getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddToFavoritesTapped)) {
                return false;
            }
            AddToFavoritesTapped addToFavoritesTapped = (AddToFavoritesTapped) obj;
            return Intrinsics.areEqual(this.place, addToFavoritesTapped.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "AddToFavoritesTapped(place=" + this.place + ')';
        }
    }

    /**
     * Carries the FavoriteLocation chosen for removal. Its constructor is declared after the
     * methods, which has no effect on behaviour. The field is still assigned exactly once, when
     * the object is built.
     */
    public static final class FavoritePlaceRemoveTapped extends LocationSearchEvent {

        private final FavoriteLocation place;

        public final FavoriteLocation getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoritePlaceRemoveTapped)) {
                return false;
            }
            FavoritePlaceRemoveTapped favoritePlaceRemoveTapped = (FavoritePlaceRemoveTapped) obj;
            return Intrinsics.areEqual(this.place, favoritePlaceRemoveTapped.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "FavoritePlaceRemoveTapped(place=" + this.place + ')';
        }

        public FavoritePlaceRemoveTapped(FavoriteLocation favoriteLocation) {
            super(null);
            this.place = favoriteLocation;
        }
    }

    /**
     * Same payload type as FavoritePlaceRemoveTapped, but a separate class, so an edit tap and a
     * remove tap on the same favourite are never equal.
     */
    public static final class FavoritePlaceEditTapped extends LocationSearchEvent {

        private final FavoriteLocation place;

        public final FavoriteLocation getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoritePlaceEditTapped)) {
                return false;
            }
            FavoritePlaceEditTapped favoritePlaceEditTapped = (FavoritePlaceEditTapped) obj;
            return Intrinsics.areEqual(this.place, favoritePlaceEditTapped.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "FavoritePlaceEditTapped(place=" + this.place + ')';
        }

        public FavoritePlaceEditTapped(FavoriteLocation favoriteLocation) {
            super(null);
            this.place = favoriteLocation;
        }
    }

    /**
     * Carries the whole MyPlace to remove, unlike MyPlaceSetTapped, which holds only a type.
     */
    public static final class MyPlaceRemoveTapped extends LocationSearchEvent {

        private final MyPlace myPlace;

        public final MyPlace getMyPlace() {
            return this.myPlace;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MyPlaceRemoveTapped)) {
                return false;
            }
            MyPlaceRemoveTapped myPlaceRemoveTapped = (MyPlaceRemoveTapped) obj;
            return Intrinsics.areEqual(this.myPlace, myPlaceRemoveTapped.myPlace);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.myPlace.hashCode();
        }

        public String toString() {
            return "MyPlaceRemoveTapped(myPlace=" + this.myPlace + ')';
        }

        public MyPlaceRemoveTapped(MyPlace myPlace) {
            super(null);
            this.myPlace = myPlace;
        }
    }

    /**
     * Holds a MyPlace for the work slot. Because it is distinct from UpdateUserHomePlace, the same
     * MyPlace sent to both slots yields two unequal events.
     */
    public static final class UpdateUserWorkPlace extends LocationSearchEvent {

        private final MyPlace place;

        public final MyPlace getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateUserWorkPlace)) {
                return false;
            }
            UpdateUserWorkPlace updateUserWorkPlace = (UpdateUserWorkPlace) obj;
            return Intrinsics.areEqual(this.place, updateUserWorkPlace.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "UpdateUserWorkPlace(place=" + this.place + ')';
        }

        public UpdateUserWorkPlace(MyPlace myPlace) {
            super(null);
            this.place = myPlace;
        }
    }

    /**
     * Counterpart of UpdateUserWorkPlace for the home slot, with identical equality, hashing and
     * null rules.
     */
    public static final class UpdateUserHomePlace extends LocationSearchEvent {

        private final MyPlace place;

        public final MyPlace getPlace() {
            return this.place;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateUserHomePlace)) {
                return false;
            }
            UpdateUserHomePlace updateUserHomePlace = (UpdateUserHomePlace) obj;
            return Intrinsics.areEqual(this.place, updateUserHomePlace.place);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.place.hashCode();
        }

        public String toString() {
            return "UpdateUserHomePlace(place=" + this.place + ')';
        }

        public UpdateUserHomePlace(MyPlace myPlace) {
            super(null);
            this.place = myPlace;
        }
    }

    /**
     * Edit tap on one MyPlace. It follows the same single-field pattern as MyPlaceRemoveTapped.
     */
    public static final class MyPlaceEditTapped extends LocationSearchEvent {

        private final MyPlace myPlace;

        public final MyPlace getMyPlace() {
            return this.myPlace;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MyPlaceEditTapped)) {
                return false;
            }
            MyPlaceEditTapped myPlaceEditTapped = (MyPlaceEditTapped) obj;
            return Intrinsics.areEqual(this.myPlace, myPlaceEditTapped.myPlace);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.myPlace.hashCode();
        }

        public String toString() {
            return "MyPlaceEditTapped(myPlace=" + this.myPlace + ')';
        }

        public MyPlaceEditTapped(MyPlace myPlace) {
            super(null);
            this.myPlace = myPlace;
        }
    }

    /**
     * The only payload event here besides CurrentLocationTapped with two fields. Both fields take
     * part in equality and hashing.
     */
    public static final class MyPlaceTapped extends LocationSearchEvent {

        private final MyPlace myPlace;

        private final String name;

        public final MyPlace getMyPlace() {
            return this.myPlace;
        }

        public final String getName() {
            return this.name;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MyPlaceTapped)) {
                return false;
            }
            MyPlaceTapped myPlaceTapped = (MyPlaceTapped) obj;
            // The && stops at the first mismatch. The name is compared only when the places are
            // equal, and both must be equal for a true result.
            return Intrinsics.areEqual(this.myPlace, myPlaceTapped.myPlace) && Intrinsics.areEqual(this.name, myPlaceTapped.name);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the two hashes as place * 31 + name. For example, place hash 2 and name
            // hash 5 give 2 * 31 + 5 = 67. Swapping the values gives 5 * 31 + 2 = 157, so field
            // order matters. Either field being null throws NullPointerException.
            return (this.myPlace.hashCode() * 31) + this.name.hashCode();
        }

        public String toString() {
            // Produces text such as MyPlaceTapped(myPlace=P, name=N), listing the fields in
            // declaration order.
            return "MyPlaceTapped(myPlace=" + this.myPlace + ", name=" + this.name + ')';
        }

        public MyPlaceTapped(MyPlace myPlace, String str) {
            super(null);
            this.myPlace = myPlace;
            this.name = str;
        }
    }

    /**
     * Tap on one stored FavoriteLocation. Equality uses that location's equals through
     * Intrinsics.areEqual.
     */
    public static final class FavoriteLocationTapped extends LocationSearchEvent {

        private final FavoriteLocation location;

        public final FavoriteLocation getLocation() {
            return this.location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoriteLocationTapped)) {
                return false;
            }
            FavoriteLocationTapped favoriteLocationTapped = (FavoriteLocationTapped) obj;
            return Intrinsics.areEqual(this.location, favoriteLocationTapped.location);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "FavoriteLocationTapped(location=" + this.location + ')';
        }

        public FavoriteLocationTapped(FavoriteLocation favoriteLocation) {
            super(null);
            this.location = favoriteLocation;
        }
    }

    /**
     * Tap on a recent entry, held as an AutoCompleteLocation. It is separate from
     * RecentLocationDeleteTapped and AutoCompleteLocationTapped, which hold the same type.
     */
    public static final class RecentLocationTapped extends LocationSearchEvent {

        private final AutoCompleteLocation location;

        public final AutoCompleteLocation getLocation() {
            return this.location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecentLocationTapped)) {
                return false;
            }
            RecentLocationTapped recentLocationTapped = (RecentLocationTapped) obj;
            return Intrinsics.areEqual(this.location, recentLocationTapped.location);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "RecentLocationTapped(location=" + this.location + ')';
        }

        public RecentLocationTapped(AutoCompleteLocation autoCompleteLocation) {
            super(null);
            this.location = autoCompleteLocation;
        }
    }

    /**
     * Tap on an autocomplete suggestion. Equality and hashing use only that location.
     */
    public static final class AutoCompleteLocationTapped extends LocationSearchEvent {

        private final AutoCompleteLocation autoCompleteLocation;

        public final AutoCompleteLocation getAutoCompleteLocation() {
            return this.autoCompleteLocation;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AutoCompleteLocationTapped)) {
                return false;
            }
            AutoCompleteLocationTapped autoCompleteLocationTapped = (AutoCompleteLocationTapped) obj;
            return Intrinsics.areEqual(this.autoCompleteLocation, autoCompleteLocationTapped.autoCompleteLocation);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.autoCompleteLocation.hashCode();
        }

        public String toString() {
            // The text begins with OnAutoCompleteLocationTapped rather than the class name, so
            // logs or test output for this event carry that label.
            return "OnAutoCompleteLocationTapped(autoCompleteLocation=" + this.autoCompleteLocation + ')';
        }

        public AutoCompleteLocationTapped(AutoCompleteLocation autoCompleteLocation) {
            super(null);
            this.autoCompleteLocation = autoCompleteLocation;
        }
    }

    /**
     * Pairs the tapped coordinate with the Result of reverse-geocoding it. Both values are set
     * together in the constructor and never change after that.
     */
    public static final class CurrentLocationTapped extends LocationSearchEvent {

        private final LatLng coordinate;

        private final Result<ReverseGeocodeResponse> result;

        public final LatLng getCoordinate() {
            return this.coordinate;
        }

        public final Result<ReverseGeocodeResponse> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CurrentLocationTapped)) {
                return false;
            }
            CurrentLocationTapped currentLocationTapped = (CurrentLocationTapped) obj;
            // Requires both the coordinate and the Result to match. The Result is checked only
            // when the coordinates are already equal.
            return Intrinsics.areEqual(this.coordinate, currentLocationTapped.coordinate) && Intrinsics.areEqual(this.result, currentLocationTapped.result);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines as coordinate * 31 + result. For example, hashes 10 and 3 give 10 * 31 + 3
            // = 313. A null coordinate or null result throws NullPointerException.
            return (this.coordinate.hashCode() * 31) + this.result.hashCode();
        }

        public String toString() {
            return "CurrentLocationTapped(coordinate=" + this.coordinate + ", result=" + this.result + ')';
        }

        /**
         * Takes the coordinate first and the Result second, matching the field order used by
         * equals, hashCode and toString.
         */
        public CurrentLocationTapped(LatLng latLng, Result<ReverseGeocodeResponse> result) {
            super(null);
            this.coordinate = latLng;
            this.result = result;
        }
    }
}
