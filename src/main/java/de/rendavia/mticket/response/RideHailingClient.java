/*
 * Persists a list of TicketRoute values as JSON in the private preferences file
 * "tickets_route_store.xml" under key "tickets_routes". The constructor builds a
 * PreferenceListDelegate with an empty-list default and a List<TicketRoute> type for both reading
 * and writing, then wraps it with PreferenceDelegates.createDefault. The getter and setter pass
 * this client and a TicketsRoutesProperty reference to that delegate. addRoute reads the current
 * list, appends one route and writes the whole list back.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.tickets.api.TicketRoute;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@StabilityInferred(parameters = 0)
public final class RideHailingClient {
    private final SharedPreferences preferences;
    private final ReadWriteProperty routesDelegate;
    private final KProperty<?> routesProperty;

    public RideHailingClient(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = context.getSharedPreferences("tickets_route_store.xml", Context.MODE_PRIVATE);
        TicketsRoutesProperty ticketsRoutesProperty = new TicketsRoutesProperty(this);
        this.routesProperty = ticketsRoutesProperty;
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        // Returned whenever nothing is stored yet or the stored JSON cannot be decoded.
        List emptyList = CollectionsKt.emptyList();
        // The same parameterized type serves for both encoding and decoding, so stored data
        // round-trips as List<TicketRoute>.
        ParameterizedType routesType = Types.newParameterizedType(List.class, TicketRoute.class);
        PreferenceListDelegate delegate = new PreferenceListDelegate(this.preferences, "tickets_routes", emptyList, moshi, routesType, moshi, routesType);
        this.routesDelegate = PreferenceDelegates.createDefault(this, ticketsRoutesProperty, delegate, null, 8, null);
    }

    public final List<TicketRoute> getTicketsRoutes() {
        return (List) this.routesDelegate.getValue(this, this.routesProperty);
    }

    public final void setTicketsRoutes(List<TicketRoute> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.routesDelegate.setValue(this, this.routesProperty, list);
    }

    public final void addRoute(TicketRoute ticketRoute) {
        Intrinsics.checkNotNullParameter(ticketRoute, "ticketRoute");
        // Read, append, write: for a stored [A], addRoute(B) stores [A, B]. The whole list is
        // re-encoded on every call.
        setTicketsRoutes(CollectionsKt.plus(getTicketsRoutes(), ticketRoute));
    }
}
