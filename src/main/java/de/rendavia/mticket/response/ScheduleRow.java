/*
 * Immutable pair of a Schedule and its ScheduleRowItem. Equality and hashing cover both parts, so
 * two rows are equal when both parts are equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;

public final class ScheduleRow {
  private final Schedule schedule;
  private final ScheduleRowItem model;

  public ScheduleRow(Schedule schedule, ScheduleRowItem model) {
    // Both parts are required, because hashCode calls methods on them directly.
    Intrinsics.f(schedule, "schedule");
    Intrinsics.f(model, "model");
    this.schedule = schedule;
    this.model = model;
  }

  public final ScheduleRowItem getModel() {
    return model;
  }

  public final Schedule getSchedule() {
    return schedule;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ScheduleRow)) return false;
    ScheduleRow other = (ScheduleRow) o;
    if (!Intrinsics.b(schedule, other.schedule)) return false;
    if (!Intrinsics.b(model, other.model)) return false;
    return true;
  }

  @Override public int hashCode() {
    // Example: a schedule hash of 2 and a model hash of 5 give 2*31+5 = 67.
    int result = schedule.hashCode();
    result = result * 31 + model.hashCode();
    return result;
  }

  @Override public String toString() {
    return "ScheduleItem(schedule=" + schedule + ", model=" + model + ")";
  }
}
