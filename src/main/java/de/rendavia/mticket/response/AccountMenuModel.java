/*
 * Builds the rows of an account side menu and submits them to the delegate adapter it extends. The
 * constructor registers the row delegates and keeps the feature switches, the holiday-theme flag
 * and one click callback per row. Nothing is shown until buildItems runs. buildItems takes the
 * current user (null when logged out) and an optional budget model, and decides which rows are
 * visible. It works through the rows in a fixed order: heading, activation and login buttons,
 * budget, account rows, the soon items, help, feedback and divider, accessibility, legal and
 * debug.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.providers.ButtonId;
import com.vallato.core.model.Profile;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.User;
import com.vallato.core.model.UserRequirements;
import com.vallato.home.R;
import com.vallato.recycler.adapter.ItemClickSource;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.ui.molecule.SpacingStyle;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/*
 * Adapter used in the Account side menu. It handles the top header item,
 * the user account menu items and the 'soon' menu items.
 */
@StabilityInferred(parameters = 0)
public final class AccountMenuModel extends DelegateAdapter {
    /**
     * Used in buildItems to resolve strings, dp sizes and the home_show_activation flag, and
     * reached by the help mapper through getContext.
     */
    private final Context context;
    private final String appName;
    /**
     * Gates the activation, login, payment and provider rows; edit profile and trips depend only
     * on the login state.
     */
    private final boolean showAccountItems;
    /**
     * Only enabled() is read: the leave-feedback row is offered when it returns false.
     */
    private final No_SideMenuFeedback sideMenuFeedback;
    /**
     * Selects the christmas_ drawable over the plain one for each navigating row except
     * subscription, which always uses the plain icon.
     */
    private final boolean isChristmas;
    private final Function0<Unit> onMyAccountClick;
    private final Function0<Unit> onMyTripsClick;
    private final Function0<Unit> onPaymentClick;
    private final Function0<Unit> onSubscriptionClick;
    private final Function0<Unit> onProvidersClick;
    private final Function0<Unit> onSettingsClick;
    private final Function0<Unit> onLeaveFeedbackClick;
    private final Function0<Unit> onHelpClick;
    private final Function0<Unit> onLegalClick;
    private final Function0<Unit> onAccessibilityClick;
    private final Function0<Unit> onActivationClick;
    private final Function0<Unit> onDiagnoseClick;
    /**
     * Passed to a list helper in the same expression as the edit-profile step, before the trips
     * row is considered.
     */
    private final List<SoonNavigatingItem> soonItems;
    /**
     * Gates the final Debug row, whose label is a literal rather than a string resource.
     */
    private final boolean showDebug;
    private final boolean showAccessibility;

    /**
     * loadImage is handed only to the navigating-row delegate and is not kept in a field. No
     * callback is null-checked here; a null onSubscriptionClick makes buildItems pass null in
     * place of the subscription row.
     */
    public AccountMenuModel(
            final Context context,
            boolean showDebug,
            boolean showAccessibility,
            Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            String appName,
            boolean showAccountItems,
            No_SideMenuFeedback noSideMenuFeedback,
            boolean isChristmas,
            Function0<Unit> onMyAccountClick,
            Function0<Unit> onMyTripsClick,
            Function0<Unit> onPaymentClick,
            Function0<Unit> onSubscriptionClick,
            Function0<Unit> onProvidersClick,
            Function0<Unit> onSettingsClick,
            Function0<Unit> onLeaveFeedbackClick,
            Function0<Unit> onHelpClick,
            Function0<Unit> onLegalClick,
            Function0<Unit> onAccessibilityClick,
            Function0<Unit> onActivationClick,
            Function0<Unit> onDiagnoseClick,
            List<SoonNavigatingItem> soonItems
    ) {
        super(
                new HeadingDelegate(),
                new ComposeItemDelegate(),
                new DividerItemDelegate(),
                new NavigatingItemDelegate(loadImage),
                new ChoiceItemDelegate(),
                new PaymentItemAdapter(null, 1, null),
                new GradientButtonItemDelegate()
        );
        this.context = context;
        this.showDebug = showDebug;
        this.showAccessibility = showAccessibility;
        this.appName = appName;
        this.showAccountItems = showAccountItems;
        this.sideMenuFeedback = noSideMenuFeedback;
        this.isChristmas = isChristmas;
        this.onMyAccountClick = onMyAccountClick;
        this.onMyTripsClick = onMyTripsClick;
        this.onPaymentClick = onPaymentClick;
        this.onSubscriptionClick = onSubscriptionClick;
        this.onProvidersClick = onProvidersClick;
        this.onSettingsClick = onSettingsClick;
        this.onLeaveFeedbackClick = onLeaveFeedbackClick;
        this.onHelpClick = onHelpClick;
        this.onLegalClick = onLegalClick;
        this.onAccessibilityClick = onAccessibilityClick;
        this.onActivationClick = onActivationClick;
        this.onDiagnoseClick = onDiagnoseClick;
        this.soonItems = soonItems;

    }

