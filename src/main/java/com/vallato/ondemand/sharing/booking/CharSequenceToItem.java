/*
 * Single shared function object that turns a CharSequence into a modal body row;
 * BookingModalAdapter uses it for the safety instructions, so non-String text is accepted too.
 */
package com.vallato.ondemand.sharing.booking;

import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.rendavia.mticket.response.ModalBodyItemAdapter;

final class CharSequenceToItem extends Lambda<Object> implements Function1<CharSequence, Object> {
  public static final CharSequenceToItem INSTANCE = new CharSequenceToItem();

  @Override
  public final Object invoke(CharSequence it) {
    Intrinsics.f(it, "it");
    return new ModalBodyItemAdapter.ModalBodyItem(it, null, false, 6, null);
  }

  CharSequenceToItem() {
    super(1);
  }
}
