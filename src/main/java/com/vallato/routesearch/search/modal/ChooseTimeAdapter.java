/*
 * Builds the fixed content of a time-choosing modal: a header titled with
 * ROUTE_PARAMS_TIME_HEADER, a time picker item and a primary done button with id
 * choose_time_button. The constructor first registers the header, button and picker delegates. The
 * button delegate takes onClick; the picker delegate takes isDeparture, the initial regionTime and
 * onValueChanged, which reports two flags plus a RegionTime. It then submits the three items in
 * that order, so the list is complete as soon as the adapter is constructed.
 */
package com.vallato.routesearch.search.modal;

import android.content.Context;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.routesearch.R;
import com.vallato.routesearch.search.RegionTime;

import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.TimePickerDelegate;
import de.rendavia.mticket.response.ModalButtonDelegate;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.ModalHeaderAdapter;
import kotlin.Unit;
import de.rendavia.mticket.response.DelegateAdapter;
import de.rendavia.mticket.response.CollectionsKt;
import kotlin.jvm.functions.Function3;

import java.util.List;

final class ChooseTimeAdapter extends DelegateAdapter {
    public ChooseTimeAdapter(Context context, Function1<? super String, Unit> onClick, Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged, RegionTime regionTime, boolean isDeparture) {
        super(new ModalHeaderAdapter(), new ModalButtonDelegate(onClick), new TimePickerDelegate(isDeparture, regionTime, onValueChanged));
        Intrinsics.f(context, "context");
        Intrinsics.f(onClick, "onClick");
        Intrinsics.f(onValueChanged, "onValueChanged");
        List emptyList = CollectionsKt.i();
        String string = context.getString(R.string.ROUTE_PARAMS_TIME_HEADER);
        Intrinsics.e(string, "context.getString(R.stri\u2026ROUTE_PARAMS_TIME_HEADER)");
        List withTitle = CollectionsKt.I0(emptyList, new ModalHeaderAdapter.ModalHeaderItem(string, false, 2, null));
        List withPicker = CollectionsKt.I0(withTitle, TimePickerDelegate.TimePickerItem.INSTANCE);
        String doneText = context.getString(R.string.ACTION_DONE);
        // The button label comes from the ACTION_DONE string resource.
        submitItems(CollectionsKt.I0(withPicker, new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("choose_time_button", doneText, null, null, null, null, false, null, false, false))));
    }
}
