/*
 * View binding for the route cell layout that holds direct references to its child views. Callers
 * either inflate the layout through inflate or pass an existing root to bind. bind looks up every
 * required child by id and throws if any is missing, so a binding that is returned always has all
 * of its fields set.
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

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.routesearch.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

public final class RouteCellBinding implements ViewBinding {
	@NonNull
	private final CellLayoutV2 rootView;

	/**
	 * Each public field is a child view found once in bind, so callers can use them without
	 * further lookups.
	 */
	@NonNull
	public final FlexboxLayout badges;

	@NonNull
	public final CellLayoutV2 cellLayout;

	@NonNull
	public final TextView disruptionTitle;

	@NonNull
	public final RealtimeText duration;

	@NonNull
	public final FlexboxLayout metadataContainer;

	@NonNull
	public final TextView price;

	@NonNull
	public final SustainabilityLeavesView sustainabilityLeaves;

	/**
	 * The constructor is private; bind is the only place that creates instances.
	 */
	private RouteCellBinding(@NonNull CellLayoutV2 rootView, @NonNull FlexboxLayout badges, @NonNull CellLayoutV2 cellLayout, @NonNull TextView disruptionTitle, @NonNull RealtimeText duration, @NonNull FlexboxLayout metadataContainer, @NonNull TextView price, @NonNull SustainabilityLeavesView sustainabilityLeaves) {
		this.rootView = rootView;
		this.badges = badges;
		this.cellLayout = cellLayout;
		this.disruptionTitle = disruptionTitle;
		this.duration = duration;
		this.metadataContainer = metadataContainer;
		this.price = price;
		this.sustainabilityLeaves = sustainabilityLeaves;
	}

	@Override
	@NonNull
	public CellLayoutV2 getRoot() {
		return rootView;
	}

	@NonNull
	public static RouteCellBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		// This is done to optimize the compiled bytecode for size and performance.
		int id;
		// Each failed lookup breaks out of this block with id still holding the missing view's id,
		// which the error message then names.
		missingId: {
			id = R.id.badges;
			FlexboxLayout badges = ViewBindings.findChildViewById(rootView, id);
			if (badges == null) {
				break missingId;
			}

			// The root itself is used as cellLayout, so rootView and cellLayout refer to the same
			// view and the root must be a CellLayoutV2 or the cast fails.
			CellLayoutV2 cellLayout = (CellLayoutV2) rootView;

			id = R.id.disruption_title;
			TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
			if (disruptionTitle == null) {
				break missingId;
			}

			id = R.id.duration;
			RealtimeText duration = ViewBindings.findChildViewById(rootView, id);
			if (duration == null) {
				break missingId;
			}

			id = R.id.metadata_container;
			FlexboxLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
			if (metadataContainer == null) {
				break missingId;
			}

			id = R.id.price;
			TextView price = ViewBindings.findChildViewById(rootView, id);
			if (price == null) {
				break missingId;
			}

			id = R.id.sustainability_leaves;
			SustainabilityLeavesView sustainabilityLeaves = ViewBindings.findChildViewById(rootView, id);
			if (sustainabilityLeaves == null) {
				break missingId;
			}

			return new RouteCellBinding((CellLayoutV2) rootView, badges, cellLayout, disruptionTitle, duration, metadataContainer, price, sustainabilityLeaves);
		}
		// Turns the id into its resource name so the exception names the view; for example, a
		// layout without the price view fails with the name of R.id.price.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static RouteCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated without attaching, so that attaching is done below only when
		// attachToParent is set.
		View root = inflater.inflate(R.layout.route_search_cell_route, parent, false);
		if (attachToParent) {
			// The view is added to the parent before bind runs; if bind then throws, the view
			// stays attached.
			parent.addView(root);
		}
		return bind(root);
	}
}
