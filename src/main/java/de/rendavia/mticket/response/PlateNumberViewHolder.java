/*
 * Row holder for a history list. The constructor inflates history_cell_plate_number under the
 * parent, and bind() copies a PlateNumberItem's body and plate text into the row, hiding each view
 * when its text is null or blank.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.history.R;
import kotlin.Unit;

public final class PlateNumberViewHolder extends RecyclerView.ViewHolder {
    public PlateNumberViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.history_cell_plate_number, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * The result is null exactly when getPlate() returns null; otherwise it is Unit.INSTANCE.
     */
    public final Unit bind(PlateNumberItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = this.itemView;
        ((TextView) itemView.findViewById(R.id.body)).setText(item.getBody());
        TextView body = itemView.findViewById(R.id.body);
        Intrinsics.checkNotNullExpressionValue(body, "body");
        CharSequence bodyText = item.getBody();
        // A blank body goes through setInvisibleIf, while a blank plate uses setGoneIf; for
        // example, a body of "  " is blank, so true is passed for the body view.
        ViewExtensionsKt.setInvisibleIf(body, bodyText == null || kotlin.text.StringsKt.isBlank(bodyText));
        TextView plateNumber = itemView.findViewById(R.id.plate_number);
        Intrinsics.checkNotNullExpressionValue(plateNumber, "plate_number");
        CharSequence plateNumberText = item.getPlate();
        ViewExtensionsKt.setGoneIf(plateNumber, plateNumberText == null || kotlin.text.StringsKt.isBlank(plateNumberText));
        CharSequence plateNumberValue = item.getPlate();
        Unit result = null;
        // A blank but non-null plate such as " " is still written here, after true was passed to
        // setGoneIf above.
        if (plateNumberValue != null) {
            ((TextView) itemView.findViewById(R.id.plate_number)).setText(plateNumberValue);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
