/*
 * Turns a link into a typed destination. fromIntent takes the "url" extra of an intent, puts the
 * app's deep-link schema in front of it and wraps the parsed Uri in a DeepLinkUri. resolve then
 * requires the host "go" and picks a ConstructorGuard subtype from the first path segment and its
 * query parameters. It returns null whenever a required part is missing or cannot be parsed.
 * Booking and history links carry a URL-safe Base64 JSON payload that passes through decodeBase64,
 * decodeUtf8 and parseJson in that order, and each step returns null after reporting its error.
 * hasDeepLink runs this path on an activity's intent to give a yes or no answer.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.squareup.moshi.JsonAdapter;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.HistoryLinkContext;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.VehicleType;
import com.vallato.navigator.linking.RentalNotificationBooking;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DeepLinkParser {
    /**
     * Each holder is created by LazyFactory from one provider object and is read only through its
     * matching private getter, which checks that the value is non-null and casts it to the typed
     * JsonAdapter.
     */
    private static final ValueHolder3 rideHailingBookingAdapter = LazyFactory.create(RideHailingBookingAdapterProvider.INSTANCE);
    private static final ValueHolder3 sharingBookingAdapter = LazyFactory.create(SharingBookingAdapterProvider.INSTANCE);
    private static final ValueHolder3 rentalBookingAdapter = LazyFactory.create(RentalBookingAdapterProvider.INSTANCE);
    private static final ValueHolder3 historyLinkAdapter = LazyFactory.create(HistoryLinkAdapterProvider.INSTANCE);

    /**
     * Returns null when the adapter throws a RuntimeException or an IOException (malformed JSON),
     * after reporting it; any other throwable from fromJson is rethrown unchanged.
     */
    private static final <T> T parseJson(String str, JsonAdapter<T> jsonAdapter) {
        T result = null;
        try {
            try {
                result = jsonAdapter.fromJson(str);
            } catch (RuntimeException | IOException e) {
                ErrorReporter.report(e);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null, after reporting, when the text is not valid Base64 for the given flags;
     * resolve always passes Base64.URL_SAFE here.
     */
    private static final byte[] decodeBase64(String str, int flags) {
        byte[] byteArr = null;
        try {
            return Base64.decode(str, flags);
        } catch (IllegalArgumentException e) {
            ErrorReporter.report(e);
            return byteArr;
        }
    }

    /**
     * Callers in resolve treat a null result the same as a failed Base64 or JSON step: the link is
     * unrecognised.
     */
    private static final String decodeUtf8(byte[] bytes) {
        String str = null;
        try {
            // Keeps the checked catch below legal; decoding with the UTF-8 charset does not declare it.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.report(e);
            return str;
        }
    }

    /**
     * The coordinate decides whether there is an origin at all, while the name is optional.
     * Example: fromName=Home with no fromCoord gives null, and a fromCoord that LatLngParser
     * accepts with no fromName gives a Location whose name is null.
     */
    private static final Location parseLocationFrom(Uri uri) {
        String queryParameter = uri.getQueryParameter("fromName");
        String queryParameter2 = uri.getQueryParameter("fromCoord");
        Location location = null;
        LatLng parse = queryParameter2 == null ? null : LatLngParser.parse(queryParameter2);
        if (parse != null) {
            location = new Location(parse, queryParameter, null);
        }
        return location;
    }

    /**
     * All four adapter getters follow the same pattern: read the holder, fail fast through
     * requireValue if it holds null, then cast to the typed adapter.
     */
    private static final JsonAdapter<HistoryLinkContext> getHistoryLinkAdapter() {
        Object value = historyLinkAdapter.getValue();
        Intrinsics.requireValue(value, "<get-historyLinkAdapter>(...)");
        return (JsonAdapter) value;
    }

    public static final DeepLinkUri fromIntent(Intent intent, AppInfo app) {
        Intrinsics.requireParameter(intent, "<this>");
        Intrinsics.requireParameter(app, "app");
        String urlFromIntent = getUrlFromIntent(intent);
        if (urlFromIntent == null) {
            return null;
        }
        return fromSchemeAndPath(urlFromIntent, app);
    }

    private static final JsonAdapter<RideHailingBooking> getRideHailingBookingAdapter() {
        Object value = rideHailingBookingAdapter.getValue();
        Intrinsics.requireValue(value, "<get-rhBookingAdapter>(...)");
        return (JsonAdapter) value;
    }

    /**
     * Null when the intent carries no extras bundle, or when the bundle holds no String under
     * "url".
     */
    public static final String getUrlFromIntent(Intent intent) {
        Intrinsics.requireParameter(intent, "<this>");
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        return extras.getString("url");
    }

    private static final JsonAdapter<RentalNotificationBooking> getRentalBookingAdapter() {
        Object value = rentalBookingAdapter.getValue();
        Intrinsics.requireValue(value, "<get-vrBookingAdapter>(...)");
        return (JsonAdapter) value;
    }

    private static final JsonAdapter<SharingBooking> getSharingBookingAdapter() {
        Object value = sharingBookingAdapter.getValue();
        Intrinsics.requireValue(value, "<get-vsBookingAdapter>(...)");
        return (JsonAdapter) value;
    }

    // Looks for a resolvable link both in the intent's data URI and in a URL passed in the extras.
    public static final boolean hasDeepLink(Activity activity, AppInfo appInfo) {
        Intrinsics.requireParameter(appInfo, "appInfo");
        ConstructorGuard fromExtras = null;
        ConstructorGuard fromData;
        Intent intent;
        Uri data;
        // The data URI is resolved with whatever scheme it already has, since resolve looks only
        // at its host, path and query.
        if (activity != null && (intent = activity.getIntent()) != null && (data = intent.getData()) != null) {
            fromData = resolve(new DeepLinkUri(data));
        } else {
            fromData = null;
        }
        if (activity != null) {
            Intent extrasIntent = activity.getIntent();
            if (extrasIntent != null) {
                DeepLinkUri deepLinkUri = fromIntent(extrasIntent, appInfo);
                if (deepLinkUri != null) {
                    fromExtras = resolve(deepLinkUri);
                }
            }
        }
        // Both sources are evaluated even when the data URI has already resolved, and a recognised
        // link from either one is enough.
        return fromData != null || fromExtras != null;
    }

    /**
     * Returns null unless the host is "go" and the first path segment names a known destination;
     * the scheme is never checked. Some cases return a shared INSTANCE and read no parameters.
     * Some require query parameters and give up when one is missing. Others accept missing
     * parameters and pass null on.
     */
    public static final ConstructorGuard resolve(DeepLinkUri deepLinkUri) {
        Intrinsics.requireParameter(deepLinkUri, "<this>");
        if (!Intrinsics.areEqual("go", deepLinkUri.getUri().getHost())) {
            return null;
        }
        String segment = CollectionUtils.getOrNull(deepLinkUri.getUri().getPathSegments(), 0);
        if (segment == null) {
            return null;
        }
        switch (segment) {
            case "ridehailing": {
                // providerIds is required; without it no ride-hailing link is made, though both
                // locations may still be null.
                List<String> providerIds = parseProviderIds(deepLinkUri.getUri());
                if (providerIds == null) {
                    return null;
                }
                return new RideHailingDeepLink(providerIds, parseLocationFrom(deepLinkUri.getUri()), parseLocationTo(deepLinkUri.getUri()));
            }
            case "playstore":
                return PlayStoreDeepLink.INSTANCE;
            case "tickets":
                return TicketsDeepLink.INSTANCE;
            case "nearby":
                // Both id and providerId are optional, so the link is built even when either one
                // is null.
                return new NearbyDeepLink(deepLinkUri.getUri().getQueryParameter("id"), deepLinkUri.getUri().getQueryParameter("providerId"));
            case "rental": {
                List<String> providerIds = parseProviderIds(deepLinkUri.getUri());
                if (providerIds == null) {
                    return null;
                }
                // Required; valueOf below matches constant names case-sensitively, so a name with
                // different casing is rejected too.
                String queryParameter = deepLinkUri.getUri().getQueryParameter("vehicleType");
                if (queryParameter == null) {
                    return null;
                }
                // A name that matches no VehicleType constant leaves the link unrecognised.
                VehicleType vehicleType;
                try {
                    vehicleType = VehicleType.valueOf(queryParameter);
                } catch (IllegalArgumentException e) {
                    return null;
                }
                return new RentalDeepLink(vehicleType, providerIds);
            }
            case "account_activation":
                return AccountActivationDeepLink.INSTANCE;
            case "payment":
                return PaymentDeepLink.INSTANCE;
            case "ridesharing": {
                List<String> providerIds = parseProviderIds(deepLinkUri.getUri());
                if (providerIds == null) {
                    return null;
                }
                String queryParameter = deepLinkUri.getUri().getQueryParameter("passengerCount");
                Integer intOrNull;
                if (queryParameter == null) {
                    intOrNull = null;
                } else {
                    // A count that is not an integer becomes null instead of rejecting the link.
                    // Example: passengerCount=2 gives 2, and passengerCount=two gives null, yet
                    // the ProviderSearchParams is still built.
                    intOrNull = StringsKt.toIntOrNull(queryParameter);
                }
                return new ProviderSearchParams(providerIds, parseLocationFrom(deepLinkUri.getUri()), parseLocationTo(deepLinkUri.getUri()), intOrNull);
            }
            case "rentalbooking": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("booking");
                if (queryParameter == null) {
                    return null;
                }
                // The payload uses '-' and '_' and survives inside a
                // query parameter; the same decode, UTF-8, JSON chain is used by every booking and
                // history case.
                byte[] decoded = decodeBase64(queryParameter, Base64.URL_SAFE);
                if (decoded == null) {
                    return null;
                }
                String json = decodeUtf8(decoded);
                if (json == null) {
                    return null;
                }
                RentalNotificationBooking rentalNotificationBooking = parseJson(json, getRentalBookingAdapter());
                if (rentalNotificationBooking == null) {
                    return null;
                }
                // Only the id is kept from the decoded rental booking, whereas the ride-hailing
                // and sharing cases keep the whole booking object.
                return new RentalBookingDeepLink(rentalNotificationBooking.getId());
            }
            case "web": {
                // The url parameter is passed on as given, with no check of its form.
                String queryParameter = deepLinkUri.getUri().getQueryParameter("url");
                if (queryParameter == null) {
                    return null;
                }
                return new WebDeepLink(queryParameter);
            }
            case "ridehailingbooking": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("booking");
                if (queryParameter == null) {
                    return null;
                }
                byte[] decoded = decodeBase64(queryParameter, Base64.URL_SAFE);
                if (decoded == null) {
                    return null;
                }
                String json = decodeUtf8(decoded);
                if (json == null) {
                    return null;
                }
                RideHailingBooking rideHailingBooking = parseJson(json, getRideHailingBookingAdapter());
                if (rideHailingBooking == null) {
                    return null;
                }
                return new RideHailingBookingDeepLink(rideHailingBooking);
            }
            case "legal":
                return LegalDeepLink.INSTANCE;
            case "route":
                // Route links need no parameter: either end is null when its coordinate is missing
                // or cannot be parsed.
                return new RouteDeepLink(parseLocationFrom(deepLinkUri.getUri()), parseLocationTo(deepLinkUri.getUri()));
            case "vehicle": {
                // Both providerId and vehicleId are required, and a missing one yields null.
                String providerId = deepLinkUri.getUri().getQueryParameter("providerId");
                if (providerId == null) {
                    return null;
                }
                String vehicleId = deepLinkUri.getUri().getQueryParameter("vehicleId");
                if (vehicleId == null) {
                    return null;
                }
                return new VehicleDeepLink(providerId, vehicleId);
            }
            case "ticket_shop":
                return OrderDeepLink.INSTANCE;
            case "voucher": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("code");
                if (queryParameter == null) {
                    return null;
                }
                return new VoucherDeepLink(queryParameter);
            }
            case "history": {
                // The history payload comes from the context parameter rather than booking, but it
                // goes through the same decode chain.
                String queryParameter = deepLinkUri.getUri().getQueryParameter("context");
                if (queryParameter == null) {
                    return null;
                }
                byte[] decoded = decodeBase64(queryParameter, Base64.URL_SAFE);
                if (decoded == null) {
                    return null;
                }
                String json = decodeUtf8(decoded);
                if (json == null) {
                    return null;
                }
                HistoryLinkContext historyLinkContext = parseJson(json, getHistoryLinkAdapter());
                if (historyLinkContext == null) {
                    return null;
                }
                return new HistoryItemLink(historyLinkContext);
            }
            case "mobility_budget": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("code");
                if (queryParameter == null) {
                    return null;
                }
                return new MobilityBudgetDeepLink(queryParameter);
            }
            case "set_home":
                return SetHomeDeepLink.INSTANCE;
            case "set_work":
                return SetWorkDeepLink.INSTANCE;
            case "authenticate":
                // The code here is optional, unlike the voucher and mobility_budget cases, which
                // return null without it.
                return new AuthenticateDeepLink(deepLinkUri.getUri().getQueryParameter("code"));
            case "id_verification_status": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("title");
                if (queryParameter == null) {
                    // A missing title becomes an empty string, while a missing body stays null.
                    queryParameter = "";
                }
                return new IdVerificationStatusDeepLink(queryParameter, deepLinkUri.getUri().getQueryParameter("body"));
            }
            case "subscriptions":
                return SubscriptionsDeepLink.INSTANCE;
            case "vehiclesharingbooking": {
                String queryParameter = deepLinkUri.getUri().getQueryParameter("booking");
                if (queryParameter == null) {
                    return null;
                }
                byte[] decoded = decodeBase64(queryParameter, Base64.URL_SAFE);
                if (decoded == null) {
                    return null;
                }
                String json = decodeUtf8(decoded);
                if (json == null) {
                    return null;
                }
                SharingBooking sharingBooking = parseJson(json, getSharingBookingAdapter());
                if (sharingBooking == null) {
                    return null;
                }
                return new VehicleSharingBookingDeepLink(sharingBooking);
            }
            case "activation":
                return ActivationDeepLink.INSTANCE;
            case "history_activation":
                return HistoryActivationDeepLink.INSTANCE;
            // Any segment not listed above is unrecognised, and so is a listed one in different
            // casing, because the switch compares strings exactly.
            default:
                return null;
        }
    }

    /**
     * Splits providerIds on commas with no trimming or dropping of empty parts. Example: a,b gives
     * [a, b] and a,,b gives [a, , b]; a missing parameter gives null, which callers treat as an
     * unrecognised link.
     */
    private static final List<String> parseProviderIds(Uri uri) {
        String queryParameter = uri.getQueryParameter("providerIds");
        List ids = queryParameter == null ? null : StringsKt.split(queryParameter, new String[]{","}, false, 0);
        if (ids == null) {
            return null;
        }
        if (ids.isEmpty()) {
            return null;
        }
        return ids;
    }

    /**
     * Same rules as parseLocationFrom, but reading toCoord and toName for the destination.
     */
    private static final Location parseLocationTo(Uri uri) {
        String queryParameter = uri.getQueryParameter("toName");
        String queryParameter2 = uri.getQueryParameter("toCoord");
        Location location = null;
        LatLng parse = queryParameter2 == null ? null : LatLngParser.parse(queryParameter2);
        if (parse != null) {
            location = new Location(parse, queryParameter, null);
        }
        return location;
    }

    public static final String stripScheme(DeepLinkUri deepLinkUri) {
        Intrinsics.requireParameter(deepLinkUri, "<this>");
        String uri = deepLinkUri.getUri().toString();
        Intrinsics.requireValue(uri, "uri.toString()");
        return new Regex(".*://").replace(uri, "");
    }

    public static final DeepLinkUri fromSchemeAndPath(String str, AppInfo appInfo) {
        Intrinsics.requireParameter(str, "<this>");
        Intrinsics.requireParameter(appInfo, "app");
        // The string is joined without escaping, so Uri.parse splits host, path and query from
        // schema + "://" + str. Example: go/vehicle?providerId=p&vehicleId=v yields host go, first
        // segment vehicle and both query parameters.
        Uri parse = Uri.parse(appInfo.getDeepLinkSchema() + "://" + str);
        Intrinsics.requireValue(parse, "parse(\"${app.deepLinkSchema}://$this\")");
        return new DeepLinkUri(parse);
    }

    // Rethrows any other throwable from fromJson without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked through erasure, so the original throwable leaves unchanged.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
