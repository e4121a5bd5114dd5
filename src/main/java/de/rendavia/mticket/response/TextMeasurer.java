package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextMeasurer {
    private final CellAdapter.CellViewHolder bindingHolder;

    public TextMeasurer(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        this.bindingHolder = new CellAdapter.CellViewHolder(parent, loadImage);
    }

    /**
     * One binding is reused for every call, so this method is not safe to call from more than one
     * thread at once.
     */
    public final int measureHeight(String titleText, String bodyText, int i) {
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(bodyText, "bodyText");
        CellNotificationBinding binding = this.bindingHolder.getBinding();
        binding.title.setText(titleText);
        binding.body.setText(bodyText);
        // The width is fixed at the given pixel value, and the
        // height mode 0 is UNSPECIFIED, so the returned height is the full text height for that
        // width.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY), 0);
        return binding.getRoot().getMeasuredHeight();
    }
}
