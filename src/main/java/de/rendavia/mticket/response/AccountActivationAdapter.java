package de.rendavia.mticket.response;

import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AccountActivationItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class AccountActivationAdapter extends DelegatingAdapter {
   public AccountActivationAdapter(ComposableFunction3<? super String, ? super Integer, ? super ImageView, UnitValue> loadImage) {
      super(new AccountActivationAdapter2(loadImage));
   }

   public final void submitAccountActivationItems(List<AccountActivationItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.submitItems(items);
   }
}
