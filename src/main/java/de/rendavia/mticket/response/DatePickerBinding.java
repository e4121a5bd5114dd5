/*
 * Collects a LinearLayout and its day, month and year NumberPickers, found by ID, into one binding
 * object. inflate builds the layout and hands it to bind, which throws when any of the three
 * pickers is absent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;

public final class DatePickerBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final NumberPicker dayPicker;
	@NonNull
	public final NumberPicker monthPicker;
	@NonNull
	public final NumberPicker yearPicker;

	private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker dayPicker, @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
		this.rootView = rootView;
		this.dayPicker = dayPicker;
		this.monthPicker = monthPicker;
		this.yearPicker = yearPicker;
	}

	@NonNull
	public static DatePickerBinding bind(@NonNull View rootView) {
		// id always holds the ID looked up last, so on failure it names the first picker that was
		// not found.
		int id;
		missingId:
		{
			id = R.id.day_picker;
			NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
			// Each lookup runs only if the one before it succeeded. For example, with the month
			// picker missing, control leaves the block with id set to month_picker, and the year
			// lookup is never made.
			if (dayPicker != null) {
				id = R.id.month_picker;
				NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
				if (monthPicker != null) {
					id = R.id.year_picker;
					NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
					if (yearPicker != null) {
						// The root must itself be a LinearLayout; any other view type makes this
						// cast throw ClassCastException.
						return new DatePickerBinding((LinearLayout) rootView, dayPicker, monthPicker, yearPicker);
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToRoot false so the returned view is the layout root itself; when
		// attaching is requested, addView does it separately.
		View root = inflater.inflate(R.layout.tickets_modal_cell_date_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
