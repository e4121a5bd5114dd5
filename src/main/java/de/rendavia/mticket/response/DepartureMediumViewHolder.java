/*
 * Binds a departure row in its medium layout, which shows up to two departure times and no subtext
 * lines. The constructor inflates the medium cell layout into the parent. The two bind methods
 * override hooks of DepartureViewHolder: one hides both subtext views and the other hands the last
 * departures and the two time views to the shared bindRealtimeTexts helper.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallato.pt.R;
import com.vallato.ui.atom.RealtimeText;

public final class DepartureMediumViewHolder extends DepartureViewHolder {
    public DepartureMediumViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_grouped_departure_medium, false, 2, (Object) null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void bindSubtexts(DepartureModel model, Context context) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        View itemView = this.itemView;
        RealtimeText line2 = itemView.findViewById(R.id.time_subtext_1);
        Intrinsics.checkNotNullExpressionValue(line2, "time_subtext_1");
        ViewExtensionsKt.setGone(line2);
        RealtimeText line3 = itemView.findViewById(R.id.time_subtext_2);
        Intrinsics.checkNotNullExpressionValue(line3, "time_subtext_2");
        ViewExtensionsKt.setGone(line3);
    }

    @Override
    public void bindTimes(DepartureModel model, Context context) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        View itemView = this.itemView;
        this.bindRealtimeTexts(model, context, CollectionsKt.takeLast(model.getDepartures(), 2),
                CollectionsKt.listOf(new RealtimeText[]{(RealtimeText) itemView.findViewById(R.id.time_text_1),
                        (RealtimeText) itemView.findViewById(R.id.time_text_2)}));
    }
}
