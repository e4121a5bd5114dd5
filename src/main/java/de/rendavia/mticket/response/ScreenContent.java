package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.BookingsResponse;
import com.vallato.core.model.ProviderGroupType;

import java.util.List;
import kotlin.Pair;

/**
 * Content of one screen, holding items of type M.
 */
public interface ScreenContent<M> {

    /**
     * Defaults for optional members: no decorations, no provider group type, and no screen
     * visible.
     */
    final class DefaultImpls {
        public static <M> ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder> getItemDecorations(ScreenContent<M> screenContent) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            return null;
        }

        public static <M> ProviderGroupType getProviderGroupTypeOf(ScreenContent<M> screenContent) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            return null;
        }

        public static <M> boolean isScreenVisible(ScreenContent<M> screenContent, Screen screen) {
            Intrinsics.checkNotNullParameter(screenContent, "this");
            Intrinsics.checkNotNullParameter(screen, "screen");
            // By default every screen reports itself as not visible.
            return false;
        }
    }

    boolean isScreenSupported(Screen screen);

    void reset();

    void bindSection(ScreenSection screenSection);

    Pair<Integer, Fragment> getFragmentPages();

    void onItemsLoaded(ItemsChange itemsChange);

    void showBookings(BookingsResponse bookingsResponse);

    void onItemsRemoved(ItemsChange itemsChange);

    ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder> getItemDecoration();

    List<M> getItems();

    int getItemCount();

    void unbindSection(ScreenSection screenSection);

    ProviderGroupType getProviderGroupType();
}
