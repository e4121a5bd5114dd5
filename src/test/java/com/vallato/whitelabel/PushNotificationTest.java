/*
 * Robolectric tests that feed pushes straight to FirebaseMessagingService and then act like a tap
 * on the result. Each test starts MainActivity and passes onboarding. receivePush then builds a
 * RemoteMessage from key and value pairs. The posted notification is read from the shadow
 * NotificationManager by tag with id 0: the booking id for a booking push, "default_notification"
 * otherwise. Replaying its content intent through newIntent acts as the tap.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Base64;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.home.NearbyFragment;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.tickets.TicketsHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * A rental booking's push is posted under its booking; its tap, also after the app was in the background, asks for the booking.
 * A push that no booking, history or account handler claims is posted as it comes; its tap opens its link's screen.
 * A push whose rental link names no known vehicle type is such a push too: the link is not recognised; so is one whose booking link holds no JSON.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class PushNotificationTest {

    /**
     * No store is given; these tests only read notifications and the backend's request log.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void tappingAGenericPushOpensTheScreenOfItsLink() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        passOnboarding(activity);

        // The values are given as pairs: title, message and a "go/tickets" link.
        receivePush("title", "New city tickets", "message", "Day tickets are on sale now.", "url", "go/tickets");
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification("default_notification", 0);

        // The PendingIntent's saved intent is handed to the running activity as a new intent, the
        // way a tap on the notification reaches it.
        started.newIntent(shadowOf(posted.contentIntent).getSavedIntent());
        waitFor(activity, TicketsHomeFragment.class);
    }

    @Test
    public void aPushWithARentalLinkOfAnUnknownVehicleTypeIsPostedAsItComes() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        NearbyFragment nearby = passOnboarding(activity);

        // TRAIN is the vehicle type the link names, which the app's rental link does not
        // recognise.
        receivePush("title", "Rent a train", "message", "Trains are for rent now.", "url", "go/rental?providerIds=sample-cars&vehicleType=TRAIN");
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification("default_notification", 0);

        started.newIntent(shadowOf(posted.contentIntent).getSavedIntent());
        // assertSame proves the very same NearbyFragment instance is still on top, so the link
        // opened nothing.
        assertSame(nearby, waitFor(activity, NearbyFragment.class));
    }

    @Test
    public void tappingABookingPushAfterTheAppWasInTheBackgroundAsksForTheBooking() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        passOnboarding(activity);
        // Stopping and restarting the activity puts the app through the background before the push
        // arrives.
        started.pause().stop().restart().start().resume();

        // The booking is JSON Base64-encoded with URL_SAFE and NO_WRAP, so it fits in the query
        // string; its id, "booking-1", is also the notification's tag.
        receivePush("title", "Your car is ready", "url", "go/rentalbooking?booking=" + Base64.encodeToString("{\"id\":\"booking-1\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification("booking-1", 0);

        started.newIntent(shadowOf(posted.contentIntent).getSavedIntent());
        // Polls up to 100 times, idling the main looper by 50 ms and sleeping 20 ms of real time,
        // so the request made off the main thread can reach the backend.
        for (int i = 0; i < 100 && !app.getBackend().getRequests().contains("GET v1/ondemand/rental/bookings/booking-1"); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked again after the loop, so running out of time fails here.
        assertTrue(app.getBackend().getRequests().contains("GET v1/ondemand/rental/bookings/booking-1"));
    }

    @Test
    public void aPushWithABookingLinkOfMalformedJsonIsPostedAsItComes() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        passOnboarding(activity);

        // `{"id":` is cut short and cannot parse, so the booking handler cannot claim it and the
        // push falls back to the default tag.
        receivePush("title", "Your car is ready", "url", "go/rentalbooking?booking=" + Base64.encodeToString("{\"id\":".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
        assertNotNull(shadowOf(activity.getSystemService(NotificationManager.class)).getNotification("default_notification", 0));
    }

    /** Hands the app a push with the given data entries, key then value, as Firebase does on arrival. */
    private static void receivePush(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // The array alternates key and value; an odd count makes data[i + 1] run past the end and
        // throw.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // setupService builds the service through Robolectric and runs its onCreate;
        // onMessageReceived is then called directly, without Firebase.
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(message.build());
    }
}
