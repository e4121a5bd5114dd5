/*
 * Builds the rows of a booking modal and submits them once, from the constructor. The order is
 * fixed: title, PIN row, the optional safety instructions as a body row, then one button row per
 * action button. additionalSafetyInstructions is the only row input that is not checked here, and
 * it goes through plusMappedNotNull with CharSequenceToItem. Button taps go to buttonClick through
 * the button delegate.
 */
package com.vallato.ondemand.sharing.booking;

import com.vallato.modal.PrimaryModalButtonItem;

import de.rendavia.mticket.response.CollectionUtils;
import de.rendavia.mticket.response.CollectionUtilsKt;
import de.rendavia.mticket.response.DelegateAdapter;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ModalBodyItemAdapter;
import de.rendavia.mticket.response.ModalButtonDelegate;
import de.rendavia.mticket.response.TitleModel;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class BookingModalAdapter extends DelegateAdapter {

  public BookingModalAdapter(String title, CharSequence pin, CharSequence additionalSafetyInstructions, List<PrimaryModalButtonItem> actionButtons, Function1<? super String, Unit> buttonClick) {
    super(new TitleModel(),
          new ModalButtonDelegate(buttonClick),
          new ModalBodyItemAdapter(),
          new PinItemDelegate());

    Intrinsics.f(title, "title");
    Intrinsics.f(pin, "pin");
    Intrinsics.f(actionButtons, "actionButtons");
    Intrinsics.f(buttonClick, "buttonClick");

    // Rows are built by appending to an empty list, so title and PIN always take the first two
    // places.
    List items = CollectionUtils.emptyList();
    List titleModelItems = CollectionUtilsKt.plusMappedNotNull(
            CollectionUtils.plusElement(
                    CollectionUtils.plusElement(items, new TitleModel.TitleModelItem(title, false, 2, null)),
                    new PinItemDelegate.Item(pin)
            ),
            additionalSafetyInstructions,
            CharSequenceToItem.INSTANCE
    );

    Iterable buttons = actionButtons;
    Collection buttonItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(buttons, 10));
    // Buttons keep the order of actionButtons and come after every other row.
    for (Object button : buttons) {
      buttonItems.add(new ModalButtonDelegate.ModalButtonItem((PrimaryModalButtonItem) button));
    }

    submitItems(CollectionUtils.plusAll(titleModelItems, buttonItems));
  }
}
