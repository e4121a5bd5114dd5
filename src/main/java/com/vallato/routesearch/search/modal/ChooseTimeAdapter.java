package com.vallato.routesearch.search.modal;

import android.content.Context;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.routesearch.R;
import com.vallato.routesearch.search.RegionTime;

import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.bl3;
import de.rendavia.mticket.response.d62;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.l62;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.we0;
import de.rendavia.mticket.response.y10;
import de.rendavia.mticket.response.y11;

import java.util.List;

/**
 * Modal list of title, time picker and done button; the item order here sets the display order.
 */
final class ChooseTimeAdapter extends we0 {
    public ChooseTimeAdapter(Context context, j11<? super String, qm4> onClick, y11<? super Boolean, ? super Boolean, ? super RegionTime, qm4> onValueChanged, RegionTime regionTime, boolean isDeparture) {
        // The picker delegate gets the initial time and direction, and reports changes through
        // onValueChanged.
        super(new l62(), new d62(onClick), new bl3(isDeparture, regionTime, onValueChanged));
        bj1.f(context, "context");
        bj1.f(onClick, "onClick");
        bj1.f(onValueChanged, "onValueChanged");
        List emptyList = y10.i();
        String string = context.getString(R.string.ROUTE_PARAMS_TIME_HEADER);
        bj1.e(string, "context.getString(R.stri\u2026ROUTE_PARAMS_TIME_HEADER)");
        List withTitle = y10.I0(emptyList, new l62.a(string, false, 2, null));
        List withPicker = y10.I0(withTitle, bl3.a.a);
        String doneText = context.getString(R.string.ACTION_DONE);
        // The button id is fixed, so onClick receives this same string to recognise the done
        // action.
        h(y10.I0(withPicker, new d62.a(new PrimaryModalButtonItem("choose_time_button", doneText, null, null, null, null, false, null, false, false, 1020, null))));
    }
}
