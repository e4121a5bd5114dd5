/*
 * Builds a fixed three-row modal for picking a date. The rows are a title, a date picker that
 * starts from a given calendar and is bounded by minimum and maximum calendars, and a primary OK
 * button tagged ok_button_tag. Value changes reach onValueChanged as three integers through the
 * picker delegate. Button taps go to onClick through the button delegate. Everything is submitted
 * once, in the constructor.
 */
package com.vallato.tickets.modal;

import android.content.Context;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.tickets.R;

import de.rendavia.mticket.response.CollectionsKt;
import de.rendavia.mticket.response.DatePickerDelegate;
import de.rendavia.mticket.response.DelegatingAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ModalButtonDelegate;
import de.rendavia.mticket.response.TitleModel;
import kotlin.Unit;

import java.util.Calendar;
import java.util.List;

final class DatePickerAdapter extends DelegatingAdapter {
    public DatePickerAdapter(
            Context context,
            Function1<? super String, Unit> onClick,
            Function3<? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged,
            Calendar minCalendar,
            Calendar maxCalendar,
            Calendar calendar) {
        super(new TitleModel(), new ModalButtonDelegate(onClick), new DatePickerDelegate(
                calendar, minCalendar, maxCalendar, onValueChanged));

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Intrinsics.checkNotNullParameter(minCalendar, "minCalendar");
        Intrinsics.checkNotNullParameter(maxCalendar, "maxCalendar");
        Intrinsics.checkNotNullParameter(calendar, "calendar");

        // This title resource is the same one TimePickerAdapter uses.
        String string = context.getString(R.string.BUY_TICKET_DATE_PICKER_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…TICKET_DATE_PICKER_TITLE)");
        List list = CollectionsKt.plus(CollectionsKt.emptyList(), new TitleModel.TitleModelItem(string, false, 2, null));
        String string2 = context.getString(R.string.ACTION_OK);
        // The picker row is the shared DatePickerItem.INSTANCE, so its values come from the
        // calendars held by the delegate, not from the item. The order is title, picker, then OK
        // button.
        submitItems(CollectionsKt.plus(
                CollectionsKt.plus(list, DatePickerDelegate.DatePickerItem.INSTANCE),
                new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("ok_button_tag", string2, null, null, null, null, false, null, true, false))));
    }
}
