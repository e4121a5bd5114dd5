/*
 * Binds the views of a confirmation layout whose root is a ConstraintLayout. bind checks ten child
 * IDs on the given view in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. Of those ten, only the button container, the cancel and delete buttons,
 * the navigation view and the scroll view are kept as public fields. getRoot returns the view that
 * was passed in.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class ConfirmationBinding implements ViewBinding {
    /**
     * Every field is non-null because the constructor is private and only bind calls it, after all
     * its lookups have succeeded.
     */
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Both guidelines, both text views and the image view are required arguments but are not
     * stored, so their existence is checked without exposing them.
     */
    private ConfirmationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull Guideline guideline, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Navigation navigation, @NonNull ImageView imageView, @NonNull NestedScrollView nestedScrollView, @NonNull Guideline guideline2) {
        this.root = constraintLayout;
        this.buttonContainer = linearLayout;
        this.cancelButton = button;
        this.deleteButton = button2;
        this.navigation = navigation;
        this.scrollView = nestedScrollView;
    }

    @NonNull
    public static ConfirmationBinding bind(@NonNull View view) {
        // i always holds the ID of the current lookup, so when any lookup returns null, control
        // falls through to the throw with i still set to that ID. For example, a layout without
        // R.id.header fails with header's resource name, and the later IDs are never checked.
        int i = R.id.button_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.cancel_button;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.delete_button;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.end_guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guideline != null) {
                        i = R.id.header;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.info;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.navigation;
                                Navigation navigation = (Navigation) ViewBindings.findChildViewById(view, i);
                                if (navigation != null) {
                                    i = R.id.payment_tuya_pay_icon;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = R.id.scroll_view;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                        if (nestedScrollView != null) {
                                            i = R.id.start_guideline;
                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                            if (guideline2 != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten lookups succeed, so a root of
                                                // another type fails with ClassCastException rather
                                                // than the NullPointerException below.
                                                return new ConfirmationBinding((ConstraintLayout) view, linearLayout, button, button2, guideline, textView, textView2, navigation, imageView, nestedScrollView, guideline2);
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
        // getResourceName turns the numeric ID into its resource name for the message; no partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
