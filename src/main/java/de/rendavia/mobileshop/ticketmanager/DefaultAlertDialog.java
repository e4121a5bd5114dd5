/*
 * Base for app dialogs in two styles. The static build and setDefaultButton helpers return a
 * platform AlertDialog.Builder with a neutral confirm button labelled dialog_set. The deprecated
 * constructors instead store the title, message and click listener in fields that onCreate copies
 * onto the dialog before the platform builds its views. In the legacy style the dialog is its own
 * default listener, and its onClick does nothing.
 */
package de.rendavia.mobileshop.ticketmanager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import de.tickeos.mobileshop.ticketmanager.R;

public abstract class DefaultAlertDialog extends AlertDialog implements DialogInterface.OnClickListener {


    @Deprecated
    protected CharSequence mTitle = "";

    @Deprecated
    protected CharSequence mMessage = "";

    @Deprecated
    protected OnClickListener mOnClickListener;

    @Deprecated
    public DefaultAlertDialog(Context context, CharSequence title, CharSequence message)
    {
        super(context);
        mMessage = message;
        mTitle = title;
        mOnClickListener = this;
    }

    @Deprecated
    public DefaultAlertDialog(Context context, int titleId, String message)
    {
        this(context, context.getText(titleId), message);
    }

    @Deprecated
    public DefaultAlertDialog(Context context, int titleId, int messageId)
    {
        this(context, context.getText(titleId), context.getText(messageId));
    }

    /**
     * Leaves the title at its empty default.
     */
    @Deprecated
    public DefaultAlertDialog(Context context, String message)
    {
        super(context);
        mMessage = message;
        mOnClickListener = this;
    }

    public static AlertDialog.Builder build(Context context) {
        // With a null listener the button only dismisses the dialog.
        Builder builder = setDefaultButton(new AlertDialog.Builder(context), de.tickeos.mobileshop.ticketmanager.R.string.dialog_set, null);
        return builder;
    }

    public static Builder setDefaultButton(Builder builder, int label, DialogInterface.OnClickListener listener) {
        return builder.setNeutralButton(label, listener);
    }

    @Override
    @Deprecated
    protected void onCreate(Bundle savedInstanceState)
    {
        // The fields are applied before super.onCreate, which lays out the dialog's contents.
        setTitle(mTitle);
        setMessage(mMessage);
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getText(R.string.dialog_set), mOnClickListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Deprecated
    public void onClick(DialogInterface dialog, int which) {

    }

    @Deprecated
    public void setOnClickListener(OnClickListener listener) {
        // Takes effect only if it is called before onCreate, because onCreate reads this field.
        mOnClickListener = listener;
    }
}
