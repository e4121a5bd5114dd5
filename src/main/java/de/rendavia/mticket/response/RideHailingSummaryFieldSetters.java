package de.rendavia.mticket.response;

import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment;

/**
 * Static setters that write collaborators straight into the fragment's fields. Each call
 * overwrites the previous value and does no null check.
 */
public final class RideHailingSummaryFieldSetters {
    public static void setFragmentAdapter(RideHailingBookingSummaryFragment instance, AnnotationManager<Object> adapter) {
        instance.adapter = adapter;
    }

    public static void setFragmentListener(RideHailingBookingSummaryFragment instance, ViewModelHolder<Object> listener) {
        instance.listener = listener;
    }

    public static void setFragmentPresenter(RideHailingBookingSummaryFragment instance, BookingStore presenter) {
        instance.presenter = presenter;
    }
}
