/*
 * Builds AlertDialog.Builder instances for error messages, mainly from an HttpResponseStatus.
 * build(context) starts from the default builder, which already carries a neutral confirm button,
 * and adds the error title and alert icon. The status overload then picks a title and message
 * resource per status code. It lets a printable server message and then an error-dialog message
 * override that text, and maps the error dialog's actions onto dialog buttons. The other build
 * overloads only set a plain message, and the deprecated constructor and onCreate serve the older
 * subclass style of DefaultAlertDialog.
 */
package de.rendavia.mobileshop.ticketmanager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.error.DialogActionInfo;
import de.rendavia.mobileshop.ticketkauf.mticket.model.error.ErrorDialogInfo;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.tickeos.mobileshop.ticketmanager.R;

import java.util.List;

public class CustomErrorDialog extends DefaultAlertDialog {
    private static final String TAG = CustomErrorDialog.class.getSimpleName();

    @Deprecated
    public CustomErrorDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    public static AlertDialog.Builder build(Context context) {
        AlertDialog.Builder builder = DefaultAlertDialog.build(context);
        builder.setTitle(R.string.error);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        return builder;
    }

    // button slots to fill, indexed by the number of available actions
    private static final int[][] BUTTON_INDICES = {
            {},
            {-3},
            {-3, -1},
            {-2, -3, -1},
    };

    private static OnClickListener getButtonListener(final Context context, DialogActionInfo actionInfo) {
        if ("action".equals(actionInfo.getType())) {
            String identifier = (String) actionInfo.getContent().get("identifier");

        } else if ("cancel".equals(actionInfo.getType())) {

        }

        return null;
    }

    /**
     * Maps a DialogInterface button constant to the matching builder setter and ignores any other
     * value.
     */
    private static void setButton(AlertDialog.Builder builder, int which, CharSequence label, OnClickListener listener) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                builder.setPositiveButton(label, listener);
                break;
            }

            case DialogInterface.BUTTON_NEUTRAL: {
                builder.setNeutralButton(label, listener);
                break;
            }

            case DialogInterface.BUTTON_NEGATIVE: {
                builder.setNegativeButton(label, listener);
                break;
            }
        }
    }

    /**
     * The number of actions, capped at three, picks the slot row, and the actions fill its slots
     * in order. The row values are DialogInterface's neutral (-3), positive (-1) and negative
     * (-2). One action lands on neutral, two on neutral and positive, three on negative, neutral
     * and positive. Actions past the third are dropped, and a neutral action replaces the default
     * confirm button added by build.
     */
    private static void setupActions(AlertDialog.Builder builder, Context context, List<DialogActionInfo> actions) {
        int[] indices = BUTTON_INDICES[Math.min(actions.size(), BUTTON_INDICES.length - 1)];
        int i = 0;
        for (int index : indices) {
            DialogActionInfo action = actions.get(i++);
            setButton(builder, index, action.getLabel(), getButtonListener(context, action));
        }
    }

    private static AlertDialog.Builder setupResponseStatus(AlertDialog.Builder builder, final Context context, HttpResponseStatus responseStatus) {
        int code = responseStatus.getStatusCode();
        LogCat.v(TAG, "setupResponseStatus: code=" + code
                + " message=" + responseStatus.getStatusCodeMessage());
        // 0 stands for no message resource and is turned into null text below.
        int message = 0;
        // Most network and request failures share the network-unreachable title and differ only in
        // their message; unknown codes get a generic title and message.
        switch (code) {
            case HttpResponseStatus.NETWORK_UNREACHABLE:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_network_unreachable;
                break;

            case HttpResponseStatus.NETWORK_NO_HTTP_RESPONSE:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_network_no_http_response;
                break;

            case HttpResponseStatus.NETWORK_CONNECTION_TIMEOUT:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_network_connection_timeout;
                break;

            case HttpResponseStatus.NETWORK_SOCKET_TIMEOUT:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_network_socket_timeout;
                break;

            case HttpResponseStatus.NETWORK_NO_INTERNET:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_network_no_internet;
                // Only the no-internet case adds a positive button that opens the Wi-Fi settings,
                // and an error dialog with two or more actions later overwrites it.
                builder.setPositiveButton(R.string.dialog_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        context.startActivity(intent);
                    }
                });
                break;

            case HttpResponseStatus.BAD_REQUEST:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_request_structure_wrong;
                break;

            case HttpResponseStatus.UNAUTHORIZED:
                builder.setTitle(R.string.error_wrong_auth_title);
                message = R.string.error_wrong_auth;
                break;

            case HttpResponseStatus.INVALID_SIGNATURE:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_invalid_signature;
                break;

            case HttpResponseStatus.NOT_FOUND:
                builder.setTitle(R.string.error_network_unreachable_title);
                message = R.string.error_not_found;
                break;

            case HttpResponseStatus.OUTDATED_APP_VERSION:
                builder.setTitle(R.string.error_app_version_outdated_title);
                message = R.string.error_app_version_outdated;
                break;

            case HttpResponseStatus.OUTDATED_OS_VERSION:
                builder.setTitle(R.string.error_app_version_outdated_title);
                message = R.string.error_os_version_outdated;
                break;

            case HttpResponseStatus.INTERNAL_SERVER_ERROR:
                builder.setTitle(R.string.error_internal_server_error_title);
                message = R.string.error_internal_server_error;
                break;

            case HttpResponseStatus.SYSTEM_MAINTENANCE:
                builder.setTitle(R.string.error_system_maintenance_title);
                message = R.string.error_system_maintenance;
                break;

            default:
                builder.setTitle(R.string.error_unknown_error_occured_title);
                message = R.string.error_unknown_error_occured;
                break;
        }

        CharSequence messageText = (message == 0) ? null
                : context.getText(message);

        String serverMessage = responseStatus.getServerMessage();
        // isGraphic needs at least one printable character, so a blank or whitespace-only server
        // message keeps the resource text.
        boolean useServerMessage = serverMessage != null
                && TextUtils.isGraphic(serverMessage);
        if (useServerMessage) {
            messageText = responseStatus.getServerMessage();
        }

        // The error dialog's message ranks highest: resource text, then server message, then this
        // message.
        if (responseStatus.getErrorDialog() != null) {
            ErrorDialogInfo errorDialog = responseStatus.getErrorDialog();
            if (errorDialog.getMessage() != null) {
                messageText = errorDialog.getMessage();
            }

            // Assumes getActions is non-null, because its size is read to choose the button
            // layout.
            setupActions(builder, context, errorDialog.getActions());
        }

        builder.setMessage(messageText);
        return builder;
    }

    @Override
    @Deprecated
    protected void onCreate(Bundle savedInstanceState) {
        // The icon is set before the superclass onCreate applies the title, message and positive
        // button from the legacy fields.
        setIcon(android.R.drawable.ic_dialog_alert);
        super.onCreate(savedInstanceState);
    }

    public static AlertDialog.Builder build(Context context, HttpResponseStatus responseStatus) {
        // Starts from a fresh error builder that already has its title and icon, then specialises
        // it for the status.
        return setupResponseStatus(CustomErrorDialog.build(context), context, responseStatus);
    }

    public static AlertDialog.Builder build(Context context, CharSequence message) {
        return build(context).setMessage(message);
    }

    public static AlertDialog.Builder build(Context context, int messageId) {
        return build(context).setMessage(messageId);
    }
}
