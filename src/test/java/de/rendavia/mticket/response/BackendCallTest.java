package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;
import com.vallato.backend.BackendServer;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.Environment;
import com.vallato.networking.Status;
import com.vallato.whitelabel.util.HomeItemTypeAdapter;
import com.vallato.whitelabel.util.RequirementTypeAdapter;
import com.vallato.whitelabel.util.RouteSearchModeAdapter;
import com.vallato.whitelabel.util.TermTypeAdapter;
import com.vallato.whitelabel.util.TicketIconTypeAdapter;
import com.vallato.whitelabel.util.TravelCardStatusAdapter;
import com.vallato.whitelabel.util.VehicleTypeAdapter;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** Backend calls through the app's Retrofit setup: answers and error bodies become the app's Result. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallTest {

    private BackendServer backend;
    private Moshi moshi;
    private Retrofit retrofit;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // The Moshi and Retrofit that AppModule provides.
        moshi = new Moshi.Builder().add(new JsonTypeAdapterFactory()).add(HomeItemTypeAdapter.INSTANCE)
                .add(VehicleTypeAdapter.INSTANCE).add(TicketIconTypeAdapter.INSTANCE).add(RequirementTypeAdapter.INSTANCE)
                .add(TermTypeAdapter.INSTANCE).add(RouteSearchModeAdapter.INSTANCE).add(TravelCardStatusAdapter.INSTANCE).build();
        Retrofit.Builder builder = new Retrofit.Builder().client(new OkHttpClient());
        builder.callAdapterFactories().add(new ResponseCallAdapterFactory());
        retrofit = builder.addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(new ResponseConverterFactory()).baseUrl(backend.getBaseUrl()).build();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void fetchedConfigReplacesTheStoredOne() throws Exception {
        AppInfo appInfo = new AppInfo("de.mvg.mvgshare", "vallato", "App", 1, backend.getBaseUrl(),
                Collections.emptyList(), Environment.Production, true, true);
        TermsConfigStore store = new TermsConfigStore(RuntimeEnvironment.getApplication(), moshi, appInfo);
        ConfigManager manager = new ConfigManager(retrofit, store);

        Result<Config> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.fetchConfig(continuation));

        Config config = ((Result.Success<Config>) result).getValue();
        assertEquals("sample", config.getRegions().get(0).getId());
        assertEquals(4, config.getTerms().size());
        assertEquals(config, store.getConfig());
    }

    @Test
    public void errorBodiesAndLostConnectionsBecomeStatuses() throws Exception {
        LegalTermsApi api = retrofit.create(LegalTermsApi.class);

        // The user's legal items without a signed-in user.
        Result<?> signedOut = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.fetchLegal().await(continuation));
        Status.Unauthorized unauthorized = (Status.Unauthorized) ((Result.Failure<?>) signedOut).getStatus();
        assertEquals(401, unauthorized.getHttpStatusCode());
        assertEquals("users:token_invalid_or_expired", unauthorized.getError().getErrorCode());

        backend.stop();
        Result<?> offline = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.fetchTermGroups().await(continuation));
        Status status = ((Result.Failure<?>) offline).getStatus();
        assertTrue(String.valueOf(status), status instanceof Status.NoInternet);
        assertNull(((Status.NoInternet) status).getError());
    }
}
