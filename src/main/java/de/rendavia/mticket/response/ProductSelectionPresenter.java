/*
 * Builds and submits the list of rows for the ticket product selection screen. updateProduct
 * assembles, in order, a heading, a route row, a class/direction picker row, a departure-stop row,
 * one row per product property, a valid-from row, an activation-count counter and a buy-count
 * counter, each except the heading subject to its own condition, then passes the list to the
 * base's submitItems. The constructor stores a Context and the screen's callbacks, which row click
 * handlers and ActivationCountMapper reach through the static accessors. The departure-stop row is
 * kept in selectedItem, so refreshSelection only has an effect after updateProduct has run.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwner;

import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductActivationArgument;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductDateArgument;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class ProductSelectionPresenter extends DelegateAdapter {

    public ProductSelectionPresenter(
        LifecycleOwner viewLifecycleOwner,
        boolean isPropertySelectionEnabled,
        Function1<? super Boolean, Unit> onValidTicketsCountChange,
        Function1<? super Boolean, Unit> onBuyTicketsCountChange,
        Context context,
        Function0<Unit> onInfoClick,
        Function0<Unit> onDepartureStopChangeClick,
        Function0<Unit> onValidFromChangeClick,
        Function1<? super TicketProductProperty, Unit> onProductPropertyClick,
        Function2<? super String, ? super String, Unit> onProductPropertyUpdated
    ) {
        // The five delegates registered with the base match the five item types updateProduct
        // emits: WayAndClassItem, HeadingItem, TicketPropertyItem, CountItem and TicketRouteItem.
        super(
            new WayAndClassAdapter(viewLifecycleOwner),
            new HeadingDelegate(),
            new TicketPropertyAdapter(),
            new CountDelegate(),
            new TicketRouteAdapter()
        );
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(onValidTicketsCountChange, "onValidTicketsCountChange");
        Intrinsics.checkNotNullParameter(onBuyTicketsCountChange, "onBuyTicketsCountChange");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onInfoClick, "onInfoClick");
        Intrinsics.checkNotNullParameter(onDepartureStopChangeClick, "onDepartureStopChangeClick");
        Intrinsics.checkNotNullParameter(onValidFromChangeClick, "onValidFromChangeClick");
        Intrinsics.checkNotNullParameter(onProductPropertyClick, "onProductPropertyClick");
        Intrinsics.checkNotNullParameter(onProductPropertyUpdated, "onProductPropertyUpdated");
        this.isPropertySelectionEnabled = isPropertySelectionEnabled;
        // These casts narrow the wildcard callback types to the exact field types; they are
        // unchecked and change only the static type.
        this.validTicketsCountListener = (Function1<Boolean, Unit>) onValidTicketsCountChange;
        this.buyTicketsCountListener = (Function1<Boolean, Unit>) onBuyTicketsCountChange;
        this.context = context;
        this.infoClickListener = onInfoClick;
        this.departureStopClickListener = onDepartureStopChangeClick;
        this.validFromClickListener = onValidFromChangeClick;
        this.productPropertyClickListener = (Function1<TicketProductProperty, Unit>) onProductPropertyClick;
        this.productPropertyUpdatedListener = (Function2<String, String, Unit>) onProductPropertyUpdated;
    }

    private final boolean isPropertySelectionEnabled;

    private final Function1<Boolean, Unit> validTicketsCountListener;

    private final Function1<Boolean, Unit> buyTicketsCountListener;

    private final Context context;

    private final Function0<Unit> infoClickListener;

    private final Function0<Unit> departureStopClickListener;

    private final Function0<Unit> validFromClickListener;

    private final Function1<TicketProductProperty, Unit> productPropertyClickListener;

    private final Function2<String, String, Unit> productPropertyUpdatedListener;

    /**
     * Departure-stop row from the latest updateProduct call, null before the first one, in which
     * case refreshSelection does nothing. It is stored even when the row is not shown;
     * refreshSelection then finds no equal item and re-submits the list as it is.
     */
    private TicketPropertyAdapter.TicketPropertyItem selectedItem;

    /**
     * These static accessors let the anonymous classes and ActivationCountMapper read private
     * state through the presenter reference they hold.
     */
    public static final Context getContext(ProductSelectionPresenter presenter) {
        return presenter.context;
    }

    public static final Function1 getProductPropertyClickListener(ProductSelectionPresenter presenter) {
        return presenter.productPropertyClickListener;
    }

    public static final Function2 getProductPropertyUpdatedListener(ProductSelectionPresenter presenter) {
        return presenter.productPropertyUpdatedListener;
    }

    public static final Function0 getValidFromClickListener(ProductSelectionPresenter presenter) {
        return presenter.validFromClickListener;
    }

    public static final Function1 getValidTicketsCountListener(ProductSelectionPresenter presenter) {
        return presenter.validTicketsCountListener;
    }

    /**
     * Forwards to buildValidFromSubtitle; the valid-from lambda in updateProduct passes
     * validTicketCountGreaterZero as isValidFromEnabled.
     */
    public static final String getValidFromSubtitle(ProductSelectionPresenter presenter, TicketProductDateArgument argument, Long dateMillis, boolean isValidFromEnabled) {
        return presenter.buildValidFromSubtitle(argument, dateMillis, isValidFromEnabled);
    }

    /**
     * Returns null when the group offers more than two distinct class values or more than two
     * distinct direction values. Otherwise each picker gets the selected product's current value
     * id, a flag for exactly two options, the first option, the second option and a callback. The
     * second option is null when fewer than two exist, because drop(1) of a list of at most two
     * leaves at most one. The callback forwards a non-null chosen id to
     * productPropertyUpdatedListener under the key class or direction.
     */
    private static final WayAndClassAdapter.WayAndClassItem createClassAndDirectionPickers(TicketProduct selectedProduct, final ProductSelectionPresenter presenter, TicketProductGroup group) {
        // 1. Extract current selected values
        TicketProductProperty classProperty = null;
        // Only the first property with id class counts. Its value id becomes the current
        // selection, or null when the selected product has no such property.
        Iterator<TicketProductProperty> classIterator = selectedProduct.getProperties().iterator();
        while (classIterator.hasNext()) {
            TicketProductProperty property = classIterator.next();
            if (Intrinsics.areEqual(property.getId(), "class")) {
                classProperty = property;
                break;
            }
        }

        String currentClassValueId = classProperty == null ? null : classProperty.getValueId();
        TicketProductProperty directionProperty = null;
        Iterator<TicketProductProperty> directionIterator = selectedProduct.getProperties().iterator();
        while (directionIterator.hasNext()) {
            TicketProductProperty property = directionIterator.next();
            if (Intrinsics.areEqual(property.getId(), "direction")) {
                directionProperty = property;
                break;
            }
        }

        String currentDirectionValueId = directionProperty == null ? null : directionProperty.getValueId();
        // 2. Collect the distinct class and direction options offered by all products of `group`
        ArrayList<TicketProductProperty> allGroupProperties = new ArrayList<>();
        for (TicketProduct product : group.getProducts()) {
            CollectionUtils.addAll(allGroupProperties, product.getProperties());
        }

        ArrayList<TicketProductProperty> allClassProperties = new ArrayList<>();
        for (TicketProductProperty property : allGroupProperties) {
            if (Intrinsics.areEqual(property.getId(), "class")) {
                allClassProperties.add(property);
            }
        }

        // Deduplication keeps the first property seen for each value id, in product order. For
        // example, three products with class values A, B, A yield two options: the property from
        // the first product and the one from the second.
        HashSet<String> seenCIds = new HashSet<>();
        ArrayList<TicketProductProperty> clazzProperties = new ArrayList<>();
        for (TicketProductProperty property : allClassProperties) {
            if (seenCIds.add(property.getValueId())) {
                clazzProperties.add(property);
            }
        }

        ArrayList<TicketProductProperty> allDirections = new ArrayList<>();
        for (TicketProduct product : group.getProducts()) {
            CollectionUtils.addAll(allDirections, product.getProperties());
        }

        ArrayList<TicketProductProperty> allWayProperties = new ArrayList<>();
        for (TicketProductProperty property : allDirections) {
            if (Intrinsics.areEqual(property.getId(), "direction")) {
                allWayProperties.add(property);
            }
        }

        HashSet<String> seenDIds = new HashSet<>();
        ArrayList<TicketProductProperty> dirProperties = new ArrayList<>();
        for (TicketProductProperty property : allWayProperties) {
            if (seenDIds.add(property.getValueId())) {
                dirProperties.add(property);
            }
        }

        // Both limits apply because each picker holds at most two options. For example, three
        // classes with two directions returns null, and updateProduct then lists class and
        // direction as ordinary property rows.
        if (clazzProperties.size() <= 2 && dirProperties.size() <= 2) {
            WayAndClassAdapter.ClassSelection clazz = new WayAndClassAdapter.ClassSelection(currentClassValueId, clazzProperties.size() == 2, CollectionUtils.firstOrNull(clazzProperties), CollectionUtils.lastOrNull(CollectionUtils.drop(clazzProperties, 1)), new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    if (it != null) {
                        ProductSelectionPresenter.getProductPropertyUpdatedListener(presenter).invoke("class", it);
                    }
                    return Unit.INSTANCE;
                }
            });
            WayAndClassAdapter.WaySelection direction = new WayAndClassAdapter.WaySelection(currentDirectionValueId, dirProperties.size() == 2, CollectionUtils.firstOrNull(dirProperties), CollectionUtils.lastOrNull(CollectionUtils.drop(dirProperties, 1)), new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    if (it != null) {
                        ProductSelectionPresenter.getProductPropertyUpdatedListener(presenter).invoke("direction", it);
                    }
                    return Unit.INSTANCE;
                }
            });
            return new WayAndClassAdapter.WayAndClassItem(direction, clazz);
        }

        return null;
    }

    /**
     * The disabled text wins even when a stop is set. A null id shows the ACTION_SELECT text, and
     * any other id, a blank one included, is shown as the subtitle itself.
     */
    private final String getDepartureStopSubtitle(boolean isDepartureStopEnabled, String departureStopId) {
        String subtitle;
        if (!isDepartureStopEnabled) {
            subtitle = context.getString(R.string.BUY_TICKET_DEPARTURE_STOP_DISABLED_SUBTITLE);
            Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.stri…E_STOP_DISABLED_SUBTITLE)");
        } else if (departureStopId == null) {
            subtitle = context.getString(R.string.ACTION_SELECT);
            Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.string.ACTION_SELECT)");
        } else {
            subtitle = departureStopId;
        }

        return subtitle;
    }

    /**
     * When the third argument is false, the disabled text is returned whatever the date argument
     * says. Otherwise onlyImmediately selects the immediate-activation text. Failing that, the
     * time is formatted with a date-only pattern or, when includeTime is set, a date-and-time
     * pattern; a null time is formatted as 0.
     */
    private final String buildValidFromSubtitle(TicketProductDateArgument dateArgument, Long timeInMillis, boolean validTicketCountGreaterZero) {
        String subtitle;
        String relativeDatePattern;
        if (validTicketCountGreaterZero) {
            if (dateArgument.getOnlyImmediately()) {
                subtitle = context.getString(R.string.BUY_TICKET_IMMEDIATE_ACTIVATION_TITLE);
            } else {
                if (dateArgument.getIncludeTime()) {
                    relativeDatePattern = "dd.MM.yyyy HH:mm";
                } else {
                    relativeDatePattern = "dd.MM.yyyy";
                }

                subtitle = DateFormatter.format(timeInMillis == null ? 0L : timeInMillis.longValue(), null, relativeDatePattern, 2, null);
            }

            Intrinsics.checkNotNullExpressionValue(subtitle, "{\n            if (onlyIm…)\n            }\n        }");
        } else {
            subtitle = context.getString(R.string.BUY_TICKET_VALID_FROM_DISABLED_SUBTITLE);
            Intrinsics.checkNotNullExpressionValue(subtitle, "{\n            context.ge…ABLED_SUBTITLE)\n        }");
        }

        return subtitle;
    }

    /**
     * Rebuilds the whole row list on every call and replaces selectedItem. validTicketCount drives
     * the enabled states and subtitles, selectedCount is the buy counter's current value, and
     * timeInMillis feeds the valid-from subtitle.
     */
    public final void updateProduct(
        final TicketProductGroup group,
        final TicketProduct selectedProduct,
        final int validTicketCount,
        final int selectedCount,
        String departureStopId,
        String destinationStopId,
        final long timeInMillis,
        final boolean isChecked
    ) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(selectedProduct, "selectedProduct");
        final boolean validTicketCountGreaterZero = validTicketCount > 0;
        // For example, a count of 0 with isChecked true disables the departure stop, while a count
        // of 0 with isChecked false keeps it enabled.
        boolean departureStopEnabled = validTicketCount > 0 || !isChecked;
        TicketProductArguments dateArguments = selectedProduct.getArguments();
        final TicketProductDateArgument dateArgument = dateArguments == null ? null : dateArguments.getDateArgument();

        // The activation count picker is only offered when the allowed range is more than a single value
        TicketProductArguments activationArguments = selectedProduct.getArguments();
        TicketProductActivationArgument activationArgument = activationArguments == null ? null : activationArguments.getActivationArgument();
        // For example, min 2 with max 2, or min 3 with max 1, clears the argument so no activation
        // counter is built, while min 1 with max 3 keeps it.
        if (activationArgument != null && activationArgument.getMax() <= activationArgument.getMin()) {
            activationArgument = null;
        }

        TicketRouteAdapter.TicketRouteItem routeItem;
        // A route row needs both stop ids. When it exists, the heading below drops the group
        // description.
        if (departureStopId != null && destinationStopId != null) {
            TicketRouteCellModel routeModel = new TicketRouteCellModel(departureStopId, destinationStopId);
            routeItem = new TicketRouteAdapter.TicketRouteItem(routeModel);
        } else {
            routeItem = null;
        }

        // The buy-count counter is appended only when the product defines a maximum buy count.
        boolean showContingentBuyPicker = selectedProduct.getMaxBuyProductItemCount() != null;
        WayAndClassAdapter.WayAndClassItem wayAndClassItem;
        if (isPropertySelectionEnabled) {
            wayAndClassItem = createClassAndDirectionPickers(selectedProduct, this, group);
        } else {
            wayAndClassItem = null;
        }

        // When true, class and direction properties are left out of the per-property rows below,
        // because the picker row already shows them.
        final boolean showWayAndClassCell = isPropertySelectionEnabled && wayAndClassItem != null;
        // The info action, with its icon, header text and click callback, is attached only when
        // the product has information.
        HeadingDelegate.ActionData infoAction = selectedProduct.getInformation() == null ? null : new HeadingDelegate.ActionData(
            R.drawable.help_info,
            this.context.getString(R.string.TICKET_INFORMATION_HEADER),
            this.infoClickListener
        );
        // The heading comes first, followed by routeItem and then wayAndClassItem, both through
        // plusNotNull because either may be null.
        List headingItems = CollectionUtilsKt.plusNotNull(CollectionUtilsKt.plusNotNull(
            CollectionUtils.plus(
                CollectionUtils.emptyList(),
                new HeadingDelegate.HeadingItem(
                    group.getName(),
                    R.dimen.text_size_xxlarge,
                    false,
                    null,
                    null,
                    routeItem == null ? group.getDescription() : null,
                    infoAction,
                    false,
                    156,
                    null
                )
            ),
            routeItem
        ),
            wayAndClassItem);
        TicketProductArguments stopArguments = selectedProduct.getArguments();
        // The departure-stop row is shown only when the product's arguments carry a stop argument.
        boolean showDepartureStop = (stopArguments == null ? null : stopArguments.getStopArgument()) != null;
        String departureStopTitle = this.context.getString(R.string.BUY_TICKET_DEPARTURE_STOP_TITLE);
        String departureStopSubtitle = this.getDepartureStopSubtitle(departureStopEnabled, departureStopId);
        // A null or blank stop id tints the icon dark3; a non-blank id leaves the tint null.
        Integer departureStopTint = departureStopId == null || kotlin.text.StringsKt.isBlank(departureStopId) ? Integer.valueOf(R.color.dark3) : null;
        // The row is built and stored before the visibility check, so refreshSelection can match
        // it in the submitted list.
        this.selectedItem = new TicketPropertyAdapter.TicketPropertyItem(
            new CellTicketPropertyViewModel(
                departureStopTitle,
                departureStopSubtitle,
                departureStopEnabled,
                R.drawable.ticketing_departure_stop,
                departureStopTint,
                this.departureStopClickListener
            )
        );
        List productItems = CollectionUtilsKt.plusIf(headingItems, showDepartureStop, this.selectedItem);

        Collection propertyItems = new ArrayList();
        for (final TicketProductProperty property : selectedProduct.getProperties()) {
            // This single result decides both whether the row is enabled and whether it gets a
            // click handler that reports the property to productPropertyClickListener.
            boolean isSelected = PropertyFinder.INSTANCE.hasConflictingProperty(group, group, property);
            TicketPropertyAdapter.TicketPropertyItem propertyItem;
            // A row is kept when the property is neither class nor direction, or when no picker
            // row is shown. For example, a class property is skipped only while the picker row is
            // present.
            if (!Intrinsics.areEqual(property.getId(), "class") && !Intrinsics.areEqual(property.getId(), "direction") || !showWayAndClassCell) {
                Function0<Unit> clickListener = isSelected ? new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ProductSelectionPresenter.getProductPropertyClickListener(ProductSelectionPresenter.this).invoke(property);
                        return Unit.INSTANCE;
                    }
                } : null;
                propertyItem = new TicketPropertyAdapter.TicketPropertyItem(new CellTicketPropertyViewModel(property.getName(), property.getValue(), isSelected, TicketPropertyIcons.iconFor(property), null, clickListener, 16, null));
            } else {
                propertyItem = null;
            }

            if (propertyItem != null) {
                propertyItems.add(propertyItem);
            }
        }

        List mappedItems = CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(
            CollectionUtils.plusAll(productItems, propertyItems),
            dateArgument,
            new Function1<TicketProductDateArgument, Object>() {
                // The valid-from row is enabled only when the date argument allows choosing a
                // date, that is when onlyImmediately is false. Its subtitle depends on whether any
                // valid tickets exist.
                @Override
                public Object invoke(TicketProductDateArgument it) {
                    Intrinsics.checkNotNullParameter(it, "dateArgument");
                    String validFromSubtitle = ProductSelectionPresenter.getValidFromSubtitle(ProductSelectionPresenter.this, it, timeInMillis, validTicketCountGreaterZero);
                    String validFromTitle = ProductSelectionPresenter.getContext(ProductSelectionPresenter.this).getString(R.string.BUY_TICKET_VALID_FROM_TITLE);
                    boolean validFromEnabled = !it.getOnlyImmediately();
                    Function0 validFromClick = ProductSelectionPresenter.getValidFromClickListener(ProductSelectionPresenter.this);
                    Intrinsics.checkNotNullExpressionValue(validFromTitle, "getString(R.string.BUY_TICKET_VALID_FROM_TITLE)");
                    return new TicketPropertyAdapter.TicketPropertyItem(new CellTicketPropertyViewModel(validFromTitle, validFromSubtitle, validFromEnabled, R.drawable.ticketing_valid_from, null, validFromClick, 16, null));
                }
            }),
            activationArgument,
            new ActivationCountMapper(validTicketCount, this, validTicketCountGreaterZero)
        );
        // The buy counter runs from 1 to maxBuyCount, starts at selectedCount and reports changes
        // to buyTicketsCountListener.
        String buyCountMessage = this.context.getString(R.string.BUY_TICKET_BUY_COUNT_MESSAGE);
        Integer maxBuyProductItemCount = selectedProduct.getMaxBuyProductItemCount();
        // The fallback of 1 applies only when the maximum is null, and in that case
        // showContingentBuyPicker is false, so the counter is not appended.
        int maxBuyCount = maxBuyProductItemCount == null ? 1 : maxBuyProductItemCount.intValue();
        TicketCounterModel buyCountModel = new TicketCounterModel(buyCountMessage, null, 1, maxBuyCount, selectedCount);
        this.submitItems(CollectionUtilsKt.plusAllIf(
            mappedItems,
            showContingentBuyPicker,
            CollectionUtils.singletonList(new CountDelegate.CountItem(buyCountModel, this.buyTicketsCountListener))
        ));
    }

    /**
     * Keeps the order of the current items and swaps the one equal to selectedItem for a copy
     * whose model uses the secondary3 tint, then re-submits the list. selectedItem itself is not
     * replaced by that copy.
     */
    public final void refreshSelection() {
        TicketPropertyAdapter.TicketPropertyItem it = this.selectedItem;
        if (it != null) {
            Iterable items = this.getItems();
            ArrayList updatedItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();

            // Re-submits the current list with the departure stop cell tinted
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Object updatedItem = Intrinsics.areEqual(item, it) ? it.copy(CellTicketPropertyViewModel.copy$default(it.getModel(), null, null, false, null, R.color.secondary3, null, 47, null)) : item;
                updatedItems.add(updatedItem);
            }

            this.submitItems(updatedItems);
        }

    }
}
