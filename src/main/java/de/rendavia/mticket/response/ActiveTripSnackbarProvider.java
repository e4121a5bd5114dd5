/*
 * Supplies a list section holding one cell for the trip in progress, built from the steps in
 * ActiveTripStore. getItems turns the stored steps into a ViewItem whose text is the active step's
 * title or a formatted placeholder. getDelegates supplies the cell delegate, and a tap on the cell
 * opens the trip screen. setListener subscribes to step changes so that every change dismisses the
 * attached adapter, and onStop ends that subscription, so setListener must run before onStop for
 * there to be anything to dispose.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ActiveTripStep;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveTripSnackbarProvider implements RecyclerDataSource {
    /**
     * Adapter passed to setListener; the step listener keeps its own reference to the same
     * adapter.
     */
    private Dismissible adapter;
    private final Context context;
    private final CompositeNavigator navigator;
    /**
     * Handle returned by addStepsListener; it is null until setListener runs, which is why onStop
     * checks it.
     */
    private Disposable subscription;
    private final ActiveTripStore store;

    public ActiveTripSnackbarProvider(Context context, CompositeNavigator compositeNavigator, ActiveTripStore activeTripStore) {
        Intrinsics.f(context, "context");
        Intrinsics.f(compositeNavigator, "navigator");
        Intrinsics.f(activeTripStore, "store");
        this.context = context;
        this.navigator = compositeNavigator;
        this.store = activeTripStore;
    }

    /**
     * Static accessors let the local OpenActiveTrip class reach the private fields through an
     * explicit provider instance.
     */
    public static final CompositeNavigator getNavigator(ActiveTripSnackbarProvider activeTripSnackbarProvider) {
        return activeTripSnackbarProvider.navigator;
    }

    public static final ActiveTripStore getStore(ActiveTripSnackbarProvider activeTripSnackbarProvider) {
        return activeTripSnackbarProvider.store;
    }

    @Override
    public List<Object> getItems() {
        ActiveTripSteps steps = this.store.getSteps();
        // Stays null when the store has no steps, so callers get null rather than an empty list.
        List<Object> items = null;
        if (steps != null) {
            Context context = this.context;
            int placeholderId = com.vallato.routesearch.R.string.ACTIVE_TRIP_SNACKBAR_PLACEHOLDER;
            // The placeholder's format argument is the step list joined with an empty separator.
            String labels = TripTextFormatter.joinLabels(CollectionUtils.toList(steps.getSteps()), "");
            String string = context.getString(placeholderId, labels);
            Intrinsics.e(string, "context.getString(\n     \u2026k = \"\")\n                )");
            String text = null;
            Number activeStepIndex = steps.getActiveStepIndex();
            if (activeStepIndex != null) {
                // The title is used only when an active index is set and a step exists at that
                // index; otherwise text stays null and the placeholder is used.
                ActiveTripStep step = CollectionUtils.getOrNull(steps.getSteps(), activeStepIndex.intValue());
                if (step != null) {
                    text = step.getTitle();
                }
            }
            // Falls back to the placeholder text when the active step has no title
            if (text == null) {
                text = string;
            }
            // The cell carries the trip id along with the chosen text.
            items = CollectionUtils.listOf(new ActiveTripCellDelegate.ViewItem(steps.getActiveTripId(), text));
        }
        return items;
    }

    @Override
    public List<ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates() {
        final class OpenActiveTrip extends Lambda implements Function0 {
            OpenActiveTrip() {
                super(0);
            }

            @Override
            public Object invoke() {
                openActiveTrip();
                return Unit.INSTANCE;
            }

            public final void openActiveTrip() {
                // Steps are read again at tap time rather than taken from getItems, so a tap after
                // the store lost its steps does nothing.
                ActiveTripSteps steps = ActiveTripSnackbarProvider.getStore(ActiveTripSnackbarProvider.this).getSteps();
                if (steps != null) {
                    HeadlessNavigator.Default.navigate(ActiveTripSnackbarProvider.getNavigator(ActiveTripSnackbarProvider.this), ActiveTripFragment.Companion.newInstance(steps), null, 2, null).build().execute();
                }
            }
        }

        return CollectionUtils.listOf(new ActiveTripCellDelegate(new OpenActiveTrip()));
    }

    @Override
    public void setListener(Dismissible adapter) {
        Intrinsics.f(adapter, "adapter");
        this.adapter = adapter;
        // Every later change to the store's steps dismisses this adapter through
        // ActiveTripStepsObserver.
        this.subscription = this.store.addStepsListener(new ActiveTripStepsObserver(adapter));
    }

    @Override
    public void onStop() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
