/*
 * Turns an ActiveTripSteps snapshot into list cells for the active trip screen. The constructor
 * hands the caller's callbacks to four delegates, one per cell kind: walking, transit waiting,
 * transit card and finish button. setSteps maps each step to the matching delegate's ViewItem,
 * attaches an IndicatorData built from the step's position, the active step index and the step
 * count, and submits the whole list at once through submitItems.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import com.vallato.core.model.ActiveTripStep;
import com.vallato.core.model.ActiveTripStepTransit;
import com.vallato.core.model.ActiveTripStepTransitWaiting;
import com.vallato.core.model.ActiveTripStepWalking;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.core.model.Stop;
import com.vallato.routesearch.navigation.step.TransitCardDelegateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActiveTripAdapter extends DelegateAdapter {

    public ActiveTripAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Function0<Unit> onFinishClick, Function2<? super Stop, ? super Stop, Unit> onMoreDeparturesClicked, Function0<Unit> onTicketsClicked, Function1<? super Boolean, Unit> onExpandToggled) {
        // Image loading is shared by the first three delegates; each remaining callback goes only
        // to the delegate that raises it.
        super(new WalkingAdapterDelegate(loadImage), new TransitWaitingDelegate(loadImage, onMoreDeparturesClicked, onTicketsClicked), new TransitCardDelegateAdapter(loadImage, onExpandToggled), new FinishButtonAdapterDelegate(onFinishClick));
    }

    public final void setSteps(ActiveTripSteps steps) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        List viewItems = CollectionsKt.emptyList();
        Iterable stepItems = steps.getSteps();
        int index = 0;
        // Initial capacity is the step count when getSteps returns a Collection, otherwise a
        // default of 10.
        Collection cells = new ArrayList(CollectionsKt.collectionSizeOrDefault(stepItems, 10));
        for (Object item : stepItems) {
            int index2 = index + 1;
            // index turns negative only after int overflow, which goes to throwIndexOverflow
            // instead of building a cell.
            if (!(index < 0)) {
                ActiveTripStep step = (ActiveTripStep) item;
                // Example: with three steps and active index 1, the cells get IndicatorData(0, 1,
                // 3), (1, 1, 3) and (2, 1, 3).
                IndicatorData indicatorData = new IndicatorData(index, steps.getActiveStepIndex(), steps.getSteps().size());
                String title = step.getTitle();
                ActiveTripStepWalking walking = step.getWalking();
                // Step kinds are tried in a fixed order (walking, transit waiting, transit,
                // finished), so a step carrying several of them becomes the first kind that is
                // non-null.
                if (walking != null) {
                    Object cell = new WalkingAdapterDelegate.ViewItem(title, walking, indicatorData);
                    cells.add(cell);
                    index = index2;
                } else {
                    ActiveTripStepTransitWaiting transitWaiting = step.getTransitWaiting();
                    if (transitWaiting != null) {
                        Object cell2 = new TransitWaitingDelegate.ViewItem(title, transitWaiting, indicatorData);
                        cells.add(cell2);
                        index = index2;
                    } else {
                        ActiveTripStepTransit transit = step.getTransit();
                        if (transit != null) {
                            Object cell3 = new TransitCardDelegateAdapter.ViewItem(title, transit, indicatorData);
                            cells.add(cell3);
                            index = index2;
                        } else if (step.getFinished() != null) {
                            Object cell4 = new FinishButtonAdapterDelegate.ViewItem(title, indicatorData);
                            cells.add(cell4);
                            index = index2;
                        } else {
                            // A step with none of the four parts fails the whole update, so a new
                            // step kind needs both a delegate and a branch here.
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Need to handle new card. ActiveTripStep - ", title));
                        }
                    }
                }
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        submitItems(CollectionsKt.plus(viewItems, cells));
    }
}
