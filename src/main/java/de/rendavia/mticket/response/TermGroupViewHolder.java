/*
 * Binds one terms group row. Its acceptance status sets a three-state checkbox, the container
 * forwards taps to the item's onCellClick, and the group text gets a clickable, colored span for
 * each link range. The container's content description joins the checkbox description and the
 * styled text, and link handling on the title is turned on only when links exist.
 */
package de.rendavia.mticket.response;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.TermTextUrlSpan;
import com.vallato.core.model.TextUrlSpan;
import com.vallato.terms.R;
import com.vallato.terms.group.TermsGroupStatus;
import com.vallato.ui.atom.CheckState;
import com.vallato.ui.atom.CheckboxV2;
import com.vallato.ui.molecule.CellLayoutV2;

import kotlin.NoWhenBranchMatchedException;

public final class TermGroupViewHolder extends RecyclerView.ViewHolder {
    private final TermsItemBinding binding;

    public TermGroupViewHolder(TermsItemBinding termsItemBinding) {
        super(termsItemBinding.getRoot());
        this.binding = termsItemBinding;
    }

    /**
     * Every part of the row is set on each call, so a recycled holder keeps nothing from the item
     * it showed before.
     */
    public void bind(TermGroupAdapter.Item item) {
        TermGroupAdapter.Item model = item;
        TermsItemBinding binding = this.binding;
        CheckboxV2 checkbox = binding.checkbox;
        TermsGroupStatus accepted = model.getAccepted();
        CheckState checkboxState;
        // Accepted maps to Checked, PartiallyAccepted to Indeterminate and Declined to NotChecked;
        // any other status throws NoWhenBranchMatchedException.
        switch (accepted) {
            case Accepted:
                checkboxState = CheckState.Checked;
                break;
            case PartiallyAccepted:
                checkboxState = CheckState.Indeterminate;
                break;
            case Declined:
                checkboxState = CheckState.NotChecked;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        checkbox.setState(checkboxState);
        // The checkbox does not take taps itself; a tap anywhere on the container calls the item's
        // onCellClick.
        binding.checkbox.setClickable(false);
        binding.container.setOnClickListener(view -> bind$lambda$1$lambda$0(model, view));
        String text = model.getGroup().getText();
        SpannableString spannableString = new SpannableString(text);
        for (TermTextUrlSpan termTextUrlSpan : model.getGroup().getTermTextUrlSpans()) {
            TextUrlSpan textUrlSpan = termTextUrlSpan.getTextUrlSpan();
            // The accessibility text for a link comes from the item's buildLinkAccessibilityUrl
            // and becomes the URLSpan's url; the click itself uses the span's real URL.
            String contentDescription = model.getBuildLinkAccessibilityUrl().invoke(textUrlSpan);
            TermLinkSpan termLinkSpan = new TermLinkSpan(model, termTextUrlSpan, textUrlSpan, contentDescription);
            // The range must lie inside text, or setSpan throws.
            spannableString.setSpan(termLinkSpan, textUrlSpan.getRangeStart(), textUrlSpan.getRangeEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CellLayoutV2 root = binding.getRoot();
            // Each link range gets two spans: TermLinkSpan for the click and a foreground color of
            // primary2.
            spannableString.setSpan(new ForegroundColorSpan(ViewExtensionsKt2.getColorRes(root, R.color.primary2)), textUrlSpan.getRangeStart(), textUrlSpan.getRangeEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Screen readers hear the checkbox description, then ": ", then the group text.
        binding.container.setContentDescription(new SpannableStringBuilder().append(binding.checkbox.getContentDescription()).append(": ").append(spannableString));
        binding.title.setText(spannableString);
        // Without links the movement method is cleared, because a holder rebound from a row that
        // had links would otherwise keep link handling on the title.
        if (!model.getGroup().getTermTextUrlSpans().isEmpty()) {
            TextView title = binding.title;
            TextViewLinkifyKt.setLinkifiedText$default(title, null, null, 3, null);
        } else {
            binding.title.setMovementMethod(null);
        }
    }

    private static final void bind$lambda$1$lambda$0(TermGroupAdapter.Item item, View it) {
        Intrinsics.f(item, "$item");
        item.getOnCellClick().invoke();
    }

    public TermGroupViewHolder(ViewGroup viewGroup) {
        // Inflates into parent without attaching, leaving attachment to the RecyclerView.
        this(TermsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        Intrinsics.f(viewGroup, "parent");
    }
}
