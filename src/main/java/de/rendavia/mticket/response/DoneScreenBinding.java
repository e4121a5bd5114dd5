/*
 * Binds the views of a done-screen layout: a LinearLayout root holding a done button in a frame
 * container, a navigation bar and a RecyclerView. bind looks up each child by id and builds the
 * binding only when all four are found. getRoot returns the root view that bind was given.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.terms.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class DoneScreenBinding implements ViewBinding {
    @NonNull
    public final Button doneButton;
    @NonNull
    public final FrameLayout doneButtonContainer;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private DoneScreenBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull FrameLayout frameLayout, @NonNull Navigation navigation2, @NonNull RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.doneButton = button;
        this.doneButtonContainer = frameLayout;
        this.navigation = navigation2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static DoneScreenBinding bind(@NonNull View view) {
        // i always holds the id looked up last, so the exception below names the first child that
        // was missing; for example, if the navigation lookup fails, i is R.id.navigation.
        int i = R.id.done_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.done_button_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.navigation;
                Navigation navigation2 = (Navigation) ViewBindings.findChildViewById(view, i);
                if (navigation2 != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView2 != null) {
                        // The root is cast to LinearLayout, so passing a view of another type
                        // throws ClassCastException here.
                        return new DoneScreenBinding((LinearLayout) view, button, frameLayout, navigation2, recyclerView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName of that id turns it into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
