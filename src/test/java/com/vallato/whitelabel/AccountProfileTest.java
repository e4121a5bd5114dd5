package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.acceptTermsAndAnalytics;
import static com.vallato.support.ScreenActions.skipIntro;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.scrollTo;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.signInOnTheGreeting;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotec.verification.web.WebVerificationFragment;
import com.vallato.account.modal.GenderSelectionModal;
import com.vallato.account.profile.MyAccountFragment;
import com.vallato.account.profile.driving.DrivingLicenceFragment;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.account.requirement.UserBirthdayPickerFragment;
import com.vallato.account.requirement.summary.RequirementIntroFragment;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.home.activation.ActivationFragment;
import com.vallato.home.activation.remind.ActivationReminderModal;
import com.vallato.home.activation.remind.ReminderSetSuccessModal;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.modal.ErrorModal;
import com.vallato.settings.SettingsFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * The signed-in user's own account: the birth date asked after sign-in, the profile's name and gender,
 * the phone number verified with the code the backend sent, the start of a driving licence check,
 * the activation screen, its reminder posted hours later whose tap opens it again, and signing out from Settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class AccountProfileTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    /**
     * Reached through the rule on each call, so it is always the store behind the backend the rule
     * set up for the running test.
     */
    private BackendStore store() {
        return app.getBackend().getStore();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profileOf(String userId) {
        // The store's user is a map whose profile entry is itself a map keyed by field name. The
        // unchecked cast relies on that shape, as do the birthDate and gender asserts.
        return (Map<String, Object>) store().user(userId).get("profile");
    }

    /** The first start with a sign-in from the account tab, on the profile screen. */
    private MyAccountFragment openProfile(MainActivity activity) throws InterruptedException {
        // Onboarding must be passed before the account tab offers sign-in. The name is waited for
        // so the profile row is tapped only after the signed-in account has loaded.
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");
        // The edit-profile row is found by its text inside the account list.
        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNTS_EDIT_PROFILE));
        return waitFor(activity, MyAccountFragment.class);
    }

    @Test
    public void aUserWhoSignsInOnTheFirstStartSavesTheirBirthDate() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        skipIntro(activity);
        acceptTermsAndAnalytics(activity);
        signInOnTheGreeting(activity, "code-1");

        // Here sign-in happens on the greeting rather than on the account tab, and the birthday
        // picker is expected to follow it.
        UserBirthdayPickerFragment picker = waitFor(activity, UserBirthdayPickerFragment.class);
        ((DatePicker) picker.requireView().findViewById(R.id.date_picker)).updateDate(1985, 4, 17);
        // The date set just above uses DatePicker's zero-based month, so month 4 is May and the
        // backend should receive 1985-05-17.
        tap(picker.requireView().findViewById(R.id.save_button));

        waitFor(activity, ActivationFragment.class);
        // Saving moves the app on to activation, and the date reaches the backend as a
        // year-month-day string.
        assertEquals("1985-05-17", profileOf("user-1").get("birthDate"));
    }

    @Test
    public void theProfileSavesANewNameAndGender() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store().setBirthDate("user-1", "1985-05-17");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAccountFragment profile = openProfile(activity);

        ((EditText) profile.requireView().findViewById(R.id.first_name_input)).setText("Jona");
        ((EditText) profile.requireView().findViewById(R.id.last_name_input)).setText("Brandwin");
        // Tapping the gender field opens the gender choice as a dialog under the profile screen.
        // Its option is then tapped by its label.
        tap(profile.requireView().findViewById(R.id.gender_input));
        tap(shown(profile, GenderSelectionModal.class).requireView(), activity.getString(R.string.PROFILE_GENDER_FEMALE));
        tap(profile.requireView().findViewById(R.id.save_button));

        // The account tab shows the new full name once the save has gone through, and the store
        // holds the gender by its upper-case name.
        waitForText(waitFor(activity, AccountFragment.class), "Jona Brandwin");
        assertEquals("FEMALE", profileOf("user-1").get("gender"));
    }

    @Test
    public void aProfileWithoutAGenderGetsOneFromTheGenderChoice() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store().setBirthDate("user-1", "1985-05-17");
        // A null gender starts the profile with no gender chosen; the choice dialog must still
        // fill it on save.
        store().setGender("user-1", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAccountFragment profile = openProfile(activity);

        ((EditText) profile.requireView().findViewById(R.id.first_name_input)).setText("Jona");
        ((EditText) profile.requireView().findViewById(R.id.last_name_input)).setText("Tesk");
        tap(profile.requireView().findViewById(R.id.gender_input));
        tap(shown(profile, GenderSelectionModal.class).requireView(), activity.getString(R.string.PROFILE_GENDER_OTHER));
        tap(profile.requireView().findViewById(R.id.save_button));

        waitFor(activity, AccountFragment.class);
        assertEquals("OTHER", profileOf("user-1").get("gender"));
    }

    @Test
    public void aPhoneNumberIsVerifiedWithTheSentCodeAndNotWithAnother() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAccountFragment profile = openProfile(activity);

        tap(profile.requireView().findViewById(R.id.phone_number_input));
        AddPhoneNumberFragment add = waitFor(activity, AddPhoneNumberFragment.class);
        ((EditText) add.requireView().findViewById(R.id.phone_number_input)).setText("+4915112345678");
        tap(add.requireView().findViewById(R.id.send_button));
        PhoneVerificationFragment verification = waitFor(activity, PhoneVerificationFragment.class);
        // The store records the code it sent. This waits for that record, up to 200 rounds of a 20
        // ms sleep plus one main-looper idle, because the request runs off the main thread.
        for (int i = 0; i < 200 && store().phoneCode("user-1", "+4915112345678") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String code = store().phoneCode("user-1", "+4915112345678");
        EditText codeInput = verification.requireView().findViewById(R.id.code_input);

        // A code that is surely wrong: 0000, unless the sent code is 0000, in which case 1111.
        // Only the text is set and no button is tapped, so the input itself is what submits.
        codeInput.setText("0000".equals(code) ? "1111" : "0000");
        shown(verification, ErrorModal.class);
        // The wrong code shows an error dialog and leaves the user without a phone number.
        assertNull(store().user("user-1").get("phoneNumber"));

        // The same input with the right code then verifies it: the profile screen shows the number
        // and the store holds it.
        codeInput.setText(code);
        waitForText(waitFor(activity, MyAccountFragment.class), "+4915112345678");
        assertEquals("+4915112345678", store().user("user-1").get("phoneNumber"));
    }

    /** Leaving the app during the resend countdown (to read the SMS) and coming back, the resend link comes back when it ends. */
    @Test
    public void theResendLinkComesBackAfterTheAppWasLeftDuringItsCountdown() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MyAccountFragment profile = openProfile(controller.get());

        tap(profile.requireView().findViewById(R.id.phone_number_input));
        AddPhoneNumberFragment add = waitFor(controller.get(), AddPhoneNumberFragment.class);
        ((EditText) add.requireView().findViewById(R.id.phone_number_input)).setText("+4915112345678");
        tap(add.requireView().findViewById(R.id.send_button));
        PhoneVerificationFragment verification = waitFor(controller.get(), PhoneVerificationFragment.class);
        for (int i = 0; i < 200 && store().phoneCode("user-1", "+4915112345678") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Pausing and resuming stands for leaving the app to read the message. The looper clock is
        // then advanced 11 s, which the assertion expects to outlast the resend countdown.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(verification.requireView().findViewById(R.id.resend_button).isEnabled());
    }

    @Test
    public void aDrivingLicenceCheckStartsOnTheVerificationPage() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store().setBirthDate("user-1", "1985-05-17");
        // With birth date, phone and payment already in place, the activation's continue button is
        // expected to lead through the requirement intro to the driving licence screen, as the
        // waits below check.
        store().fulfilRequirement("user-1", "PHONE_NUMBER");
        store().fulfilRequirement("user-1", "PAYMENT_METHOD");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        skipIntro(activity);
        acceptTermsAndAnalytics(activity);
        signInOnTheGreeting(activity, "code-1");

        tap(waitFor(activity, ActivationFragment.class).requireView().findViewById(R.id.continue_button));
        tap(waitFor(activity, RequirementIntroFragment.class).requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED));
        tap(waitFor(activity, DrivingLicenceFragment.class).requireView().findViewById(R.id.get_started_button));

        waitFor(activity, WebVerificationFragment.class);
        // Reaching the verification page is not enough on its own: the app must also have asked
        // the backend to start a verification.
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/verification"));
    }

    @Test
    public void activationShowsWhatTheUserHasDoneAndWhatIsLeft() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");

        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNT_GRADIENT_ACTIVATION_TITLE));

        ActivationFragment activation = waitFor(activity, ActivationFragment.class);
        waitForText(activation, "1 of 5 steps done");
        // The steps stand below the heading, the last ones lower in their list: scrolled to, as a person does.
        RecyclerView steps = (RecyclerView) scrollTo(activation.requireView().findViewById(R.id.recycler_view));
        waitForText(activation, "Phone number");
        // The last step may lie beyond the rows laid out so far. Scrolling to the adapter's last
        // position lets the wait find its text.
        steps.scrollToPosition(steps.getAdapter().getItemCount() - 1);
        waitForText(activation, "Driving licence");
    }

    /** The activation link while signed out opens nothing and leaves nothing behind: once signed in, it opens the activation's steps. */
    @Test
    public void theActivationLinkOpensTheActivationStepsOnceSignedIn() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        passOnboarding(controller.get());
        // Sent while signed out; the sign-in that follows must still end on the account tab
        // showing the user's name.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vallato://go/activation")));
        waitForText(signIn(controller.get(), "code-1"), "Jona Tesk");

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vallato://go/activation")));
        // After sign-in, the same link ends on the requirement intro that starts the activation
        // steps.
        waitFor(controller.get(), RequirementIntroFragment.class);
    }

    /** Robolectric's clock reaches WorkManager's delays once WorkManager's classes are instrumented. */
    @Test
    @Config(instrumentedPackages = "androidx.work")
    public void theActivationReminderIsPostedLaterAndItsTapOpensTheActivationScreen() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        // WorkManager runs queued work only in the app's own process, which Robolectric's device leaves unnamed.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = Application.getProcessName();
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");
        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNT_GRADIENT_ACTIVATION_TITLE));

        // Reminded in three hours, the person closes the confirmation (which ends the activation screen), goes back to the
        // tab left before the account and leaves the app.
        ActivationFragment activation = waitFor(activity, ActivationFragment.class);
        // The later button opens the reminder choice as a dialog, and the three-hour option is
        // tapped by its label.
        tap(activation.requireView().findViewById(R.id.later));
        tap(shown(activation, ActivationReminderModal.class).requireView(), activity.getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS));
        // Cancelling the success dialog, rather than pressing a button in it, is how the person
        // closes it here.
        shown(activation, ReminderSetSuccessModal.class).requireDialog().cancel();
        activity.onBackPressed();
        waitFor(activity, NearbyFragment.class);
        // Pausing and stopping puts the app in the background, so the reminder has to come from
        // the queued work and not from a screen that is still running.
        started.pause().stop();

        // The work, queued in the background, runs once the three hours are over and posts the reminder.
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Each of at most 200 rounds advances the looper clock 10 minutes, up to 2000 minutes in
        // all. Three hours pass after 18 rounds, and the loop stops as soon as any notification is
        // posted.
        for (int i = 0; i < 200 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        }
        // Only the first posted notification is read, so the reminder is expected to be the first
        // one.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_NOTIFICATION_TITLE), shadowOf(posted).getContentTitle());

        // Restarting and resuming brings the stopped activity back. The pending intent's saved
        // intent is then delivered as a new intent, as a tap on the notification would deliver it.
        started.restart().resume().newIntent(shadowOf(posted.contentIntent).getSavedIntent());
        waitForText(waitFor(activity, ActivationFragment.class), "1 of 5 steps done");
    }

    @Test
    public void loggingOutInSettingsBringsBackTheLoginCard() throws Exception {
        store().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        tapAccountRow(activity, activity.getString(R.string.MENU_SETTINGS_LABEL));
        RecyclerView settings = waitFor(activity, SettingsFragment.class).requireView().findViewById(R.id.recycler_view);
        // Scrolling to the last position and idling once lets the list lay out its final rows, so
        // the tap can find the logout text.
        settings.scrollToPosition(settings.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        tap(settings, activity.getString(R.string.SETTINGS_LOGOUT));

        AccountFragment account = waitFor(activity, AccountFragment.class);
        ((RecyclerView) account.requireView().findViewById(R.id.recycler_view)).scrollToPosition(0);
        // The login title is formatted with the app's name, so the expected text is built the same
        // way.
        waitForText(account, activity.getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE, activity.getString(R.string.app_name)));
        // The backend must also have been told of the sign-out; a changed screen alone does not
        // pass.
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/signout"));
    }

    /** The dialog of that type that the screen shows, once the app has shown it. */
    private static <T extends Fragment> T shown(Fragment screen, Class<T> dialog) throws InterruptedException {
        // Up to 200 rounds, each idling the main looper, scanning the screen's child fragments and
        // sleeping 20 ms, so about 4 s of real time before failing.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                // A match counts only once its view exists, so callers can use requireView on the
                // result.
                if (dialog.isInstance(child) && child.getView() != null) {
                    return dialog.cast(child);
                }
            }
            Thread.sleep(20);
        }
        // The failure names both the screen and the dialog type that never appeared.
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no " + dialog.getSimpleName());
    }
}
