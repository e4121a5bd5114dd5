/*
 * Models the rows shown along a trip as three immutable value types: a badge tied to a step index,
 * a line for one route segment with caps at both ends, and an item placed between two step indices
 * with a fraction. All three extend the abstract base through its marker constructor. Each
 * compares and hashes by every field, so two items built from the same values are equal.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.model.trl.Segment;
import com.vallato.ui.atom.BadgeViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Items shown along a trip: step badges, segments and the current location.
 */
abstract class SegmentItem {

  /**
   * The no-argument constructor is private; subclasses reach it through the public marker
   * overload, which ignores its argument.
   */
  private SegmentItem() {
  }

  public SegmentItem(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Pairs a step index with its badge view model; both fields take part in equality.
   */
  public static final class BadgeItem extends SegmentItem {

    private final int stepIndex;
    private final BadgeViewModel model;

    public BadgeItem(int stepIndex, BadgeViewModel model) {
      super(null);
      this.stepIndex = stepIndex;
      this.model = model;
    }

    public BadgeViewModel getModel() {
      return model;
    }

    public int getStepIndex() {
      return stepIndex;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof BadgeItem)) return false;

      BadgeItem that = (BadgeItem) o;

      if (stepIndex != that.stepIndex) return false;
      if (!Intrinsics.areEqual(model, that.model)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = stepIndex;
      // model is dereferenced directly here, so it must be non-null before hashing.
      result = 31 * result + model.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Printed as SegmentBadge rather than the class name, which matters when searching logs.
      return "SegmentBadge(" +
          "stepIndex=" + stepIndex +
          ", model=" + model +
          ")";
    }
  }

  public static final class SegmentLineItem extends SegmentItem {

    private final Segment segment;
    private final ResponseBase topCap;
    private final ResponseBase bottomCap;
    /**
     * expandedStopsIndex may be null; equals accepts null and hashCode hashes it as 0.
     */
    private final Integer expandedStopsIndex;

    /**
     * Fields are stored as given with no checks; nullability is only constrained by hashCode
     * below.
     */
    public SegmentLineItem(Segment segment, ResponseBase topCap, ResponseBase bottomCap, Integer expandedStopsIndex) {
      super(null);
      this.segment = segment;
      this.topCap = topCap;
      this.bottomCap = bottomCap;
      this.expandedStopsIndex = expandedStopsIndex;
    }

    public ResponseBase getBottomCap() {
      return bottomCap;
    }

    public Integer getExpandedStopsIndex() {
      return expandedStopsIndex;
    }

    public Segment getSegment() {
      return segment;
    }

    public ResponseBase getTopCap() {
      return topCap;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SegmentLineItem)) return false;

      SegmentLineItem that = (SegmentLineItem) o;

      if (!Intrinsics.areEqual(segment, that.segment)) return false;
      if (!Intrinsics.areEqual(topCap, that.topCap)) return false;
      if (!Intrinsics.areEqual(bottomCap, that.bottomCap)) return false;
      if (!Intrinsics.areEqual(expandedStopsIndex, that.expandedStopsIndex)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // segment, topCap and bottomCap are dereferenced directly, so all three must be non-null for
      // hashing, unlike expandedStopsIndex.
      int result = segment.hashCode();
      result = 31 * result + topCap.hashCode();
      result = 31 * result + bottomCap.hashCode();
      result = 31 * result + (expandedStopsIndex != null ? expandedStopsIndex.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      // Printed as SegmentViewModel, not SegmentLineItem.
      return "SegmentViewModel(" +
          "segment=" + segment +
          ", topCap=" + topCap +
          ", bottomCap=" + bottomCap +
          ", expandedStopsIndex=" + expandedStopsIndex +
          ")";
    }
  }

  /**
   * Identified by a pair of step indices, the same cap and expanded-stops fields as
   * SegmentLineItem, and a double fraction.
   */
  public static final class PulseItem extends SegmentItem {

    private final int segmentTopStepIndex;
    private final int segmentBottomStepIndex;

    private final ResponseBase topCap;
    private final ResponseBase bottomCap;

    /**
     * No range is enforced on fraction; any double, including NaN, is stored as given.
     */
    private final double fraction;

    private final Integer expandedStopsIndex;

    public PulseItem(int segmentTopStepIndex, int segmentBottomStepIndex, ResponseBase topCap, ResponseBase bottomCap, double fraction, Integer expandedStopsIndex) {
      super(null);
      this.segmentTopStepIndex = segmentTopStepIndex;
      this.segmentBottomStepIndex = segmentBottomStepIndex;
      this.topCap = topCap;
      this.bottomCap = bottomCap;
      this.fraction = fraction;
      this.expandedStopsIndex = expandedStopsIndex;
    }

    public ResponseBase getBottomCap() {
      return bottomCap;
    }

    public Integer getExpandedStopsIndex() {
      return expandedStopsIndex;
    }

    public double getFraction() {
      return fraction;
    }

    public int getSegmentBottomStepIndex() {
      return segmentBottomStepIndex;
    }

    public int getSegmentTopStepIndex() {
      return segmentTopStepIndex;
    }

    public ResponseBase getTopCap() {
      return topCap;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PulseItem)) return false;

      PulseItem that = (PulseItem) o;

      if (segmentTopStepIndex != that.segmentTopStepIndex) return false;
      if (segmentBottomStepIndex != that.segmentBottomStepIndex) return false;
      if (!Intrinsics.areEqual(topCap, that.topCap)) return false;
      if (!Intrinsics.areEqual(bottomCap, that.bottomCap)) return false;
      // fraction is boxed for this comparison, while hashCode uses Double.hashCode, which hashes
      // the value's bit pattern, so 0.0 and -0.0 hash differently.
      if (!Intrinsics.areEqual(fraction, that.fraction)) return false;
      if (!Intrinsics.areEqual(expandedStopsIndex, that.expandedStopsIndex)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = segmentTopStepIndex;
      result = 31 * result + segmentBottomStepIndex;
      // As in SegmentLineItem, both caps must be non-null here, while a null expandedStopsIndex
      // hashes as 0.
      result = 31 * result + topCap.hashCode();
      result = 31 * result + bottomCap.hashCode();
      result = 31 * result + Double.hashCode(fraction);
      result = 31 * result + (expandedStopsIndex != null ? expandedStopsIndex.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      // Printed as CurrentLocation, not PulseItem.
      return "CurrentLocation(" +
          "segmentTopStepIndex=" + segmentTopStepIndex +
          ", segmentBottomStepIndex=" + segmentBottomStepIndex +
          ", topCap=" + topCap +
          ", bottomCap=" + bottomCap +
          ", fraction=" + fraction +
          ", expandedStopsIndex=" + expandedStopsIndex +
          ")";
    }
  }
}
