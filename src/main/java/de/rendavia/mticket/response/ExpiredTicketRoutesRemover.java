/*
 * Suspend task that drops ticket routes whose end time has passed. run reads every ticket route
 * from the store and parses each route's end time with DateFormatter's date-time format. It
 * collects the routes ending before the current clock and writes back the original list minus
 * those. The method never suspends and returns Unit directly.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Route;
import com.vallato.tickets.api.TicketRoute;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class ExpiredTicketRoutesRemover implements SuspendTask {
    private final RideHailingClient ticketRoutesStore;

    public ExpiredTicketRoutesRemover(RideHailingClient ticketRoutesStore) {
        Intrinsics.f(ticketRoutesStore, "ticketRoutesStore");
        this.ticketRoutesStore = ticketRoutesStore;
    }

    private final long getEndTimeMillis(Route route) {
        Date endDate;
        try {
            DateFormat dateFormat = DateFormatter.dateTimeFormat();
            String endTime = route.getEndTime();
            endDate = dateFormat.parse(endTime);
        } catch (Throwable e) {
            // A parse failure leaves run unchecked, so one unreadable end time stops the whole
            // pass before anything is written back.
            throw rethrow(e);
        }
        // A null parse result becomes 0, which is earlier than any current time, so such a route
        // is treated as expired.
        return endDate == null ? 0L : endDate.getTime();
    }

    @Override // de.rendavia.mticket.response.SuspendTask
    public Object run(Continuation<? super Unit> continuation) {
        List<TicketRoute> routes = this.ticketRoutesStore.getTicketsRoutes();
        List expired = new ArrayList();
        for (Object obj : routes) {
            // The comparison is strict: a route whose end time equals the current millisecond is
            // kept. The clock is read again for each route.
            if (getEndTimeMillis(((TicketRoute) obj).getRoute()) < System.currentTimeMillis()) {
                expired.add(obj);
            }
        }
        // Kotlin's minus with a collection removes every element equal to one in expired, so the
        // store receives a new list holding only the unexpired routes.
        this.ticketRoutesStore.setTicketsRoutes(kotlin.collections.CollectionsKt.minus(routes, expired));
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, including checked parse exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
