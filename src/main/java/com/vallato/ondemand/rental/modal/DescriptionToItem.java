package com.vallato.ondemand.rental.modal;

import de.rendavia.mticket.response.Function1;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.LambdaBase;
import de.rendavia.mticket.response.ModalBodyItemAdapter;

/**
 * Turns a non-null description into a body row for plusMappedNotNull.
 */
final class DescriptionToItem extends LambdaBase<Object> implements Function1<String, Object> {
  public static final DescriptionToItem INSTANCE = new DescriptionToItem();

  @Override
  public final Object invoke(String it) {
    Intrinsics.f(it, "it");
    // Nulls never reach here; plusMappedNotNull skips a null description before calling invoke.
    return new ModalBodyItemAdapter.ModalBodyItem(it, null, false, 2, null);
  }

  DescriptionToItem() {
    super(1);
  }
}
