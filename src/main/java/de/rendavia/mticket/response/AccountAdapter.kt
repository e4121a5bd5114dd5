package de.rendavia.mticket.response

import android.content.Context
import android.widget.ImageView
import com.vallato.core.model.User
import com.vallato.remoteconfig.flag.No_SideMenuFeedback

/**
 * The account side menu's adapter ([AccountMenuModel]) under the names its screen passes; the
 * callbacks keep the menu's order: my account, trips, payment, subscription, providers, settings,
 * feedback, help, legal, accessibility, activation, debug.
 */
fun AccountAdapter(
    context: Context,
    isTest: Boolean,
    accessibilityVisible: Boolean,
    appImageLoader: (String, Int?, ImageView) -> Unit,
    app: String,
    userAccountSupported: Boolean,
    noSideMenuFeedbackConfig: No_SideMenuFeedback,
    christmasTime: Boolean,
    onLoginAction: () -> Unit,
    onFavoritesAction: () -> Unit,
    onHelpAction: () -> Unit,
    onCloseAction: (() -> Unit)?,
    onTicketScanAction: () -> Unit,
    onQRScan: () -> Unit,
    onSettingsAction: () -> Unit,
    onBackAction: () -> Unit,
    onContactAction: () -> Unit,
    onFeedbackAction: () -> Unit,
    onLegalAction: () -> Unit,
    onSupportAction: () -> Unit,
    soonNavigation: List<SoonNavigatingItem>
): AccountMenuModel = AccountMenuModel(
    context, isTest, accessibilityVisible, appImageLoader, app, userAccountSupported, noSideMenuFeedbackConfig,
    christmasTime, onLoginAction, onFavoritesAction, onHelpAction, onCloseAction, onTicketScanAction, onQRScan,
    onSettingsAction, onBackAction, onContactAction, onFeedbackAction, onLegalAction, onSupportAction, soonNavigation
)

/** Rebuilds the menu for the user, with the mobility budget row when one is given. */
fun AccountMenuModel.updateUser(user: User?, mobilityBudget: BudgetUiModel?) = buildItems(user, mobilityBudget)
