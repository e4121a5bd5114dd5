/*
 * Builds the list shown by a delegating recycler adapter: on each submitStops call, stop filter
 * items become chip items, each with its own click action, placed after an optional hint header.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter showing stop filter items, optionally preceded by a hint text,
 * and reporting clicks on them.
 */
public final class StopFilterAdapter extends DelegatingAdapter {

	private final Context context;
	private final boolean showHeader;
	private final Function1<PtStopFilterItem, Unit> onFilterItemClick;

	public StopFilterAdapter(Context context, boolean showHeader, Function1<? super PtStopFilterItem, Unit> onFilterItemClick) {
		super(new HintTextAdapter(), new CellItemDelegate());
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onFilterItemClick, "onFilterItemClick");
		this.context = context;
		this.showHeader = showHeader;
		// Unchecked cast that narrows the ? super type; generics are erased, so it has no runtime
		// effect.
		this.onFilterItemClick = (Function1<PtStopFilterItem, Unit>) onFilterItemClick;
	}

	public final void submitStops(List<PtStopFilterItem> stopsList) {
		Intrinsics.checkNotNullParameter(stopsList, "stopsList");

		// The hint string is read from resources on every call, even when showHeader is false and
		// the header is left out.
		List<Object> headerIfNeeded = CollectionUtilsKt.plusIf(
						CollectionUtils.emptyList(),
						showHeader,
						new HintTextItem(context.getString(com.vallato.pt.R.string.PUBLIC_TRANSIT_FILTER_HINT_TEXT))
		);

		List<StopChipItem> stopsChipItems = new ArrayList<>(
						CollectionUtils.collectionSizeOrDefault(stopsList, 10));
		// The local class captures this iteration's stop, so each chip's action reports its own
		// stop to onFilterItemClick.
		for (final PtStopFilterItem stop : stopsList) {
			class StopItemClickAction extends Lambda implements Function0 {
				@Override
				public Object invoke() {
					invokeFilter();
					return Unit.INSTANCE;
				}

				public final void invokeFilter() {
					StopFilterAdapter.this.getOnFilterItemClick().invoke(stop);
				}

				StopItemClickAction() {
					super(0);
				}
			}
			stopsChipItems.add(new StopChipItem(stop, new StopItemClickAction()));
		}
		// The header, if any, comes first and chips follow in input order; an empty stop list
		// yields only the header or nothing.
		submitItems(CollectionUtils.plus(headerIfNeeded, stopsChipItems));
	}

	public final Function1<PtStopFilterItem, Unit> getOnFilterItemClick() {
		return this.onFilterItemClick;
	}

}
