/*
 * Binds one term row in a terms list: a checkbox that mirrors whether the term is accepted, a
 * title, and an optional description. The title and description can each contain a highlighted
 * link. Taps on the cell go to the model's cell callback. Link taps go to onLinkClick through
 * TitleLinkClickHandler or DescriptionLinkClickHandler, and long presses on the cell open a link
 * too. With accessibility enabled, the text views stop handling links and taps, so the cell
 * handles clicks.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.TermText;
import com.vallato.core.model.UrlPlaceholder;
import com.vallato.terms.R;
import com.vallato.ui.atom.Checkbox;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;

public final class TermsCellViewHolder extends RecyclerView.ViewHolder {
    public TermsCellViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.terms_cell_term, false, 2, null));
        Intrinsics.f(parent, "parent");
    }

    private static final void onCellClick$lambda$0(TermViewModel model, View it) {
        Intrinsics.f(model, "$model");
        // Disabled terms and implicit terms ignore cell taps, so the cell callback never runs for
        // them.
        if (model.isDisabled() || model.getTerm().getImplicit()) {
            return;
        }
        model.getOnCellClick().invoke();
    }

    private static final boolean onTitleLongClick$lambda$1(TermViewModel model, UrlPlaceholder urlPlaceholder, View it) {
        Intrinsics.f(model, "$model");
        Intrinsics.f(urlPlaceholder, "$urlPlaceholder");
        // Returning true marks the long press as consumed.
        model.getOnLinkClick().invoke(urlPlaceholder.getUrl());
        return true;
    }

    private static final boolean onDescriptionLongClick$lambda$2(TermViewModel model, UrlPlaceholder urlPlaceholder, View it) {
        Intrinsics.f(model, "$model");
        Intrinsics.f(urlPlaceholder, "$urlPlaceholder");
        // Returning true marks the long press as consumed.
        model.getOnLinkClick().invoke(urlPlaceholder.getUrl());
        return true;
    }

    /**
     * When the flag is set, the text view drops link navigation, its click listener and
     * clickability, so taps reach the enclosing cell. Otherwise LinkMovementMethod makes the
     * highlighted span tappable and plain taps use the given cell listener.
     */
    private static final void configureLinkClicks(TextView textView, View.OnClickListener onClickListener, boolean z) {
        if (z) {
            textView.setMovementMethod(null);
            textView.setOnClickListener(null);
            textView.setClickable(false);
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(onClickListener);
    }

    public final void bind(TermViewModel model) {
        Intrinsics.f(model, "model");
        // The checkbox only displays state: its own click listener, clickability and focus are
        // removed, so taps are left to the cell listener.
        View view = this.itemView;
        ((Checkbox) view.findViewById(R.id.checkbox)).setChecked(model.getTerm().getAccepted());
        ((Checkbox) view.findViewById(R.id.checkbox)).setEnabled(!model.isDisabled());
        ((Checkbox) view.findViewById(R.id.checkbox)).setOnClickListener(null);
        ((Checkbox) view.findViewById(R.id.checkbox)).setClickable(false);
        ((Checkbox) view.findViewById(R.id.checkbox)).setFocusable(false);
        Checkbox checkbox = view.findViewById(R.id.checkbox);
        Intrinsics.e(checkbox, "checkbox");
        // The checkbox is hidden for implicit terms, matching the tap rule in onCellClick.
        ViewVisibility.setInvisibleIf(checkbox, model.getTerm().getImplicit());
        // One listener instance is set on the cell, handed to the link handlers to restore after a
        // link tap, and set on the text views by configureLinkClicks.
        View.OnClickListener onClickListener = it -> onCellClick$lambda$0(model, it);
        ((CellLayoutV2) view.findViewById(R.id.cell_layout)).setOnClickListener(onClickListener);
        // titleLinkSet stays null unless the title has a URL placeholder, and that decides below
        // whether plain text is set instead.
        Unit titleLinkSet = null;
        final UrlPlaceholder urlPlaceholder = model.getTerm().getTitleText().getUrlPlaceholder();
        if (urlPlaceholder != null) {
            TextView textView = view.findViewById(R.id.title);
            Context context = view.getContext();
            Intrinsics.e(context, "context");
            // The placeholder part of the title is highlighted in the primary2 colour and made
            // clickable through TitleLinkClickHandler; a long press on the cell opens the same
            // URL.
            textView.setText(ContextUtilsKt.highlightPlaceholder(context, model.getTerm().getTitleText().getText(), urlPlaceholder.getText(), false, com.vallato.ui.R.color.primary2, new TitleLinkClickHandler(model, urlPlaceholder, onClickListener)));
            ((CellLayoutV2) view.findViewById(R.id.cell_layout)).setOnLongClickListener(it -> onTitleLongClick$lambda$1(model, urlPlaceholder, it));
            titleLinkSet = Unit.INSTANCE;
        }
        if (titleLinkSet == null) {
            ((TextView) view.findViewById(R.id.title)).setText(model.getTerm().getTitleText().getText());
        }
        TextView textView2 = view.findViewById(R.id.description);
        Intrinsics.e(textView2, "description");
        // The description view is visible only when the term has description text.
        ViewVisibility.setVisibleIf$default(textView2, model.getTerm().getDescriptionText() != null, null, 2, null);
        TermText descriptionText = model.getTerm().getDescriptionText();
        if (descriptionText != null) {
            Unit descriptionLinkSet = null;
            final UrlPlaceholder urlPlaceholder2 = descriptionText.getUrlPlaceholder();
            if (urlPlaceholder2 != null) {
                TextView textView3 = view.findViewById(R.id.description);
                Context context2 = view.getContext();
                Intrinsics.e(context2, "context");
                // With a description link, the cell's long-click listener is replaced, so when
                // both title and description carry links, a long press opens the description URL.
                textView3.setText(ContextUtilsKt.highlightPlaceholder(context2, descriptionText.getText(), urlPlaceholder2.getText(), false, com.vallato.ui.R.color.primary2, new DescriptionLinkClickHandler(model, urlPlaceholder2, onClickListener)));
                ((CellLayoutV2) view.findViewById(R.id.cell_layout)).setOnLongClickListener(it -> onDescriptionLongClick$lambda$2(model, urlPlaceholder2, it));
                descriptionLinkSet = Unit.INSTANCE;
            }
            if (descriptionLinkSet == null) {
                ((TextView) view.findViewById(R.id.description)).setText(descriptionText.getText());
            }
        }
        TextView textView4 = view.findViewById(R.id.title);
        Intrinsics.e(textView4, "title");
        // This runs after both texts are set, so in accessibility mode the link spans stay
        // highlighted but do not respond to taps.
        configureLinkClicks(textView4, onClickListener, model.isAccessibilityEnabled());
        TextView textView5 = view.findViewById(R.id.description);
        Intrinsics.e(textView5, "description");
        configureLinkClicks(textView5, onClickListener, model.isAccessibilityEnabled());
    }
}
