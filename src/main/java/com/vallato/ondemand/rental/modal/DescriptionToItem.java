/*
 * Single shared function object that wraps a description string in a modal body row;
 * RentalStationAdapter passes it to add a station's description row.
 */
package com.vallato.ondemand.rental.modal;

import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.rendavia.mticket.response.ModalBodyItemAdapter;

final class DescriptionToItem extends Lambda<Object> implements Function1<String, Object> {
  public static final DescriptionToItem INSTANCE = new DescriptionToItem();

  @Override
  public final Object invoke(String it) {
    Intrinsics.f(it, "it");
    return new ModalBodyItemAdapter.ModalBodyItem(it, null, false, 2, null);
  }

  DescriptionToItem() {
    super(1);
  }
}
