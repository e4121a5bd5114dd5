package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.ui.R;
import com.vallato.ui.atom.IconStop;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A stop cell: the stop's icon, its name and the badges of its schedules, on a CellLayoutV2.
 * Subclasses choose the layout they inflate.
 */
public class StopCellViewHolder extends RecyclerView.ViewHolder {

    public StopCellViewHolder(CellLayoutV2 cell) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
    }

    public final void bind(CellStopViewModel model,
                           Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        CellLayoutV2 cell = (CellLayoutV2) this.itemView;
        cell.setOnClickListener(view -> model.getOnClick().invoke());
        ((IconStop) cell.findViewById(R.id.icon)).bindModel(model.getIcon(), loadStopImage);
        ((TextView) cell.findViewById(R.id.title)).setText(model.getTitleText());

        // A single badge says nothing the icon doesn't when the model asks to hide it.
        FlexboxLayout badges = cell.findViewById(R.id.badges_container);
        boolean hidden = model.getBadges().isEmpty()
                || (model.getHideBadgesIfOnlyOne() && model.getBadges().size() == 1);
        badges.setVisibility(hidden ? View.GONE : View.VISIBLE);
        FlexboxMeasurer.addBadges(badges, model.getBadges(), ThemeColorKt.resolveColor(model.getIcon()),
                model.getBadgeContainerWidth(), 0, 0, 24, null);
    }
}
