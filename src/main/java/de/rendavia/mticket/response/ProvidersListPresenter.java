/*
 * Turns a loaded provider state into the flat row list of a multi-delegate adapter. The
 * constructor registers the row delegates and builds one heading row. render emits that heading,
 * an optional login button, and, for each provider group, a label followed by one provider row per
 * entry. Each row's callbacks are bound to its own provider and group and forward to the click
 * functions given at construction. showContent instead builds the heading plus a single
 * empty-state row, so both paths hand submitItems a complete list rather than patching the earlier
 * one.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.R;
import com.vallato.account.providers.ButtonId;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.ProviderWithRequirementsGroup;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class ProvidersListPresenter extends DelegatingAdapter {
    private final Context context;
    private final String appName;
    private final Function0<Unit> onLoginClick;
    private final ProviderManualsStore manualStore;
    private final Function1<Provider, Unit> onHelpClick;
    private final Function3<Provider, VehicleType, List<ProviderManualSections>, Unit> onHowItWorksClick;
    private final Function3<ProviderWithRequirements, ProviderGroupType, VehicleType, Unit> onProviderClick;
    private final Function1<ProviderWithRequirements, Unit> onActivateClick;
    private final Function1<String, Unit> onDisconnectClick;
    /**
     * Maps a provider id to an analytics event; render does not call it, only the per-row supplier
     * built there does.
     */
    private final Function1<String, Analytics.Event> onActivateClickAnalytics;
    /**
     * Queried once per provider row during render, keyed by provider id, group type and sharing
     * vehicle type.
     */
    private final Function3<String, ProviderGroupType, VehicleType, Boolean> isNewIntegration;

    /**
     * Built once in the constructor and reused by render and showContent, so its text comes from
     * the context given at construction.
     */
    private final HeadingDelegate.HeadingItem header;
    /**
     * Has two roles in render: when true it suppresses the login button, and it is required for
     * any row to show the active status.
     */
    private final boolean showRequirementsHint;

    public ProvidersListPresenter(
            Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            boolean showRequirementsHint,
            Context context,
            String appName,
            Function0<Unit> onLoginClick,
            ProviderManualsStore manualStore,
            Function1<? super Provider, Unit> onHelpClick,
            Function3<? super Provider, ? super VehicleType, ? super List<ProviderManualSections>, Unit> onHowItWorksClick,
            Function3<? super ProviderWithRequirements, ? super ProviderGroupType, ? super VehicleType, Unit> onProviderClick,
            Function1<? super ProviderWithRequirements, Unit> onActivateClick,
            Function1<? super String, Unit> onDisconnectClick,
            Function1<? super String, Analytics.Event> onActivateClickAnalytics,
            Function3<? super String, ? super ProviderGroupType, ? super VehicleType, Boolean> isNewIntegration
    ) {
        // One delegate per row kind emitted below (provider rows, heading, labels, gradient
        // button) plus DefaultDelegate; loadImage reaches only the provider-row delegate.
        super(
                new ProviderAdapter2(loadImage),
                new HeadingDelegate(),
                new DefaultDelegate(),
                new LabelDelegate(),
                new GradientButtonItemDelegate()
        );

        this.showRequirementsHint = showRequirementsHint;
        this.context = context;
        this.appName = appName;
        this.onLoginClick = onLoginClick;
        this.manualStore = manualStore;
        // The casts store the wildcard-typed functions under their exact types; they are only ever
        // invoked with arguments of those types.
        this.onHelpClick = (Function1<Provider, Unit>) onHelpClick;
        this.onHowItWorksClick = (Function3<Provider, VehicleType, List<ProviderManualSections>, Unit>) (Function3) onHowItWorksClick;
        this.onProviderClick = (Function3<ProviderWithRequirements, ProviderGroupType, VehicleType, Unit>) onProviderClick;
        this.onActivateClick = (Function1<ProviderWithRequirements, Unit>) onActivateClick;
        this.onDisconnectClick = (Function1<String, Unit>) onDisconnectClick;
        this.onActivateClickAnalytics = (Function1<String, Analytics.Event>) onActivateClickAnalytics;
        this.isNewIntegration = (Function3<String, ProviderGroupType, VehicleType, Boolean>) isNewIntegration;

        this.header = new HeadingDelegate.HeadingItem(
                context.getString(R.string.ACCOUNTS_PROVIDERS_SCREEN_HEADING),
                0, false, null, null, null, null, false, 254, null
        );
    }

    /**
     * Chooses the active or inactive string together with the positive or negative status color
     * and has SpannableTextFactory color the text.
     */
    private CharSequence buildStatusText(Context context, boolean active) {
        SpannableString result;
        if (active) {
            String text = context.getString(R.string.ACCOUNTS_PROVIDERS_STATUS_ACTIVE);
            result = SpannableTextFactory.colorWithDefaults(
                    text,
                    ContextColors.getColor(context, R.color.status_positive),
                    null,
                    2,
                    null
            );
        } else {
            String text = context.getString(R.string.ACCOUNTS_PROVIDERS_STATUS_INACTIVE);
            result = SpannableTextFactory.colorWithDefaults(
                    text,
                    ContextColors.getColor(context, R.color.status_negative),
                    null,
                    2,
                    null
            );
        }
        return result;
    }

    // A provider counts as active when hints apply and no requirement text is left.
    private boolean isRequirementsHintVisible(CharSequence requirements) {
        // Example: hints on and requirement text "" or null gives true (active); hints on and
        // non-blank text gives false; hints off gives false for every row.
        return showRequirementsHint && (requirements == null || StringsKt.isBlank(requirements));
    }

    /**
     * Rebuilds the entire list from the loaded state on each call: heading, optional login button,
     * then each group's label and provider rows in group order.
     */
    public final void render(ProviderListState.Loaded ui) {
        Iterable<ProviderWithRequirementsGroup> providers = ui.getProviderGroups();
        List items = CollectionUtils.listOf(header);
        // The login button is appended only when showRequirementsHint is false.
        items = CollectionUtilsKt.plusIf(
                items,
                !showRequirementsHint,
                new GradientButtonItem(onLoginClick, ButtonId.PROVIDERS_LOGIN_BUTTON, appName)
        );

        {
            // Collects one row list per group; it is presized to the group count, or 10 when that
            // count is unknown.
            Collection<List> destination = new ArrayList<>(
                    CollectionUtils.collectionSizeOrDefault(providers, 10)
            );
            int index = 0;
            for (ProviderWithRequirementsGroup group : providers) {
                // index counts groups; this check stops it from silently wrapping past
                // Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                }
                List list = CollectionUtils.emptyList();
                // Each group's rows start with its label. The third argument is index != 0, so
                // with groups Cars and Bikes the Cars label gets false and the Bikes label gets
                // true.
                list = CollectionUtils.plusElement(
                        list,
                        new LabelItem(
                                group.getName(),
                                null,
                                index != 0,
                                0,
                                R.color.dark1,
                                false,
                                42,
                                null
                        )
                );

                Iterable<ProviderWithRequirements> requirements = group.getProvidersWithRequirements();
                {
                    Collection<Object> destination2 = new ArrayList<>(
                            CollectionUtils.collectionSizeOrDefault(requirements, 10)
                    );
                    for (ProviderWithRequirements providerWithRequirements : requirements) {
                        Provider provider = providerWithRequirements.getProvider();
                        // Null means nothing is left to activate; this value drives both the
                        // status text and whether an activate action exists.
                        CharSequence activationText = RequirementsText.format(providerWithRequirements.getRequirements(), context);
                        Function0<Unit> onDisconnectClick = null;
                        // The disconnect action exists only when the provider matches one of the
                        // connected accounts; otherwise null is passed and the row has none.
                        if (ProviderExtensionsKt.hasConnectedAccount(provider, ui.getConnectedAccounts())) {
                            onDisconnectClick = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    ProvidersListPresenter.this.onDisconnectClick.invoke(
                                            provider.getId()
                                    );
                                    return Unit.INSTANCE;
                                }
                            };
                        }

                        CharSequence statusText = buildStatusText(
                                context,
                                isRequirementsHintVisible(activationText)
                        );
                        boolean isNewIntegration = this.isNewIntegration
                                .invoke(
                                        provider.getId(),
                                        group.getType(),
                                        group.getSharingVehicleType()
                                )
                                .booleanValue();
                        // A null result means no manual exists for this provider, group type and
                        // vehicle type, so the row gets no how-it-works action; a found list is
                        // captured and passed on click.
                        List<ProviderManualSections> manualSections = manualStore.getManualSections(
                                provider.getId(),
                                group.getType(),
                                group.getSharingVehicleType()
                        );

                        Function0<Unit> onHowItWorksClick = null;
                        if (manualSections != null) {
                            onHowItWorksClick = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    ProvidersListPresenter.this.onHowItWorksClick.invoke(
                                            provider,
                                            group.getSharingVehicleType(),
                                            manualSections
                                    );
                                    return Unit.INSTANCE;
                                }
                            };
                        }

                        Function0<Unit> onActivateClick = null;
                        // Any non-null text, even blank text, yields an activate action, although
                        // blank text also marks the row active.
                        if (activationText != null) {
                            onActivateClick = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    ProvidersListPresenter.this.onActivateClick.invoke(providerWithRequirements);
                                    return Unit.INSTANCE;
                                }
                            };
                        }

                        // Intrinsics.areEqual is null-safe, so a null highlighted id highlights no
                        // provider whose id is non-null.
                        boolean highlight = Intrinsics.areEqual(ui.getHighlightedProviderId(), provider.getId());
                        // The analytics event is produced only when this supplier is invoked, not
                        // while the list is built.
                        Function0<Analytics.Event> activateClickAnalytics = new Function0<Analytics.Event>() {
                            @Override
                            public final Analytics.Event invoke() {
                                return onActivateClickAnalytics.invoke(provider.getId());
                            }
                        };

                        // The row click passes group type and vehicle type along with the
                        // provider; help receives only the provider.
                        ProviderAdapter2.ProviderItem result = new ProviderAdapter2.ProviderItem(
                                provider,
                                statusText,
                                isNewIntegration,
                                activationText,
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        ProvidersListPresenter.this.onProviderClick.invoke(
                                                providerWithRequirements,
                                                group.getType(),
                                                group.getSharingVehicleType()
                                        );
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        ProvidersListPresenter.this.onHelpClick.invoke(provider);
                                        return Unit.INSTANCE;
                                    }
                                },
                                onHowItWorksClick,
                                onActivateClick,
                                onDisconnectClick,
                                highlight,
                                activateClickAnalytics
                        );
                        destination2.add(result);
                    }

                    // Appends this group's provider rows after its label.
                    list = CollectionUtils.plus(list, destination2);
                }

                destination.add(list);
                index++;
            }

            // Flattening keeps group order and puts every group after the heading and optional
            // button.
            items = CollectionUtils.plus(items, CollectionUtils.flatten(destination));
        }

        super.submitItems(items);
    }

    /**
     * Shows the heading plus one empty-state row wrapping the given content; no provider rows from
     * an earlier render are carried over.
     */
    public final void showContent(NonInstantiableBase content) {
        EmptyStateContent contentItem = new EmptyStateContent(content, false, false, false, false, 30, null);
        List items = CollectionUtils.plusElement(
                CollectionUtils.listOf(header),
                contentItem
        );
        super.submitItems(items);
    }
}
