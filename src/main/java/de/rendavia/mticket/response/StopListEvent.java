/*
 * Defines the closed set of events for a stop list shown over a map; the private constructor lets
 * only the nested classes extend it. Events with no data are single INSTANCE objects, so comparing
 * by reference is enough. Events with data are value classes. Their equals, hashCode and toString
 * come from every field, so two events built from equal data compare equal. Every payload field is
 * null-checked in its constructor, which is why hashCode can call the fields directly.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.NearbyStopsResponse;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.StopWithSchedules;

public abstract class StopListEvent {

  private StopListEvent() {
  }

  /**
   * None of the singleton events overrides equals or hashCode; with a private constructor, only
   * one instance ever exists.
   */
  public static final class Retry extends StopListEvent {
    public static final Retry INSTANCE = new Retry();

    private Retry() {
    }
  }

  public static final class BottomSheetLaidOut extends StopListEvent {
    public static final BottomSheetLaidOut INSTANCE = new BottomSheetLaidOut();

    private BottomSheetLaidOut() {
    }
  }

  public static final class DeparturesShown extends StopListEvent {
    public static final DeparturesShown INSTANCE = new DeparturesShown();

    private DeparturesShown() {
    }
  }

  public static final class Empty extends StopListEvent {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
  }

  public static final class Dismissed extends StopListEvent {
    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
    }
  }

  /**
   * Carries the outcome of a nearby-stops fetch, success or failure alike, wrapped in Result.
   */
  public static final class ListUpdated extends StopListEvent {
    private final Result<NearbyStopsResponse> result;

    public ListUpdated(Result<NearbyStopsResponse> result) {
      Intrinsics.checkNotNullParameter(result, "result");
      this.result = result;
    }

    public final Result<NearbyStopsResponse> getResult() {
      return this.result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ListUpdated)) {
        return false;
      }
      ListUpdated that = (ListUpdated) other;
      // Intrinsics.areEqual is Kotlin's null-safe equals, so equality rests on Result's own
      // equals.
      if (!Intrinsics.areEqual(this.result, that.result)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.result.hashCode();
    }

    @Override
    public String toString() {
      return "ListUpdated(result=" + this.result + ")";
    }
  }

  /**
   * Fired once the map stops moving, with the centre of the visible area and the zoom level.
   */
  public static final class MapMoveEnd extends StopListEvent {
    private final LatLng visibleCenter;

    private final float zoom;

    public MapMoveEnd(LatLng visibleCenter, float zoom) {
      Intrinsics.checkNotNullParameter(visibleCenter, "visibleCenter");
      this.visibleCenter = visibleCenter;
      this.zoom = zoom;
    }

    public final LatLng getVisibleCenter() {
      return this.visibleCenter;
    }

    public final float getZoom() {
      return this.zoom;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MapMoveEnd)) {
        return false;
      }
      MapMoveEnd that = (MapMoveEnd) other;
      if (!Intrinsics.areEqual(this.visibleCenter, that.visibleCenter)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.zoom, that.zoom)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Zoom enters the hash by its bit pattern: with zoom 1.0f, floatToIntBits gives 1065353216,
      // which is added to the centre's hash times 31.
      return this.visibleCenter.hashCode() * 31 + Float.floatToIntBits(this.zoom);
    }

    @Override
    public String toString() {
      return "MapMoveEnd(visibleCenter=" + this.visibleCenter + ", zoom=" + this.zoom + ")";
    }
  }

  /**
   * Holds the filter entry the user picked; equality follows PtFilterItemState's equals.
   */
  public static final class FilterItemSelected extends StopListEvent {
    private final PtFilterItemState selectedFilterItem;

    public FilterItemSelected(PtFilterItemState selectedFilterItem) {
      Intrinsics.checkNotNullParameter(selectedFilterItem, "selectedFilterItem");
      this.selectedFilterItem = selectedFilterItem;
    }

    public final PtFilterItemState getSelectedFilterItem() {
      return this.selectedFilterItem;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof FilterItemSelected)) {
        return false;
      }
      FilterItemSelected that = (FilterItemSelected) other;
      if (!Intrinsics.areEqual(this.selectedFilterItem, that.selectedFilterItem)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.selectedFilterItem.hashCode();
    }

    @Override
    public String toString() {
      return "FilterItemSelected(selectedFilterItem=" + this.selectedFilterItem + ")";
    }
  }

  /**
   * The constructor takes the stop before the schedule, although the fields are declared the other
   * way round.
   */
  public static final class OnDepartureTapped extends StopListEvent {
    private final Schedule clickedSchedule;

    private final StopWithSchedules stopWithSchedules;

    public OnDepartureTapped(StopWithSchedules stopWithSchedules, Schedule clickedSchedule) {
      Intrinsics.checkNotNullParameter(stopWithSchedules, "stopWithSchedules");
      Intrinsics.checkNotNullParameter(clickedSchedule, "clickedSchedule");
      this.stopWithSchedules = stopWithSchedules;
      this.clickedSchedule = clickedSchedule;
    }

    public final Schedule getClickedSchedule() {
      return this.clickedSchedule;
    }

    public final StopWithSchedules getStopWithSchedules() {
      return this.stopWithSchedules;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnDepartureTapped)) {
        return false;
      }
      OnDepartureTapped that = (OnDepartureTapped) other;
      if (!Intrinsics.areEqual(this.stopWithSchedules, that.stopWithSchedules)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.clickedSchedule, that.clickedSchedule)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The stop's hash comes first and is multiplied by 31, so swapping the stop and the schedule
      // gives a different hash.
      return this.stopWithSchedules.hashCode() * 31 + this.clickedSchedule.hashCode();
    }

    @Override
    public String toString() {
      return "OnDepartureTapped(stopWithSchedules=" + this.stopWithSchedules + ", clickedSchedule=" + this.clickedSchedule + ")";
    }
  }

  /**
   * Like OnDepartureTapped but with no schedule, so it carries only the stop.
   */
  public static final class OnStopTapped extends StopListEvent {
    private final StopWithSchedules stopWithSchedules;

    public OnStopTapped(StopWithSchedules stopWithSchedules) {
      Intrinsics.checkNotNullParameter(stopWithSchedules, "stopWithSchedules");
      this.stopWithSchedules = stopWithSchedules;
    }

    public final StopWithSchedules getStopWithSchedules() {
      return this.stopWithSchedules;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnStopTapped)) {
        return false;
      }
      OnStopTapped that = (OnStopTapped) other;
      if (!Intrinsics.areEqual(this.stopWithSchedules, that.stopWithSchedules)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.stopWithSchedules.hashCode();
    }

    @Override
    public String toString() {
      return "OnStopTapped(stopWithSchedules=" + this.stopWithSchedules + ")";
    }
  }
}
