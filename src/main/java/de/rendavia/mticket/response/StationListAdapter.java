/*
 * RecyclerView adapter that lists rental stations together with their provider. ItemDiffAdapter
 * does the diffing: isSameItem matches rows by provider id and station id, and StationItem.equals
 * decides whether a matched row's content has changed. StationViewHolder.bind fills each row. It
 * picks an image (an operator drawable, else the provider icon loaded through the loadStopImage
 * callback, else nothing), sets the name and address, and shows the divider and info link
 * according to the item.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStation;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.atom.Link;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StationListAdapter extends ItemDiffAdapter<StationListAdapter.StationItem, StationListAdapter.StationViewHolder> {

    /**
     * Callback passed into every bind call to load a provider icon into the station ImageView.
     */
    private final Function3<ImageResource, Integer, ImageView, Unit> loadStopImage;
    /**
     * Used by bind to resolve an operator icon name to a drawable resource id.
     */
    private final AppInfo appInfo;

    public StationListAdapter(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage, AppInfo appInfo) {
        super(StationItem.class);
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.loadStopImage = (Function3<ImageResource, Integer, ImageView, Unit>) loadStopImage;
        this.appInfo = appInfo;
    }

    public static final AppInfo getAppInfo(StationListAdapter adapter) {
        return adapter.appInfo;
    }

    @Override
	public boolean isSameItem(StationItem oldItem, StationItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity rests on the two ids only, so a change to any other field counts as an update
        // of the same row rather than a new row.
        return Intrinsics.areEqual(oldItem.getProvider().getId(), newItem.getProvider().getId()) && Intrinsics.areEqual(oldItem.getStation().getId(), newItem.getStation().getId());
    }

    @Override
    public void bindItem(StationViewHolder holder, StationItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.loadStopImage);
    }

    @Override
	public StationViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new StationViewHolder(parent);
    }

    public final class StationViewHolder extends RecyclerView.ViewHolder {
        private final StationItemBinding binding;

        public StationViewHolder(android.view.ViewGroup parent) {
            this(StationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public StationViewHolder(StationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(StationListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Does nothing when the item has no callback. In that case bind also hides the link.
         */
        private static final void onInfoClick(StationItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Function0<Unit> onClick = item.getOnStationInfoClick();
            if (onClick != null) {
            	onClick.invoke();
            }
        }

        public final void bind(StationItem item, Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
            StationItemBinding itemBinding = this.binding;
            StationListAdapter adapter = StationListAdapter.this;
            // Both variables act as flags: non-null means an image has been set.
            Unit imageSet = null;
            Unit iconSet;
            String icon = item.getStation().getStationOperator().getIcon();
            // Prefer a bundled operator icon, fall back to the provider icon
            if (icon != null) {
				Resources resources = itemBinding.getRoot().getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "root.context.resources");
                // A null result means no drawable matches the icon name, and the code then falls
                // through to the provider icon.
                Number number = DrawableResources.findDrawableId(resources, StationListAdapter.getAppInfo(adapter), icon);
				if (number != null) {
					int intValue = number.intValue();
					itemBinding.stationImage.setImageResource(intValue);
                    iconSet = Unit.INSTANCE;
                } else {
					iconSet = null;
				}
			} else {
				iconSet = null;
			}
			if (iconSet == null) {
				IconStopViewModel iconViewModel = ProviderIconMapper.toIconStopViewModel(item.getProvider());
				if (iconViewModel != null) {
					itemBinding.stationImage.bindModel(iconViewModel, loadStopImage);
					imageSet = Unit.INSTANCE;
				}
			} else {
				imageSet = iconSet;
			}
			// View holders are reused, so without this reset a row with no icon would keep the
			// previous row's image and background.
			if (imageSet == null) {
				// No image and a transparent background when neither an operator nor a provider
				// icon is available.
				itemBinding.stationImage.setImageResource(0);
				itemBinding.stationImage.setBackgroundColor(Color.TRANSPARENT);
			}
			itemBinding.name.setText(item.getStation().getName());
			TextView address = itemBinding.address;
			address.setText(item.getStation().getLocation().getAddress());
			Intrinsics.checkNotNullExpressionValue(address, "");
			CharSequence text = address.getText();
			// The address is hidden when it is null, empty or only whitespace.
			ViewExtensionsKt2.setGoneIf(address, text == null || StringsKt.isBlank(text));
			Divider divider = itemBinding.divider;
			Intrinsics.checkNotNullExpressionValue(divider, "divider");
			// The divider is made invisible rather than gone, so the row keeps its height.
			ViewExtensionsKt2.setInvisibleIf(divider, !item.isDividerEnabled());
			// The listener is always attached. Whether the link is clickable and visible depends
			// on whether the item has a callback.
			itemBinding.stationInfoLink.setOnClickListener(view -> onInfoClick(item, view));
			itemBinding.stationInfoLink.setClickable(item.getOnStationInfoClick() != null);
			Link stationInfoLink = itemBinding.stationInfoLink;
			Intrinsics.checkNotNullExpressionValue(stationInfoLink, "stationInfoLink");
			ViewExtensionsKt2.setGoneIf(stationInfoLink, item.getOnStationInfoClick() == null);
        }
    }

	public static final class StationItem {
		private final Provider provider;
		private final RentalStation station;
		private final boolean dividerEnabled;
		private final Function0<Unit> onStationInfoClick;

		public StationItem(Provider provider, RentalStation station, boolean dividerEnabled, Function0<Unit> onStationInfoClick) {
			Intrinsics.checkNotNullParameter(provider, "provider");
			Intrinsics.checkNotNullParameter(station, "station");
			this.provider = provider;
			this.station = station;
			this.dividerEnabled = dividerEnabled;
			this.onStationInfoClick = onStationInfoClick;
		}

		public final boolean isDividerEnabled() {
			return this.dividerEnabled;
		}

		public final Function0<Unit> getOnStationInfoClick() {
			return this.onStationInfoClick;
		}

		public final Provider getProvider() {
			return this.provider;
		}

		public final RentalStation getStation() {
			return this.station;
		}

		public StationItem(Provider provider, RentalStation station, boolean dividerEnabled, Function0<Unit> onStationInfoClick, int defaultMask, DefaultConstructorMarker $constructor_marker) {
			// Default-argument constructor. Mask bit 4 makes dividerEnabled default to true, and
			// bit 8 makes the callback default to null. Example: mask 12 gives a divider and no
			// info link.
			this(provider, station, (defaultMask & 4) != 0 ? true : dividerEnabled, (defaultMask & 8) != 0 ? null : onStationInfoClick);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof StationItem)) {
				return false;
			}
			StationItem other2 = (StationItem) other;
			// All four fields count, including the callback. A newly created callback object makes
			// the item unequal unless its equals says otherwise, so the row is bound again.
			if (!Intrinsics.areEqual(this.provider, other2.provider)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.station, other2.station)) {
				return false;
			}
			if (this.dividerEnabled != other2.dividerEnabled) {
				return false;
			}
			if (!Intrinsics.areEqual(this.onStationInfoClick, other2.onStationInfoClick)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Combines the same fields as equals with the multiplier 31, treating a null callback
			// as 0, so equal items always share a hash code.
			int result = ((this.provider.hashCode() * 31) + this.station.hashCode()) * 31;

			int i = this.dividerEnabled ? 1 : 0;
			Function0	<Unit> valueProvider = this.onStationInfoClick;
			return ((result + i) * 31)  + (valueProvider == null ? 0 : valueProvider.hashCode());
		}

		@Override
		public String toString() {
			return "Item(provider=" + this.provider + ", station=" + this.station + ", dividerEnabled=" + this.dividerEnabled + ", onStationInfoClick=" + this.onStationInfoClick + ")";
		}
	}
}
