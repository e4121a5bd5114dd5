/*
 * Carries out a support contact according to its type. A URL opens as an outbound web link through
 * the navigator, a phone value goes to navToPath, and an email opens a chooser for a mail intent.
 * The mail body is formatted from a string resource with a slash-separated diagnostics line: OS
 * release, region, app version code, device model, session id, locale tag and user id. Session and
 * locale come from a ContextStore created lazily from the activity on first use.
 */
package de.rendavia.mticket.response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.ContactType;
import com.vallato.core.model.Region;
import com.vallato.core.model.SupportContact;
import com.vallato.core.model.User;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportContactHandler {
    private final AppCompatActivity activity;
    private final CompositeNavigator navigator;
    private final Region region;
    private final AppInfo appInfo;
    private final UserSession userStore;
    /**
     * The ContextStore is created only when an email is composed, because buildUserAgent is its
     * only reader.
     */
    private final ValueHolder3 lazyInfo;

    public SupportContactHandler(AppCompatActivity activity, CompositeNavigator navigator, Region region, AppInfo appInfo, UserSession userStore) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        this.activity = activity;
        this.navigator = navigator;
        this.region = region;
        this.appInfo = appInfo;
        this.userStore = userStore;
        final class ContextStoreInitializer extends Lambda<ContextStore> implements Function0<ContextStore> {
            @Override
            public final ContextStore invoke() {
                return new ContextStore(SupportContactHandler.getActivity(SupportContactHandler.this));
            }

            ContextStoreInitializer() {
                super(0);
            }
        }
        this.lazyInfo = LazyFactory.lazy(new ContextStoreInitializer());
    }

    /**
     * Static accessor the lazy initializer uses to reach the activity.
     */
    public static final AppCompatActivity getActivity(SupportContactHandler handler) {
        return handler.activity;
    }

    public final void handleContact(SupportContact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // Contact types other than URL, PHONE and EMAIL are ignored without any feedback.
        switch (contact.getType()) {
            case URL:
                CompositeNavigator compositeNavigator = this.navigator;
                Uri uri = Uri.parse(contact.getValue());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(contact.value)");
                // The link is passed with a null second argument.
                compositeNavigator.navToOutboundLink(new WebLink(uri), null);
                return;
            case PHONE:
                // The raw contact value is passed unchanged as a navigation path.
                this.navigator.navToPath(contact.getValue());
                return;
            case EMAIL:
                AppCompatActivity appCompatActivity = this.activity;
                String value = contact.getValue();
                String emailSubject = contact.getEmailSubject();
                // When no explicit subject is set, the subject falls back to the contact label.
                if (emailSubject == null) {
                    emailSubject = contact.getLabel();
                }
                sendEmail(appCompatActivity, value, emailSubject);
                return;
            default:
                return;
        }
    }

    private final ContextStore getInfo() {
        return (ContextStore) this.lazyInfo.getValue();
    }

    private final String buildUserAgent() {
        String platform = Intrinsics.stringPlus("android-", Build.VERSION.RELEASE);
        int appVersionCode = this.appInfo.getAppVersionCode();
        String model = Build.MODEL;
        String sessionId = getInfo().getSessionId();
        String localeTag = getInfo().getLocaleTag();
        User user = this.userStore.getUser();
        // Users who are signed out, or who have no id, are reported as guest.
        String id = "guest";
        if (user != null) {
            String userId = user.getId();
            if (userId != null) {
                id = userId;
            }
        }
        // Segments always appear in this order. For example, with region id r1, version code 42
        // and no user, the line reads android-<release>/r1/42/<model>/<session>/<locale>/guest.
        return platform + "/" + this.region.getId() + "/" + appVersionCode + "/" + model + "/" + sessionId + "/" + localeTag + "/" + id;
    }

    private final Intent createEmailIntent(AppCompatActivity activity, String address, String subject) {
        // SENDTO together with the bare mailto: data set below narrows the matching apps to mail
        // clients. The address travels as a one-element array in EXTRA_EMAIL.
        Intent intent = new Intent("android.intent.action.SENDTO").putExtra("android.intent.extra.EMAIL", new String[]{address}).putExtra("android.intent.extra.SUBJECT", subject);
        NoOpHolder noOpHolder = NoOpHolder.INSTANCE;
        String bodyFormat = activity.getString(com.vallato.settings.R.string.WHITELABEL_CONTACT_EMAIL_BODY);
        Intrinsics.checkNotNullExpressionValue(bodyFormat, "getString(R.string.WHITELABEL_CONTACT_EMAIL_BODY)");
        // The body resource receives exactly one argument, the diagnostics line; if it holds more
        // format specifiers than that, String.format throws.
        String emailBody = String.format(bodyFormat, Arrays.copyOf(new Object[]{buildUserAgent()}, 1));
        Intrinsics.checkNotNullExpressionValue(emailBody, "java.lang.String.format(format, *args)");
        Intent emailIntent = intent.putExtra("android.intent.extra.TEXT", emailBody);
        Intrinsics.checkNotNullExpressionValue(emailIntent, "Intent(Intent.ACTION_SEN… emailBody\n            ))");
        emailIntent.setData(Uri.parse("mailto:"));
        return emailIntent;
    }

    private final void sendEmail(AppCompatActivity activity, String address, String subject) {
        try {
            // The chooser wraps the intent with a localized title. When no activity can handle it,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(Intent.createChooser(createEmailIntent(activity, address, subject), activity.getString(com.vallato.settings.R.string.SHARE_CONTACT_US)));
        } catch (ActivityNotFoundException e) {
            // Instead of propagating the error, shows a short toast whose text includes the
            // address.
            Toast.makeText(activity, activity.getString(com.vallato.settings.R.string.SHARE_CONTACT_US_EMAIL_APP_NOT_FOUND, address), Toast.LENGTH_SHORT).show();
        }
    }
}
