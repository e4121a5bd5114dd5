/*
 * Supplies a home list with at most one reminder row, taken from a URL held in the home
 * preferences, and clears that URL once the signed-in user has a payment method or logs out.
 * setListener stores the dismiss target and subscribes to both stores, and onStop drops the target
 * and unsubscribes. Tapping the row records an analytics event and restarts this same activity
 * with a VIEW action carrying the URL.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class HomeActivityPresenter implements RecyclerDataSource, Resettable, UserListener {
    private final AppCompatActivity activity;
    private Dismissible listener;
    private final UserSession userStore;
    private final AppHomePreferences homeStore;

    public HomeActivityPresenter(AppCompatActivity activity, UserSession userStore, AppHomePreferences homeStore) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        Intrinsics.checkNotNullParameter(homeStore, "homeStore");
        this.activity = activity;
        this.userStore = userStore;
        this.homeStore = homeStore;
    }

    @Override
    public void onUserUpdated(User user) {
        UserListener.Defaults.onUserUpdated(this, user);
    }

    @Override
    public void checkPaymentMethods() {
        UserListener.Defaults.checkPaymentMethods(this);
        User user = userStore.getUser();
        // A missing user or a null collection counts as having no payment methods, so the stored
        // reminder is left in place.
        Collection<?> paymentMethods = user == null ? null : user.getPaymentMethods();
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            homeStore.setReminderIntentUrl(null);
        }
    }

    @Override
    public List<Object> getItems() {
        String reminderIntentUrl = homeStore.getReminderIntentUrl();
        // With no stored URL this returns null rather than an empty list.
        return reminderIntentUrl == null ? null : CollectionUtils.listOf(new ReminderCellDelegate.ViewItem(reminderIntentUrl));
    }

    @Override
    public List<ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates() {
        return CollectionUtils.listOf(new ReminderCellDelegate(new OpenUrlAction()));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onUserLoggedOut() {
        homeStore.setReminderIntentUrl(null);
    }

    @Override
    public void reset() {
        // Copied to a local before the null check; does nothing when no listener is set, for
        // example after onStop.
        Dismissible dismissible = listener;
        if (dismissible != null) {
            dismissible.dismiss();
        }
    }

    @Override
    public void setListener(Dismissible dismissible) {
        Intrinsics.checkNotNullParameter(dismissible, "adapter");
        listener = dismissible;
        // Each call registers again with both stores; onStop is the matching removal.
        userStore.addListener(this);
        homeStore.addListener(this);
    }

    @Override
    public void onStop() {
        listener = null;
        homeStore.removeListener(this);
        userStore.removeListener(this);
    }

    private final class OpenUrlAction extends Lambda implements Function1 {
        OpenUrlAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((String)o);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Analytics.INSTANCE.track(AnalyticsEventFactory.openUrlEvent(AnalyticsEventFactory.INSTANCE, null, 1, null));
            Intent intent = new Intent(HomeActivityPresenter.this.activity, (Class<?>) HomeActivityPresenter.this.activity.getClass());
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity forward and
            // delivers the intent to it instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("android.intent.action.VIEW");
            intent.putExtra("url", it);
            HomeActivityPresenter.getActivity(HomeActivityPresenter.this).startActivity(intent);
        }
    }

    /**
     * Static accessor to the private activity field, used by the inner action.
     */
    public static final AppCompatActivity getActivity(HomeActivityPresenter presenter) {
        return presenter.activity;
    }
}
