/*
 * RecyclerView holder that inflates the empty_state_holder layout into its parent and, on bind,
 * pushes content and top padding into the EmptyState view and styles its surroundings. Dividers
 * and background are tied together: when showBackground is false, both dividers are hidden
 * regardless of their own flags, and the view's background is removed.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.R;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.molecule.EmptyState;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    public EmptyStateViewHolder(ViewGroup parent) {
        super(ViewGroupExtensions.inflate(parent, R.layout.empty_state_holder, false, 2, null));
        Intrinsics.f(parent, "parent");
    }

    public final void bind(
            NonInstantiableBase content,
            boolean topPaddingEnabled,
            boolean showTopDivider,
            boolean showBottomDivider,
            boolean showBackground) {
        Intrinsics.f(content, "content");

        View itemView = this.itemView;

        Divider top_divider = itemView.findViewById(R.id.top_divider);
        Intrinsics.e(top_divider, "top_divider");
        // Example: showTopDivider true with showBackground false hides the top divider; the
        // divider shows only when both are true.
        ViewVisibility.setVisible(top_divider, showTopDivider && showBackground, null, 2, null);

        Divider bottom_divider = itemView.findViewById(R.id.bottom_divider);
        Intrinsics.e(bottom_divider, "bottom_divider");
        ViewVisibility.setVisible(bottom_divider, showBottomDivider && showBackground, null, 2, null);

        ((EmptyState) itemView.findViewById(R.id.empty_state))
                .setTopPaddingEnabled(topPaddingEnabled);
        ((EmptyState) itemView.findViewById(R.id.empty_state)).setContent(content);

        // With a background, the view takes the background1 colour from the item's context.
        // Without one, the background is set to null rather than left unchanged, because a
        // recycled holder may still carry the colour from an earlier bind.
        if (showBackground) {
            EmptyState empty_state = itemView.findViewById(R.id.empty_state);
            Context context = itemView.getContext();
            Intrinsics.e(context, "context");
            empty_state.setBackgroundColor(ContextUtilsKt.getColor(context, R.color.background1));
        } else {
            ViewCompat.setBackground((EmptyState) itemView.findViewById(R.id.empty_state), null);
        }
    }

}
