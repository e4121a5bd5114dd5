/*
 * Shows rental bookings in a RecyclerView, one card per booking, through a diffing adapter base.
 * Each item pairs a booking with a click callback, and two rows count as the same item when their
 * booking ids are equal. The view holder fills the card with the vehicle image and name and the
 * name and location of one booking endpoint. Each holder owns a VehicleImagePresenter that is
 * disposed when the view lifecycle owner pauses, disposed and rebound on every bind, and disposed
 * on detach. The image load waits until the image view is laid out and is disposed when the owner
 * is destroyed.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Locale;
import com.vallato.core.model.Location;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalLocation;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.util.DisposableKt;
import com.vallato.ui.atom.Image;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RentalBookingAdapter extends ItemDiffAdapter<RentalBookingAdapter.RentalBookingItem, RentalBookingAdapter.RentalBookingViewHolder> {
    /**
     * Not used by the adapter itself; it is handed to each holder's presenter.
     */
    private final BookingTimeController bookingTimeController;
    private final AppImageLoader imageLoader;
    private final Locale locale;
    /**
     * Lifecycle whose events end the holders' work: presenters are disposed on ON_PAUSE and
     * pending image loads on ON_DESTROY.
     */
    private final LifecycleOwner viewLifecycleOwner;

    public RentalBookingAdapter(
            AppImageLoader imageLoader,
            LifecycleOwner viewLifecycleOwner,
            Locale locale,
            BookingTimeController bookingTimeController) {
        super(RentalBookingItem.class);
        Intrinsics.checkNotNullParameter(imageLoader, "appImageLoader");
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(bookingTimeController, "bookingTimeController");
        this.imageLoader = imageLoader;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.locale = locale;
        this.bookingTimeController = bookingTimeController;
    }

    /**
     * These static accessors let the inner view holder and its callbacks read the adapter's
     * private fields.
     */
    public static final AppImageLoader access$getImageLoader$p(RentalBookingAdapter adapter) {
        return adapter.imageLoader;
    }

    public static final BookingTimeController access$getBookingTimeController$p(RentalBookingAdapter adapter) {
        return adapter.bookingTimeController;
    }

    public static final Locale access$getLocale$p(RentalBookingAdapter adapter) {
        return adapter.locale;
    }

    public static final LifecycleOwner access$getViewLifecycleOwner$p(RentalBookingAdapter adapter) {
        return adapter.viewLifecycleOwner;
    }

    /**
     * Rows match by booking id alone, so a booking whose other fields changed, or an item with a
     * new onClick, still counts as the same row here.
     */
    @Override
    public boolean isSameItem(
            RentalBookingItem oldItem,
            RentalBookingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getRentalBooking().getId(), newItem.getRentalBooking().getId());
    }

    @Override
    public void bindItem(RentalBookingViewHolder holder, RentalBookingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public RentalBookingViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RentalBookingViewHolder(parent);
    }

    @Override
    public void onViewDetached(RentalBookingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.unbind();
    }

    /**
     * List entry for one booking. Equality includes onClick, so two items with the same booking
     * but unequal callbacks are different values.
     */
    public static final class RentalBookingItem {
        private final Function0<Unit> onClick;
        private final RentalBooking rentalBooking;

        public RentalBookingItem(RentalBooking rentalBooking, Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(rentalBooking, "rentalBooking");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.rentalBooking = rentalBooking;
            this.onClick = onClick;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final RentalBooking getRentalBooking() {
            return this.rentalBooking;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RentalBookingItem)) {
                return false;
            }
            RentalBookingItem rentalBookingItem = (RentalBookingItem) obj;
            if (Intrinsics.areEqual(this.rentalBooking, rentalBookingItem.rentalBooking) && Intrinsics.areEqual(this.onClick, rentalBookingItem.onClick)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is 31 * booking hash + onClick hash, over the same two fields that equals
            // compares.
            return this.onClick.hashCode() + (this.rentalBooking.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "Item(rentalBooking=" + this.rentalBooking + ", onClick=" + this.onClick + ")";
        }
    }

    /**
     * Inner class, because it reads the enclosing adapter's loader, locale, controller and
     * lifecycle owner.
     */
    public final class RentalBookingViewHolder extends RecyclerView.ViewHolder {
        private final VehicleRentalCellBookingBinding binding;
        private final VehicleImagePresenter presenter;

        /**
         * The presenter is created once per holder, not once per bind, so the same presenter is
         * reused for every booking this holder shows.
         */
        public RentalBookingViewHolder(VehicleRentalCellBookingBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The presenter gets a RentalBookingBinding made from the same root view as the cell
            // binding, so both bindings refer to the same views.
            VehicleImagePresenter vehicleImagePresenter = new VehicleImagePresenter(
                    this.itemView.getContext(),
                    access$getLocale$p(RentalBookingAdapter.this),
                    RentalBookingBinding.bind(binding.getRoot()),
                    access$getBookingTimeController$p(RentalBookingAdapter.this)
            );
            // disposeOnOwnerEvent disposes the presenter when the owner pauses, and the value it
            // returns is stored as the presenter.
            this.presenter = DisposableKt.disposeOnOwnerEvent(vehicleImagePresenter, access$getViewLifecycleOwner$p(RentalBookingAdapter.this), Lifecycle.Event.ON_PAUSE);
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds item views itself.
         */
        public RentalBookingViewHolder(ViewGroup parent) {
            this(VehicleRentalCellBookingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The view argument is ignored; a click only runs the item's own callback.
         */
        private static void onCardClicked(RentalBookingItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            item.getOnClick().invoke();
        }

        public final void bind(RentalBookingItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            VehicleRentalCellBookingBinding binding = this.binding;
            final RentalBookingAdapter adapter = RentalBookingAdapter.this;
            // The listener is replaced on every bind, so a recycled card runs the callback of the
            // item it shows now, not a previous one.
            binding.card.setOnClickListener(view -> onCardClicked(item, view));

            RentalBooking booking = item.getRentalBooking();
            RentalVehicle vehicle = booking.getVehicle();
            // No load starts unless the booking has a vehicle that has an image URL.
            if (vehicle != null) {
                String imageUrl = vehicle.getImageUrl();
                if (imageUrl != null) {
                    // The load is deferred until the image view has been laid out, and the pending
                    // request is disposed when the owner reaches ON_DESTROY.
                    DisposableKt.disposeOnOwnerEvent(
                            ViewExtensionsKt.afterLayoutWithDefaults(
                                    binding.vehicleImage,
                                    false,
                                    new Function1<Image, Unit>() {
                                        @Override
                                        public Unit invoke(Image afterLayout) {
                                            Intrinsics.checkNotNullParameter(afterLayout, "$this$afterLayout");
                                            // The request uses high priority, center crop and
                                            // fade-in, and draws into the same vehicleImage view
                                            // this cell shows.
                                            AppImageLoader.ImageRequestBuilder imageRequestBuilder = access$getImageLoader$p(adapter).loadUrl(imageUrl).highPriority().centerCrop().fadeIn();
                                            Image vehicleImage = binding.vehicleImage;
                                            Intrinsics.checkNotNullExpressionValue(vehicleImage, "vehicleImage");
                                            imageRequestBuilder.intoView(vehicleImage);
                                            return Unit.INSTANCE;
                                        }
                                    },
                                    1,
                                    null
                            ),
                            access$getViewLifecycleOwner$p(adapter),
                            Lifecycle.Event.ON_DESTROY
                    );
                }
            }
            Image vehicleImage = binding.vehicleImage;
            Intrinsics.checkNotNullExpressionValue(vehicleImage, "vehicleImage");
            // The image view is gone when there is no vehicle or no URL, which are the same cases
            // in which no load was started.
            ViewExtensionsKt.setGoneIf(vehicleImage, (vehicle == null ? null : vehicle.getImageUrl()) == null);

            binding.vehicleTitle.setText(vehicle == null ? null : vehicle.getName());
            TextView vehicleTitleLabel = binding.vehicleTitle;
            Intrinsics.checkNotNullExpressionValue(vehicleTitleLabel, "vehicleTitle");
            // The text is read back from the view, so the label is gone when the vehicle or its
            // name is null or the name is blank.
            CharSequence vehicleTitleText = binding.vehicleTitle.getText();
            ViewExtensionsKt.setGoneIf(vehicleTitleLabel, vehicleTitleText == null || StringsKt.isBlank(vehicleTitleText));

            // A paid booking shows its "to" endpoint and any other booking shows its "from"
            // endpoint; a null endpoint leaves both station lines empty.
            RentalLocation endpoint =
                    RentalBookingUtils.isPaid(booking) ? booking.getTo() : booking.getFrom();

            Location location;
            RentalStation station;

            // The station's own location is preferred. If there is no station, or the station has
            // no location, the code falls back to the endpoint's location.
            if (endpoint == null || (station = endpoint.getStation()) == null) {
                location = null;
            } else {
                location = station.getLocation();
            }

            if (location == null) {
                if (endpoint == null) {
                    location = null;
                } else {
                    location = endpoint.getLocation();
                }
            }
            TextView stationName = binding.stationName;
            String name;
            RentalStation rentalStation;
            // With no endpoint or no station the name is null, which hides the station name line
            // just below.
            if (endpoint != null && (rentalStation = endpoint.getStation()) != null) {
                name = rentalStation.getName();
            } else {
                name = null;
            }
            stationName.setText(name);
            TextView stationNameLabel = binding.stationName;
            Intrinsics.checkNotNullExpressionValue(stationNameLabel, "stationName");
            CharSequence stationNameText = binding.stationName.getText();
            ViewExtensionsKt.setGoneIf(stationNameLabel, stationNameText == null || StringsKt.isBlank(stationNameText));

            // The location line uses LocationKt.getDisplayName, and like the other lines it is
            // gone when its text is null or blank.
            binding.stationLocation.setText(location != null ? LocationKt.getDisplayName(location) : null);
            TextView stationLocationLabel = binding.stationLocation;
            Intrinsics.checkNotNullExpressionValue(stationLocationLabel, "stationLocation");
            TextView stationCity = binding.stationLocation;
            ViewExtensionsKt.setGoneIf(stationLocationLabel, stationCity.getText() == null || StringsKt.isBlank(stationCity.getText()));

            // Disposing first clears whatever the presenter held for the previous booking before
            // it binds this holder's new one.
            this.presenter.dispose();
            this.presenter.bind(booking);
        }

        /**
         * Called from onViewDetached. The next bind disposes again and then rebinds.
         */
        public final void unbind() {
            this.presenter.dispose();
        }
    }
}
