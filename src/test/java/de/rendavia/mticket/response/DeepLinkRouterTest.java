package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Environment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Web links under "/go/" become the app's own deep links, other intents stay as they came, and an
 * app link resolves to the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    private final AppInfo appInfo = new AppInfo("de.mvg.mvgshare", "vallato", "App", 1,
            "http://localhost/", Collections.emptyList(), Environment.Testing, true, true);

    @Test
    public void rewritesWebLinksUnderGoAndLeavesOthers() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/go/tickets?id=3"));
        DeepLinkRouter.route(web, appInfo);
        assertEquals("vallato://go/tickets?id=3", web.getData().toString());

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/help"));
        DeepLinkRouter.route(other, appInfo);
        assertEquals("https://example.org/help", other.getData().toString());
    }

    @Test
    public void resolvesAppLinksToTheScreenTheyName() {
        assertSame(TicketsDeepLink.INSTANCE, DeepLinkParser.resolve(new DeepLinkUri(Uri.parse("vallato://go/tickets"))));

        VehicleDeepLink vehicle = (VehicleDeepLink) DeepLinkParser.resolve(
                new DeepLinkUri(Uri.parse("vallato://go/vehicle?providerId=p1&vehicleId=v7")));
        assertEquals("p1", vehicle.getProviderId());
        assertEquals("v7", vehicle.getVehicleId());

        assertNull(DeepLinkParser.resolve(new DeepLinkUri(Uri.parse("vallato://go/vehicle?providerId=p1"))));
        assertNull(DeepLinkParser.resolve(new DeepLinkUri(Uri.parse("vallato://elsewhere/tickets"))));
    }
}
