/*
 * View binding for a shared-vehicle cell, holding typed references to the root cell layout and its
 * five child views. inflate builds the layout for a parent and passes the root to bind. bind looks
 * up each child by id in a fixed order and throws on the first one that is absent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.molecule.CellLayoutV2;

public final class VehicleSharingCellSharedVehicleBinding implements ViewBinding
{
	@NonNull
	private final CellLayoutV2 rootView;

	@NonNull
	public final TextView carPricing;

	@NonNull
	public final TextView carSubtitle;

	@NonNull
	public final TextView carTitle;

	@NonNull
	public final IconCircle iconCircle;

	@NonNull
	public final TextView rangeInfo;

	private VehicleSharingCellSharedVehicleBinding(@NonNull final CellLayoutV2 rootView, @NonNull final TextView carPricing, @NonNull final TextView carSubtitle,
																		@NonNull final TextView carTitle, @NonNull final IconCircle iconCircle, @NonNull final TextView rangeInfo, @NonNull final CellLayoutV2 root)
	{
		this.rootView = rootView;
		this.carPricing = carPricing;
		this.carSubtitle = carSubtitle;
		this.carTitle = carTitle;
		this.iconCircle = iconCircle;
		this.rangeInfo = rangeInfo;
	}

	@Override
	@NonNull
	public CellLayoutV2 getRoot()
	{
		return rootView;
	}

	@NonNull
	public static VehicleSharingCellSharedVehicleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent)
	{
		// Inflated unattached so bind gets the new root itself; when attachToParent is true,
		// parent must be non-null, or addView throws.
		View root = inflater.inflate(R.layout.vehicle_sharing_cell_shared_vehicle, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VehicleSharingCellSharedVehicleBinding bind(@NonNull final View rootView)
	{
		int id;
		// id always holds the last id tried, so after a break it names the missing view for the
		// error message.
		missingId:
		{
			// Lookup order is pricing, subtitle, title, icon circle, range info; only the first
			// missing one is reported.
			id = R.id.car_pricing;
			TextView carPricing = ViewBindings.findChildViewById(rootView, id);
			if (carPricing == null)
			{
				break missingId;
			}

			id = R.id.car_subtitle;
			TextView carSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (carSubtitle == null)
			{
				break missingId;
			}

			id = R.id.car_title;
			TextView carTitle = ViewBindings.findChildViewById(rootView, id);
			if (carTitle == null)
			{
				break missingId;
			}

			id = R.id.icon_circle;
			IconCircle iconCircle = ViewBindings.findChildViewById(rootView, id);
			if (iconCircle == null)
			{
				break missingId;
			}

			id = R.id.range_info;
			TextView rangeInfo = ViewBindings.findChildViewById(rootView, id);
			if (rangeInfo == null)
			{
				break missingId;
			}

			// The root view must itself be a CellLayoutV2, or the cast throws ClassCastException.
			CellLayoutV2 root = (CellLayoutV2) rootView;

			return new VehicleSharingCellSharedVehicleBinding((CellLayoutV2) rootView, carPricing, carSubtitle,
					carTitle, iconCircle, rangeInfo, root);
		}
		// Example: if car_title is absent, id is R.id.car_title and the message ends with that
		// id's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
