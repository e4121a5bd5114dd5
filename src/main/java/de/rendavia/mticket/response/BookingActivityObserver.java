/*
 * Ties booking polling to an activity's lifecycle, the user's login state and the content of a set
 * of screen delegates. On start it reads the login flag and the delegates' counts, then registers
 * with the user session and each delegate so later changes call back into the update methods.
 * Those inputs feed updateState. It runs pollNow while the user is logged in and no delegate
 * counts items, and startPolling while any delegate lists items. Stop undoes the registrations and
 * cancels the pending request, while stopPolling waits for destroy. navigateToPrimary opens the
 * highest-priority page a delegate offers.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallato.core.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class BookingActivityObserver implements ActivityCallbacks, UserListener, DelegateCountListener, DelegateItemsListener {
    private final BookingRepository bookingUpdater;
    private final Set<ScreenContent<?>> delegates;
    private boolean hasPendingTickets;
    private boolean hasUpcomingTrips;
    private final CompositeNavigator navigator;
    /**
     * updatesEnabled and syncEnabled record the state last pushed to the repository. Both start
     * false, so the first true value triggers pollNow or startPolling, and a repeated value makes
     * no call.
     */
    private boolean syncEnabled;
    private boolean updatesEnabled;
    private final UserSession userStore;
    private boolean loggedIn;

    public BookingActivityObserver(UserSession userSession, BookingRepository bookingRepository, Set<? extends ScreenContent<?>> set, CompositeNavigator compositeNavigator) {
        Checks.checkNotNull(userSession, "userStore");
        Checks.checkNotNull(bookingRepository, "bookingUpdater");
        Checks.checkNotNull(set, "delegates");
        Checks.checkNotNull(compositeNavigator, "navigator");
        this.userStore = userSession;
        this.bookingUpdater = bookingRepository;
        this.delegates = (Set<ScreenContent<?>>) (Set) set;
        this.navigator = compositeNavigator;
    }

    /**
     * Runs after every input change. Example: logged in with no pending items turns updates on, so
     * pollNow runs once. If a delegate then reports two items, hasPendingTickets turns true and
     * cancelPendingRequest runs. Sync follows hasUpcomingTrips alone, whatever the login state.
     */
    private final void updateState() {
        setUpdatesEnabled(this.loggedIn && !this.hasPendingTickets);
        setSyncEnabled(this.hasUpcomingTrips);
    }

    /**
     * Acts only on a change: switching on calls pollNow, switching off calls cancelPendingRequest.
     */
    private final void setUpdatesEnabled(boolean z) {
        if (this.updatesEnabled != z) {
            this.updatesEnabled = z;
            if (z) {
                this.bookingUpdater.pollNow();
                return;
            }
            this.bookingUpdater.cancelPendingRequest();
        }
    }

    private final void setHasUpcomingTrips(boolean z) {
        this.hasUpcomingTrips = z;
        updateState();
    }

    private final void setHasPendingTickets(boolean z) {
        this.hasPendingTickets = z;
        updateState();
    }

    private final void setLoggedIn(boolean z) {
        this.loggedIn = z;
        updateState();
    }

    /**
     * Same edge rule as setUpdatesEnabled, with startPolling and stopPolling.
     */
    private final void setSyncEnabled(boolean z) {
        if (this.syncEnabled != z) {
            this.syncEnabled = z;
            if (z) {
                this.bookingUpdater.startPolling();
                return;
            }
            this.bookingUpdater.stopPolling();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, i, i2, intent);
    }

    @Override
    public void onCreate(FragmentActivity fragmentActivity) {
        ActivityCallbacks.DefaultImpls.onCreate(this, fragmentActivity);
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
        // Sync is left running through onStop and only turned off here, so a stopped but not
        // destroyed activity keeps polling.
        setSyncEnabled(false);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onSessionUpdated() {
        UserListener.DefaultImpls.onSessionUpdated(this);
    }

    @Override
    public void onStart() {
        // The three flags are refreshed before any listener is registered, so polling matches the
        // current state even if no callback arrives later.
        updateLoggedIn();
        updatePendingTickets();
        updateUpcomingTrips();
        this.userStore.addListener(this);
        // Each delegate gets this observer for section changes and for loaded items, and onStop
        // removes it in the same two ways.
        for (ScreenContent<?> screenContent : this.delegates) {
            screenContent.bindSection(this);
            screenContent.onItemsLoaded(this);
        }
    }

    @Override
    public void onStop() {
        for (ScreenContent<?> screenContent : this.delegates) {
            screenContent.unbindSection(this);
            screenContent.onItemsRemoved(this);
        }
        this.userStore.removeListener(this);
        // Forces updates off but leaves the input flags as they are. The next onStart recomputes
        // them, so pollNow runs again if the conditions still hold.
        setUpdatesEnabled(false);
    }

    @Override
    public void onUserUpdated(User user) {
        UserListener.DefaultImpls.onUserUpdated(this, user);
    }

    @Override
    public void updateLoggedIn() {
        setLoggedIn(this.userStore.isLoggedIn());
        // By this point updateState has already turned updates off; logging out also resets the
        // repository's delegates.
        if (!this.loggedIn) {
            this.bookingUpdater.resetDelegates();
        }
    }

    /**
     * Sums getItemCount over all delegates, and any positive total counts as pending. An empty
     * delegate set gives 0 and false.
     */
    @Override
    public void updatePendingTickets() {
        Set<ScreenContent<?>> set = this.delegates;
        int i = 0;
        for (ScreenContent<?> screenContent : set) {
            i += screenContent.getItemCount();
        }
        setHasPendingTickets(i > 0);
    }

    /**
     * Uses the size of each delegate's item list rather than getItemCount, so the two flags can
     * differ for the same delegates.
     */
    @Override
    public void updateUpcomingTrips() {
        Set<ScreenContent<?>> set = this.delegates;
        int i = 0;
        for (ScreenContent<?> screenContent : set) {
            i += screenContent.getItems().size();
        }
        setHasUpcomingTrips(i > 0);
    }

    /**
     * Pages are pairs of a numeric priority and a Fragment, and delegates that return null are
     * skipped.
     */
    @Override
    public void navigateToPrimary() {
        Pair best;
        Set<ScreenContent<?>> set = this.delegates;
        List<Pair> arrayList = new ArrayList<>();
        Iterator<ScreenContent<?>> iterator = set.iterator();
        while (iterator.hasNext()) {
            ScreenContent<?> delegate = iterator.next();
            Pair fragmentPages = delegate.getFragmentPages();
            if (fragmentPages != null) {
                arrayList.add(fragmentPages);
            }
        }
        // Pick the page with the highest priority; the first one wins on ties
        Iterator<Pair> it = arrayList.iterator();
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            if (it.hasNext()) {
                // Example: priorities 1, 3 and 2 leave best at the second pair, the one with 3.
                int iIntValue = ((Number) best.getFirst()).intValue();
                do {
                    Pair candidate = it.next();
                    int iIntValue2 = ((Number) candidate.getFirst()).intValue();
                    if (iIntValue < iIntValue2) {
                        best = candidate;
                        iIntValue = iIntValue2;
                    }
                } while (it.hasNext());
            }
        }
        Pair primary = best;
        Fragment fragment;
        // Nothing happens if no delegate offered a page or the chosen pair holds no fragment.
        if (primary == null || (fragment = (Fragment) primary.getSecond()) == null) {
            return;
        }
        KClass<?> currentClass = null;
        ScreenHost current = this.navigator.getNavigator();
        Fragment currentFragment;
        if (current != null && (currentFragment = current.getFragment()) != null) {
            currentClass = ClassNameFormatter.format(currentFragment.getClass());
        }
        // Skips navigation when the navigator's current fragment or any screen already stacked has
        // the same formatted class, so repeated calls do not push the page twice.
        if (Checks.areEqual(currentClass, ClassNameFormatter.format(fragment.getClass()))
                || this.navigator.isStacked(ClassNameFormatter.format(fragment.getClass()))) {
            return;
        }
        // No tag: the screen is pushed under its default name.
        this.navigator.navigateTo(fragment, null).build().execute();
    }
}
