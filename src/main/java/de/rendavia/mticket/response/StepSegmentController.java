/*
 * Sends one route's steps and segments to two adapters. The step adapter gets the steps, the
 * current index and a reload callback, and the segment adapter gets both lists. The callback
 * reruns the same binding with the same arguments.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.model.trl.Segment;
import com.vallato.routesearch.model.trl.Step;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepSegmentController {

    private final TripStepsAdapter stepAdapter;
    private final RouteSegmentAdapter segmentAdapter;

    public StepSegmentController(TripStepsAdapter stepAdapter, RouteSegmentAdapter segmentAdapter) {
        Intrinsics.f(stepAdapter, "stepAdapter");
        Intrinsics.f(segmentAdapter, "segmentAdapter");
        this.stepAdapter = stepAdapter;
        this.segmentAdapter = segmentAdapter;
    }

    public final void bindStepsAndSegments(List<? extends Step> stepList, List<Segment> segmentList, int currentStepIndex) {
        Intrinsics.f(stepList, "steps");
        Intrinsics.f(segmentList, "segments");

        // Captures the three arguments. Invoking it calls bindStepsAndSegments again, which passes
        // a fresh instance to the adapter.
        final class ReloadAction extends Lambda implements Function0 {

            ReloadAction() {
                super(0);
            }

            /** Invoke the function. */
            @Override
            public final Object invoke() {
                invokeBinding();
                return Unit.INSTANCE;
            }

            public final void invokeBinding() {
                StepSegmentController.this.bindStepsAndSegments(stepList, segmentList, currentStepIndex);
            }
        }

        stepAdapter.setSteps(stepList, currentStepIndex, new ReloadAction());
        // The segment adapter also receives the step list along with the segments.
        segmentAdapter.setRoute(stepList, segmentList);
    }
}
