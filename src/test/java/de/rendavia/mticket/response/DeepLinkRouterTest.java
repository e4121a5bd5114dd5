package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Environment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Web links under "/go/" become the app's own deep links; other intents stay as they came. */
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
}
