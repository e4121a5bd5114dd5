/*
 * Static helpers that write the summary fragment's annotationManager, mapBinding and bookingStore
 * fields directly. They let outside code supply the fragment's collaborators after the fragment is
 * constructed.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment;

public final class RideHailingSummaryFieldSetters {
    public static void setFragmentAdapter(RideHailingBookingSummaryFragment instance, AnnotationManager<Object> adapter) {
        instance.annotationManager = adapter;
    }

    public static void setFragmentListener(RideHailingBookingSummaryFragment instance, MapController<Object> listener) {
        instance.mapBinding = listener;
    }

    public static void setFragmentPresenter(RideHailingBookingSummaryFragment instance, BookingStore presenter) {
        instance.bookingStore = presenter;
    }
}
