/*
 * Fills a delegating list adapter with an optional hint-text row and one row per filter state. The
 * hint row is included only when the constructor's allowDeselect flag is true. HintTextAdapter
 * renders the hint row, and MapItemDelegate renders the filter rows, loading images through the
 * supplied loadImage function. Each submitFilterItems call rebuilds the full row list and gives
 * every row its own click action bound to its filter state.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterAdapter extends DelegatingAdapter {
    private final Context context;
    private final Function1<PtFilterItemState, Unit> onFilterItemClick;
    private final boolean allowAll;

    public FilterAdapter(Context context, boolean allowDeselect, Function1<? super PtFilterItemState, Unit> onFilterItemClick, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(new HintTextAdapter(), new MapItemDelegate(loadImage));
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(onFilterItemClick, "onFilterItemClick");
        this.context = context;
        this.allowAll = allowDeselect;
        // The cast narrows a function that accepts any supertype of PtFilterItemState to one that
        // accepts PtFilterItemState exactly. The cast is unchecked, but any call made through it
        // passes a valid argument.
        this.onFilterItemClick = (Function1<PtFilterItemState, Unit>) onFilterItemClick;
    }

    public final void submitFilterItems(List<PtFilterItemState> list) {
        Checks.checkParameterNotNull(list, "filterItems");
        String string = this.context.getString(com.vallato.pt.R.string.PUBLIC_TRANSIT_FILTER_HINT_TEXT);
        Checks.checkExpressionNotNull(string, "context.getString(R.stri…TRANSIT_FILTER_HINT_TEXT)");
        // The row list starts with the hint item only when allowAll is true. The hint text is read
        // from resources on every submit, so it follows the context's current locale.
        List plusIf = CollectionUtilsKt.plusIf(CollectionUtils.emptyMutableList(), this.allowAll, new HintTextItem(string));
        Iterable<PtFilterItemState> iterable = list;
        Collection arrayList = new ArrayList(CollectionUtils.elementAtOrNull(iterable, 10));
        for (PtFilterItemState ptFilterItemState : iterable) {
            // Each row captures its own state, so clicking it passes exactly that state to
            // onFilterItemClick.
            arrayList.add(new FilterItem2(ptFilterItemState, () -> getOnFilterItemClick().invoke(ptFilterItemState)));
        }
        submitItems(CollectionUtils.minusCollection(plusIf, arrayList));
    }

    public final Function1<PtFilterItemState, Unit> getOnFilterItemClick() {
        return onFilterItemClick;
    }
}
