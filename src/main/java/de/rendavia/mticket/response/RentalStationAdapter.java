/*
 * Shows rental offers as list rows, each with a pickup station and a return station. isSameItem
 * matches rows by provider id and both station ids, while the item's equals compares every field,
 * click callbacks included. Binding picks an operator icon from app drawables by name and falls
 * back to icons derived from the provider. It then fills names, addresses, dates with separate
 * accessibility text, and info links. The adapter's image loader and AppInfo are shared by every
 * view holder it creates.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStation;
import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Link;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RentalStationAdapter extends ItemDiffAdapter<RentalStationAdapter.RentalStationItem, RentalStationAdapter.RentalStationViewHolder> {

    /**
     * The holder is an inner class so that bind can read the adapter's appInfo.
     */
    public final class RentalStationViewHolder extends RecyclerView.ViewHolder {

        private final VehicleRentalCellStationInfoBinding binding;

        public RentalStationViewHolder(VehicleRentalCellStationInfoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

        /**
         * Inflates the cell without attaching it to the parent.
         */
        public RentalStationViewHolder(ViewGroup parent) {
            this(VehicleRentalCellStationInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Both click handlers only run the item's callback; the clicked View is ignored.
         */
        private static final void onStartInfoClicked(RentalStationItem item, View view) {
            item.getOnStartInfoClick().invoke();
        }

        private static final void onEndInfoClicked(RentalStationItem item, View view) {
            item.getOnEndInfoClick().invoke();
        }

        public final void bind(RentalStationItem item, Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
            VehicleRentalCellStationInfoBinding rentalStationBinding = this.binding;
            // The icon name comes from the start station's operator only. The resulting drawable
            // is used for both the start and end icons.
            String icon = item.getStartStation().getStationOperator().getIcon();
            Unit operatorIconSet;
            // operatorIconSet stays null when there is no icon name or no matching drawable. That
            // null selects the provider fallback below.
            if (icon == null) {
                operatorIconSet = null;
            } else {
                Resources resources = rentalStationBinding.getRoot().getContext().getResources();

                // Resolved against the adapter's AppInfo. Null means no drawable matches the name.
                Integer iconIdentifier = DrawableResources.findDrawableId(resources, RentalStationAdapter.this.appInfo, icon);
                if (iconIdentifier != null) {
                    int identifier = iconIdentifier.intValue();
                    rentalStationBinding.startStationIcon.setImageResource(identifier);
                    rentalStationBinding.endStationIcon.setImageResource(identifier);
                    operatorIconSet = Unit.INSTANCE;
                } else {
                    operatorIconSet = null;
                }
            }

            // Fallback to an icon model derived from the provider. If the mapper returns null,
            // neither station icon is set in this bind.
            if (operatorIconSet == null) {
                IconStopViewModel transportIcons = ProviderIconMapper.toIconStopViewModel(item.getProvider());
                if (transportIcons != null) {
                    rentalStationBinding.startStationIcon.bindModel(transportIcons, loadStopImage);
                    rentalStationBinding.endStationIcon.bindModel(transportIcons, loadStopImage);
                }
            }

            // The provider colour string is parsed into the dotted line colour. The extra
            // arguments are the default-argument form of the parser.
            rentalStationBinding.dottedLine.setColor(ColorUtils.parseColor(item.getProvider().getColor(), 0, 1, null));

            rentalStationBinding.startStationTitle.setText(item.getStartStation().getName());
            rentalStationBinding.endStationTitle.setText(item.getEndStation().getName());

            TextView startAddress = rentalStationBinding.startStationSubtitle;
            startAddress.setText(item.getStartStation().getLocation().getAddress());
            // Reads the text back from the view and checks what it now holds. A null or blank
            // address hides that subtitle.
            CharSequence startAddressText = startAddress.getText();
            ViewVisibility.setGoneIf(startAddress, startAddressText == null || StringsKt.isBlank(startAddressText));

            TextView endAddress = rentalStationBinding.endStationSubtitle;
            endAddress.setText(item.getEndStation().getLocation().getAddress());
            CharSequence endAddressText = endAddress.getText();
            ViewVisibility.setGoneIf(endAddress, endAddressText == null || StringsKt.isBlank(endAddressText));

            TextView pickupDate = rentalStationBinding.startStationDate;
            Context context = rentalStationBinding.getRoot().getContext();
            // The visible text and the content description use the same placeholder string but
            // different date formats, so screen readers get their own wording.
            pickupDate.setText(context.getString(R.string.VEHICLE_RENTAL_RESULT_PICKUP_DATE_PLACEHOLDER, new Object[]{item.getFormattedPickupDate()}));
            rentalStationBinding.startStationDate.setContentDescription(rentalStationBinding.getRoot().getContext().getString(R.string.VEHICLE_RENTAL_RESULT_PICKUP_DATE_PLACEHOLDER, new Object[]{item.getFormattedPickupDateForContent()}));
            TextView returnDate = rentalStationBinding.endStationDate;
            context = rentalStationBinding.getRoot().getContext();
            returnDate.setText(context.getString(R.string.VEHICLE_RENTAL_RESULT_RETURN_DATE_PLACEHOLDER, new Object[]{item.getFormattedReturnDate()}));
            rentalStationBinding.endStationDate.setContentDescription(rentalStationBinding.getRoot().getContext().getString(R.string.VEHICLE_RENTAL_RESULT_RETURN_DATE_PLACEHOLDER, new Object[]{item.getFormattedReturnDateForContent()}));
            // The listener captures this item, so each rebind replaces it with the new item's
            // callback.
            rentalStationBinding.startStationInfoLink.setOnClickListener(view -> RentalStationAdapter.RentalStationViewHolder.onStartInfoClicked(item, view));
            Link startStationInfoLink = rentalStationBinding.startStationInfoLink;
            // Each info link is hidden when its station counts as empty by
            // RentalStationKt.isEmpty2.
            ViewVisibility.setGoneIf((View) startStationInfoLink, RentalStationKt.isEmpty2(item.getStartStation()));
            Link endStationInfoLink = rentalStationBinding.endStationInfoLink;
            ViewVisibility.setGoneIf((View) endStationInfoLink, RentalStationKt.isEmpty2(item.getEndStation()));

            rentalStationBinding.endStationInfoLink.setOnClickListener(view -> RentalStationAdapter.RentalStationViewHolder.onEndInfoClicked(item, view));
        }
    }

    /**
     * Immutable row data. equals and hashCode cover all nine fields.
     */
    public static final class RentalStationItem {

        private final Provider provider;
        private final RentalStation startStation;
        private final RentalStation endStation;
        private final String formattedPickupDate;
        private final String formattedPickupDateForContent;
        private final String formattedReturnDate;
        private final String formattedReturnDateForContent;
        private final Function0<Unit> onStartInfoClick;
        private final Function0<Unit> onEndInfoClick;

        /**
         * hashCode calls hashCode on every field without a null check, so items are expected to
         * receive non-null arguments.
         */
        public RentalStationItem(Provider provider, RentalStation startStation, RentalStation endStation, String formattedPickupDate, String formattedPickupDateForContent, String formattedReturnDate, String formattedReturnDateForContent, Function0<Unit> onStartInfoClick, Function0<Unit> onEndInfoClick) {
            this.provider = provider;
            this.startStation = startStation;
            this.endStation = endStation;
            this.formattedPickupDate = formattedPickupDate;
            this.formattedPickupDateForContent = formattedPickupDateForContent;
            this.formattedReturnDate = formattedReturnDate;
            this.formattedReturnDateForContent = formattedReturnDateForContent;
            this.onStartInfoClick = onStartInfoClick;
            this.onEndInfoClick = onEndInfoClick;
        }

        public final RentalStation getEndStation() {
            return this.endStation;
        }

        public final String getFormattedPickupDate() {
            return this.formattedPickupDate;
        }

        public final String getFormattedPickupDateForContent() {
            return this.formattedPickupDateForContent;
        }

        public final String getFormattedReturnDate() {
            return this.formattedReturnDate;
        }

        public final String getFormattedReturnDateForContent() {
            return this.formattedReturnDateForContent;
        }

        public final Function0<Unit> getOnEndInfoClick() {
            return this.onEndInfoClick;
        }

        public final Function0<Unit> getOnStartInfoClick() {
            return this.onStartInfoClick;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final RentalStation getStartStation() {
            return this.startStation;
        }

        /**
         * The callbacks are compared too, so two items that differ only by a newly created lambda
         * are not equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof RentalStationItem)) {
                return false;
            }

            RentalStationAdapter.RentalStationItem item = (RentalStationAdapter.RentalStationItem) object;
            if (!Intrinsics.areEqual((Object) this.provider, (Object) item.provider)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.startStation, (Object) item.startStation)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.endStation, (Object) item.endStation)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.formattedPickupDate, (Object) item.formattedPickupDate)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.formattedPickupDateForContent, (Object) item.formattedPickupDateForContent)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.formattedReturnDate, (Object) item.formattedReturnDate)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.formattedReturnDateForContent, (Object) item.formattedReturnDateForContent)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.onStartInfoClick, (Object) item.onStartInfoClick)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) this.onEndInfoClick, (Object) item.onEndInfoClick)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Uses a 31-multiplier chain over the fields in declaration order, starting from the
            // provider's hash.
            int hashCode = this.provider.hashCode();
            return (((((((((((((((hashCode * 31) + this.startStation.hashCode()) * 31) + this.endStation.hashCode()) * 31) + this.formattedPickupDate.hashCode()) * 31) + this.formattedPickupDateForContent.hashCode()) * 31) + this.formattedReturnDate.hashCode()) * 31) + this.formattedReturnDateForContent.hashCode()) * 31) + this.onStartInfoClick.hashCode()) * 31) + this.onEndInfoClick.hashCode();
        }

        public String toString() {
            // The label reads "Item(" rather than the class name.
            return "Item(provider=" + this.provider + ", startStation=" + this.startStation + ", endStation=" + this.endStation + ", formattedPickupDate=" + this.formattedPickupDate + ", formattedPickupDateForContent=" + this.formattedPickupDateForContent + ", formattedReturnDate=" + this.formattedReturnDate + ", formattedReturnDateForContent=" + this.formattedReturnDateForContent + ", onStartInfoClick=" + this.onStartInfoClick + ", onEndInfoClick=" + this.onEndInfoClick + ")";
        }
    }

    /**
     * The constructor's unchecked cast narrows the wildcard function type so it can be stored. Any
     * loader that accepts supertypes of these parameters fits.
     */
    private final Function3<ImageResource, Integer, ImageView, Unit> stopImageLoader;
    private final AppInfo appInfo;

    public RentalStationAdapter(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage, AppInfo appInfo) {
        // Passes the item class to ItemDiffAdapter.
        super(RentalStationItem.class);

        this.stopImageLoader = (Function3<ImageResource, Integer, ImageView, Unit>) loadStopImage;
        this.appInfo = appInfo;
    }

    @Override
    public boolean isSameItem(RentalStationItem oldItem, RentalStationItem newItem) {
        // Rows with the same provider id and the same start and end station ids count as the same
        // item, even when their dates or names differ.
        return Intrinsics.areEqual((Object) oldItem.getProvider().getId(), (Object) newItem.getProvider().getId()) && Intrinsics.areEqual((Object) oldItem.getStartStation().getId(), (Object) newItem.getStartStation().getId()) && Intrinsics.areEqual((Object) oldItem.getEndStation().getId(), (Object) newItem.getEndStation().getId());
    }

    @Override
    public void bindItem(RentalStationViewHolder holder, RentalStationItem item) {
        // Every holder receives the same adapter-wide image loader.
        holder.bind(item, this.stopImageLoader);
    }

    @Override
    public RentalStationViewHolder createViewHolder(ViewGroup parent) {
        return new RentalStationAdapter.RentalStationViewHolder(parent);
    }
}
