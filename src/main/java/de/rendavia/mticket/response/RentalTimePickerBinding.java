/*
 * Binds a time picker screen laid out in a ConstraintLayout: NumberPickers for date, hour, minutes
 * and AM/PM, plus a heading, a navigation bar and a next button. bind looks up twelve child views
 * and returns a binding only when all of them exist. The guidelines, barriers and hour separator
 * are checked and passed to the constructor, but they are not kept in fields, so they cannot be
 * reached through the binding.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class RentalTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are the views the binding exposes; each is non-null once bind has returned.
   */
  @NonNull
  public final NumberPicker amPmPicker;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final TextView heading;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final Button nextButton;

  /**
   * Receives all twelve looked-up views in bind's order but stores only seven of them plus the
   * root; the other five are accepted and dropped.
   */
  private RentalTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker amPmPicker, @NonNull NumberPicker datePicker,
      @NonNull Guideline endGuideline, @NonNull TextView heading, @NonNull NumberPicker hourPicker,
      @NonNull TextView hourSeparator, @NonNull NumberPicker minutesPicker,
      @NonNull Navigation navigation, @NonNull Button nextButton,
      @NonNull Barrier pickerBottomBarrier, @NonNull Barrier pickerTopBarrier,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.datePicker = datePicker;
    this.heading = heading;
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
    this.navigation = navigation;
    this.nextButton = nextButton;
  }

  /**
   * Returns the same root view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves id naming the
    // first missing view; later views are not looked up.
    missingId: {
      id = R.id.am_pm_picker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.date_picker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // Though never stored, this guideline is still required: the layout must contain it or bind
      // throws.
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hour_separator;
      TextView hourSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hourSeparator == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Both barriers and the start guideline below are required in the same way.
      id = R.id.picker_bottom_barrier;
      Barrier pickerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pickerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.picker_top_barrier;
      Barrier pickerTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pickerTopBarrier == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root view has another type.
      return new RentalTimePickerBinding((ConstraintLayout) rootView, amPmPicker, datePicker,
          endGuideline, heading, hourPicker, hourSeparator, minutesPicker, navigation, nextButton,
          pickerBottomBarrier, pickerTopBarrier, startGuideline);
    }
    // Resolves the id recorded before the failed lookup to its resource name; for example, if only
    // the next button is absent, the message names next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
