/*
 * Builds the onboarding prompt for the "fare" ticket property. The prompt is a yes/no question
 * about owning a half-fare card, plus a "half_fare" and a "full_fare" option that describe what
 * each answer sets. The static method first runs three guards and returns null when onboarding is
 * switched off in resources, when the property already has a default value, or when the property
 * is not "fare". Otherwise it reads every text from string resources, looks up three icons by
 * drawable name and wraps the question and both options in one OnboardingConfiguration keyed by
 * the property id.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;

import com.vallato.core.model.AppInfo;
import com.vallato.tickets.R;

import java.util.List;
import java.util.Map;

public final class HalbtaxOnboardingFactory {

    public static OnboardingConfiguration createOnboardingProperty(
        AppInfo appInfo, Context context, String propertyId, Map<String, String> defaultTicketProperties) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(defaultTicketProperties, "defaultTicketProperties");

        Resources resources = context.getResources();

        // The resource flag is checked first, so when it is off no other resource is read.
        if (!resources.getBoolean(R.bool.tickets_property_onboarding_enabled)) {
            return null;
        }

        // A key mapped to null counts the same as a missing key, and any non-null default
        // suppresses onboarding.
        if (defaultTicketProperties.get(propertyId) != null) {
            return null;
        }

        // Only "fare" gets onboarding here; for example, propertyId "class" with no default still
        // returns null.
        if (!Intrinsics.areEqual(propertyId, "fare")) {
            return null;
        }

        String question = context.getString(R.string.TICKETING_PROPERTY_HAVE_HALBTAX_CARD);
        // The question carries two info lines, kept in this order.
        List<String> questionInfo = CollectionUtils.listOf(
            context.getString(R.string.TICKETING_PROPERTY_HALBTAX_WORKS_WITH_TRAFI),
            context.getString(R.string.TICKETING_PROPERTY_INSPECTION_HALBTAX_OR_SWISSPASS_CARD));
        Resources resourcesOnboarding = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resourcesOnboarding, "resources");
        // Each icon is found by passing a drawable name with the app info and is passed on as an
        // Integer id; the same lookup is repeated for both option icons.
        Integer introIcon = DrawableResources.findDrawableId(
            resourcesOnboarding, appInfo, "ticketing_property_onboarding_halbtax_intro");

        String whatIsHalbtax = context.getString(R.string.TICKETING_PROPERTY_WHAT_IS_HALBTAX);
        Intrinsics.checkNotNullExpressionValue(whatIsHalbtax, "getString(R.string.TICKE\u2026PROPERTY_WHAT_IS_HALBTAX)");
        String halbtaxTravelCard = context.getString(R.string.TICKETING_PROPERTY_HALBTAX_TRAVEL_CARD);
        Intrinsics.checkNotNullExpressionValue(halbtaxTravelCard, "getString(R.string.TICKE\u2026ERTY_HALBTAX_TRAVEL_CARD)");

        HalbtaxInfo halbtaxInfo = new HalbtaxInfo(whatIsHalbtax, halbtaxTravelCard);

        String iHaveIt = context.getString(R.string.TICKETING_PROPERTY_I_HAVE_HALBTAX_CARD);
        String iDontHaveIt = context.getString(R.string.TICKETING_PROPERTY_I_DONT_HAVE_HALBTAX_CARD);
        Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.TICKE\u2026OPERTY_HAVE_HALBTAX_CARD)");
        Intrinsics.checkNotNullExpressionValue(iHaveIt, "getString(R.string.TICKE\u2026ERTY_I_HAVE_HALBTAX_CARD)");
        Intrinsics.checkNotNullExpressionValue(iDontHaveIt, "getString(R.string.TICKE\u2026I_DONT_HAVE_HALBTAX_CARD)");

        HalbtaxQuestion ticketPropertyQuestion = new HalbtaxQuestion(
            question,
            questionInfo,
            iHaveIt,
            iDontHaveIt,
            introIcon,
            halbtaxInfo);

        // These are the texts for the half-fare option; the same dismiss label is read again for
        // the full-fare option below.
        String dismiss = context.getString(R.string.ACTION_GOT_IT);
        String selectText = context.getString(R.string.TICKETING_PROPERTY_ARE_SET_TO_HALBTAX_RATE);
        String cancelText = context.getString(R.string.TICKETING_PROPERTY_YOU_CAN_ALWAYS_CHANGE_BACK_TO_FULLFARE);
        Resources resourcesHalbtax = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resourcesHalbtax, "resources");
        Integer hallfFareIcon = DrawableResources.findDrawableId(
            resourcesHalbtax, appInfo, "ticketing_property_half_fare");

        // mask 32: the last option argument takes its default value
        OnboardingOption halfFareOption = new OnboardingOption(
            "half_fare",
            dismiss,
            selectText,
            cancelText,
            hallfFareIcon,
            null,
            32,
            null);

        // Reassigning these variables leaves halfFareOption unchanged, because it already received
        // the earlier string references; from here on they feed only the full-fare option.
        dismiss = context.getString(R.string.ACTION_GOT_IT);
        selectText = context.getString(R.string.TICKETING_PROPERTY_ARE_SET_TO_FULLFARE);
        cancelText = context.getString(R.string.TICKETING_PROPERTY_YOU_CAN_ALWAYS_CHANGE_BACK_TO_HALBTAX);
        String infoText = context.getString(R.string.TICKETING_PROPERTY_WANT_TO_BUY_HALBTAX);
        // The purchase link text is a formatted string with the website name inserted as its
        // argument.
        String infoLink = context.getString(R.string.TICKETING_PROPERTY_HALBTAX_PURCHASE_ON,
            context.getString(R.string.TICKETING_PROPERTY_SBB_WEBSITE));
        // The website-name resource is read again and paired with the URL resource to form the
        // link target.
        SbbWebsiteLink sbbWebsiteLink = new SbbWebsiteLink(
            context.getString(R.string.TICKETING_PROPERTY_SBB_WEBSITE),
            context.getString(R.string.TICKETING_PROPERTY_SBB_WEBSITE_URL));
        HalbtaxPurchaseInfo fareInfo = new HalbtaxPurchaseInfo(
            infoText, infoLink, sbbWebsiteLink);

        Resources resourcesFullFare = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resourcesFullFare, "resources");
        Integer fullFareIcon = DrawableResources.findDrawableId(
            resourcesFullFare, appInfo, "ticketing_property_full_fare");

        // Unlike the half-fare option, this one uses the full constructor and carries the purchase
        // info as its last argument.
        OnboardingOption fullFareOption = new OnboardingOption(
            "full_fare",
            dismiss,
            selectText,
            cancelText,
            fullFareIcon,
            fareInfo);

        // The property id, known to be "fare" at this point, keys the configuration.
        return new OnboardingConfiguration(
            propertyId, ticketPropertyQuestion, halfFareOption, fullFareOption);
    }
}
