/*
 * View binding for the vehicle rental cell layout, whose root is a ConstraintLayout. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and then calls bind.
 * bind casts the given view, so a view that is not a ConstraintLayout makes it throw
 * ClassCastException.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallato.ondemand.rental.R;

import java.util.Objects;

public final class VehicleRentalCellBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * In bind the same root view is passed as vehicleLayout, and only the root is stored.
	 */
	private VehicleRentalCellBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout vehicleLayout) {
		this.root = rootView;
	}

	@NonNull
	public static VehicleRentalCellBinding bind(@NonNull View rootView) {
		// A null view fails here with a NullPointerException whose message is "rootView".
		Objects.requireNonNull(rootView, "rootView");
		ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
		return new VehicleRentalCellBinding(constraintLayout, constraintLayout);
	}

	@NonNull
	public static VehicleRentalCellBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.vehicle_rental_cell_vehicle, parent, false);
		if (attachToParent) {
			// With attachToParent true the parent must be non-null, or addView throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
