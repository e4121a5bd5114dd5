/*
 * Turns a list of route steps into rows for a delegate-based list adapter and submits them.
 * setSteps walks the steps in order and maps each known step type to a view model through one of
 * the create helpers. It puts a disruptions item in front, on the condition that the constructor's
 * disruption list is non-empty, and appends a footer item when a footer callback was given. The
 * click and expand callbacks given to the constructor are captured in each view model, so a tap
 * reaches the caller's listener with that row's own step.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Disruption;
import com.vallato.core.model.SharedVehicle;
import com.vallato.recycler.adapter.DisruptionsDelegateAdapter;
import com.vallato.routesearch.model.trl.ActionStep;
import com.vallato.routesearch.model.trl.PtActionStep;
import com.vallato.routesearch.model.trl.PtStep;
import com.vallato.routesearch.model.trl.RideHailingStep;
import com.vallato.routesearch.model.trl.SharingStep;
import com.vallato.routesearch.model.trl.Step;
import com.vallato.routesearch.model.trl.WaypointStep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripStepsAdapter extends DelegateAdapter {

    /**
     * The caller's list is stored as given and not copied. Both setSteps and getAdjustedCount read
     * it on every call, so later changes to that list show up on the next call.
     */
    private final List<Disruption> disruptions;
    private final Function1<Boolean, Unit> expandToggledListener;

    private final Function0<Unit> onFooterClick;

    private final Function1<PtStep, Unit> ptStepClickListener;
    private final Function1<RideHailingStep, Unit> rideHailingClickListener;
    /**
     * This listener is called while rows are built, not when a row is tapped. It returns the tap
     * handler for a sharing step, or null, in which case the row gets a null click action.
     */
    private final Function1<SharingStep, Function0<Unit>> sharingClickListener;

    public TripStepsAdapter(List<Disruption> disruptions,
                            Function1<? super Disruption, Unit> onDisruptionClick,
                            Function1<? super PtStep, Unit> ptStepClickListener,
                            Function1<? super SharingStep, ? extends Function0<Unit>> sharingClickListener,
                            Function1<? super RideHailingStep, Unit> rideHailingClickListener,
                            Function1<? super Boolean, Unit> onExpandToggled, Function0<Unit> onFooterClick, Integer num) {
        // Delegate order is passed to the base adapter as given; each item type needs a delegate
        // here to be rendered.
        // PtStepViewModel rows are drawn by RouteAdapterDelegate; its second instance keeps each delegate's view type, which the
        // route details' mirror column reads.
        super(new RouteAdapterDelegate(), new RouteAdapterDelegate(),
                new TicketItemAdapterDelegate(), new RideHailingDelegate(),
                new SharedVehicleDelegate(), new StopFilterItemDelegate(),
                new DisruptionsDelegateAdapter(onDisruptionClick),
                new ActionDelegate());

        // ptStepClickListener, rideHailingClickListener and onFooterClick are left unchecked
        // because null is handled for each: the matching rows get no click action, and no footer
        // is added.
        Intrinsics.checkNotNullParameter(disruptions, "disruptions");
        Intrinsics.checkNotNullParameter(onDisruptionClick, "onDisruptionClick");
        Intrinsics.checkNotNullParameter(sharingClickListener, "sharingClickListener");
        Intrinsics.checkNotNullParameter(onExpandToggled, "onExpandToggled");

        this.disruptions = disruptions;
        this.ptStepClickListener = (Function1<PtStep, Unit>) ptStepClickListener;
        this.sharingClickListener = (Function1<SharingStep, Function0<Unit>>) sharingClickListener;
        this.rideHailingClickListener = (Function1<RideHailingStep, Unit>) rideHailingClickListener;
        this.expandToggledListener = (Function1<Boolean, Unit>) onExpandToggled;
        this.onFooterClick = onFooterClick;
    }

    /**
     * Static accessor that the expand handler built in createPtActionItem uses to reach the
     * listener from inside its anonymous class.
     */
    public static final Function1 getExpandToggledListener(TripStepsAdapter adapter) {
        return adapter.expandToggledListener;
    }

    /**
     * The view model gets getExpanded() as a snapshot, so the shown state changes only when
     * setSteps builds the rows again.
     */
    private final ActionPublicTransportViewModel createPtActionItem(PtActionStep ptActionStep, int prefixWidth, Function0<Unit> valueProvider) {
        return new ActionPublicTransportViewModel(prefixWidth, ptActionStep.getTitle(), ptActionStep.getStops(), ptActionStep.getColor(), ptActionStep.getExpanded(), new Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // The flag is flipped on the step object itself before anyone is notified. So the
                // listener receives the new state, and a later setSteps with the same steps reads
                // it back. valueProvider, which is setSteps' onExpandToggled, runs last.
                ptActionStep.setExpanded(!ptActionStep.getExpanded());
                TripStepsAdapter.getExpandToggledListener(TripStepsAdapter.this).invoke(Boolean.valueOf(ptActionStep.getExpanded()));
                valueProvider.invoke();
            }
        });
    }

    private final PtStepViewModel createPtItem(PtStep step, int prefixWidth) {
        String name = step.getName();
        String direction = step.getDirection();
        String time = step.getTime();
        boolean isRealtime = step.isRealtime();
        int color = step.getColor();
        List<SmallScheduleBadge> altBadges = step.getAltBadges();
        List<String> tags = step.getTags();

        Function1<PtStep, Unit> clickListener = ptStepClickListener;
        // With no PtStep listener the row gets a null onClick. Otherwise each row wraps the
        // listener together with its own step.
        Function0 onClick = clickListener == null ? null : new Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                clickListener.invoke(step);
            }
        };

        return new PtStepViewModel(step, prefixWidth, name, direction, time, isRealtime, color, altBadges, tags, onClick);
    }

    private final RideHailingViewModel createRideHailingItem(RideHailingStep step, int prefixWidth) {
        String productDisplayName = step.getSegment().getProductDisplayName();
        String priceText = step.getSegment().getPriceText();
        // The provider's colour string becomes the row's int colour through ColorUtils.parseColor.
        int n = ColorUtils.parseColor(step.getSegment().getProvider().getColor(), 0, 1, null);

        Function1<RideHailingStep, Unit> clickListener = rideHailingClickListener;
        Function0 onClick = clickListener == null ? null : new Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                clickListener.invoke(step);
            }
        };

        // The wait text is never filled here, so RideHailingViewModel always receives null for it.
        return new RideHailingViewModel(step, productDisplayName, null, priceText, prefixWidth, n, onClick);
    }

    private final SharingRouteItem createSharingItem(SharingStep step, int prefixWidth) {
        SharedVehicle vehicle = step.getSegment().getVehicle();
        // The display name falls back from the vehicle's name to the provider's name when there is
        // no vehicle or the vehicle has no name.
        String name = vehicle == null ? null : vehicle.getName();
        if (name == null) {
            name = step.getSegment().getProvider().getName();
        }
        String rangeRemaining = step.getSegment().getRangeRemaining();
        String gearboxText = step.getSegment().getGearboxText();
        String pricingText = step.getSegment().getPricingText();
        int n = ColorUtils.parseColor(step.getSegment().getProvider().getColor(), 0, 1, null);

        // The sharing listener runs once per sharing step on every setSteps call. Its returned
        // handler, if any, is wrapped so that the row calls it on tap.
        Function0<Unit> valueProvider = sharingClickListener.invoke(step);
        Function0 valueProvider2 = null;
        if (valueProvider != null) {
            Function0<Unit> clickHandler = valueProvider;
            valueProvider2 = new Function0() {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    clickHandler.invoke();
                }
            };
        }

        return new SharingRouteItem(step, name, rangeRemaining, gearboxText, pricingText, prefixWidth, n, valueProvider2);
    }

    private final WaypointViewModel createWaypointItem(WaypointStep step, int prefixWidth) {
        // The waypoint's colour comes from the severity of the step's disruption, through
        // DisruptionSeverityColors.
        return new WaypointViewModel(prefixWidth, step.getName(), step.getSubtitle(), step.getTime(), DisruptionSeverityColors.colorOf(step.getDisruption()));
    }

    /**
     * Adds one slot for the disruptions item when the disruption list is non-empty. For example, a
     * count of 5 becomes 6 with disruptions and stays 5 without.
     */
    public final int getAdjustedCount(int count) {
        return count + (disruptions.isEmpty() ^ true ? 1 : 0);
    }

    public final void setSteps(List<? extends Step> steps, int prefixWidth, Function0<Unit> onExpandToggled) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(onExpandToggled, "onExpandToggled");

        // The disruptions item is built from the list fixed in the constructor and goes ahead of
        // all step rows. This is the same extra slot that getAdjustedCount counts.
        List disruptionItems = CollectionUtilsKt.plusIf(
                CollectionUtils.emptyList(),
                !disruptions.isEmpty(),
                new DisruptionsDelegateAdapter.Item(disruptions));

        Collection collection = new ArrayList();
        Iterator it = steps.iterator();
        Object item;

        while (true) {
            boolean hasNext = it.hasNext();
            // item is reset before the exit check, so it is null once the loop ends; the footer
            // expression below relies on that.
            item = null;
            if (!hasNext) {
                break;
            }

            Step step = (Step) it.next();
            // The type checks run in this order and the first match wins. A step of any other type
            // yields no row and is skipped.
            if (step instanceof PtActionStep) {
                item = createPtActionItem((PtActionStep) step, prefixWidth, onExpandToggled);
            } else if (step instanceof PtStep) {
                item = createPtItem((PtStep) step, prefixWidth);
            } else if (step instanceof WaypointStep) {
                item = createWaypointItem((WaypointStep) step, prefixWidth);
            } else if (step instanceof ActionStep) {
                item = new ActionViewModel(prefixWidth, ((ActionStep) step).getTitle());
            } else if (step instanceof SharingStep) {
                item = createSharingItem((SharingStep) step, prefixWidth);
            } else if (step instanceof RideHailingStep) {
                item = createRideHailingItem((RideHailingStep) step, prefixWidth);
            }

            if (item != null) {
                collection.add(item);
            }
        }

        List allItems = CollectionUtils.plus(disruptionItems, collection);

        Function0 footerClick = this.onFooterClick;
        // Without a footer callback, the second argument is the null left in item, so plusNotNull
        // gets null for the footer.
        submitItems(CollectionUtilsKt.plusNotNull(
                allItems,
                footerClick != null ? new ActionDelegate.FooterItem(3, footerClick) : item));
    }
}
