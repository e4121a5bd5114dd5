/*
 * Builds the item list for a birth-date picker modal: a title, a date selector and a primary
 * button, each kind with its own delegate, submitted once from the constructor. The date selector
 * starts at the given calendar and is limited to the range from CalendarBounds. It reports each
 * change through onValueChanged as three integers, while the button hands its id to onClick.
 */
package com.vallato.account.modal;

import android.content.Context;

import com.vallato.account.R;
import com.vallato.modal.PrimaryModalButtonItem;

import de.rendavia.mticket.response.CalendarBounds;
import de.rendavia.mticket.response.CollectionUtils;
import kotlin.jvm.functions.Function3;
import de.rendavia.mticket.response.DateSelectorDelegate;
import de.rendavia.mticket.response.DelegateAdapter;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ItemDiffAdapter;
import de.rendavia.mticket.response.ModalButtonDelegate;
import de.rendavia.mticket.response.TitleModel;
import kotlin.Unit;

import java.util.GregorianCalendar;
import java.util.List;

final class BirthDatePickerItems
    extends DelegateAdapter {

  public BirthDatePickerItems(Context context, Function1<? super String, Unit> onClick, Function3<? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged, GregorianCalendar calendar) {
    super(new ItemDiffAdapter[]{new TitleModel(), new ModalButtonDelegate(onClick), new DateSelectorDelegate(calendar, CalendarBounds.minCalendar(), CalendarBounds.maxCalendar(), onValueChanged)});
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
    Intrinsics.checkNotNullParameter(calendar, "calendar");
    // The list grows by one item per plus call, so the order submitted is title, date selector,
    // button.
    List emptyItems = CollectionUtils.emptyList();
    String string = context.getString(R.string.BIRTHDATE_PICKER_MODAL_TITLE);
    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026HDATE_PICKER_MODAL_TITLE)");
    List titleItems = CollectionUtils.plus(emptyItems, new TitleModel.TitleModelItem(string, false, 2, null));
    // The date row is the shared DateItem.instance and carries nothing from here; its starting
    // date comes from the calendar given to DateSelectorDelegate above.
    DateSelectorDelegate.DateItem dateItem = DateSelectorDelegate.DateItem.instance;
    List dateItems = CollectionUtils.plus(titleItems, dateItem);
    String string2 = context.getString(R.string.ACTION_DONE);
    // The id "choose" is what the onClick callback receives when the button is pressed; the other
    // arguments are the constructor's defaults.
    PrimaryModalButtonItem primaryModalButtonItem = new PrimaryModalButtonItem("choose", string2, null, null, null, null, false, null, true, false);
    List list = CollectionUtils.plus(dateItems, new ModalButtonDelegate.ModalButtonItem(primaryModalButtonItem));
    // Submitted once; the context is used only for the two strings above and is not kept.
    submitItems(list);
  }
}
