package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.TransitTimeKt;
import com.vallato.pt.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.RealtimeText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Base of the grouped departure cells of a stop: the line badge, the destination and the next
 * departure times. Each cell size decides how many times it shows (bindTimes) and what it shows
 * under them (bindSubtexts).
 */
public abstract class DepartureViewHolder extends RecyclerView.ViewHolder implements ImageAdapterDelegate.Binder<StopGroupedDepartureItem> {

    public DepartureViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public void bind(StopGroupedDepartureItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        DepartureModel model = item.getDepartureState();
        View itemView = this.itemView;
        itemView.setOnClickListener(view -> model.getOnClick().invoke());
        ((Badge) itemView.findViewById(R.id.badge)).bind(model.getBadge(), (Function3<String, Integer, ImageView, Unit>) loadImage);
        ((TextView) itemView.findViewById(R.id.destination)).setText(model.getDestination());
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        bindTimes(model, context);
        bindSubtexts(model, context);
    }

    public abstract void bindTimes(DepartureModel model, Context context);

    public abstract void bindSubtexts(DepartureModel model, Context context);

    /**
     * Shows one departure in each view, in order, counted from the model's timestamp; a view
     * without a departure is hidden, so a recycled cell shows no stale time.
     */
    public final void bindRealtimeTexts(DepartureModel model, Context context, List<ExactDeparture> departures, List<? extends RealtimeText> views) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(departures, "departures");
        Intrinsics.checkNotNullParameter(views, "views");
        for (int i = 0; i < views.size(); i++) {
            RealtimeText view = views.get(i);
            ExactDeparture departure = i < departures.size() ? departures.get(i) : null;
            if (departure == null) {
                view.setVisibility(View.GONE);
                continue;
            }
            view.setVisibility(View.VISIBLE);
            view.setRealtime(departure.isRealtime());
            view.setText(DepartureTimeFormatKt.formatDepartureTime$default(context, TransitTimeKt.getTimeMillis(departure), model.getTimestamp(), null, 4, null));
        }
    }
}