    /**
     * Static accessor for the anonymous help mapper in buildItems, which reads the context through
     * it.
     */
    public static final Context getContext(AccountMenuModel model) {
        return model.context;
    }

    /**
     * Static accessor the help mapper uses to pick the holiday icon.
     */
    public static final boolean isChristmasTheme(AccountMenuModel model) {
        return model.isChristmas;
    }

    /**
     * Rebuilds the whole list from scratch on every call, so it must be called again whenever the
     * user, its requirements or the budget change. A null user means logged out; budget may be
     * null.
     */
    public final void buildItems(User user, BudgetUiModel budget) {
        Requirement paymentMethodRequirement = null;

        // Each link of user, requirements and payment method may be null; any null leaves the
        // requirement null, which makes paymentDisabled false.
        if (user != null) {
            UserRequirements requirements = user.getRequirements();
            if (requirements != null) {
                paymentMethodRequirement = requirements.getPaymentMethod();
            }
        }
        // True only for an existing, unfulfilled payment requirement. Example: a logged-in user
        // whose payment method is not fulfilled, with showAccountItems true and
        // home_show_activation true, gets the activation button.
        boolean paymentDisabled = paymentMethodRequirement != null && !paymentMethodRequirement.getFulfilled();
        boolean isLoggedIn = user != null;
        // paymentDisabled needs a non-null user while showLogin needs a null one, so the
        // activation and login buttons never appear together.
        boolean showActivation = this.showAccountItems && paymentDisabled &&
                context.getResources().getBoolean(R.bool.home_show_activation);

        // Every later step assigns the helper's return value back to items; dropping an assignment
        // would lose that step's change.
        List<Object> items = CollectionUtils.emptyMutableList();

        // Heading with the user's display name
        Profile profile = user != null ? user.getProfile() : null;
        // Falls back to ACCOUNTS_TITLE when there is no user, no profile or no display name, so a
        // logged-out user sees the generic title.
        String title = profile != null ? profile.getDisplayName() : null;
        if (title == null) {
            title = context.getString(R.string.ACCOUNTS_TITLE);
        }
        items = CollectionUtils.minusElementCollection(items,
                new HeadingDelegate.HeadingItem(title,
                        0,
                        true,
                        DimensionUtils.dpToPxInt(context, 4),
                        DimensionUtils.dpToPxInt(context, 4),
                        null,
                        null,
                        false,
                        226,
                        null));

        // Activation button
        items = CollectionUtilsKt.plusIf(items, showActivation, new GradientButtonItem(onActivationClick, ButtonId.ACTIVATION_BUTTON, appName));

        // Login button
        boolean showLogin = this.showAccountItems && !isLoggedIn;
        items = CollectionUtilsKt.plusIf(items,showLogin, new GradientButtonItem(onMyAccountClick, ButtonId.ACCOUNT_LOGIN_BUTTON, appName));

        // Budget
        items = CollectionUtilsKt.plusNotNullIf(items, isLoggedIn, budget);

        // Edit profile
        CharSequence accountName = context.getText(R.string.ACCOUNTS_EDIT_PROFILE);
        // Boxed because NavigatingItem is given an Integer drawable id, as in every row below.
        Integer drawable = (Integer)(this.isChristmas ? R.drawable.christmas_account_edit_profile : R.drawable.account_edit_profile);

        // Edit profile depends on login alone, not on showAccountItems; the soon items are handled
        // in the same expression right after it.
        items = CollectionUtils.minusCollection(CollectionUtilsKt.plusIf(items,
                isLoggedIn,
                new NavigatingItem(accountName, ItemClickSource.CLICKING, SpacingStyle.CENTERED, null, drawable, null, null, onMyAccountClick, 104, null)),
                soonItems);

        // My trips
        items = CollectionUtilsKt.plusIf(items,
                isLoggedIn,
                new NavigatingItem(context.getString(R.string.ACCOUNTS_TRIPS),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)(this.isChristmas ?   R.drawable.christmas_account_my_trips : R.drawable.account_my_trips),
                        null,
                        null,
                        onMyTripsClick,
                        104,
                        null));

