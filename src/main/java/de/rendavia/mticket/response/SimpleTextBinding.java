/*
 * Wraps the simple_text layout, whose root view is itself the text view, so one view is held under
 * two fields. inflate builds the view and hands it to bind, which casts it and constructs the
 * binding.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallato.ui.R;

/**
 * Binding for the simple_text layout, whose root is the text view itself.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and only added to parent afterwards when asked,
        // so bind gets the inflated text view itself in both cases.
        View root = inflater.inflate(R.layout.simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new SimpleTextBinding(textView, textView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
