/*
 * View binding for the transport chip layout. inflate creates the layout and hands it to bind,
 * which casts the root to LinearLayout and looks up the required icon child. The result exposes
 * the root and the icon, so callers need no further view lookups.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;
import com.vallato.ui.atom.Icon;

public final class TransportChipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Icon icon;

    private TransportChipBinding(@NonNull LinearLayout rootView, @NonNull Icon icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @NonNull
    public static TransportChipBinding bind(@NonNull View rootView) {
        LinearLayout transportChip = (LinearLayout) rootView;
        int id = R.id.icon;
        Icon icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            // A missing icon fails with the id's resource name rather than its bare number, which
            // points to the mismatched layout.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TransportChipBinding(transportChip, icon);
    }

    @NonNull
    public static TransportChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it, so bind always receives the layout's own
        // root; attaching happens afterwards when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.pt_transport_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
