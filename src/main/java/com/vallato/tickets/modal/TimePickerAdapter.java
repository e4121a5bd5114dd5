package com.vallato.tickets.modal;

import android.content.Context;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.tickets.R;

import de.rendavia.mticket.response.CalendarDelegate;
import de.rendavia.mticket.response.CollectionsKt;
import de.rendavia.mticket.response.DelegatingAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ModalButtonDelegate;
import de.rendavia.mticket.response.TitleModel;
import kotlin.Unit;

import java.util.Calendar;
import java.util.List;

/**
 * Builds a three-row modal laid out like the date picker: a title, a calendar delegate row seeded
 * from one calendar that reports changes as two integers, and a primary OK button tagged
 * ok_button_tag. Everything is submitted once, in the constructor.
 */
final class TimePickerAdapter extends DelegatingAdapter {
    public TimePickerAdapter(
            Context context,
            Function1<? super String, Unit> onClick,
            Function2<? super Integer, ? super Integer, Unit> onValueChanged,
            Calendar calendar) {
        // Unlike the date modal, the calendar delegate gets only the starting calendar and the
        // two-integer callback, with no minimum or maximum.
        super(new TitleModel(), new ModalButtonDelegate(onClick), new CalendarDelegate(calendar, onValueChanged));

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Intrinsics.checkNotNullParameter(calendar, "calendar");

        // This reuses the date picker title resource, so the modal shows the same heading text as
        // the date modal.
        String string = context.getString(R.string.BUY_TICKET_DATE_PICKER_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…TICKET_DATE_PICKER_TITLE)");
        List list = CollectionsKt.plus(CollectionsKt.emptyList(), new TitleModel.TitleModelItem(string, false, 2, null));
        String string2 = context.getString(R.string.ACTION_OK);
        // The rows are the title, the shared CalendarItem.INSTANCE, then the OK button. The button
        // uses the same tag as the date modal's button.
        submitItems(CollectionsKt.plus(
                CollectionsKt.plus(list, CalendarDelegate.CalendarItem.INSTANCE),
                new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("ok_button_tag", string2, null, null, null, null, false, null, true, false))));
    }
}
