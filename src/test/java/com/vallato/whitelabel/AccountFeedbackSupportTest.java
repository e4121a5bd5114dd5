package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.vallato.backend.BackendStore;
import com.vallato.feedback.CommentFeedbackModal;
import com.vallato.settings.help.HelpModal;
import com.vallato.settings.support.SupportFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tab's feedback and support rows, signed out: a comment sent from the feedback modal reaches
 * the backend and is thanked for; support lists the backend's contacts and a contact opens the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class AccountFeedbackSupportTest {

    private final BackendStore store = BackendStore.withSampleRegion();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    @Test
    public void feedbackIsSentAndSupportOpensTheMailApp() throws Exception {
        store.addSupportContact("App questions", "EMAIL", "Write to us", "help@example.org");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        tapAccountRow(activity, activity.getString(R.string.FEEDBACK_TITLE_LEAVE_FEEDBACK));
        CommentFeedbackModal comment = waitForModal(activity, CommentFeedbackModal.class);
        ((EditText) comment.requireView().findViewById(R.id.input)).setText("The map is great");
        tap(comment.requireView().findViewById(R.id.send_button));
        for (int i = 0; i < 200 && !activity.getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(Collections.singletonList("The map is great"), store.comments());
        assertEquals(activity.getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK), ShadowToast.getTextOfLatestToast());

        tapAccountRow(activity, activity.getString(R.string.SUPPORT_TAB_TITLE));
        SupportFragment support = waitFor(activity, SupportFragment.class);
        waitForText(support, "App questions");
        tap(support.requireView(), "App questions");
        tap(waitForModal(activity, HelpModal.class).requireView(), "Write to us");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("help@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
