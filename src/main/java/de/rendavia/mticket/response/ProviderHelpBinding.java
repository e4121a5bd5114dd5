/*
 * View binding for the provider help cell: inflate builds the cell layout, and bind finds its help
 * and how-it-works text views and keeps them with the LinearLayout root. A missing view makes bind
 * throw a NullPointerException that names the resource.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.recycler.adapter.R;

public final class ProviderHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView help;

    @NonNull
    public final TextView howItWorks;

    private ProviderHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView help,
            @NonNull TextView howItWorks) {
        this.rootView = rootView;
        this.help = help;
        this.howItWorks = howItWorks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards, so the returned root is
        // the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.cell_provider_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderHelpBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block; id then still holds the ID of the missing
        // view, which the code after the block turns into a resource name.
        missingId: {
            id = R.id.help;
            TextView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.how_it_works;
            TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
            if (howItWorks == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ProviderHelpBinding((LinearLayout) rootView, help, howItWorks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
