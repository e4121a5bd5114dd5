/*
 * Turns purchase-screen events into new immutable purchase states, each holding the form data, a
 * purchase-in-progress flag, a progress message, a selected trip purpose id and one pending effect
 * for the screen to act on. reduce is the single entry point: it matches the event, derives a
 * replacement value from the current data, and builds the next state through copyWithDefaults,
 * which keeps every field whose mask bit is set and takes the passed value for the rest.
 * startPurchase, buildPaymentState and findDefaultTripPurpose read the payment methods in data to
 * fill in the purchase request. BuyStateCreator builds the first state, and the Parcelable members
 * write and read the six fields in one fixed order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Stop;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductDateArgument;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.UserKt;
import com.vallato.tickets.buy.PurchaseTicketState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class BuyState implements Reducer<BuyState, PurchaseFormEvent>, Parcelable {

    /**
     * Shared creator for first states; its constructor is private, so this instance is the only
     * way in from outside the class.
     */
    public final static BuyStateCreator factory = new BuyStateCreator();

    /**
     * Never mutates this; each branch returns a new state or this. Most branches pass mask 31 to
     * replace only effect, or 61 to replace only data. Events that match nothing useful, such as a
     * property change with no fitting product or a Retry with no default payment method, fall
     * through to the final return this. Any event type not listed throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public BuyState reduce(PurchaseFormEvent event) {
        // Opening the screen either waits for data (ShowLoading), reports an empty group
        // (ShowEmpty), or goes straight to buying.
        if (Intrinsics.b(event, PurchaseFormEvent.ScreenOpened.INSTANCE)) {
            if (!data.isLoaded()) {
                return copyWithDefaults(this, false, null, false, null,
                        null, BuyEffect.ShowLoading.INSTANCE, 31, null);
            } else if (ProductUtils.hasNoProducts(data)) {
                return copyWithDefaults(this, false, null, false, null,
                        null, BuyEffect.ShowEmpty.INSTANCE, 31, null);
            } else {
                return startPurchase();
            }
        } else if (event instanceof PurchaseFormEvent.ScreenClosed) {
            return startPurchase();
        } else if (event instanceof PurchaseFormEvent.PurchaseResultReturned) {
            // The same result is cast again from the event in each branch below; purchase and
            // those casts refer to one object.
            Result<List<Ticket>> purchase = ((PurchaseFormEvent.PurchaseResultReturned) event).getResult();

            if (purchase instanceof Result.Failure) {

                com.vallato.core.model.Error error = StatusExtensionsKt
                        .getError(((Result.Failure) ((PurchaseFormEvent.PurchaseResultReturned) event).getResult()).getStatus());
                // Requirements exist only when the status yields an error object; a null error
                // leaves this null and rules out the first branch.
                ProviderWithRequirements providerWithRequirements = error == null ? null
                        : error.getProviderWithRequirements();

                Parcelable effect;
                // Order of precedence: matching error code with requirements, then any status
                // message, then the product-specific purchase error. A matching code without
                // requirements drops to the message check.
                if (ErrorMatcher.matches(
                        ((Result.Failure) ((PurchaseFormEvent.PurchaseResultReturned) event).getResult()).getStatus(),
                        ErrorCodes.errorCodeSet.codes()
                ) && providerWithRequirements != null) {
                    effect = new BuyEffect.FulfillRequirements(providerWithRequirements);
                } else if (StatusExtensionsKt.getMessageOrDefault$default(
                        ((Result.Failure) ((PurchaseFormEvent.PurchaseResultReturned) event).getResult()).getStatus(),
                        null,
                        1,
                        null
                ) != null) {
                    effect = new BuyEffect.ShowGenericError(
                            ((Result.Failure) ((PurchaseFormEvent.PurchaseResultReturned) event).getResult()).getStatus()
                    );
                } else {
                    effect = new BuyEffect.ShowPurchaseError(
                            ((Result.Failure) ((PurchaseFormEvent.PurchaseResultReturned) event).getResult()).getStatus(),
                            data.getProduct().getId(),
                            data.getGroup().getOriginalName()
                    );
                }
                // Mask 19 keeps fromSearch, data and the trip purpose but resets isPurchasing to
                // false and progressMessage to null, ending the purchasing state started by
                // startPurchase.
                return copyWithDefaults(this, false, null, false, null, null,
                        effect, 19, null);

            } else if (purchase instanceof Result.Success) {
                List<Ticket> tickets = (List<Ticket>) ((Result.Success) ((PurchaseFormEvent.PurchaseResultReturned) event)
                        .getResult())
                        .getData();
                // Same mask 19 as the failure branch, so success also clears the purchasing flag
                // and progress message while handing the tickets, product id and group original
                // name to the screen.
                return copyWithDefaults(this, false, null, false, null,
                        null, new BuyEffect.ShowPurchaseSuccess(tickets,
                                data.getProduct().getId(),
                                data.getGroup().getOriginalName()), 19, null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if ((Intrinsics.b(event, PurchaseFormEvent.Loaded.INSTANCE)
                || Intrinsics.b(event, PurchaseFormEvent.Refresh.INSTANCE))) {
            // Both Loaded and Refresh resolve to the ShowNoInternet effect here, with data left
            // untouched.
            return copyWithDefaults(this, false, null, false, null, null,
                    BuyEffect.ShowNoInternet.INSTANCE, 31, null);
        } else if (event instanceof PurchaseFormEvent.Submit) {
            Parcelable effect;
            // A product without information text yields a null effect, which clears any pending
            // effect because mask 31 does not keep it.
            String information = data.getProduct().getInformation();

            if (information != null) {
                effect = new BuyEffect.ShowInfo(
                        getData().getGroup().getName(),
                        getData().getProduct().getId(),
                        getData().getGroup().getOriginalName(),
                        information);
            } else {
                effect = null;
            }

            return copyWithDefaults(this, false, null, false, null, null,
                    effect, 31, null);
        } else if (event instanceof PurchaseFormEvent.Confirm) {
            return copyWithDefaults(this, false, null, false, null, null,
                    BuyEffect.DismissTicketFlow.INSTANCE, 31, null);
        } else if (event instanceof PurchaseFormEvent.DidSetDepartureStop) {
            // Mask 61 replaces only data; the new stop goes into the same slot of
            // UiData.copyWithDefaults that ClosestStopFetched uses.
            return copyWithDefaults(this, false,
                    UiData.copyWithDefaults(data, null, null, 0, 0, 0L,
                            ((PurchaseFormEvent.DidSetDepartureStop) event).getStop(), null,
                            null, false, null, 991, null
                    ),
                    false, null, null, null, 61,
                    null
            );
        } else if (event instanceof PurchaseFormEvent.DidPickActivationDate) {
            // Time is asked for only when the product has a date argument that includes time; a
            // missing arguments object or date argument counts as date only.
            boolean hasTime;
            TicketProductArguments arguments = data.getProduct().getArguments();
            if (arguments != null) {
                TicketProductDateArgument dateArgument = arguments.getDateArgument();
                hasTime = dateArgument != null ? dateArgument.getIncludeTime() : false;
            } else {
                hasTime = false;
            }

            if (hasTime) {
                long time = ((PurchaseFormEvent.DidPickActivationDate) event).getTimeMillis();
                // Data is left as is here; the picked date travels in the time picker effect and
                // comes back later as DidPickActivationTime.
                return copyWithDefaults(this, false, null, false, null, null,
                        new BuyEffect.ShowTimePicker(
                                time), 31, null);
            }
            // Date-only products store the picked millis directly, in the slot
            // DidPickActivationTime fills with its clamped value and Cancel reads back as
            // validFromMillis; no clamping is applied on this path.
            return copyWithDefaults(this, false,
                    UiData.copyWithDefaults(data, null, null, 0, 0,
                            ((PurchaseFormEvent.DidPickActivationDate) event).getTimeMillis(), null,
                            null, null, false, null, 1007, null
                    ),
                    false, null, null, null, 61,
                    null
            );
        } else if (event instanceof PurchaseFormEvent.DidPickActivationTime) {
            // Current wall-clock time is both the lower bound and the base for the upper bound of
            // the chosen activation time.
            long validFromInMillis = System.currentTimeMillis();
            Long maxAdvanceTimeInMillis = null;
            TicketProductArguments arguments = data.getProduct().getArguments();
            if (arguments != null) {
                TicketProductDateArgument dateArgument = arguments.getDateArgument();
                if (dateArgument != null) {
                    // Example: maxDaysInAdvance 2 gives 172,800,000 ms. Without a date argument
                    // the cap stays null and any future time is accepted.
                    maxAdvanceTimeInMillis = Long.valueOf(
                            TimeUnit.DAYS.toMillis(
                                    dateArgument.getMaxDaysInAdvance()));
                }
            }
            // A time in the past falls back to now, a time too far ahead is capped
            long validFrom;
            if (validFromInMillis <= ((PurchaseFormEvent.DidPickActivationTime) event)
                    .getTimeMillis()) {
                // Example with now = 1,000,000 and a one-day cap of 86,400,000: a pick at
                // 100,000,000 exceeds 87,400,000 and becomes 87,400,000; a pick at 5,000,000 is
                // kept; a pick at 900,000 becomes 1,000,000.
                if (maxAdvanceTimeInMillis != null && maxAdvanceTimeInMillis + validFromInMillis
                        < ((PurchaseFormEvent.DidPickActivationTime) event).getTimeMillis()
                ) {
                    validFrom = validFromInMillis + maxAdvanceTimeInMillis;
                } else {
                    validFrom = ((PurchaseFormEvent.DidPickActivationTime) event).getTimeMillis();
                }
            } else {
                validFrom = validFromInMillis;
            }

            return copyWithDefaults(this, false,
                    UiData.copyWithDefaults(data, null, null, 0, 0,
                            validFrom, null, null, null, false, null, 1007, null
                    ),
                    false, null, null, null, 61,
                    null
            );
        } else if (event instanceof PurchaseFormEvent.DidChangeUser) {
            // withUser derives the new data from the event's user; only data changes.
            return copyWithDefaults(this, false,
                    ProductUtils.withUser(data, ((PurchaseFormEvent.DidChangeUser) event).getUser()),
                    false, null, null, null, 61,
                    null
            );
        } else {
            if (event instanceof PurchaseFormEvent.DidSetProperty) {
                // The chosen value is looked up by position among the values offered for this
                // property id; an out-of-range position is expected to give null, in which case
                // nothing changes and this is returned.
                TicketProductProperty nextDefaultProperty = CollectionsKt.k0(
                        ProductUtils.getPropertyValues(
                                data.getProduct(),
                                data.getGroup(),
                                ((PurchaseFormEvent.DidSetProperty) event).getPropertyId()),
                        ((PurchaseFormEvent.DidSetProperty) event).getPosition());
                if (nextDefaultProperty != null) {
                    // Collects every current property except the one being changed, so the search
                    // below keeps the user's other choices fixed.
                    List<TicketProductProperty> defaultProperties = new ArrayList<>();
                    for (TicketProductProperty property : getData().getProduct().getProperties()) {
                        if (!Intrinsics.b(property.getId(), ((PurchaseFormEvent.DidSetProperty) event).getPropertyId())) {
                            defaultProperties.add(property);
                        }
                    }

                    List<TicketProduct> productsContainingDefaultProperty = new ArrayList<>();
                    for (TicketProduct product : getData().getGroup().getProducts()) {
                        // Despite its name, isSameProduct is true only for a different product of
                        // the group that contains the newly chosen value; the current product
                        // itself is always excluded.
                        boolean isSameProduct = !Intrinsics.b(product, getData().getProduct())
                                && product.getProperties().contains(nextDefaultProperty);

                        if (isSameProduct) {
                            productsContainingDefaultProperty.add(product);
                        }
                    }

                    // First product that also carries every other current property
                    Object nextProductWithDefaults = null;
                    // A candidate qualifies when, for each kept property, it has a property with
                    // equal id and equal value. With no other properties the first candidate wins.
                    // Example: current product has zone=A and class=2; choosing class=1 picks the
                    // first other product containing class=1 that also has zone=A.
                    for (TicketProduct product : productsContainingDefaultProperty) {
                        boolean defaultContained;
                        if (!defaultProperties.isEmpty()) {
                            defaultContained = true;
                            for (TicketProductProperty defaultProperty : defaultProperties) {
                                boolean hasDefaultEnabled = false;
                                for (TicketProductProperty property : product.getProperties()) {
                                    boolean isSamePropertyEnabled = Intrinsics.b(defaultProperty.getId(), property.getId())
                                            && Intrinsics.b(defaultProperty.getValue(), property.getValue());

                                    if (isSamePropertyEnabled) {
                                        hasDefaultEnabled = true;
                                        break;
                                    }
                                }

                                if (!hasDefaultEnabled) {
                                    defaultContained = false;
                                    break;
                                }
                            }
                        } else {
                            defaultContained = true;
                        }

                        if (defaultContained) {
                            nextProductWithDefaults = product;
                            break;
                        }
                    }

                    if (nextProductWithDefaults != null) {
                        // Switches to the found product and rebuilds the default properties from
                        // it and the stored defaults, so later lookups use the new selection; if
                        // no product qualifies the state is returned unchanged.
                        return copyWithDefaults(this, false,
                                UiData.copyWithDefaults(getData(), null, (TicketProduct) nextProductWithDefaults,
                                        0, 0, 0L, null, null, ProductUtils.buildDefaultProperties(
                                                (TicketProduct) nextProductWithDefaults, getData().getDefaultTicketProperties()
                                        ), false, null, 893, null
                                ),
                                false, null, null, null, 61,
                                null
                        );
                    }
                }
            } else if (!(event instanceof PurchaseFormEvent.TappedToggle)) {
                if (event instanceof PurchaseFormEvent.DidChangeValidTicketCount) {
                    // Adds or removes one valid ticket per event; no bound is checked in this
                    // branch, so range limits depend on what sends the event.
                    return copyWithDefaults(this, false,
                            UiData.copyWithDefaults(data, null, null,
                                    ((PurchaseFormEvent.DidChangeValidTicketCount) event).getIncrement()
                                            ? data.getValidTicketCount() + 1 : data.getValidTicketCount() - 1, 0, 0L,
                                    null, null, null, false, null, 1019, null
                            ),
                            false, null, null, null, 61,
                            null
                    );
                } else if (event instanceof PurchaseFormEvent.DidChangeBuyTicketCount) {
                    // Same one-step change for the number of tickets to buy, in the next slot of
                    // UiData.copyWithDefaults; no bound is checked here either.
                    return copyWithDefaults(this, false,
                            UiData.copyWithDefaults(data, null, null, 0,
                                    ((PurchaseFormEvent.DidChangeBuyTicketCount) event).getIncrement()
                                            ? data.getBuyTicketCount() + 1 : data.getBuyTicketCount() - 1, 0L, null,
                                    null, null, false, null, 1015, null
                            ),
                            false, null, null, null, 61,
                            null
                    );
                } else if (event instanceof PurchaseFormEvent.Cancel) {
                    // Opens the date picker from the current validFrom. A product without a date
                    // argument passes 0 days in advance.
                    int maxAdvanceTimeInDays;
                    long validFrom = data.getValidFromMillis();
                    TicketProductArguments arguments = data.getProduct().getArguments();
                    if (arguments != null) {
                        TicketProductDateArgument dateArgument = arguments.getDateArgument();
                        if (dateArgument != null) {
                            maxAdvanceTimeInDays = dateArgument.getMaxDaysInAdvance();
                        } else {
                            maxAdvanceTimeInDays = 0;
                        }
                    } else {
                        maxAdvanceTimeInDays = 0;
                    }

                    // Data is left as is; the chosen date returns later as DidPickActivationDate.
                    return copyWithDefaults(this, false, null, false, null,
                            null, new BuyEffect.ShowDatePicker(
                                    validFrom,
                                    maxAdvanceTimeInDays), 31, null);
                } else if (event instanceof PurchaseFormEvent.TappedProperty) {
                    // The tapped property supplies both the id used to list its possible values
                    // and the value whose position is searched for.
                    TicketProductProperty tappedProperty = ((PurchaseFormEvent.TappedProperty) event).getProperty();

                    List<TicketProductProperty> productPropertyValues = ProductUtils
                            .getPropertyValues(data.getProduct(),
                                    data.getGroup(), tappedProperty.getId()
                            );
                    // Linear search for the first value equal to the tapped one; i ends as its
                    // index, or -1 when no value matches, and that index is passed to the property
                    // picker as the current selection.
                    Iterator<TicketProductProperty> it = productPropertyValues.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Intrinsics.b(
                                it.next().getValue(),
                                tappedProperty.getValue()
                        )) {
                            break;
                        }

                        i++;
                    }
                    String propertyId = tappedProperty.getId();
                    String propertyName = tappedProperty.getName();
                    return copyWithDefaults(this, false, null, false, null,
                            null,
                            new BuyEffect.ShowProperty(
                                    i,
                                    productPropertyValues,
                                    propertyId,
                                    propertyName), 31, null);
                } else if (event instanceof PurchaseFormEvent.WillEnterForeground) {
                    // May be null, in which case the selected trip purpose id becomes null too,
                    // since mask 1 replaces it.
                    String tripPurposeId = ((PurchaseFormEvent.WillEnterForeground) event)
                            .getTripPurposeId();

                    Parcelable effect;
                    // Coming back while a purchase was still flagged as running reports a purchase
                    // error with no status, because its result cannot be relied on; otherwise the
                    // pending effect is kept.
                    if (isPurchasing) {
                        effect = new BuyEffect.ShowPurchaseError(
                                null,
                                data.getProduct().getId(),
                                data.getGroup().getOriginalName()
                        );
                    } else {
                        effect = this.effect;
                    }

                    // Mask 1 keeps only fromSearch: data gets the event's user, isPurchasing
                    // becomes false, progressMessage null, and the trip purpose id and effect take
                    // the values worked out above.
                    return copyWithDefaults(
                            this, false,
                            ProductUtils.withUser(data, ((PurchaseFormEvent.WillEnterForeground) event).getUser()),
                            false, null, tripPurposeId, effect, 1,
                            null
                    );
                } else if (Intrinsics
                        .b(event, PurchaseFormEvent.Dismiss.INSTANCE)) {
                    // Dismissing an empty group closes the screen; with products the current
                    // effect stays pending.
                    Parcelable effect = ProductUtils.hasNoProducts(data)
                            ? BuyEffect.ShowClose.INSTANCE : this.effect;
                    return copyWithDefaults(this, false, null, false, null,
                            null, effect, 31, null);
                } else if (event instanceof PurchaseFormEvent.ClosestStopFetched) {
                    // Same update as DidSetDepartureStop: the fetched stop replaces the stop slot
                    // and only data changes.
                    return copyWithDefaults(this, false,
                            UiData.copyWithDefaults(data, null, null, 0, 0,
                                    0L,
                                    ((PurchaseFormEvent.ClosestStopFetched) event).getStop(),
                                    null, null, false, null, 991, null
                            ),
                            false, null, null, null, 61,
                            null
                    );
                } else if (event instanceof PurchaseFormEvent.Back) {
                    // Passing a null effect with mask 31 clears the pending effect and leaves
                    // everything else.
                    return copyWithDefaults(this, false, null, false, null,
                            null, null, 31, null);
                } else if (event instanceof PurchaseFormEvent.Started) {
                    return copyWithDefaults(this, false, null, false, null,
                            null, BuyEffect.ShowBack.INSTANCE, 31, null);
                } else if (event instanceof PurchaseFormEvent.Retry) {
                    // A retry shows the payment method details only when a default payment method
                    // exists.
                    // Otherwise the event falls through and returns this.
                    PaymentData fallback = buildPaymentState();
                    // buildPaymentState is called only for its default payment method; the trip
                    // purpose and flags it computes are not used here.
                    PaymentMethod method = fallback.getPaymentMethod();
                    if (method != null) {
                        return copyWithDefaults(this, false, null, false, null,
                                null, new BuyEffect.ShowTrialEndedPaymentMethodDetails(method), 31, null);
                    }
                } else if (event instanceof PurchaseFormEvent.TappedChangeTripPurpose) {
                    return copyWithDefaults(this, false, null, false, null, null,
                            new BuyEffect.ShowTripPurposesSelection(
                                    ((PurchaseFormEvent.TappedChangeTripPurpose) event).getTripPurpose(),
                                    ((PurchaseFormEvent.TappedChangeTripPurpose) event).getMethodTripPurposes()
                            ),
                            31, null);
                } else if (event instanceof PurchaseFormEvent.TripPurposeChanged) {
                    // Mask 47 replaces the trip purpose id and the effect; since effect is passed
                    // as null, any pending effect is cleared at the same time.
                    return copyWithDefaults(this, false, null, false, null,
                            ((PurchaseFormEvent.TripPurposeChanged) event).getTripPurpose().getId(),
                            null, 47, null);
                } else {
                    if (!(event instanceof PurchaseFormEvent.DefaultsUpdated)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Stores the new defaults and reapplies them to the current product within its
                    // group in the same step, so product and stored defaults stay in step.
                    return copyWithDefaults(this, false,
                            UiData.copyWithDefaults(data, null,
                                    ProductUtils.applyDefaults(data.getProduct(), data.getGroup(),
                                            ((PurchaseFormEvent.DefaultsUpdated) event).getDefaults()
                                    ), 0, 0, 0L, null, null,
                                    ((PurchaseFormEvent.DefaultsUpdated) event).getDefaults(), false,
                                    null, 893, null
                            ),
                            false, null, null, null, 61,
                            null
                    );
                }
            } else {
                // Toggling matches by value id rather than by position, taking the first value
                // with that id; the extra null check in the loop is redundant given the break.
                Object matchingProductPropertyValue = null;

                List<TicketProductProperty> productPropertyValues = ProductUtils
                        .getPropertyValues(data.getProduct(),
                                data.getGroup(), ((PurchaseFormEvent.TappedToggle) event).getPropertyId()
                        );
                for (TicketProductProperty propertyValue : productPropertyValues) {
                    if (Intrinsics.b(
                            propertyValue.getValueId(),
                            ((PurchaseFormEvent.TappedToggle) event).getValueId()
                    ) && matchingProductPropertyValue == null) {
                        matchingProductPropertyValue = propertyValue;
                        break;
                    }
                }

                // Follows the same product search as DidSetProperty; without a matching value, or
                // without a product that keeps the other properties, the state is returned
                // unchanged.
                if (matchingProductPropertyValue != null) {
                    List<TicketProductProperty> defaultProperties = new ArrayList<>();
                    for (TicketProductProperty property : getData().getProduct().getProperties()) {
                        if (!Intrinsics.b(property.getId(), ((PurchaseFormEvent.TappedToggle) event).getPropertyId())) {
                            defaultProperties.add(property);
                        }
                    }

                    List<TicketProduct> productsContainingDefaultProperty = new ArrayList<>();
                    for (TicketProduct product : getData().getGroup().getProducts()) {
                        boolean isSameProduct = !Intrinsics.b(product, getData().getProduct())
                                && product.getProperties().contains(matchingProductPropertyValue);

                        if (isSameProduct) {
                            productsContainingDefaultProperty.add(product);
                        }
                    }

                    // First product that also carries every other current property
                    Object nextProductWithDefaults = null;
                    for (TicketProduct product : productsContainingDefaultProperty) {
                        boolean defaultContained;
                        if (!defaultProperties.isEmpty()) {
                            defaultContained = true;
                            for (TicketProductProperty defaultProperty : defaultProperties) {
                                boolean hasDefaultEnabled = false;
                                for (TicketProductProperty property : product.getProperties()) {
                                    boolean isSamePropertyEnabled = Intrinsics.b(defaultProperty.getId(), property.getId())
                                            && Intrinsics.b(defaultProperty.getValue(), property.getValue());

                                    if (isSamePropertyEnabled) {
                                        hasDefaultEnabled = true;
                                        break;
                                    }
                                }

                                if (!hasDefaultEnabled) {
                                    defaultContained = false;
                                    break;
                                }
                            }
                        } else {
                            defaultContained = true;
                        }

                        if (defaultContained) {
                            nextProductWithDefaults = product;
                            break;
                        }
                    }

                    if (nextProductWithDefaults != null) {
                        // Unlike DidSetProperty, the default property slot is passed as null here
                        // and mask 1021 is used instead of 893, so the stored defaults are not
                        // rebuilt from the new product.
                        return copyWithDefaults(this, false,
                                UiData.copyWithDefaults(getData(), null, (TicketProduct) nextProductWithDefaults,
                                        0, 0, 0L, null, null, null, false, null, 1021, null
                                ),
                                false, null, null, null, 61,
                                null
                        );
                    }
                }
            }
        }
        // Reached only by branches that found nothing to change.
        return this;
    }

    public final UiData getData() {
        return data;
    }

    public final Parcelable getEffect() {
        return effect;
    }

    /**
     * Starts a purchase with the default payment method and trip purpose; both ids may be null
     * when data has no payment methods or the method has no trip purposes.
     */
    private final BuyState startPurchase() {
        PaymentData state = buildPaymentState();
        TripPurpose tripPurpose = findDefaultTripPurpose();

        BuyEffect.BuyTickets buyEffect = new BuyEffect.BuyTickets(
                ProductUtils.getTicketTitle(data),
                ProductUtils.getTicketSubtitle(data),
                state.getPaymentMethod() == null ? null : state.getPaymentMethod().getId(),
                tripPurpose == null ? null : tripPurpose.getId()
        );

        // Mask 19 keeps fromSearch, data and the trip purpose id, sets isPurchasing to true and
        // the progress message to PURCHASING_TICKET, and emits BuyTickets; a
        // PurchaseResultReturned or WillEnterForeground event resets the flag later.
        return copyWithDefaults(this, false, null, true,
                PurchaseTicketState.PURCHASING_TICKET, null, buyEffect, 19,
                null);
    }

    public final boolean getFromSearch() {
        return fromSearch;
    }

    /**
     * Derives payment choices from data on each call; nothing is cached. With a null method list
     * the result is a null method, no option to change and no payment method; with exactly one
     * method it can't be changed; with two or more it can.
     */
    public final PaymentData buildPaymentState() {
        TripPurpose tripPurpose = findDefaultTripPurpose();

        PaymentMethod paymentMethod;
        List<PaymentMethod> paymentMethods = data.getPaymentMethods();
        if (paymentMethods != null) {
            paymentMethod = UserKt.getDefaultPaymentMethod(paymentMethods);
        } else {
            paymentMethod = null;
        }

        List<PaymentMethod> paymentMethods2 = data.getPaymentMethods();
        boolean canChangePaymentMethod = paymentMethods2 != null
                && paymentMethods2.size() > 1;

        List<PaymentMethod> paymentMethods3 = data.getPaymentMethods();
        boolean hasPaymentMethod = paymentMethods3 != null ? !paymentMethods3.isEmpty() : false;

        return new PaymentData(tripPurpose, paymentMethod, canChangePaymentMethod, hasPaymentMethod);
    }

    public final PurchaseTicketState getProgressMessage() {
        return progressMessage;
    }

    public final String getSelectedTripPurposeId() {
        return selectedTripPurposeId;
    }

    /**
     * Uses the trip purposes of the default payment method only. The stored selected id wins when
     * it appears in that list; otherwise the result comes from CollectionsKt.j0 applied to the
     * list. No default method, or a method without trip purposes, gives null.
     */
    private final TripPurpose findDefaultTripPurpose() {
        List<PaymentMethod> paymentMethods = data.getPaymentMethods();
        PaymentMethod paymentMethod = null;
        if (paymentMethods != null) {
            paymentMethod = UserKt.getDefaultPaymentMethod(paymentMethods);
        }

        List<TripPurpose> tripPurposes = paymentMethod != null ? paymentMethod.getTripPurposes() : null;
        if (tripPurposes == null) {
            return null;
        }

        TripPurpose selectedTripPurpose = null;
        for (TripPurpose tripPurpose : tripPurposes) {
            if (Intrinsics.b(tripPurpose.getId(), getSelectedTripPurposeId())) {
                selectedTripPurpose = tripPurpose;
                break;
            }
        }

        if (selectedTripPurpose == null) {
            selectedTripPurpose = CollectionsKt.j0(tripPurposes);
        }
        return selectedTripPurpose;
    }

    /**
     * True when the purchase flow was entered from search; every reduce branch keeps it.
     */
    private final boolean fromSearch;
    /**
     * Form data; required non-null, checked in both constructors and in copy.
     */
    private final UiData data;
    /**
     * Set only by startPurchase and cleared by the result, foreground and reset paths;
     * WillEnterForeground reads it to detect an interrupted purchase.
     */
    private final boolean isPurchasing;
    /**
     * Written to and read from a parcel as a presence flag followed by the enum name.
     */
    private final PurchaseTicketState progressMessage;
    /**
     * Id chosen by the user; findDefaultTripPurpose falls back when it is null or not offered by
     * the default payment method.
     */
    private final String selectedTripPurposeId;
    /**
     * Single pending screen effect; a branch that passes null without keeping the old value clears
     * it.
     */
    private final Parcelable effect;

    public BuyState(
            boolean fromSearch,
            UiData uiData,
            boolean isPurchasing,
            PurchaseTicketState progressMessage,
            String selectedTripPurposeId,
            Parcelable effect) {
        // Rejects a null data argument up front; the other fields may be null or false.
        Intrinsics.f(uiData, "data");
        this.fromSearch = fromSearch;
        this.data = uiData;
        this.isPurchasing = isPurchasing;
        this.progressMessage = progressMessage;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.effect = effect;
    }

    /**
     * Mask bits 4, 8, 16 and 32 replace isPurchasing, progressMessage, selectedTripPurposeId and
     * effect with false or null; bits 1 and 2 have no effect, so fromSearch and data are always
     * taken as passed. BuyStateCreator uses mask 28, resetting the middle three while keeping its
     * initial effect.
     */
    public BuyState(
            boolean fromSearch, UiData uiData, boolean isPurchasing, PurchaseTicketState purchaseTicketState,
            String selectedTripPurposeId, Parcelable effect, int mask, DefaultConstructorMarker marker) {
        this(
                fromSearch, uiData, (mask & 4) != 0 ? false : isPurchasing, (mask & 8) != 0 ? null : purchaseTicketState,
                (mask & 16) != 0 ? null : selectedTripPurposeId, (mask & 32) != 0 ? null : effect
        );
    }

    /**
     * Bit 1 keeps fromSearch, 2 data, 4 isPurchasing, 8 progressMessage, 16 selectedTripPurposeId
     * and 32 effect; unset bits take the passed argument. Example: mask 31 = 1+2+4+8+16 keeps all
     * but effect; 61 = 1+4+8+16+32 replaces only data; 19 = 1+2+16 replaces isPurchasing,
     * progressMessage and effect.
     */
    public static BuyState copyWithDefaults(BuyState buyState, boolean fromSearch, UiData uiData, boolean isPurchasing, PurchaseTicketState purchaseTicketState, String selectedTripPurposeId, Parcelable effect, int mask, Object marker
    ) {
        if ((mask & 1) != 0) {
            fromSearch = buyState.fromSearch;
        }
        if ((mask & 2) != 0) {
            uiData = buyState.data;
        }
        if ((mask & 4) != 0) {
            isPurchasing = buyState.isPurchasing;
        }
        if ((mask & 8) != 0) {
            purchaseTicketState = buyState.progressMessage;
        }
        if ((mask & 16) != 0) {
            selectedTripPurposeId = buyState.selectedTripPurposeId;
        }
        if ((mask & 32) != 0) {
            effect = buyState.effect;
        }
        return buyState.copy(fromSearch, uiData, isPurchasing, purchaseTicketState, selectedTripPurposeId, effect);
    }

    /**
     * Builds a new instance from all six values; the current state is not read here, so callers
     * that want to keep fields go through copyWithDefaults.
     */
    public final BuyState copy(
            boolean fromSearch,
            UiData uiData,
            boolean isPurchasing,
            PurchaseTicketState progressMessage,
            String selectedTripPurposeId,
            Parcelable effect) {
        Intrinsics.f(uiData, "data");
        return new BuyState(
                fromSearch,
                uiData,
                isPurchasing,
                progressMessage,
                selectedTripPurposeId,
                effect
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all six fields; progressMessage is an enum and is compared by identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyState)) {
            return false;
        }
        BuyState buyState = (BuyState) obj;
        if (this.fromSearch != buyState.fromSearch) {
            return false;
        }
        if (!Intrinsics.b(this.data, buyState.data)) {
            return false;
        }
        if (this.isPurchasing != buyState.isPurchasing) {
            return false;
        }
        if (this.progressMessage != buyState.progressMessage) {
            return false;
        }
        if (!Intrinsics.b(this.selectedTripPurposeId, buyState.selectedTripPurposeId)) {
            return false;
        }
        return Intrinsics.b(this.effect, buyState.effect);
    }

    /**
     * Combines the six fields with the factor 31 in declaration order, nulls counting as 0. Both
     * booleans count as 1 when true and 0 when false: purchasingHash starts at 1 and is set to 0
     * only when isPurchasing is false.
     */
    @Override
    public int hashCode() {
        boolean fromSearch = this.fromSearch;
        int purchasingHash = 1;
        int fromSearchHash = fromSearch ? 1 : 0;
        int hashCode = ((fromSearchHash * 31) + this.data.hashCode()) * 31;
        boolean isPurchasing = this.isPurchasing;
        if (!isPurchasing) {
            purchasingHash = isPurchasing ? 1 : 0;
        }
        int hashCode2 = (hashCode + purchasingHash) * 31;
        PurchaseTicketState purchaseTicketState = this.progressMessage;
        int hashCode3 = (hashCode2 + (purchaseTicketState == null ? 0 : purchaseTicketState.hashCode())) * 31;
        String str = this.selectedTripPurposeId;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        Parcelable effect = this.effect;
        return hashCode4 + (effect != null ? effect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BuyState(fromSearch=" + this.fromSearch + ", data=" + this.data + ", isPurchasing=" + this.isPurchasing + ", progressMessage=" + this.progressMessage + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", effect=" + this.effect + ")";
    }

    /**
     * Writes fromSearch, data, isPurchasing, progressMessage, trip purpose id and effect in this
     * order; createFromParcel reads the same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.f(parcel, "out");
        parcel.writeInt(this.fromSearch ? 1 : 0);
        this.data.writeToParcel(parcel, flags);
        parcel.writeInt(this.isPurchasing ? 1 : 0);
        PurchaseTicketState purchaseTicketState = this.progressMessage;
        if (purchaseTicketState == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(purchaseTicketState.name());
        }
        parcel.writeString(this.selectedTripPurposeId);
        parcel.writeParcelable(this.effect, flags);
    }

    /**
     * Reads back in the order writeToParcel uses; the effect is loaded with this class's class
     * loader. A progress flag of 0 means null, otherwise the enum is found by name.
     */
    public static final Parcelable.Creator<BuyState> CREATOR = new Parcelable.Creator<BuyState>() {
        @Override
        public BuyState createFromParcel(Parcel parcel) {
            Intrinsics.f(parcel, "parcel");
            boolean fromSearch = parcel.readInt() != 0;
            UiData uiData = UiData.CREATOR.createFromParcel(parcel);
            boolean isPurchasing = parcel.readInt() != 0;
            PurchaseTicketState progressMessage = parcel.readInt() == 0 ? null : PurchaseTicketState.valueOf(parcel.readString());
            String selectedTripPurposeId = parcel.readString();
            Parcelable effect = parcel.readParcelable(BuyState.class.getClassLoader());

            return new BuyState(
                    fromSearch,
                    uiData,
                    isPurchasing,
                    progressMessage,
                    selectedTripPurposeId,
                    effect
            );
        }

        @Override
        public BuyState[] newArray(int size) {
            return new BuyState[size];
        }
    };

    public static final class BuyStateCreator {

        private BuyStateCreator() {
        }

        /**
         * Both stops may be null, and the returned state starts with isPurchasing false, no
         * progress message and no trip purpose selected.
         */
        public final BuyState create(
                TicketProductGroup productGroup,
                TicketProduct product,
                boolean fromSearch,
                Map<String, String> defaultTicketProperties,
                Stop stop,
                Stop stop2) {
            Intrinsics.f(productGroup, "productGroup");
            Intrinsics.f(product, "product");
            Intrinsics.f(defaultTicketProperties, "defaultTicketProperties");

            // The first effect lets the screen decide whether to show property onboarding for this
            // product, group and defaults.
            BuyEffect.ShowPropertyOnboardingIfNeeded showInitialEffect = new BuyEffect.ShowPropertyOnboardingIfNeeded(
                    product,
                    productGroup,
                    defaultTicketProperties);

            // The product is first adjusted to the default properties. The valid ticket count
            // starts at the activation argument's initial value, or 1 without one; the buy count
            // starts at 1 and the activation time at now, in the slots the count and time events
            // later change.
            BuyState buyState = new BuyState(
                    fromSearch,
                    new UiData(
                            productGroup,
                            ProductUtils.applyDefaults(product, productGroup, defaultTicketProperties),
                            product.getArguments() != null
                                    && product.getArguments().getActivationArgument() != null ? product.getArguments().getActivationArgument().getInitial() : 1,
                            1,
                            System.currentTimeMillis(),
                            stop,
                            stop2,
                            defaultTicketProperties,
                            false,
                            null,
                            768,
                            null
                    ),
                    false,
                    null,
                    null,
                    showInitialEffect,
                    28,
                    null
            );

            return buyState;
        }
    }
}
