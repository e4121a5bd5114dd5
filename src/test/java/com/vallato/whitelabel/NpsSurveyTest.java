/*
 * Drives the app from a cold start to the home banner, through the score and comment modals, and
 * then reads what the app sent back out of the same store it was given. The store field is shared
 * by the rule and the test. The NPS config is written into it before the activity exists, and the
 * answers the app posts are read from it afterwards. The test polls the store, because the answer
 * arrives only after later looper turns.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.vallato.backend.BackendStore;
import com.vallato.feedback.CustomSeekBar;
import com.vallato.feedback.NpsCommentModal;
import com.vallato.feedback.NpsSelectionModal;
import com.vallato.home.NearbyFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.Map;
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

/**
 * The start fetches the NPS survey's config; one that may show with no days to wait puts the
 * survey's banner on the home screen, and the score and comment given reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class NpsSurveyTest {

    /**
     * Declared above the rule because instance fields initialise in textual order; moved below it,
     * the rule would be built while this field is still null.
     */
    private final BackendStore store = BackendStore.withSampleRegion();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    @Test
    public void theNpsBannerShowsFromTheStoredConfigAndTheAnswerReachesTheBackend() throws Exception {
        // Set before the activity is built, since the start is when the app fetches this config.
        store.setNpsConfig(false, true, 0, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        String banner = activity.getString(R.string.FEEDBACK_NPS_LEAVE_YOUR_FEEDBACK);
        waitForText(nearby, banner);
        tap(nearby.requireView(), banner);

        // The person drags the score bar to 9 and sends it, then writes a comment.
        NpsSelectionModal selection = waitForModal(activity, NpsSelectionModal.class);
        // Advances the main looper's clock by a second and runs the tasks that fall due, so work
        // the modal posted on showing has run before its bar is touched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CustomSeekBar score = selection.requireView().findViewById(R.id.seekbar);
        // The bar is told a touch began, as a real drag would, before its progress is set to 9.
        score.onStartTrackingTouch(score);
        score.setProgress(9);
        tap(selection.requireView().findViewById(R.id.send_button));
        NpsCommentModal comment = waitForModal(activity, NpsCommentModal.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) comment.requireView().findViewById(R.id.input)).setText("Easy to use");
        tap(comment.requireView().findViewById(R.id.send_button));

        // At most 200 rounds of a 20 ms real sleep plus 50 ms of looper time, so about 4 s real
        // and 10 s looper time; the loop stops at the first stored answer.
        for (int i = 0; i < 200 && store.npsAnswers().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // If nothing arrived, get(0) throws IndexOutOfBoundsException and the test fails here.
        Map<String, Object> answer = store.npsAnswers().get(0);
        // Read through Number, so the check holds whether the stored rating is an Integer, a Long
        // or a Double.
        assertEquals(9, ((Number) answer.get("rating")).intValue());
        assertEquals("Easy to use", answer.get("comment"));
    }
}
