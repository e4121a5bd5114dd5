/*
 * Lets a list adapter show AccountActivationItem rows. It creates AccountActivationViewHolder
 * views, hands each item and the stored image loader to its holder, and matches old and new items
 * by title.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AccountActivationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class AccountActivationDelegate extends AdapterDelegate<AccountActivationItem, AccountActivationViewHolder> {

    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public AccountActivationDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(AccountActivationItem.class);
        Checks.checkNotNullParameter(loadImage, "loadImage");
        // The unchecked cast narrows the wildcard loader to exact types; because the loader only
        // receives values, a loader taking wider types still works.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(AccountActivationItem oldItem, AccountActivationItem newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        // Items are matched by title alone, so two accounts with equal titles count as the same
        // item.
        return Checks.areEqual(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public void bindItem(AccountActivationViewHolder holder, AccountActivationItem item) {
        Checks.checkNotNullParameter(holder, "holder");
        Checks.checkNotNullParameter(item, "item");
        // The loader goes to the holder, which decides how images are fetched.
        holder.bind(item, loadImage);
    }

    @Override
    public AccountActivationViewHolder createViewHolder(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        return new AccountActivationViewHolder(parent);
    }
}
