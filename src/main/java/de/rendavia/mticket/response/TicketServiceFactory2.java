/*
 * Creates the app component by attaching the given App to the factory returned from
 * AppComponent2.componentFactory().
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.App;

public final class TicketServiceFactory2 {
    public static final AppComponent3 create(App app) {
        Intrinsics.f(app, "app");
        return AppComponent2.componentFactory().attach(app);
    }
}
