/*
 * RecyclerView row for an input modal. It inflates the input cell, fills the text field and action
 * button from InputModalData, and passes the field's current text to a callback when the button is
 * clicked. One text watcher, attached in the constructor, keeps the button's enabled state in step
 * with edits, while bind sets the initial state. Default button colors are resolved once from the
 * parent and used when the data gives none.
 */
package de.rendavia.mticket.response;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.modal.InputModalData;
import com.vallato.modal.R;
import com.vallato.ui.atom.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View holder for InputModalData items
 */
@StabilityInferred(parameters = 0)
public final class InputModalViewHolder extends RecyclerView.ViewHolder {

    private final Function1<String, Unit> onButtonClick;
    private final TextWatcher textWatcher;
    /**
     * Fallback background color for the action button when the data gives none.
     */
    private final int primaryColor;
    /**
     * Fallback content color for the action button when the data gives none.
     */
    private final int lightColor;

    public InputModalViewHolder(ViewGroup parent, Function1<? super String, Unit> onButtonClick) {
        // The view is inflated without attaching it to the parent, because the RecyclerView adds
        // the item view itself.
        super(ViewGroupKt.inflateView(parent, R.layout.modal_cell_input, false, 2, null));
        Intrinsics.f(parent, "parent");
        Intrinsics.f(onButtonClick, "onButtonClick");
        this.onButtonClick = (Function1<String, Unit>)onButtonClick;
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-blank text always enables the button, and blank text turns an enabled button
                // off. The local enabled below is true when the text is null or blank.
                final int i4 = R.id.button;
                final Button button = itemView.findViewById(i4);
                boolean enabled;
                if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                boolean enabled1 = false;
                if (!enabled || !((Button)itemView.findViewById(i4)).isEnabled()) {
                    enabled1 = true;
                }
                button.setEnabled(enabled1);
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        };
        this.primaryColor = ViewExtensionsKt2.getColorRes(parent, R.color.primary2);
        this.lightColor = ViewExtensionsKt2.getColorRes(parent, R.color.light1);

        // The watcher is attached once per holder, so it stays active across every later bind.
        final int i = R.id.input;
        ((TextInputEditText)itemView.findViewById(i)).removeTextChangedListener(textWatcher);
        ((TextInputEditText)itemView.findViewById(i)).addTextChangedListener(textWatcher);
    }

    public final void bind(InputModalData data) {
        Intrinsics.f(data, "data");
        final View containedView = itemView;

        // The touch listener asks the parent not to intercept touches and returns false, so the
        // field still handles the event.
        final int i = R.id.input;
        ((TextInputEditText)containedView.findViewById(i)).setOnTouchListener((view, motionEvent) -> disallowParentIntercept(view, motionEvent));
        ((TextInputEditText)containedView.findViewById(i)).setHint(data.getInputFieldItem().getHint());
        ((TextInputEditText)containedView.findViewById(i)).setLines(data.getInputFieldItem().getLines());
        final String text = data.getInputFieldItem().getText();
        // Text is set only when present; otherwise a reused holder keeps what its field showed
        // before.
        if (text != null) {
            ((TextInputEditText)containedView.findViewById(i)).setText(text);
        }
        final int i2 = R.id.button;
        com.vallato.ui.atom.Button modalButton = (com.vallato.ui.atom.Button)containedView.findViewById(i2);
        final Integer num = data.getActionButton().getColor();
        // A null color in the data falls back to the constructor's defaults; for example, no color
        // means primaryColor is used.
        final int intValue = num != null ? num : primaryColor;
        final Integer num2 = data.getActionButton().getContentColor();
        final int intValue2 = num2 != null ? num2 : lightColor;
        final boolean inverse = data.getActionButton().getInverse();
        modalButton.setColors(intValue, intValue2, inverse);
        final com.vallato.ui.atom.Button enabledButton = (com.vallato.ui.atom.Button)containedView.findViewById(i2);
        final String text1 = data.getInputFieldItem().getText();
        // Initial state: the button is enabled only for non-blank text. The watcher takes over on
        // later edits.
        enabledButton.setEnabled(!(text1 == null || kotlin.text.StringsKt.isBlank(text1)));
        final com.vallato.ui.atom.Button inputViewButton = (com.vallato.ui.atom.Button)containedView.findViewById(i2);
        String text2 = data.getActionButton().getText();
        // A null label is shown as an empty one.
        if (text2 == null) text2 = "";
        inputViewButton.setTextWithInfo(text2, data.getActionButton().getAnalyticsInfo());
        ((com.vallato.ui.atom.Button)containedView.findViewById(i2)).setOnClickListener(v -> notifyButtonClick(this, containedView, v));
    }

    private static boolean disallowParentIntercept(View view, MotionEvent motionEvent) {
        // The request also passes up to the parent's own ancestors.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private static void notifyButtonClick(InputModalViewHolder this$0, View view, View view2) {
        Intrinsics.f(this$0, "this$0");
        Intrinsics.f(view, "$this_run");
        // The text is read at click time, not at bind time. A null Editable would reach the
        // callback as the string "null".
        this$0.onButtonClick.invoke(String.valueOf(((TextInputEditText) view.findViewById(R.id.input)).getText()));
    }
}
