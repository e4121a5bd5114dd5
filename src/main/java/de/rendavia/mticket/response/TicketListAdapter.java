/*
 * Fills a delegating list adapter with ticket rows, section labels and a help button.
 * submitTickets groups the given tickets by status. It then builds one flat item list section by
 * section in a fixed order: active, ended, scheduled, unused. Each section may be headed by a
 * label, and each ticket gets a formatted subtitle and a row. The finished list goes to
 * submitItems. The click, route and resource callbacks given to the constructor are passed to
 * every ticket row, and getTicketAt maps a list position back to its ticket when that row holds
 * one.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketActivationProduct;
import com.vallato.core.model.TicketStatus;
import com.vallato.tickets.R;
import com.vallato.tickets.api.TicketRoute;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class TicketListAdapter extends DelegatingAdapter {

    /**
     * When false, no section labels are added, whatever the sections hold.
     */
    private final boolean showHeaders;
    private final @NonNull Function1<Ticket, Unit> onTicketClick;
    private final @NonNull BookingTimeController timeController;
    /**
     * May be null; ticket rows then get no route callback.
     */
    private final @Nullable Function2<TicketRoute, String, Unit> onRouteClick;
    private final @NonNull Function1<String, Integer> resourceFinder;

    public TicketListAdapter(
            boolean showHeaders,
            @NotNull Function1<? super Ticket, Unit> onTicketClick,
            @NotNull BookingTimeController timeController,
            @Nullable Function2<? super TicketRoute, ? super String, Unit> onRouteClick,
            @NotNull Function1<? super String, Integer> resourceFinder,
            @NotNull Function0<Unit> onHelpClick
    ) {

        // Label rows render through LabelItemAdapter and the help button through
        // ClickableItemDelegate, which receives onHelpClick; onHelpClick is not kept in a field.
        super(new TicketDiffCallback(), new LabelItemAdapter(), new ClickableItemDelegate(onHelpClick));
        this.showHeaders = showHeaders;
        // Unchecked casts narrow the wildcard parameter types to the field types; the callbacks
        // are still only given Ticket, TicketRoute and String values.
        this.onTicketClick = (Function1<Ticket, Unit>) onTicketClick;
        this.timeController = timeController;
        this.onRouteClick = (Function2<TicketRoute, String, Unit>) onRouteClick;
        this.resourceFinder = (Function1<String, Integer>) resourceFinder;

    }

    /**
     * Returns the tickets grouped under the status, or an empty list when none had it, so the
     * section loops below need no null check.
     */
    private static List<Ticket> ticketsForStatus(Map<TicketStatus, ? extends List<Ticket>> ticketMap, TicketStatus status) {
        List<Ticket> tickets = ticketMap.get(status);
        if (tickets == null) {
            tickets = CollectionUtils.emptyMutableList();
        }
        return tickets;
    }

    public void submitTickets(@NonNull Context context, @NonNull List<Ticket> tickets, boolean showScanHelp, @NonNull List<TicketRoute> ticketsRoutes) {
        // Statuses keep first-seen order here, but sections are read out by explicit status below,
        // so that order does not decide row order; within a status, tickets keep input order.
        @NonNull Map<TicketStatus, List<Ticket>> ticketMap = new LinkedHashMap<>();

        for (Ticket ticket : tickets) {
            TicketStatus status = ticket.getStatus();
            List<Ticket> ticketsForState = ticketMap.get(status);
            if (ticketsForState == null) {
                ticketsForState = new ArrayList<>();
                ticketMap.put(status, ticketsForState);
            }
            ticketsForState.add(ticket);
        }
        List<Ticket> activeTickets = ticketsForStatus(ticketMap, TicketStatus.ACTIVE);
        List<Ticket> endedTickets = ticketsForStatus(ticketMap, TicketStatus.ENDED);
        List<Ticket> unusedTickets = ticketsForStatus(ticketMap, TicketStatus.UNUSED);
        List<Ticket> scheduledTickets = ticketsForStatus(ticketMap, TicketStatus.SCHEDULED);
        List<Object> activeItems = CollectionUtils.emptyMutableList();
        // A label appears only for a non-empty section and only with showHeaders set; with no
        // active tickets there is no active label even when headers are on.
        boolean showActiveHeaders = !activeTickets.isEmpty() && showHeaders;
        activeItems = CollectionUtilsKt.plusIf(activeItems, showActiveHeaders, new LabelItemAdapter.LabelItem(context.getString(R.string.TICKETS_ACTIVE_TICKETS_LABEL_V2)));
        int activeItemsSize = CollectionUtils.elementAtOrNull(activeTickets, 10);
        Collection<TicketDiffCallback.TicketListItem> activeItemsAdapters = new ArrayList<>(activeItemsSize);
        for (Ticket ticket : activeTickets) {
            CharSequence subtitle = TicketTextFormatter.formatTicketText(ticket, context, timeController.getCurrentTimeMillis());
            // The lambda captures this ticket, so a route tapped on its row is reported with that
            // ticket's id; without onRouteClick the row gets null.
            activeItemsAdapters.add(TicketTextFormatter.createTicketItem(context, ticket, subtitle, onTicketClick, onRouteClick == null ? null : (TicketRoute r) -> {
                onRouteClick.invoke(r, ticket.getId());
                return Unit.INSTANCE;
            }, timeController.getCurrentTimeMillis(), ticketsRoutes, resourceFinder));
        }
        // The list so far and this section's rows go through CollectionUtils.minusCollection, and
        // its result is the base for the next section's label.
        activeItems = CollectionUtils.minusCollection(activeItems, activeItemsAdapters);
        boolean showEndedHeaders = !endedTickets.isEmpty() && showHeaders;
        List<Object> endedItems = CollectionUtilsKt.plusIf(activeItems, showEndedHeaders, new LabelItemAdapter.LabelItem(context.getString(R.string.TICKETS_ENDED_TICKETS_LABEL_V2)));
        int endedItemsSize = CollectionUtils.elementAtOrNull(endedTickets, 10);
        Collection<TicketDiffCallback.TicketListItem> endedItemsAdapters = new ArrayList<>(endedItemsSize);
        for (Ticket ticket : endedTickets) {
            CharSequence subtitle = TicketTextFormatter.formatTicketText(ticket, context, timeController.getCurrentTimeMillis());
            endedItemsAdapters.add(TicketTextFormatter.createTicketItem(context, ticket, subtitle, onTicketClick, onRouteClick == null ? null : (TicketRoute r) -> {
                onRouteClick.invoke(r, ticket.getId());
                return Unit.INSTANCE;
            }, timeController.getCurrentTimeMillis(), ticketsRoutes, resourceFinder));
        }
        endedItems = CollectionUtils.minusCollection(endedItems, endedItemsAdapters);

        boolean showScheduledHeaders = !scheduledTickets.isEmpty() && showHeaders;
        List<Object> scheduledItems = CollectionUtilsKt.plusIf(endedItems, showScheduledHeaders, new LabelItemAdapter.LabelItem(context.getString(R.string.TICKETS_SCHEDULED_TICKETS_LABEL)));
        int scheduledItemsSize = CollectionUtils.elementAtOrNull(scheduledTickets, 10);
        Collection<TicketDiffCallback.TicketListItem> scheduledItemsAdapters = new ArrayList<>(scheduledItemsSize);
        for (Ticket ticket : scheduledTickets) {
            CharSequence subtitle = TicketTextFormatter.formatTicketText(ticket, context, timeController.getCurrentTimeMillis());
            scheduledItemsAdapters.add(TicketTextFormatter.createTicketItem(context, ticket, subtitle, onTicketClick, onRouteClick == null ? null : (TicketRoute r) -> {
                onRouteClick.invoke(r, ticket.getId());
                return Unit.INSTANCE;
            }, timeController.getCurrentTimeMillis(), ticketsRoutes, resourceFinder));
        }
        scheduledItems = CollectionUtils.minusCollection(scheduledItems, scheduledItemsAdapters);

        // Unused tickets come last, and their subtitle is built here rather than by
        // TicketTextFormatter.formatTicketText.
        boolean showUnusedHeaders = !unusedTickets.isEmpty() && showHeaders;
        List<Object> unusedItems = CollectionUtilsKt.plusIf(scheduledItems, showUnusedHeaders, new LabelItemAdapter.LabelItem(context.getString(R.string.TICKETS_AVAILABLE_TICKETS_LABEL)));
        int unusedItemsSize = CollectionUtils.elementAtOrNull(unusedTickets, 10);
        Collection<TicketDiffCallback.TicketListItem> unusedItemsAdapters = new ArrayList<>(unusedItemsSize);
        for (Ticket ticket : unusedTickets) {
            TicketActivationProduct product = ticket.getProduct();
            String subtitle;
            // Without a product, or when the product has no remaining count, the subtitle is just
            // the description.
            if (product == null) {
                subtitle = ticket.getDescription();
            } else {
                Number amount = product.getRemainingCount();
                String remaining = null;
                if (amount != null) {
                    // intValue truncates, so a count of 2.7 shows as 2; the number is passed as
                    // text into the placeholder string.
                    remaining = context.getString(R.string.TICKET_CELL_COUNT_LEFT_PLACEHOLDER, String.valueOf(amount.intValue()));
                }
                // With a count, the description and count text are joined by a spaced middle dot:
                // description "Day pass" and count 3 give "Day pass · " followed by the
                // placeholder filled with "3".
                subtitle = remaining == null ? ticket.getDescription() : CollectionUtils.joinToString(CollectionUtils.mutableListOf(ticket.getDescription(), remaining), " \u00b7 ", null, null, 0, null, null, 62, null);
            }
            unusedItemsAdapters.add(TicketTextFormatter.createTicketItem(context, ticket, subtitle, onTicketClick, onRouteClick == null ? null : (TicketRoute r) -> {
                onRouteClick.invoke(r, ticket.getId());
                return Unit.INSTANCE;
            }, timeController.getCurrentTimeMillis(), ticketsRoutes, resourceFinder));
        }
        unusedItems = CollectionUtils.minusCollection(unusedItems, unusedItemsAdapters);

        // The help button goes after all sections and only when showScanHelp is set; it is the row
        // that triggers onHelpClick.
        List<Object> items = CollectionUtilsKt.plusIf(unusedItems, showScanHelp, ClickableItemDelegate.ButtonItem.INSTANCE);

        submitItems(items);
    }

    /**
     * Label and button rows return null, so callers must check the result; position goes straight
     * to getItems().get without a bounds check here.
     */
    public Ticket getTicketAt(int position) {
        Object adapterItem = getItems().get(position);
        TicketDiffCallback.TicketListItem item = adapterItem instanceof TicketDiffCallback.TicketListItem ? (TicketDiffCallback.TicketListItem) adapterItem : null;
        return item != null ? item.getTicket() : null;
    }

}
