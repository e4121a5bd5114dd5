/*
 * Contract for a screen section that holds items of type M, binds and unbinds listeners, receives
 * bookings and reports item counts. DefaultImpls supplies the fallbacks that the default methods
 * delegate to, so an implementer overrides only what it needs.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.BookingsResponse;
import com.vallato.core.model.ProviderGroupType;

import java.util.List;
import kotlin.Pair;

public interface ScreenContent<M> {

    /**
     * Every fallback here null-checks its arguments and returns a neutral value, either null or
     * false.
     */
    final class DefaultImpls {
        public static <M> AdapterDelegate<? extends Object, ? extends RecyclerView.ViewHolder> getItemDecorations(ScreenContent<M> screenContent) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            return null;
        }

        public static <M> ProviderGroupType getProviderGroupTypeOf(ScreenContent<M> screenContent) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            return null;
        }

        public static <M> boolean isScreenVisible(ScreenContent<M> screenContent, ScreenHost screen) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            Intrinsics.checkNotNullParameter(screen, "screen");
            return false;
        }
    }

    /**
     * Without an override, every screen counts as unsupported, because the fallback always returns
     * false.
     */
    default boolean isScreenSupported(ScreenHost screen) {
        return DefaultImpls.isScreenVisible(this, screen);
    }

    void reset();

    void bindSection(BookingsListener listener);

    Pair<Integer, Fragment> getFragmentPages();

    void onItemsLoaded(BookingsCountListener listener);

    void showBookings(BookingsResponse bookingsResponse);

    void onItemsRemoved(BookingsCountListener listener);

    /**
     * Returns null unless overridden, so a missing decoration reaches callers as null.
     */
    default ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder> getItemDecoration() {
        return DefaultImpls.getItemDecorations(this);
    }

    List<M> getItems();

    int getItemCount();

    void unbindSection(BookingsListener listener);

    default ProviderGroupType getProviderGroupType() {
        return DefaultImpls.getProviderGroupTypeOf(this);
    }
}
