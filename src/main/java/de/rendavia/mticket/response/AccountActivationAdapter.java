/*
 * Shows account activation items in a list by handing them to a delegating adapter whose single
 * delegate draws each item, using the image loader the caller supplies.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AccountActivationItem;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class AccountActivationAdapter extends DelegatingAdapter {
   public AccountActivationAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
      super(new AccountActivationDelegate(loadImage));
   }

   /**
    * A null list fails the Kotlin null check before anything reaches the base adapter.
    */
   public final void submitAccountActivationItems(List<AccountActivationItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.submitItems(items);
   }
}
