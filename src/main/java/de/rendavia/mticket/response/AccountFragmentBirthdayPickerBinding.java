/*
 * Holds the date picker and the save button of the birthday picker layout. inflate always inflates
 * detached, attaches the root by hand when asked and passes it to bind. bind is the only place
 * that calls the private constructor.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.atom.Button;

/**
 * View binding of layout account_fragment_birthday_picker.xml: the views that the screen uses, looked up once.
 */
public final class AccountFragmentBirthdayPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final Button saveButton;

    private AccountFragmentBirthdayPickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountFragmentBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountFragmentBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_fragment_birthday_picker, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in order; the first one missing ends the search, and its resource name goes
     * into the exception.
     */
    @NonNull
    public static AccountFragmentBirthdayPickerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new AccountFragmentBirthdayPickerBinding((LinearLayout) rootView, datePicker, saveButton);
        }
        // getResourceName returns the full package:type/name form, so the message ends in
        // something like id/save_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
