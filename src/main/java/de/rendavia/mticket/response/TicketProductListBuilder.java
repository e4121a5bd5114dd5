/*
 * Builds the item list for one ticket product and hands it to a delegating adapter backed by
 * heading, property and count delegates. bindProduct assembles, in order, a heading, an optional
 * departure-stop row, one row per product property, a valid-from row when a date argument exists
 * and an optional activation-count item, then calls submitItems. The departure-stop row it builds
 * is also remembered, so a later refreshSelection can resubmit the current items with that row
 * tinted. The three constructor callbacks are attached to the heading action, the count item and
 * the departure-stop row.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketActivationProduct;
import com.vallato.core.model.TicketProductActivationArgument;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductStopArgument;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class TicketProductListBuilder extends DelegatingAdapter {
    private final Context context;
    /**
     * Set as a side effect when the departure-stop row is built; bindProduct never clears it, so
     * it keeps the last such row built.
     */
    private TicketPropertyAdapter.TicketPropertyItem departureStopItem;
    private final Function0 onDepartureStopChangeClick;

    private final Function0 onInfoClick;
    private final Function1 onValidTicketsCountChange;

    public TicketProductListBuilder(Context context, Function0<Unit> onInfoClick, Function1<? super Boolean, Unit> onValidTicketsCountChange, Function0<Unit> onDepartureStopChangeClick) {
        super(new HeadingDelegate(), new TicketPropertyAdapter(), new CountDelegate());
        Intrinsics.checkNotNullParameter(context, "context");


        Intrinsics.checkNotNullParameter(onInfoClick, "onInfoClick");
        Intrinsics.checkNotNullParameter(onValidTicketsCountChange, "onValidTicketsCountChange");
        Intrinsics.checkNotNullParameter(onDepartureStopChangeClick, "onDepartureStopChangeClick");
        this.context = context;
        this.onInfoClick = onInfoClick;
        this.onValidTicketsCountChange = onValidTicketsCountChange;
        this.onDepartureStopChangeClick = onDepartureStopChangeClick;
    }

    /**
     * Bridge for Kotlin default arguments: bit 16 of the mask flags the fifth parameter,
     * highlight, as omitted, so it becomes false; other bits and obj are ignored. Example: mask 16
     * with z true still binds with highlight false.
     */
    public static /* synthetic */ void bindProductDefaults(TicketProductListBuilder ticketProductListBuilder, TicketActivationProduct ticketActivationProduct, String str, int i, final String str2, boolean z, int i2, Object obj) {
        if ((i2 & 16) != 0) {
            z = false;
        }
        ticketProductListBuilder.bindProduct(ticketActivationProduct, str, i, str2, z);
    }

    /**
     * departureStopName is only tested for null: when present the heading gets an info action
     * calling onInfoClick, but its text is never shown. selectedStopName and highlight shape the
     * departure-stop row, and validTicketCount shapes the activation-count item.
     */
    public final void bindProduct(TicketActivationProduct product, String departureStopName, int validTicketCount, final String selectedStopName, final boolean highlight) {
        HeadingDelegate.ActionData description;
        Intrinsics.checkNotNullParameter(product, "product");
        List emptyList = CollectionUtils.emptyList();
        String name = product.getName();
        int i = R.dimen.text_size_xxxlarge;
        String description2 = product.getDescription();
        if (departureStopName == null) {
            description = null;
        } else {
            int i2 = R.drawable.help_info_s;
            String string = this.context.getString(R.string.TICKET_INFORMATION_HEADER);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ICKET_INFORMATION_HEADER)");
            final Function0 onInfoClick = this.onInfoClick;
            description = new HeadingDelegate.ActionData(i2, string, onInfoClick);
        }
        // The trailing 156 is a default-argument mask (4 + 8 + 16 + 128), so the callee's defaults
        // replace the arguments at positions three, four, five and eight; name, text size,
        // description and action pass through.
        List plus = CollectionUtils.plus(emptyList, new HeadingDelegate.HeadingItem(name, i, false, null, null, description2, description, false, 156, null));
        TicketProductArguments arguments = product.getArguments();
        // Null when the product has no arguments or no stop argument; it is handed to
        // plusMappedNotNull together with the mapper that builds the departure-stop row.
        TicketProductStopArgument stopArgument = arguments == null ? null : arguments.getStopArgument();
        // Builds the departure-stop row, labeled with the selected stop name or, when none is
        // given, the generic select action, and wired to onDepartureStopChangeClick.
        final class DepartureStopMapper extends Lambda<Object> implements Function1<TicketProductStopArgument, Object> {
            DepartureStopMapper() {
                super(1);
            }

            @Override
            public final Object invoke(TicketProductStopArgument it) {
                Intrinsics.checkNotNullParameter(it, "it");
                String string2 = context.getString(R.string.BUY_TICKET_DEPARTURE_STOP_TITLE);
                String actionLabel = selectedStopName;
                if (actionLabel == null) {
                    actionLabel = context.getString(R.string.ACTION_SELECT);
                    Intrinsics.checkNotNullExpressionValue(actionLabel, "context.getString(R.string.ACTION_SELECT)");
                }
                int departureStopIcon = R.drawable.ticketing_departure_stop;
                Integer highlightColor = R.color.secondary3;
                // Example: highlight true with selectedStopName null or blank gives the secondary3
                // tint; highlight false, or a stop name such as "A", gives no tint.
                boolean showHighlight = highlight;
                String stopName = selectedStopName;
                highlightColor.intValue();

                // Tint only when highlighting is requested and no stop has been chosen yet.
                Integer actionTintColor = showHighlight && (stopName == null || kotlin.text.StringsKt.isBlank(stopName) ? 0 : 1) == 0 ? highlightColor : null;

                final Function0 onDepartureStopChange = onDepartureStopChangeClick;
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.BUY_T…KET_DEPARTURE_STOP_TITLE)");
                Integer icon = departureStopIcon;
                CellTicketPropertyViewModel cellTicketPropertyViewModel = new CellTicketPropertyViewModel(string2, actionLabel, true, icon, actionTintColor, onDepartureStopChange);
                TicketPropertyAdapter.TicketPropertyItem item = new TicketPropertyAdapter.TicketPropertyItem(cellTicketPropertyViewModel);
                // The exact instance is stored so refreshSelection can find this row among the
                // adapter's items by equality.
                departureStopItem = item;
                return item;
            }
        }

        List plusMappedNotNull = CollectionUtilsKt.plusMappedNotNull(plus, stopArgument,
                new DepartureStopMapper()
        );
        Iterable<TicketProductProperty> properties = product.getProperties();
        int size = CollectionUtils.collectionSizeOrDefault(properties, 10);
        Collection listOfAdapterItems = new ArrayList<TicketPropertyAdapter.TicketPropertyItem>(size);
        for (TicketProductProperty next : properties) {
            String name1 = next.getName();
            String value = next.getValue();
            Integer valueOf = TicketPropertyIcons.iconFor(next);
            // Property rows carry the name, the value and an icon from TicketPropertyIcons; mask
            // 48 (16 + 32) leaves the last two model arguments, tint and click callback, at their
            // defaults.
            listOfAdapterItems.add(new TicketPropertyAdapter.TicketPropertyItem(new CellTicketPropertyViewModel(name1, value, false, valueOf, null, null, 48, null)));
        }
        boolean z2 = false;
        List plus2 = CollectionUtils.plus(plusMappedNotNull, listOfAdapterItems);

        TicketProductArguments arguments2 = product.getArguments();
        Object dateArgument = arguments2 == null ? null : arguments2.getDateArgument();

        // The date argument's value is not used; it only decides whether plusIf adds the fixed
        // valid-from row.
        if (dateArgument != null) {
            z2 = true;
        }
        String string2 = this.context.getString(R.string.BUY_TICKET_VALID_FROM_TITLE);
        String string3 = this.context.getString(R.string.BUY_TICKET_IMMEDIATE_ACTIVATION_TITLE);
        int i3 = R.drawable.ticketing_valid_from;
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.BUY_TICKET_VALID_FROM_TITLE)");
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.BUY_T…MEDIATE_ACTIVATION_TITLE)");
        final CellTicketPropertyViewModel cellTicketPropertyViewModel3 = new CellTicketPropertyViewModel(string2, string3, false, Integer.valueOf(i3), null, null, 48, null);
        List plusIf = CollectionUtilsKt.plusIf(plus2, z2, new TicketPropertyAdapter.TicketPropertyItem(cellTicketPropertyViewModel3));
        TicketProductArguments arguments3 = product.getArguments();
        // The activation argument, or null when there are no arguments, goes to plusMappedNotNull
        // with ActivationCountItemMapper, and the result is passed to submitItems.
        submitItems(CollectionUtilsKt.plusMappedNotNull(plusIf, arguments3 != null ? arguments3.getActivationArgument() : null,
                new ActivationCountItemMapper(validTicketCount, this)));
    }

    /**
     * Does nothing until a departure-stop row has been built. Otherwise it copies the current
     * items and replaces each one equal to that row with a copy tinted secondary3, whatever the
     * highlight or selected stop. Mask 47 (1 + 2 + 4 + 8 + 32) keeps every other field from the
     * stored model and overrides only the tint.
     */
    public final void refreshSelection() {
        TicketPropertyAdapter.TicketPropertyItem ticketPropertyItem = this.departureStopItem;
        if (ticketPropertyItem != null) {
            Iterable items = getItems();
            List listOfAdapterItems = new ArrayList<Object>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (Object next : items) {
                if (Intrinsics.areEqual(next, ticketPropertyItem)) {
                    next = ticketPropertyItem.copy(CellTicketPropertyViewModel.copy$default(ticketPropertyItem.getModel(), null, null, false, null, R.color.secondary3, null, 47, null));
                }
                listOfAdapterItems.add(next);
            }
            submitItems(listOfAdapterItems);
        }
    }

    /**
     * Maps an activation argument to the count item, keeping the builder to reach its context and
     * onValidTicketsCountChange.
     */
    private static final class ActivationCountItemMapper extends Lambda<Object> implements Function1<TicketProductActivationArgument, Object> {
        final int validTicketCount;
        final TicketProductListBuilder builder;
        ActivationCountItemMapper(int validTicketCount, TicketProductListBuilder builder) {
            super(1);
            this.validTicketCount = validTicketCount;
            this.builder = builder;

        }

        public final Object invoke(TicketProductActivationArgument it) {

            Intrinsics.checkNotNullParameter(it, "it");
            // Lower bound clamped to at least 1: min 0 gives 1, while min 3 stays 3.
            int max = Math.max(1, it.getMin());

            // Singular title with "1" when validTicketCount is 1, else the plural title with the
            // count, so 0 and 2 both use the plural.
            String string = validTicketCount == 1
                    ? builder.context.getString(R.string.BUY_TICKET_ACTIVATION_COUNT_TITLE_V2, "1") : builder.context.getString(R.string.BUY_TICKET_ACTIVATION_COUNT_TITLE_PLURAL_V2, String.valueOf(validTicketCount));
            Intrinsics.checkNotNullExpressionValue(string, "when (validTicketCount) …                        }");
            int max2 = it.getMax();
            int i = validTicketCount;

            // Arguments in order: title, null, clamped minimum, the argument's getMax() and
            // validTicketCount.
            TicketCounterModel activationCountModel = new TicketCounterModel(string, null, max, max2, i);
            Function1 onValidTicketsCountChange = builder.onValidTicketsCountChange;
            return new CountDelegate.CountItem(activationCountModel, onValidTicketsCountChange);
        }
    }
}
