/*
 * Holds typed references to the views of the home_disc layout: a badge, icon circle, pulse, "soon"
 * pill and title under a ConstraintLayout root. inflate builds the layout, optionally adds it to
 * the parent, and passes it to bind. bind looks up each required child by ID in a fixed order and
 * creates the binding only when all of them are found. The first child not found stops the lookup
 * with a NullPointerException that names its resource.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.home.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.atom.Pulse;

public final class HomeDiscBinding implements ViewBinding {
    @NonNull
    public final Badge badgeView;
    @NonNull
    public final IconCircle iconCircle;
    @NonNull
    public final Pulse pulseView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView soonPill;
    @NonNull
    public final TextView title;

    /**
     * Both guidelines and the second layout argument are required by bind but are not stored; only
     * the first ConstraintLayout becomes rootView.
     */
    private HomeDiscBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Badge badge, @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline, @NonNull IconCircle iconCircle, @NonNull Pulse pulse, @NonNull TextView textView, @NonNull Guideline guideline2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.badgeView = badge;
        this.iconCircle = iconCircle;
        this.pulseView = pulse;
        this.soonPill = textView;
        this.title = textView2;
    }

    @NonNull
    public static HomeDiscBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up so that the error can name it. The badge is
        // looked up first, using i directly.
        int i = R.id.badge_view;
        Badge badge = (Badge) ViewBindings.findChildViewById(view, i);
        if (badge != null) {
            // The bound view itself serves as the root, so it must be a ConstraintLayout or this
            // cast throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = R.id.end_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i2);
            if (guideline != null) {
                i2 = R.id.icon_circle;
                IconCircle iconCircle = (IconCircle) ViewBindings.findChildViewById(view, i2);
                if (iconCircle != null) {
                    i2 = R.id.pulse_view;
                    Pulse pulse = (Pulse) ViewBindings.findChildViewById(view, i2);
                    if (pulse != null) {
                        i2 = R.id.soon_pill;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = R.id.start_guideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i2);
                            if (guideline2 != null) {
                                i2 = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                if (textView2 != null) {
                                    return new HomeDiscBinding(constraintLayout, badge, constraintLayout, guideline, iconCircle, pulse, textView, guideline2, textView2);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a lookup after the badge fails. Copying i2 into i makes the message
            // name that ID; for example, a missing title reports R.id.title.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeDiscBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own view rather than the parent.
        // When z is true, viewGroup must then be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.home_disc, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
