/*
 * Holds typed references to the views of an account-details layout whose root is a
 * ConstraintLayout. The static bind method looks up each required child by resource id in a fixed
 * order. It stops at the first one it cannot find and throws; otherwise it hands all of them to
 * the private constructor. Callers read the public view fields directly and use getRoot to reach
 * the layout itself, so the view passed to bind must already hold every child.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.Navigation;

public final class AccountDetailsBinding implements ViewBinding {
    /**
     * Every public view field is final and set once in the constructor, so a binding always points
     * at the views found by the bind call that created it.
     */
    @NonNull
    public final Button detailsButton;
    @NonNull
    public final TextView header;
    @NonNull
    public final IconV2 icon;
    @NonNull
    public final TextView info;
    @NonNull
    public final Button laterButton;
    @NonNull
    public final Button linkButton;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final TextView note;
    @NonNull
    public final Button registerButton;
    /**
     * The view that bind received, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private AccountDetailsBinding(@NonNull ConstraintLayout rootLayout2, @NonNull Button detailsButton2, @NonNull TextView header2, @NonNull IconV2 icon2, @NonNull TextView info2, @NonNull Button laterButton2, @NonNull Button linkButton2, @NonNull Navigation navigation2, @NonNull TextView note2, @NonNull Button registerButton2, @NonNull NestedScrollView scrollView) {
        this.rootLayout = rootLayout2;
        this.detailsButton = detailsButton2;
        this.header = header2;
        this.icon = icon2;
        this.info = info2;
        this.laterButton = laterButton2;
        this.linkButton = linkButton2;
        this.navigation = navigation2;
        this.note = note2;
        this.registerButton = registerButton2;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The ten lookups run from details_button through scroll_view, each one only if the previous
     * one succeeded. The view itself is cast to ConstraintLayout, so binding a root of any other
     * type fails with a ClassCastException even when all children are present.
     */
    @NonNull
    public static AccountDetailsBinding bind(@NonNull View view) {
        // i always holds the id of the lookup just attempted, so after a failure it names the
        // missing view.
        int i = R.id.details_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.icon;
                IconV2 iconV2 = (IconV2) ViewBindings.findChildViewById(view, i);
                if (iconV2 != null) {
                    i = R.id.info;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.later_button;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                        if (button2 != null) {
                            i = R.id.link_button;
                            Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                            if (button3 != null) {
                                i = R.id.navigation;
                                Navigation navigation2 = (Navigation) ViewBindings.findChildViewById(view, i);
                                if (navigation2 != null) {
                                    i = R.id.note;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.register_button;
                                        Button button4 = (Button) ViewBindings.findChildViewById(view, i);
                                        if (button4 != null) {
                                            i = R.id.scroll_view;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                            if (nestedScrollView != null) {
                                                return new AccountDetailsBinding((ConstraintLayout) view, button, textView, iconV2, textView2, button2, button3, navigation2, textView3, button4, nestedScrollView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the header view is absent, i
        // was last set to R.id.header, so the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
