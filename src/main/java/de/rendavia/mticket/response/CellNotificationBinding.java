/*
 * Binds the views of a notification cell whose root is a card. inflate builds the
 * cell_notification layout and hands it to bind. bind finds each required child by id and throws
 * on the first one that is missing. The result holds the body and title texts, the close icon and
 * the icon circle, and returns the card as its root.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;

public final class CellNotificationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView body;
    @NonNull
    public final CardView card;
    @NonNull
    public final IconV2 closeIcon;
    @NonNull
    public final IconCircle iconCircle;
    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the stored
     * references is null.
     */
    private CellNotificationBinding(@NonNull final CardView rootView, @NonNull final TextView body, @NonNull final CardView card, @NonNull final CellLayoutV2 cellLayout, @NonNull final IconV2 iconV2, @NonNull final IconCircle iconCircle, @NonNull final TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.card = card;
        this.closeIcon = iconV2;
        this.iconCircle = iconCircle;
        this.title = title;
    }

    @NonNull
    public static CellNotificationBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup so the exception below reports the id being
        // searched; e.g. with the close icon absent, bind stops at that lookup and the message
        // names the close_icon resource.
        int id = R.id.body;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root itself is cast to a card, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            final CardView cardView = (CardView)view;
            id = R.id.cell_layout;
            final CellLayoutV2 cellLayoutV2 = ViewBindings.findChildViewById(view, id);
            if (cellLayoutV2 != null) {
                id = R.id.close_icon;
                final IconV2 iconV2 = ViewBindings.findChildViewById(view, id);
                if (iconV2 != null) {
                    id = R.id.icon_circle;
                    final IconCircle iconCircle = ViewBindings.findChildViewById(view, id);
                    if (iconCircle != null) {
                        id = R.id.title;
                        final TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The same cast root is passed as both rootView and card.
                            return new CellNotificationBinding(cardView, textView, cardView, cellLayoutV2, iconV2, iconCircle, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters; the view is added
        // below only when attachToParent is true, and that step needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.cell_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
