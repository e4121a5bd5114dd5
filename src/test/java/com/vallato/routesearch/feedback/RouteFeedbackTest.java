/*
 * Checks that a negative rating of the route results, with a category and a comment, is stored as
 * one feedback entry. The store holds two categories. The test goes from the search's thumb down
 * through the categories and comment screens back to the search. It then polls the store and
 * asserts the entry's fields.
 */
package com.vallato.routesearch.feedback;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.vallato.backend.BackendStore;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A thumb down on the route results' feedback card leads to the backend's categories and a comment, all kept with the rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RouteFeedbackTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithCategories());

    // Each category has an id and a label. The label is what gets tapped, and the id is what the
    // stored feedback must hold.
    private static BackendStore storeWithCategories() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addRouteFeedbackCategory("changes", "Too many changes");
        store.addRouteFeedbackCategory("slow", "Too slow");
        return store;
    }

    @Before
    public void storeHomeAndWork() {
        saveHomeAndWork();
    }

    @Test
    public void aRouteResultIsRatedWithACategoryAndAComment() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteSearchFragment search = searchFromWorkToHome(activity, passOnboarding(activity));
        // Waits until the results show, here as "45 min", before using the feedback card.
        waitForText(search, "45 min");
        tap(search.requireView().findViewById(R.id.feedback_thumb_down_button));

        FeedbackCategoriesFragment categories = waitFor(activity, FeedbackCategoriesFragment.class);
        // Waiting for the second label makes sure the list is loaded before the first one is
        // tapped.
        waitForText(categories, "Too slow");
        tap(categories.requireView(), "Too many changes");

        FeedbackCommentFragment comment = waitFor(activity, FeedbackCommentFragment.class);
        ((TextView) comment.requireView().findViewById(R.id.comment_input)).setText("Two changes for a short trip");
        // Sending returns to the search, which is waited for next.
        tap(comment.requireView().findViewById(R.id.send_feedback_button));
        waitFor(activity, RouteSearchFragment.class);

        // One feedback entry for the search's results: negative, with the category and the comment.
        List<Map<String, Object>> feedback = app.getBackend().getStore().routeFeedback();
        // Polls the store up to 100 times, 20 ms apart (about 2 s), until the first entry exists
        // and its comments list is filled. This also waits past an entry that is present before
        // its comment is kept.
        for (int i = 0; i < 100 && (feedback.isEmpty() || ((List<?>) feedback.get(0).get("comments")).isEmpty()); i++) {
            Thread.sleep(20);
            feedback = app.getBackend().getStore().routeFeedback();
        }
        // The rating, the category and the comment end up in a single entry, not one entry for
        // each step.
        assertEquals(1, feedback.size());
        // The thumb down is kept as positive == false.
        assertEquals(false, feedback.get(0).get("positive"));
        // The category's id "changes" is kept, not its label.
        assertEquals(Arrays.asList("changes"), feedback.get(0).get("categoryIds"));
        assertEquals(Arrays.asList("Two changes for a short trip"), feedback.get(0).get("comments"));
    }
}
