/*
 * Actions for the tickets home screen, modeled as an abstract base with nested final subclasses.
 * Five carry values: a location chosen for an input type, a picked stop, a destination tap with
 * its search input, a tab change, and opening the parent screen with saved places. Three carry no
 * data and exist only as singletons for reset, close and cancel. Value actions compare by their
 * fields through hand-written equals, hashCode and toString, so two separately built actions with
 * equal fields match; the singletons keep identity equality. The base has a private no-arg
 * constructor, reached through a public one taking a DefaultConstructorMarker, which every
 * subclass calls with null.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Stop;
import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.locationsearch.model.LocationSearchOutput;
import com.vallato.locationsearch.model.MyPlace;
import com.vallato.tickets.TicketSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class TicketsHomeAction {

    @StabilityInferred(parameters = 0)
    public static final class LocationSelected extends TicketsHomeAction {
        /**
         * In equals this field is compared by reference, while output uses null-safe equals.
         */
        private final LocationSearchInput.Type inputType;
        private final LocationSearchOutput output;

        public LocationSelected(@NotNull LocationSearchInput.Type inputType, @NotNull LocationSearchOutput output) {
            // The marker argument is ignored by the base; passing null only selects the public
            // base constructor.
            super(null);
            Intrinsics.checkNotNullParameter(inputType, "inputType");
            Intrinsics.checkNotNullParameter(output, "output");
            this.inputType = inputType;
            this.output = output;
        }

        @NotNull
        public final LocationSearchInput.Type getInputType() {
            return this.inputType;
        }

        @NotNull
        public final LocationSearchOutput getOutput() {
            return this.output;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LocationSelected)) {
                return false;
            }
            LocationSelected that = (LocationSelected) o;
            if (this.inputType == that.inputType && Intrinsics.areEqual(this.output, that.output)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Both fields are non-null after the constructor, so no null guard is needed; input
            // type hash 2 and output hash 5 give 2 * 31 + 5 = 67.
            return (this.inputType.hashCode() * 31) + this.output.hashCode();
        }

        @NotNull
        public String toString() {
            return "LocationSelected(inputType=" + this.inputType + ", output=" + this.output + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StopPicked extends TicketsHomeAction {
        private final Stop stop;

        public StopPicked(@NotNull Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            this.stop = stop;
        }

        @NotNull
        public final Stop getStop() {
            return this.stop;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopPicked)) {
                return false;
            }
            StopPicked that = (StopPicked) o;
            // Equality delegates to Stop.equals; stop cannot be null here because the constructor
            // checks it.
            if (Intrinsics.areEqual(this.stop, that.stop)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.stop.hashCode();
        }

        @NotNull
        public String toString() {
            return "StopPicked(stop=" + this.stop + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class EnterDestinationTapped extends TicketsHomeAction {
        private final LocationSearchInput input;

        public EnterDestinationTapped(@NotNull LocationSearchInput input) {
            super(null);
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
        }

        @NotNull
        public final LocationSearchInput getInput() {
            return this.input;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EnterDestinationTapped)) {
                return false;
            }
            EnterDestinationTapped that = (EnterDestinationTapped) o;
            if (Intrinsics.areEqual(this.input, that.input)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.input.hashCode();
        }

        @NotNull
        public String toString() {
            return "EnterDestinationTapped(input=" + this.input + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class UpdateSelectedTab extends TicketsHomeAction {
        private final TicketSource selectedTab;

        public UpdateSelectedTab(@NotNull TicketSource selectedTab) {
            super(null);
            Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
            this.selectedTab = selectedTab;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateSelectedTab)) {
                return false;
            }
            UpdateSelectedTab that = (UpdateSelectedTab) o;
            // Tabs compare by reference, so two actions match only when they hold the same
            // TicketSource instance.
            if (this.selectedTab == that.selectedTab) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.selectedTab.hashCode();
        }

        @NotNull
        public String toString() {
            return "UpdateSelectedTab(selectedTab=" + this.selectedTab + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ParentScreenOpen extends TicketsHomeAction {
        private final boolean updateHomeSegment;
        @Nullable
        private final MyPlace userPlaceWork;
        @Nullable
        private final MyPlace userPlaceHome;

        /**
         * Unlike the other value actions, both places may be null and are not checked;
         * updateHomeSegment is a plain flag.
         */
        public ParentScreenOpen(boolean updateHomeSegment, @Nullable MyPlace userPlaceWork, @Nullable MyPlace userPlaceHome) {
            super(null);
            this.updateHomeSegment = updateHomeSegment;
            this.userPlaceWork = userPlaceWork;
            this.userPlaceHome = userPlaceHome;
        }

        public final boolean getUpdateHomeSegment() {
            return this.updateHomeSegment;
        }

        @Nullable
        public final MyPlace getUserPlaceHome() {
            return this.userPlaceHome;
        }

        @Nullable
        public final MyPlace getUserPlaceWork() {
            return this.userPlaceWork;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ParentScreenOpen)) {
                return false;
            }
            ParentScreenOpen that = (ParentScreenOpen) o;
            // Fields are compared in declaration order and the first mismatch returns false; a
            // null place equals only another null place.
            if (this.updateHomeSegment != that.updateHomeSegment) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userPlaceWork, that.userPlaceWork)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userPlaceHome, that.userPlaceHome)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.updateHomeSegment;
            // Folds in the flag as 1 or 0, then each place hash with 0 for null, multiplying by 31
            // between steps: true, work hash 10 and a null home give ((1 * 31) + 10) * 31 + 0 =
            // 1271.
            int result = ((((z ? 1 : 0) * 31) + (this.userPlaceWork == null ? 0 : this.userPlaceWork.hashCode())) * 31) + (this.userPlaceHome == null ? 0 : this.userPlaceHome.hashCode());
            return result;
        }

        @NotNull
        public String toString() {
            return "ParentScreenOpen(updateHomeSegment=" + this.updateHomeSegment + ", userPlaceWork=" + this.userPlaceWork + ", userPlaceHome=" + this.userPlaceHome + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Reset extends TicketsHomeAction {
        /**
         * Reset has no fields and a private constructor, and INSTANCE is the only instance this
         * code creates. It keeps Object's identity equals and hashCode, so == and equals agree.
         */
        @NotNull
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Close extends TicketsHomeAction {
        /**
         * Same singleton pattern as Reset; equality is by identity.
         */
        @NotNull
        public static final Close INSTANCE = new Close();

        private Close() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Cancel extends TicketsHomeAction {
        /**
         * Same singleton pattern as Reset and Close.
         */
        @NotNull
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super(null);
        }
    }

    /**
     * Private, so any subclass has to go through the marker constructor below.
     */
    private TicketsHomeAction() {
    }

    /**
     * The marker carries no information and every subclass passes null; it only gives the base a
     * public constructor distinct from the private one.
     */
    public TicketsHomeAction(DefaultConstructorMarker marker) {
        this();
    }
}