        // Payments
        items = CollectionUtilsKt.plusIf(items,
                this.showAccountItems,
                new NavigatingItem(context.getString(R.string.ACCOUNTS_PAYMENT),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)(this.isChristmas ?   R.drawable.christmas_account_payment : R.drawable.account_payment),
                        null,
                        null,
                        onPaymentClick,
                        104,
                        null));

        // Whether the subscription row is offered depends only on whether its callback was
        // supplied, not on login or showAccountItems.
        items = CollectionUtilsKt.plusNotNull(items, this.onSubscriptionClick == null ? null :
                new NavigatingItem(context.getString(R.string.ACCOUNT_ACTION_SUBSCRIPTION),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)R.drawable.account_subscription,
                        null,
                        null,
                        onSubscriptionClick,
                        104,
                        null));

        // Providers
        items = CollectionUtilsKt.plusIf(items,
                this.showAccountItems,
                new NavigatingItem(
                        context.getString(R.string.SIDE_MENU_PROVIDERS),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)(this.isChristmas ?   R.drawable.christmas_account_providers : R.drawable.account_providers),
                        null,
                        null,
                        onProvidersClick,
                        104,
                        null));

        // Settings
        items = CollectionUtils.minusElementCollection(items,
                new NavigatingItem(
                        context.getString(R.string.MENU_SETTINGS_LABEL),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)(this.isChristmas ?   R.drawable.christmas_account_settings : R.drawable.account_settings),
                        null,
                        null,
                        onSettingsClick,
                        104,
                        null));

        // Help
        items = CollectionUtilsKt.plusMappedNotNull(items, this.onHelpClick, new Function1() {
            // Bridge for the raw Function1: casts the argument to Function0 and forwards to the
            // typed overload; any other argument type fails with ClassCastException.
            public Object invoke(Object p1) {
                return this.invoke((Function0) p1);
            }

            // Builds the Help row around the callback the helper hands in; context and theme come
            // through the static accessors.
            public final NavigatingItem invoke(Function0 onHelpClick) {
                Intrinsics.checkParameterNotNull(onHelpClick, "onHelpClick");
                String title = AccountMenuModel.getContext(AccountMenuModel.this).getString(R.string.SUPPORT_TAB_TITLE);
                return new NavigatingItem(title, ItemClickSource.CLICKING, SpacingStyle.CENTERED, null, (Integer)(isChristmasTheme(AccountMenuModel.this) ?   R.drawable.christmas_account_contact_us : R.drawable.account_contact_us), null, null, onHelpClick, 104, null);
            }
        });

        // Leave feedback
        items = CollectionUtils.minusElementCollection(CollectionUtilsKt.plusIf(items,
                !this.sideMenuFeedback.enabled(),
                new NavigatingItem(context.getString(R.string.FEEDBACK_TITLE_LEAVE_FEEDBACK),
                        ItemClickSource.CLICKING,
                        SpacingStyle.CENTERED,
                        null,
                        (Integer)(this.isChristmas ?   R.drawable.christmas_account_feedback : R.drawable.account_feedback),
                        null,
                        null,
                        onLeaveFeedbackClick,
                        104,
                        null)),
                new DividerItemDelegate.DividerItem(null, true, true, false, 9, null));

        // Follows the feedback and divider step; shown only when showAccessibility is true.
        items = CollectionUtilsKt.plusIf(items,
                this.showAccessibility,
                new TextRowItem(context.getString(R.string.ACCOUNT_ACCESSIBILITY),
                        null,
                        false,
                        onAccessibilityClick,
                        null,
                        null,
                        0,
                        false,
                        false,
                        502,
                        null));

        // Legal has no gating flag.
        items = CollectionUtils.minusElementCollection(items,
                new TextRowItem(context.getString(R.string.SIDE_MENU_LEGAL),
                null, false, onLegalClick,
                null, null,
                        0, false, false, 502, null));

        // The Debug row appears only when showDebug is true.
        items = CollectionUtilsKt.plusIf(items,
                this.showDebug,
                new TextRowItem("Debug", null, false,
                        onDiagnoseClick,
                        null, null, 0,
                        false, false, 502,
                        null));

        // Hands the finished list to the adapter; no earlier step does so.
        submitItems(items);
    }
}
