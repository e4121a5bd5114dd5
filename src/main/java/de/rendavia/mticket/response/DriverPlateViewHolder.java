/*
 * View holder for one driver-plate row in a RecyclerView. It inflates the cell layout from the
 * parent in its constructor, and on each bind it fills the body and plate text views and hides the
 * plate view when there is no usable plate.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ridehailing.R;

import kotlin.text.StringsKt;

public final class DriverPlateViewHolder extends RecyclerView.ViewHolder {
	public DriverPlateViewHolder(@NonNull ViewGroup parent) {
		// Java requires the super call first, so the parent is used for inflation before the null
		// check on the next line runs.
		super(ViewGroupKt.inflateView$default(parent, R.layout.ride_hailing_cell_driver_plate, false, 2, null));
		Intrinsics.checkNotNullParameter(parent, "parent");
	}

	public void bindItem(@NonNull DriverPlateItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		View v = this.itemView;
		((TextView) v.findViewById(R.id.body)).setText(item.getBody());
		((TextView) v.findViewById(R.id.plate_number)).setText(item.getPlate());
		TextView plateNumberView = v.findViewById(R.id.plate_number);
		Intrinsics.checkNotNullExpressionValue(plateNumberView, "plate_number");
		CharSequence licensePlate = item.getPlate();
		// Blank counts as missing, so null, "" or "   " all hide the plate view, while "M AB 123"
		// keeps it shown; the body text is set on every bind regardless.
		ViewExtensionsKt2.setGoneIf(plateNumberView, licensePlate == null || StringsKt.isBlank(licensePlate));
	}
}
