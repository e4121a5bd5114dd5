/*
 * View binding for a debug row that shows a property's id, title and value in three TextViews
 * under a LinearLayout root. inflate builds the row from its layout and hands it to bind, which
 * finds the children by id and throws if any is absent.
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

import com.vallato.tickets.R;

public final class PropertyDebugItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView propertyId;
    @NonNull
    public final TextView propertyTitle;
    @NonNull
    public final TextView propertyValue;

    private PropertyDebugItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.propertyId = textView;
        this.propertyTitle = textView2;
        this.propertyValue = textView3;
    }

    @NonNull
    public static PropertyDebugItemBinding bind(@NonNull View view) {
        // The ids are looked up in order and i keeps the last one tried, so the exception names
        // the first missing child.
        int i = R.id.property_id;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.property_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.property_value;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The root itself must be a LinearLayout, and any other view type fails this
                    // cast.
                    return new PropertyDebugItemBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PropertyDebugItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The row is always inflated unattached and added to the parent afterwards when z is true,
        // so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.tickets_property_debug_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
