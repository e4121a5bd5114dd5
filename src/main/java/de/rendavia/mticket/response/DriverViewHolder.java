package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Car;
import com.vallato.core.model.Driver;
import com.vallato.core.model.Rating;
import com.vallato.ridehailing.R;
import com.vallato.ui.atom.Image;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DriverViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param parent the parent view the view holder is created for, will be used to inflate the correct layout
     */
    public DriverViewHolder(ViewGroup parent) {
        super(ViewGroupExtensions.inflateView$default(parent, R.layout.ride_hailing_cell_driver, false, 2, null));
    }

    /**
     * Bind the ride-hailing driver and car to the view.
     *
     * @param driverItem The [DriverItem] to show on the view.
     * @param loadImage A function which load the picture.
     */
    public final void bind(DriverItem driverItem, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.f(driverItem, "item");
        Intrinsics.f(loadImage, "loadImage");
        View view = this.itemView;
        Driver driver = driverItem.getDriver();
        Car car = driverItem.getCar();
        String str = null;
        String name = driver == null ? null : driver.getName();
        // Name and rating stay null when driver is null. The title is built from them with a star
        // separator.
        Rating rating = driver != null ? driver.getRating() : null;
        ((TextView) view.findViewById(R.id.title)).setText(CharSequenceJoinKt.joinNonBlank(new CharSequence[]{name, rating != null ? RatingFormatter.formatRating(rating) : null}, " \u2605 "));
        ((TextView) view.findViewById(R.id.subtitle)).setText(car == null ? null : car.getBrandAndModel());
        TextView subtitle = view.findViewById(R.id.subtitle);
        Intrinsics.e(subtitle, "subtitle");
        CharSequence subtitleText = ((TextView) view.findViewById(R.id.subtitle)).getText();
        boolean z = true;
        // Visibility is decided from the text read back from the view, which is null when car is
        // null.
        ViewExtensionsKt.setGoneIf(subtitle, subtitleText == null || kotlin.text.StringsKt.isBlank(subtitleText));
        String pictureUrl = driver != null ? driver.getPictureUrl() : null;
        // z starts true and is cleared when pictureUrl is null or isBlank() holds for it. Only then is
        // the image hidden.
        if (pictureUrl == null || kotlin.text.StringsKt.isBlank(pictureUrl)) {
            z = false;
        }
        if (z) {
            Image shownImage = view.findViewById(R.id.image);
            Intrinsics.e(shownImage, "image");
            ViewExtensionsKt.setVisible(shownImage);
            Image image = view.findViewById(R.id.image);
            if (driver != null) {
                str = driver.getPictureUrl();
            }
            // The fallback keeps loadImage from receiving null. The getter is called again here
            // rather than reusing pictureUrl.
            if (str == null) {
                str = "";
            }
            image.loadImage(str, loadImage);
        } else {
            Image image2 = view.findViewById(R.id.image);
            Intrinsics.e(image2, "image");
            ViewExtensionsKt.setGone(image2);
        }
        // Starts empty so setText never receives null. The same isBlank() check on the result then
        // decides whether the view is hidden.
        String plate = "";
        if (car != null) {
            String plateNumber = car.getPlateNumber();
            if (plateNumber != null) {
                plate = plateNumber;
            }
        }
        ((TextView) view.findViewById(R.id.plate_number)).setText(plate);
        TextView plate_number = view.findViewById(R.id.plate_number);
        Intrinsics.e(plate_number, "plate_number");
        ViewExtensionsKt.setGoneIf(plate_number, kotlin.text.StringsKt.isBlank(plate));
    }
}
