/*
 * Binds the three leaf images of a merge layout whose children are added straight into a given
 * parent. inflate inflates into parent and then binds against parent itself, so the binding's root
 * is that parent rather than a view of its own.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.sustainability.R;

/**
 * Binding for the merge layout sustainability_leaves: the three leaves SustainabilityLeavesView
 * holds as its own children.
 */
public final class SustainabilityLeavesViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView leafFirst;
    @NonNull
    public final ImageView leafSecond;
    @NonNull
    public final ImageView leafThird;

    private SustainabilityLeavesViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView leafFirst, @NonNull ImageView leafSecond, @NonNull ImageView leafThird) {
        this.rootView = rootView;
        this.leafFirst = leafFirst;
        this.leafSecond = leafSecond;
        this.leafThird = leafThird;
    }

    @NonNull
    public static SustainabilityLeavesViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires because it
        // has no root of its own.
        inflater.inflate(R.layout.sustainability_leaves, parent);
        return bind(parent);
    }

    @NonNull
    public static SustainabilityLeavesViewBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup fails the exception below names
        // that view; for example, a missing second leaf reports leaf_second's resource name.
        int id = R.id.leaf_first;
        ImageView leafFirst = ViewBindings.findChildViewById(rootView, id);
        if (leafFirst != null) {
            id = R.id.leaf_second;
            ImageView leafSecond = ViewBindings.findChildViewById(rootView, id);
            if (leafSecond != null) {
                id = R.id.leaf_third;
                ImageView leafThird = ViewBindings.findChildViewById(rootView, id);
                if (leafThird != null) {
                    // The root is cast to ViewGroup, so bind needs a ViewGroup such as the parent
                    // passed by inflate.
                    return new SustainabilityLeavesViewBinding((ViewGroup) rootView, leafFirst, leafSecond, leafThird);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
