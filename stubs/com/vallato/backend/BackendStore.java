package com.vallato.backend;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for the data of the app's backend (the service behind the wrapper_url setting): the
 * regions and cities it serves, the platform terms and how they are grouped for display, the in-app
 * notifications with the term that a user must have accepted to see each, the accessibility
 * declaration, the post-ride feedback ratings and the ticket products of each city. BackendServer
 * answers from it. Values are JSON-ready maps and lists, in the field names of the app's models.
 */
public final class BackendStore {
    /** The app's server times (DateFormatter): ISO 8601 with an offset. */
    private static final String SERVER_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";
    private final List<Map<String, Object>> regions = new ArrayList<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final List<Map<String, Object>> terms = new ArrayList<>();
    private final List<Map<String, Object>> termGroups = new ArrayList<>();
    /** Notifications by id, each with the key of the term its audience accepted. */
    private final Map<String, Map<String, Object>> notifications = new LinkedHashMap<>();
    private final Map<String, String> notificationTermKeys = new LinkedHashMap<>();
    private String accessibilityDeclarationLink;
    /** The post-ride feedback ratings (the model PostRideFeedbackRatingWithCategories). */
    private final List<Map<String, Object>> postRideRatings = new ArrayList<>();
    /** Per install id: term key to the version it was last accepted or declined in, and how. */
    private final Map<String, Map<String, Map<String, Object>>> termAnswersByInstall = new LinkedHashMap<>();
    /** Per city id (the app's subregion): the ticket product groups sold there, as popular ones. */
    private final Map<String, List<Map<String, Object>>> ticketGroupsByCity = new LinkedHashMap<>();
    /** Public transport stops (the model Stop) by id. */
    private final Map<String, Map<String, Object>> stops = new LinkedHashMap<>();
    /** Per stop id: its schedules with their tracks and departures (the model ScheduleWithDepartures). */
    private final Map<String, List<Map<String, Object>>> scheduleDeparturesByStop = new LinkedHashMap<>();
    /** Per schedule id and track id ("scheduleId/trackId"): the ids of the stops the track calls at, in order. */
    private final Map<String, List<String>> stopIdsByTrack = new LinkedHashMap<>();
    /** Shared-vehicle providers by id (the model Provider), and the vehicles of each (the model SharedVehicle). */
    private final Map<String, Map<String, Object>> sharingProviders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> sharedVehiclesByProvider = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> rentalProviders = new LinkedHashMap<>();
    private final List<Map<String, Object>> rentalStations = new ArrayList<>();
    /** The provider groups of the providers screen (the model ProviderWithRequirementsGroup). */
    private final List<Map<String, Object>> providerGroups = new ArrayList<>();
    /** The comments sent through the feedback screen (POST v1/feedback/comment). */
    private final List<String> comments = new ArrayList<>();
    /** The support contact groups (the model SupportContactGroup), by label. */
    private final Map<String, List<Map<String, Object>>> supportContactsByGroup = new LinkedHashMap<>();
    /** The accounts (the model User) by id, the user id of each code the web sign-in's redirect gives, and of each issued access token. */
    private final Map<String, Map<String, Object>> usersById = new LinkedHashMap<>();
    private final Map<String, String> userIdsBySignInCode = new LinkedHashMap<>();
    private final Map<String, String> userIdsByAccessToken = new LinkedHashMap<>();
    /** Per user id: the trip history's periods (the model HistoryPeriod) by label. */
    private final Map<String, Map<String, List<Map<String, Object>>>> historyByUser = new LinkedHashMap<>();
    /** Ride-hailing providers by id (the model Provider) and their products' offers (the model RideHailingBookingOffer). */
    private final Map<String, Map<String, Object>> rideHailingProviders = new LinkedHashMap<>();
    private final List<Map<String, Object>> rideHailingOffers = new ArrayList<>();
    /** The rides the route planner can take: a schedule's track from one stop to another (the model Stop) at a time. */
    private final List<Map<String, Object>> rides = new ArrayList<>();
    /** The active trips started (the model ActiveTripSteps) by id. */
    private final Map<String, Map<String, Object>> activeTrips = new LinkedHashMap<>();

    /** A store holding one region with one city, its terms, one term group and one notification. */
    public static BackendStore withSampleRegion() {
        BackendStore store = new BackendStore();
        Map<String, Object> bounds = map("northEast", latLng(50.25, 8.85), "southWest", latLng(49.98, 8.47));
        Map<String, Object> transit = homeItem("transit", "TRANSIT", "Public transport", "transit", "#0A5FA8",
                Arrays.asList(transport("bus", "Bus", "Buses", "bus", "#0A5FA8"), transport("tram", "Tram", "Trams", "tram", "#C8102E")));
        Map<String, Object> tickets = homeItem("tickets", "TICKETS", "Tickets", "ticket", "#1B7F3A", new ArrayList<>());
        store.addRegion(map(
                "id", "sample",
                "name", "Sample Region",
                "countryId", "DE",
                "countryName", "Germany",
                "timeZone", "Europe/Berlin",
                "coordinates", map("center", latLng(50.11, 8.68), "bounds", bounds),
                "homeItems", Arrays.asList(transit, tickets),
                "supportContacts", Arrays.asList(map("type", "EMAIL", "label", "E-mail", "value", "support@example.org", "emailSubject", "Support request")),
                "routeSearchConfig", map(
                        "tabs", Arrays.asList(map("id", "all", "name", "All", "icon", "route", "criteriaTags", Arrays.asList("fastest"))),
                        "accessibilityTabs", Arrays.asList(map("id", "step_free", "name", "Step-free", "icon", "wheelchair", "criteriaTags", Arrays.asList("step_free"))))));
        store.addCity(map(
                "id", "sample-city",
                "name", "Sample City",
                "coordinates", map("center", latLng(50.11, 8.68), "bounds", bounds),
                "homeItems", Arrays.asList(transit, tickets),
                "subregionId", "sample-city"));
        store.addTerm(term("terms_of_use", "UNKNOWN", "Terms of Use", "1", true, "https://example.org/terms"));
        store.addTerm(term("privacy_policy", "UNKNOWN", "Privacy Policy", "1", true, "https://example.org/privacy"));
        store.addTerm(term("analysis", "ANALYSIS", "Usage analysis", "1", false, null));
        store.addTerm(term("promotion", "PROMOTION", "News and offers", "1", false, null));
        store.addTermGroup("I accept the Terms of Use and the Privacy Policy.", Arrays.asList("terms_of_use", "privacy_policy"));
        store.addNotification("welcome", "terms_of_use", map(
                "id", "welcome",
                "displayType", "BANNER",
                "onClick", "NONE",
                "banner", map(
                        "icon", map("name", "info", "backgroundColor", "#0A5FA8"),
                        "title", "Welcome",
                        "description", "Plan trips and buy tickets in one app.")));
        store.setAccessibilityDeclarationLink("https://example.org/accessibility");
        store.addPostRideRating("GOOD", "good", new ArrayList<>());
        store.addPostRideRating("BAD", "bad", Arrays.asList(map("categoryId", "delay", "title", "Delays"), map("categoryId", "crowding", "title", "Crowding")));
        return store;
    }

    public synchronized void addRegion(Map<String, Object> region) {
        regions.add(region);
    }

    public synchronized void addCity(Map<String, Object> city) {
        cities.add(city);
    }

    public synchronized void addTerm(Map<String, Object> term) {
        terms.add(term);
    }

    /**
     * Groups terms under one text; each term whose title appears in the text gets a span over it
     * that links to the term's url.
     */
    public synchronized void addTermGroup(String text, List<String> termKeys) {
        List<Map<String, Object>> spans = new ArrayList<>();
        for (String key : termKeys) {
            Map<String, Object> term = findTerm(key);
            if (term == null || term.get("url") == null) {
                continue;
            }
            int start = text.indexOf((String) term.get("title"));
            if (start >= 0) {
                int end = start + ((String) term.get("title")).length();
                spans.add(map("textUrlSpan", map("url", term.get("url"), "rangeStart", start, "rangeEnd", end), "termKey", key));
            }
        }
        termGroups.add(map("termKeys", new ArrayList<>(termKeys), "text", text, "termTextUrlSpans", spans));
    }

    public synchronized void addNotification(String id, String audienceTermKey, Map<String, Object> notification) {
        notifications.put(id, notification);
        notificationTermKeys.put(id, audienceTermKey);
    }

    public synchronized void setAccessibilityDeclarationLink(String link) {
        accessibilityDeclarationLink = link;
    }

    /** A rating (a HappinessFeedbackRating name) that a rider can give after a ride, with its categories to choose from. */
    public synchronized void addPostRideRating(String rating, String id, List<Map<String, Object>> categories) {
        postRideRatings.add(map("rating", rating, "id", id, "categories", categories));
    }

    /** GET v1/feedback/post-ride/config: the model PostRideFeedbackConfig. */
    public synchronized Map<String, Object> postRideFeedbackConfig() {
        return map("ratings", new ArrayList<>(postRideRatings));
    }

    /** GET v1/app/config: the model Config. */
    public synchronized Map<String, Object> config() {
        return map("regions", new ArrayList<>(regions), "cities", new ArrayList<>(cities), "terms", new ArrayList<>(terms), "providerTerms", providerTerms());
    }

    /** GET v1/app/legal/term-groups: the model TermGroupsResponse. */
    public synchronized Map<String, Object> termGroups() {
        return map("groups", new ArrayList<>(termGroups), "providerGroups", new ArrayList<>());
    }

    /** GET v1/notifications/active: ids of the notifications whose audience term is accepted. */
    public synchronized Map<String, Object> activeNotificationIds(Collection<String> acceptedTermKeys) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : notificationTermKeys.entrySet()) {
            if (acceptedTermKeys.contains(entry.getValue())) {
                ids.add(entry.getKey());
            }
        }
        return map("notificationIds", ids);
    }

    /** GET v1/notifications: the stored notifications among the ids asked for, in their order. */
    public synchronized Map<String, Object> notifications(Collection<String> ids) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> notification = notifications.get(id);
            if (notification != null) {
                found.add(notification);
            }
        }
        return map("notifications", found);
    }

    /**
     * POST v1/users/terms (UpdatePlatformTerms): records each answer of the install. Returns false,
     * recording nothing, when a term key is not stored.
     */
    public synchronized boolean recordTermAnswers(String installId, List<Map<String, Object>> answers) {
        for (Map<String, Object> answer : answers) {
            if (findTerm((String) answer.get("termKey")) == null) {
                return false;
            }
        }
        Map<String, Map<String, Object>> recorded = termAnswersByInstall.computeIfAbsent(String.valueOf(installId), id -> new LinkedHashMap<>());
        for (Map<String, Object> answer : answers) {
            recorded.put((String) answer.get("termKey"), map("version", answer.get("termVersion"), "accepted", answer.get("accepted")));
        }
        return true;
    }

    /** The answers recorded for an install, by term key. */
    public synchronized Map<String, Map<String, Object>> termAnswers(String installId) {
        Map<String, Map<String, Object>> recorded = termAnswersByInstall.get(installId);
        return recorded == null ? new LinkedHashMap<>() : new LinkedHashMap<>(recorded);
    }

    public synchronized void recordComment(String comment) {
        comments.add(comment);
    }

    /** The comments received so far, oldest first. */
    public synchronized List<String> comments() {
        return new ArrayList<>(comments);
    }

    /** A way to reach support (the model SupportContact; type a ContactType name) in the group of that label. */
    public synchronized void addSupportContact(String groupLabel, String type, String label, String value) {
        supportContactsByGroup.computeIfAbsent(groupLabel, group -> new ArrayList<>()).add(map("type", type, "label", label, "value", value));
    }

    /** GET v1/app/config/support/contacts: the model SupportContacts, its groups with no categories. */
    public synchronized Map<String, Object> supportContacts() {
        List<Map<String, Object>> groups = new ArrayList<>();
        supportContactsByGroup.forEach((label, contacts) -> groups.add(map("label", label, "contacts", new ArrayList<>(contacts))));
        return map("groups", groups, "contactCategories", new ArrayList<>());
    }

    /**
     * A group of stored shared-vehicle providers (a ProviderGroupType name; a VehicleType name or
     * null) as the providers screen lists them (with their requirements: providerRequirementGroups).
     */
    public synchronized void addProviderGroup(String name, String type, String vehicleType, List<String> providerIds) {
        List<Map<String, Object>> providers = new ArrayList<>();
        for (String providerId : providerIds) {
            providers.add(map("provider", sharingProviders.get(providerId), "requirements", new ArrayList<>()));
        }
        Map<String, Object> group = map("name", name, "type", type, "providersWithRequirements", providers);
        if (vehicleType != null) {
            group.put("sharingVehicleType", vehicleType);
        }
        providerGroups.add(group);
    }

    /** GET v1/app/config/accessibility: the model AccessibilityItem, or null when none is stored. */
    public synchronized Map<String, Object> accessibility() {
        return accessibilityDeclarationLink == null ? null : map("link", accessibilityDeclarationLink);
    }

    /**
     * Sells a ticket product group (the model TicketProductGroup) in a city: one product of that
     * id, price and currency, of the given provider, with no properties.
     */
    public synchronized void addTicketGroup(String cityId, String id, String name, String iconType, String productId, double price, String currency, String providerId) {
        Map<String, Object> product = map("id", productId, "price", price, "currency", currency, "properties", new ArrayList<>(), "providerId", providerId);
        ticketGroupsByCity.computeIfAbsent(cityId, city -> new ArrayList<>()).add(map(
                "id", id, "name", name, "originalName", name, "description", name, "iconType", map("value", iconType),
                "isPopular", true, "products", Arrays.asList(product)));
    }

    /** GET v1/tickets/products: the model TicketProductResponse of a city, its popular groups, its categories and its ticket providers. */
    public synchronized Map<String, Object> ticketProducts(String cityId) {
        List<Map<String, Object>> groups = ticketGroupsByCity.getOrDefault(cityId, new ArrayList<>());
        List<Map<String, Object>> providers = cityTicketProviders(cityId);
        return map("providers", providers, "categories", ticketCategories(cityId), "popular", popular(groups), "other", new ArrayList<>(), "subregionId", cityId,
                "provider", providers.isEmpty() ? null : providers.get(0));
    }

    /**
     * Adds a shared-vehicle disc to a city's home items (the model HomeItem of type SHARING): the
     * vehicles of that type (a VehicleType name) of those providers.
     */
    public synchronized void addSharingHomeItem(String cityId, String id, String name, String vehicleType, List<String> providerIds) {
        Map<String, Object> item = homeItem(id, "SHARING", name, "sharing", "#6A1B9A", new ArrayList<>());
        item.put("providerIds", new ArrayList<>(providerIds));
        item.put("sharingVehicleType", vehicleType);
        addToHomeItems(cityId, item);
    }

    /** A shared-vehicle provider (the model Provider, its icon named by its id) that needs no account link nor payment. */
    public synchronized void addSharingProvider(String id, String name, String color) {
        sharingProviders.put(id, map("id", id, "name", name, "color", color, "icon", id, "features", map(
                "supportsConnect", false, "supportsRegistration", false, "requiresPayment", true, "connectionNotes", "")));
        sharedVehiclesByProvider.putIfAbsent(id, new ArrayList<>());
    }

    /** A vehicle of a stored provider (the model SharedVehicle) at a place, of a VehicleType name. */
    public synchronized void addSharedVehicle(String providerId, String id, String name, String type, double lat, double lng) {
        sharedVehiclesByProvider.get(providerId).add(map(
                "id", id, "providerId", providerId, "location", latLng(lat, lng), "tags", new ArrayList<>(),
                "endLeaseSupported", true, "reservationSupported", true, "parkingSupported", false, "requiresUserLocation", false,
                "type", type, "sustainability", map(), "name", name));
    }

    /**
     * GET v1/ondemand/sharing/providers/vehicles: the model ProviderWithVehiclesAndGroups of each
     * provider asked for (every provider when none is named) with its vehicles outside groups of the type asked
     * for (of every type when none), with its vehicle groups, without walk durations.
     */
    public synchronized List<Map<String, Object>> providersWithVehicles(Collection<String> providerIds, String vehicleType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> provider : sharingProviders.entrySet()) {
            if (!providerIds.isEmpty() && !providerIds.contains(provider.getKey())) {
                continue;
            }
            List<Map<String, Object>> vehicles = new ArrayList<>();
            for (Map<String, Object> vehicle : sharedVehiclesByProvider.get(provider.getKey())) {
                if ((vehicleType == null || vehicleType.equals(vehicle.get("type"))) && vehicle.get("stationId") == null) {
                    vehicles.add(map("vehicle", vehicle));
                }
            }
            found.add(map("provider", provider.getValue(), "vehicles", vehicles, "vehicleGroups", vehicleGroups(provider.getKey(), vehicleType), "instantUnlockEnabled", false));
        }
        return found;
    }

    /** Adds a station rental disc to a city's home items (the model HomeItem of type RENTAL): those providers' vehicles of that type. */
    public synchronized void addRentalHomeItem(String cityId, String id, String name, String vehicleType, List<String> providerIds) {
        Map<String, Object> item = homeItem(id, "RENTAL", name, "rental", "#00695C", new ArrayList<>());
        item.put("providerIds", new ArrayList<>(providerIds));
        item.put("sharingVehicleType", vehicleType);
        addToHomeItems(cityId, item);
    }

    /**
     * A rental provider (the model Provider) that rents vehicles of a VehicleType name in one
     * RentalTripMode, bookable from a quarter of an hour ahead for at least an hour.
     */
    public synchronized void addRentalProvider(String id, String name, String color, String vehicleType, String tripMode) {
        Map<String, Object> timeOptions = map("minTimeTillBooking", map("seconds", 900, "text", "15 min"),
                "minBookingDuration", map("seconds", 3600, "text", "1 h"), "bookingTimeStepSize", map("seconds", 900, "text", "15 min"));
        rentalProviders.put(id, map("id", id, "name", name, "color", color, "icon", id, "features", map(
                "supportsConnect", false, "supportsRegistration", false, "requiresPayment", true, "connectionNotes", ""),
                "rentalOptions", Arrays.asList(map("mode", tripMode, "vehicleType", vehicleType, "transportIcon", id,
                        "booking", map("bookingTimeOptions", timeOptions)))));
    }

    /** One more RentalTripMode of a stored rental provider, after its others, bookable from that many days ahead for at least an hour. */
    @SuppressWarnings("unchecked")
    public synchronized void addRentalTripMode(String providerId, String vehicleType, String tripMode, int daysTillBooking) {
        Map<String, Object> timeOptions = map("minTimeTillBooking", map("seconds", daysTillBooking * 86_400, "text", daysTillBooking + " d"),
                "minBookingDuration", map("seconds", 3600, "text", "1 h"), "bookingTimeStepSize", map("seconds", 900, "text", "15 min"));
        List<Object> options = new ArrayList<>((List<Object>) rentalProviders.get(providerId).get("rentalOptions"));
        options.add(map("mode", tripMode, "vehicleType", vehicleType, "transportIcon", providerId, "booking", map("bookingTimeOptions", timeOptions)));
        rentalProviders.get(providerId).put("rentalOptions", options);
    }

    /** A station of a stored rental provider (the model RentalStation) at a place, of a VehicleType name, without vehicles yet. */
    public synchronized void addRentalStation(String providerId, String id, String name, String vehicleType, double lat, double lng) {
        Map<String, Object> station = map("id", id, "providerId", providerId, "location", map("coordinate", latLng(lat, lng), "name", name),
                "stationOperator", map("id", providerId), "imageUrls", new ArrayList<>(), "vehicleType", vehicleType, "name", name);
        rentalStations.add(map("station", station, "availabilities", new ArrayList<>()));
    }

    /** A vehicle available at a stored station (the model StationAvailability with its RentalVehicle), free at any time. */
    @SuppressWarnings("unchecked")
    public synchronized void addRentalVehicle(String stationId, String id, String name, String vehicleType) {
        for (Map<String, Object> stationWithAvailabilities : rentalStations) {
            Map<String, Object> station = (Map<String, Object>) stationWithAvailabilities.get("station");
            if (station.get("id").equals(stationId)) {
                Map<String, Object> vehicle = map("id", id, "providerId", station.get("providerId"), "type", vehicleType, "imageUrls", new ArrayList<>(),
                        "tags", new ArrayList<>(), "sustainability", map(), "isNew", false, "colors", new ArrayList<>(), "technicalData", map(),
                        "configuration", new ArrayList<>(), "stationId", stationId, "name", name);
                ((List<Object>) stationWithAvailabilities.get("availabilities")).add(map("id", id, "vehicle", vehicle, "timeSlots", new ArrayList<>()));
            }
        }
    }

    /** GET v1/ondemand/rental/providers: the model ProvidersResponse of the rental providers asked for (comma-joined ids) renting that vehicle type. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> rentalProviders(String providerIds, String vehicleType) {
        List<String> ids = providerIds == null || providerIds.isEmpty() ? new ArrayList<>() : Arrays.asList(providerIds.split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> provider : rentalProviders.entrySet()) {
            boolean rentsType = vehicleType == null || ((List<Map<String, Object>>) provider.getValue().get("rentalOptions")).stream()
                    .anyMatch(option -> vehicleType.equals(option.get("vehicleType")));
            if ((ids.isEmpty() || ids.contains(provider.getKey())) && rentsType) {
                found.add(provider.getValue());
            }
        }
        return map("providers", found);
    }

    /**
     * POST v1/ondemand/rental/list (the model RentalListResponse) and v1/ondemand/rental/map/objects
     * (RentalMapResponse): the stored stations of the providers (comma-joined ids) and vehicle type
     * asked for, with their vehicles.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> rentalStations(String providerIds, String vehicleType) {
        List<String> ids = providerIds == null || providerIds.isEmpty() ? new ArrayList<>() : Arrays.asList(providerIds.split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stationWithAvailabilities : rentalStations) {
            Map<String, Object> station = (Map<String, Object>) stationWithAvailabilities.get("station");
            if ((ids.isEmpty() || ids.contains(station.get("providerId"))) && (vehicleType == null || vehicleType.equals(station.get("vehicleType")))) {
                found.add(stationWithAvailabilities);
            }
        }
        return map("stations", found);
    }

    /** GET v1/ondemand/sharing/vehicle: the model OnDemandVehicleResponse, or null when no such vehicle is stored. */
    public synchronized Map<String, Object> sharedVehicle(String providerId, String vehicleId) {
        for (Map<String, Object> vehicle : sharedVehiclesByProvider.getOrDefault(providerId, new ArrayList<>())) {
            if (vehicle.get("id").equals(vehicleId)) {
                return map("vehicle", vehicle, "provider", sharingProviders.get(providerId), "zones", new ArrayList<>(), "zoneTypes", new ArrayList<>());
            }
        }
        return null;
    }

    /**
     * POST v1/ondemand/sharing/booking/start (and reservation/start, which sends no action): the
     * model SharingBooking of a stored vehicle (the model StartSharingReservationRequest), RESERVED
     * for a quarter of an hour unless the action is LEASE, with the request's payment method and trip
     * purpose; null when no such vehicle is stored or a user holds it in a booking not finished or cancelled.
     */
    public synchronized Map<String, Object> startSharingBooking(Map<String, Object> request) {
        Map<String, Object> response = sharedVehicle((String) request.get("providerId"), (String) request.get("vehicleId"));
        if (response == null || sharingBookingsByUser.values().stream().flatMap(bookings -> bookings.values().stream())
                .anyMatch(booking -> ((Map<?, ?>) booking.get("vehicle")).get("id").equals(request.get("vehicleId"))
                        && !Arrays.asList("FINISHED", "CANCELED").contains(booking.get("status")))) {
            return null;
        }
        return map("id", UUID.randomUUID().toString(), "provider", response.get("provider"),
                "status", "LEASE".equals(request.get("initialBookingAction")) ? "LEASED" : "RESERVED", "currency", "EUR",
                "startTime", "LEASE".equals(request.get("initialBookingAction")) ? System.currentTimeMillis() : null,
                "timeElapsedSeconds", 0, "timeRemainingSeconds", 900, "currentTime", System.currentTimeMillis(), "priceBreakdowns", new ArrayList<>(),
                "fuelCards", new ArrayList<>(), "vehicle", response.get("vehicle"), "paymentMethodId", request.get("paymentMethodId"),
                "tripPurposeId", request.get("tripPurposeId"), "reservationTime", System.currentTimeMillis());
    }

    /**
     * GET v1/ondemand/sharing/nearby: the model SharingNearbyResponse, the providers asked for
     * (every provider when none is named) and their vehicles of the type asked for (of every type
     * when none) within 5 km of the place, the selected one first, then nearest first; no vehicle groups, zones nor payment methods.
     */
    public synchronized Map<String, Object> nearbySharedVehicles(Collection<String> providerIds, String vehicleType, double lat, double lng, String selectedVehicleId) {
        List<Map<String, Object>> providers = new ArrayList<>();
        List<Map<String, Object>> vehicles = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> provider : sharingProviders.entrySet()) {
            if (!providerIds.isEmpty() && !providerIds.contains(provider.getKey())) {
                continue;
            }
            providers.add(provider.getValue());
            for (Map<String, Object> vehicle : sharedVehiclesByProvider.get(provider.getKey())) {
                Map<String, Object> location = (Map<String, Object>) vehicle.get("location");
                if ((vehicleType == null || vehicleType.equals(vehicle.get("type")))
                        && distanceMeters(lat, lng, (Double) location.get("lat"), (Double) location.get("lng")) <= 5000) {
                    vehicles.add(vehicle);
                }
            }
        }
        vehicles.sort((a, b) -> Double.compare(distanceTo(a, lat, lng), distanceTo(b, lat, lng)));
        vehicles.sort((a, b) -> Boolean.compare(!a.get("id").equals(selectedVehicleId), !b.get("id").equals(selectedVehicleId)));
        return map("providers", providers, "vehicles", vehicles, "vehicleGroups", new ArrayList<>(), "zones", new ArrayList<>(),
                "zoneTypes", new ArrayList<>(), "providerPaymentMethods", new ArrayList<>());
    }

    private static double distanceTo(Map<String, Object> vehicle, double lat, double lng) {
        Map<String, Object> location = (Map<String, Object>) vehicle.get("location");
        return distanceMeters(lat, lng, (Double) location.get("lat"), (Double) location.get("lng"));
    }

    /**
     * Adds a disc (the model HomeItem) to a city's home screen, with those of the city's
     * transports of the given ids as its transports and filters.
     */
    public synchronized void addHomeItem(String cityId, String id, String type, String name, String icon, String color, List<String> transportIds) {
        List<Map<String, Object>> transports = new ArrayList<>();
        for (String transportId : transportIds) {
            transports.add(findTransport(transportId));
        }
        Map<String, Object> item = homeItem(id, type, name, icon, color, transports);
        addToHomeItems(cityId, item);
    }

    private void addToHomeItems(String cityId, Map<String, Object> item) {
        for (Map<String, Object> city : cities) {
            if (city.get("id").equals(cityId)) {
                List<Object> items = new ArrayList<>((List<?>) city.get("homeItems"));
                items.add(item);
                city.put("homeItems", items);
            }
        }
    }

    /** A stop (the model Stop) of a region at a place, served by those of the stored transports. */
    public synchronized void addStop(String id, String name, String regionId, double lat, double lng, List<String> transportIds) {
        List<Map<String, Object>> transports = new ArrayList<>();
        for (String transportId : transportIds) {
            transports.add(findTransport(transportId));
        }
        stops.put(id, map("id", id, "name", name, "regionId", regionId, "location", latLng(lat, lng), "type", "REGULAR",
                "children", new ArrayList<>(), "exits", new ArrayList<>(), "transports", transports, "transportIds", new ArrayList<>(transportIds)));
        scheduleDeparturesByStop.put(id, new ArrayList<>());
    }

    /**
     * A departure (the model ExactDeparture) at a time from a stop on a schedule's track
     * (the models Schedule and Track); the schedule and track are added the first time.
     */
    public synchronized void addDeparture(String stopId, String scheduleId, String scheduleName, String color, String transportId,
            String trackId, String destination, long timeMillis) {
        List<Map<String, Object>> schedules = scheduleDeparturesByStop.get(stopId);
        Map<String, Object> scheduleDepartures = null;
        for (Map<String, Object> candidate : schedules) {
            if (((Map<?, ?>) candidate.get("schedule")).get("id").equals(scheduleId)) {
                scheduleDepartures = candidate;
            }
        }
        if (scheduleDepartures == null) {
            scheduleDepartures = map("schedule", map("id", scheduleId, "name", scheduleName, "color", color,
                    "transport", findTransport(transportId), "transportId", transportId), "trackDepartures", new ArrayList<>());
            schedules.add(scheduleDepartures);
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> tracks = (List<Map<String, Object>>) scheduleDepartures.get("trackDepartures");
        Map<String, Object> trackDepartures = null;
        for (Map<String, Object> candidate : tracks) {
            if (((Map<?, ?>) candidate.get("track")).get("id").equals(trackId)) {
                trackDepartures = candidate;
            }
        }
        if (trackDepartures == null) {
            trackDepartures = map("track", map("id", trackId, "destination", destination, "name", destination, "shape", "",
                    "direction", "FORWARD", "visible", true), "exactDepartures", new ArrayList<>(), "intervalDepartures", new ArrayList<>());
            tracks.add(trackDepartures);
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> departures = (List<Map<String, Object>>) trackDepartures.get("exactDepartures");
        departures.add(map("time", serverTimeFormat().format(new Date(timeMillis)), "isRealtime", false, "tags", new ArrayList<>(), "destination", destination,
                "tripId", trackId + "@" + timeMillis));
    }

    /**
     * POST v1/transit/stops/schedules/nearby/realtime: the model NearbyStopsResponse, the stops
     * within 5 km of the coordinate (a city map's view) that serve one of the transports, nearest first, each
     * with its departures from now on.
     */
    public synchronized Map<String, Object> nearbyStops(double lat, double lng, Collection<String> transportIds, long nowMillis) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            Map<?, ?> location = (Map<?, ?>) stop.get("location");
            double distance = distanceMeters(lat, lng, (Double) location.get("lat"), (Double) location.get("lng"));
            boolean served = false;
            for (Object transportId : (List<?>) stop.get("transportIds")) {
                served |= transportIds.contains(transportId);
            }
            if (served && distance <= 5000) {
                Map<String, Object> entry = stopWithDepartures((String) stop.get("id"), nowMillis, Long.MAX_VALUE);
                entry.put("distance", distance);
                found.add(entry);
            }
        }
        found.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        for (Map<String, Object> entry : found) {
            entry.remove("distance");
        }
        return map("realtimeResponseId", UUID.randomUUID().toString(), "stops", found);
    }

    /**
     * GET v1/transit/stops/{stopId}/schedules/departures/realtime: the model StopDeparturesResponse,
     * the stop's departures within the given seconds from now, or null for an unknown stop.
     */
    public synchronized Map<String, Object> stopDepartures(String stopId, long nowMillis, long durationSeconds) {
        return stops.containsKey(stopId)
                ? map("realtimeResponseId", UUID.randomUUID().toString(), "stopDepartures", stopWithDepartures(stopId, nowMillis,
                        durationSeconds == Long.MAX_VALUE ? Long.MAX_VALUE : nowMillis + durationSeconds * 1000))
                : null;
    }

    /** The stored stops (the model Stop) that a schedule's track calls at, in order; the schedule and track come with their first departure. */
    public synchronized void addTrackStops(String scheduleId, String trackId, List<String> stopIds) {
        stopIdsByTrack.put(scheduleId + "/" + trackId, new ArrayList<>(stopIds));
    }

    /**
     * GET v1/transit/schedules/{scheduleId}/tracks/stops: the model ScheduleWithStops, the
     * schedule's tracks whose stops are stored, or null when there are none.
     */
    public synchronized Map<String, Object> scheduleWithStops(String scheduleId) {
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : stopIdsByTrack.entrySet()) {
            if (entry.getKey().startsWith(scheduleId + "/")) {
                tracks.add(trackWithStops(scheduleId, entry.getKey().substring(scheduleId.length() + 1)));
            }
        }
        return tracks.isEmpty() ? null : map("tracks", tracks);
    }

    /**
     * GET v1/transit/trip/realtime: the model TransitTripResponse of the trip of a departure, along
     * its track's stored stops (with no times, as none are stored per stop), or null for an
     * unknown trip or a track without stored stops.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> trip(String tripId) {
        for (List<Map<String, Object>> schedules : scheduleDeparturesByStop.values()) {
            for (Map<String, Object> scheduleDepartures : schedules) {
                Map<String, Object> schedule = (Map<String, Object>) scheduleDepartures.get("schedule");
                for (Map<String, Object> trackDepartures : (List<Map<String, Object>>) scheduleDepartures.get("trackDepartures")) {
                    String trackId = (String) ((Map<?, ?>) trackDepartures.get("track")).get("id");
                    for (Map<String, Object> departure : (List<Map<String, Object>>) trackDepartures.get("exactDepartures")) {
                        if (tripId.equals(departure.get("tripId")) && stopIdsByTrack.containsKey(schedule.get("id") + "/" + trackId)) {
                            return map("realtimeResponseId", UUID.randomUUID().toString(), "trip", map("schedule", schedule,
                                    "trackWithStops", trackWithStops((String) schedule.get("id"), trackId), "exactTimes", new ArrayList<>(),
                                    "intervalDurations", new ArrayList<>()));
                        }
                    }
                }
            }
        }
        return null;
    }

    /** GET v1/transit/vehicles: the model TransitVehiclePositionsWithSchedule; no vehicle positions are stored. */
    public synchronized Map<String, Object> transitVehicles(String scheduleId) {
        Map<String, Object> schedule = findSchedule(scheduleId);
        return schedule == null ? null : map("positions", new ArrayList<>(), "schedule", schedule);
    }

    /**
     * GET v1/transit/schedules/{scheduleId}/times (stopId, trackId): the model ScheduleWithStopWithTimes,
     * one timetable for every day (weekdays mask 127) holding the stored departures of the stop on
     * the schedule's track, as seconds after midnight in the first region's time zone; none when
     * the stop has no departures there.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> stopTimes(String stopId, String scheduleId, String trackId) {
        SimpleDateFormat format = serverTimeFormat();
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone((String) regions.get(0).get("timeZone")), Locale.US);
        List<Map<String, Object>> times = new ArrayList<>();
        for (Map<String, Object> trackDepartures : trackDepartures(scheduleId, stopId)) {
            if (((Map<?, ?>) trackDepartures.get("track")).get("id").equals(trackId)) {
                for (Map<String, Object> departure : (List<Map<String, Object>>) trackDepartures.get("exactDepartures")) {
                    calendar.setTime(format.parse((String) departure.get("time"), new ParsePosition(0)));
                    int seconds = calendar.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + calendar.get(java.util.Calendar.MINUTE) * 60 + calendar.get(java.util.Calendar.SECOND);
                    times.add(map("tags", new ArrayList<>(), "secondsAfterMidnight", seconds, "tripId", departure.get("tripId"), "destination", departure.get("destination")));
                }
            }
        }
        List<String> everyDay = Arrays.asList("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY");
        return map("timetable", times.isEmpty() ? new ArrayList<>()
                : Arrays.asList(map("weekdaysId", 127, "weekdays", everyDay, "exactTimes", times, "intervalTimes", new ArrayList<>())));
    }

    /**
     * GET v1/transit/schedules/{scheduleId}/departures/realtime (stopId, direction): the model
     * ScheduleStopDeparturesResponse, the stop's stored departures on the schedule's tracks of that
     * direction (a TrackDirection name) from now on, each as scheduled with no realtime update.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> scheduleStopDepartures(String stopId, String scheduleId, String direction, long nowMillis) {
        SimpleDateFormat format = serverTimeFormat();
        List<Map<String, Object>> departures = new ArrayList<>();
        for (Map<String, Object> trackDepartures : trackDepartures(scheduleId, stopId)) {
            if (direction == null || direction.equals(((Map<?, ?>) trackDepartures.get("track")).get("direction"))) {
                for (Map<String, Object> departure : (List<Map<String, Object>>) trackDepartures.get("exactDepartures")) {
                    if (format.parse((String) departure.get("time"), new ParsePosition(0)).getTime() >= nowMillis) {
                        departures.add(map("realtimeDepartures", new ArrayList<>(), "scheduledDepartureStatus", "UNKNOWN", "scheduledDeparture", departure));
                    }
                }
            }
        }
        return map("realtimeResponseId", UUID.randomUUID().toString(), "scheduleDepartures", map("now", format.format(new Date(nowMillis)),
                "extendedExactDepartures", departures, "extendedIntervalDepartures", new ArrayList<>()));
    }

    /** The model TrackWithStops of a stored track. */
    private Map<String, Object> trackWithStops(String scheduleId, String trackId) {
        List<Map<String, Object>> trackStops = new ArrayList<>();
        for (String stopId : stopIdsByTrack.get(scheduleId + "/" + trackId)) {
            trackStops.add(stops.get(stopId));
        }
        return map("track", findTrack(scheduleId, trackId), "stops", trackStops);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findSchedule(String scheduleId) {
        for (List<Map<String, Object>> schedules : scheduleDeparturesByStop.values()) {
            for (Map<String, Object> scheduleDepartures : schedules) {
                if (((Map<?, ?>) scheduleDepartures.get("schedule")).get("id").equals(scheduleId)) {
                    return (Map<String, Object>) scheduleDepartures.get("schedule");
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findTrack(String scheduleId, String trackId) {
        for (Map<String, Object> trackDepartures : trackDepartures(scheduleId, null)) {
            if (((Map<?, ?>) trackDepartures.get("track")).get("id").equals(trackId)) {
                return (Map<String, Object>) trackDepartures.get("track");
            }
        }
        return null;
    }

    /** The stored departures on a schedule's tracks (the model TrackWithDepartures), at one stop or, with null, at every stop. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> trackDepartures(String scheduleId, String stopId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : scheduleDeparturesByStop.entrySet()) {
            for (Map<String, Object> scheduleDepartures : entry.getValue()) {
                if ((stopId == null || stopId.equals(entry.getKey())) && ((Map<?, ?>) scheduleDepartures.get("schedule")).get("id").equals(scheduleId)) {
                    found.addAll((List<Map<String, Object>>) scheduleDepartures.get("trackDepartures"));
                }
            }
        }
        return found;
    }

    /** GET v1/transit/stops/search: the stops whose name holds the query (the model StopWithSchedules), in the order they were added. */
    public synchronized List<Map<String, Object>> searchStops(String query) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            if (((String) stop.get("name")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                List<Object> schedules = new ArrayList<>();
                for (Map<String, Object> scheduleDepartures : scheduleDeparturesByStop.get(stop.get("id"))) {
                    schedules.add(scheduleDepartures.get("schedule"));
                }
                found.add(map("stop", stop, "schedules", schedules));
            }
        }
        return found;
    }

    /** The model StopWithSchedulesWithDepartures: the stop's departures from now until the given time. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> stopWithDepartures(String stopId, long nowMillis, long untilMillis) {
        SimpleDateFormat format = serverTimeFormat();
        List<Map<String, Object>> schedules = new ArrayList<>();
        for (Map<String, Object> scheduleDepartures : scheduleDeparturesByStop.get(stopId)) {
            List<Map<String, Object>> tracks = new ArrayList<>();
            for (Map<String, Object> trackDepartures : (List<Map<String, Object>>) scheduleDepartures.get("trackDepartures")) {
                List<Map<String, Object>> departures = new ArrayList<>();
                for (Map<String, Object> departure : (List<Map<String, Object>>) trackDepartures.get("exactDepartures")) {
                    long time = format.parse((String) departure.get("time"), new ParsePosition(0)).getTime();
                    if (time >= nowMillis && time <= untilMillis) {
                        departures.add(departure);
                    }
                }
                if (!departures.isEmpty()) {
                    tracks.add(map("track", trackDepartures.get("track"), "exactDepartures", departures,
                            "intervalDepartures", trackDepartures.get("intervalDepartures")));
                }
            }
            if (!tracks.isEmpty()) {
                schedules.add(map("schedule", scheduleDepartures.get("schedule"), "trackDepartures", tracks));
            }
        }
        return map("stop", stops.get(stopId), "now", format.format(new Date(nowMillis)), "scheduleDepartures", schedules);
    }

    /**
     * GET v2/routes: the model RouteSearchResponse for a trip from start to end, leaving at the
     * given time (or arriving at it), or now when no time is given (time in the app's request form,
     * yyyy-MM-dd'T'HH:mm:ssZ). The planner walks: one route of one walking segment along the straight
     * line, at 80 m a minute; before it, a route for each ride (addRide) whose first stop the walk from
     * the start reaches in time and whose last stop is a walk from the end (each walk at most
     * WALK_REACH_SECONDS), and a route for each ride-hailing offer.
     */
    public synchronized Map<String, Object> routes(double startLat, double startLng, String startName, double endLat, double endLng,
            String endName, String time, boolean isArrival, long nowMillis) {
        SimpleDateFormat format = serverTimeFormat();
        int meters = (int) Math.round(distanceMeters(startLat, startLng, endLat, endLng));
        int seconds = Math.max(60, meters * 60 / 80);
        long timeMillis = time == null ? nowMillis : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time, new ParsePosition(0)).getTime();
        String startTime = format.format(new Date(isArrival ? timeMillis - seconds * 1000L : timeMillis));
        String endTime = format.format(new Date(isArrival ? timeMillis : timeMillis + seconds * 1000L));
        Map<String, Object> start = map("coordinate", latLng(startLat, startLng), "name", startName);
        Map<String, Object> end = map("coordinate", latLng(endLat, endLng), "name", endName);
        Map<String, Object> segment = walkingSegment(start, end, startTime, endTime);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> ride : rides) {
            Map<String, Object> from = stopLocation((Map<?, ?>) ride.get("from"));
            Map<String, Object> to = stopLocation((Map<?, ?>) ride.get("to"));
            long departure = (Long) ride.get("departureMillis");
            long arrival = departure + (Integer) ride.get("seconds") * 1000L;
            long leave = departure - walkSeconds(start, from) * 1000L;
            long arrive = arrival + walkSeconds(to, end) * 1000L;
            if (walkSeconds(start, from) <= WALK_REACH_SECONDS && walkSeconds(to, end) <= WALK_REACH_SECONDS
                    && (isArrival ? arrive <= timeMillis : leave >= timeMillis)) {
                String departureTime = format.format(new Date(departure));
                String arrivalTime = format.format(new Date(arrival));
                Map<?, ?> fromLatLng = (Map<?, ?>) from.get("coordinate");
                Map<?, ?> toLatLng = (Map<?, ?>) to.get("coordinate");
                Map<String, Object> exactDeparture = map("time", departureTime, "isRealtime", false, "tags", new ArrayList<>());
                Map<String, Object> transit = map("id", UUID.randomUUID().toString(), "mode", "TRANSIT", "start", from, "end", to,
                        "startTime", departureTime, "endTime", arrivalTime, "shape", encodePolyline((Double) fromLatLng.get("lat"),
                        (Double) fromLatLng.get("lng"), (Double) toLatLng.get("lat"), (Double) toLatLng.get("lng")),
                        "transit", map("schedule", ride.get("schedule"), "track", ride.get("track"), "stops", Arrays.asList(
                                map("stop", ride.get("from")), map("stop", ride.get("to"))), "alternatives", new ArrayList<>(), "exactDeparture", exactDeparture));
                found.add(route(Arrays.asList(walkingSegment(start, from, format.format(new Date(leave)), departureTime), transit,
                        walkingSegment(to, end, arrivalTime, format.format(new Date(arrive)))), leave, arrive, format, Arrays.asList(exactDeparture)));
            }
        }
        for (Map<String, Object> offer : rideHailingOffers) {
            // A ride of each stored ride-hailing product (addRideHailingOffer): its car picks up at the start after its pickup time and drives at 500 m a minute.
            Map<?, ?> product = (Map<?, ?>) offer.get("product");
            int waitSeconds = (Integer) ((Map<?, ?>) offer.get("pickupEta")).get("seconds");
            int driveSeconds = Math.max(60, meters * 60 / 500);
            long leave = isArrival ? timeMillis - (waitSeconds + driveSeconds) * 1000L : timeMillis;
            long pickup = leave + waitSeconds * 1000L;
            long arrive = pickup + driveSeconds * 1000L;
            Map<String, Object> rideHailing = map("provider", rideHailingProviders.get(product.get("providerId")), "productId", product.get("id"),
                    "isSharedRide", product.get("isSharedRide"), "productDisplayName", product.get("displayName"), "priceText", offer.get("displayPrice"));
            found.add(route(Arrays.asList(map("id", UUID.randomUUID().toString(), "mode", "RIDE_HAILING", "start", start, "end", end,
                    "startTime", format.format(new Date(pickup)), "endTime", format.format(new Date(arrive)), "shape", segment.get("shape"),
                    "rideHailing", rideHailing)), leave, arrive, format, new ArrayList<>()));
        }
        found.add(route(Arrays.asList(segment), isArrival ? timeMillis - seconds * 1000L : timeMillis, isArrival ? timeMillis : timeMillis + seconds * 1000L,
                format, new ArrayList<>()));
        found.forEach(route -> route.put("sustainability", routeSustainability(route)));
        found.forEach(this::putRouteDisruptions);
        return map("id", UUID.randomUUID().toString(), "now", format.format(new Date(nowMillis)), "routes", found);
    }

    /** A route (the model Route) of those segments from start to end time. */
    private static Map<String, Object> route(List<Map<String, Object>> segments, long startMillis, long endMillis, SimpleDateFormat format,
            List<Map<String, Object>> firstTransitSegmentExactDepartures) {
        int seconds = (int) ((endMillis - startMillis) / 1000);
        return map("id", UUID.randomUUID().toString(), "isAccessible", true, "segments", segments,
                "startTime", format.format(new Date(startMillis)), "endTime", format.format(new Date(endMillis)),
                "duration", map("seconds", seconds, "text", seconds / 60 + " min"),
                "isAvailable", true, "firstTransitSegmentExactDepartures", firstTransitSegmentExactDepartures, "sustainability", map());
    }

    /** A walking segment (the model RouteSegment) along the straight line between two places (the model Location). */
    private static Map<String, Object> walkingSegment(Map<String, Object> start, Map<String, Object> end, String startTime, String endTime) {
        Map<?, ?> from = (Map<?, ?>) start.get("coordinate");
        Map<?, ?> to = (Map<?, ?>) end.get("coordinate");
        int meters = (int) Math.round(distanceMeters((Double) from.get("lat"), (Double) from.get("lng"), (Double) to.get("lat"), (Double) to.get("lng")));
        String shape = encodePolyline((Double) from.get("lat"), (Double) from.get("lng"), (Double) to.get("lat"), (Double) to.get("lng"));
        Map<String, Object> distance = map("meters", meters, "text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0));
        Map<String, Object> walking = map("distance", distance, "paths", Arrays.asList(map("distance", distance, "start", start, "end", end,
                "startTime", startTime, "endTime", endTime, "shape", shape, "walkType", "REGULAR")));
        return map("id", UUID.randomUUID().toString(), "mode", "WALKING", "start", start, "end", end,
                "startTime", startTime, "endTime", endTime, "shape", shape, "walking", walking);
    }

    /** The seconds of a walk between two places at 80 m a minute, at least a minute. */
    private static int walkSeconds(Map<String, Object> start, Map<String, Object> end) {
        Map<?, ?> from = (Map<?, ?>) start.get("coordinate");
        Map<?, ?> to = (Map<?, ?>) end.get("coordinate");
        return Math.max(60, (int) Math.round(distanceMeters((Double) from.get("lat"), (Double) from.get("lng"), (Double) to.get("lat"), (Double) to.get("lng"))) * 60 / 80);
    }

    /** A stop (the model Stop) as a place (the model Location). */
    private static Map<String, Object> stopLocation(Map<?, ?> stop) {
        return map("coordinate", stop.get("location"), "name", stop.get("name"));
    }

    /**
     * A ride on a schedule's track from one stop to another (both added with addStop), leaving at a
     * time, as a departure of its first stop (addDeparture), and arriving that many seconds later.
     */
    @SuppressWarnings("unchecked")
    public synchronized void addRide(String fromStopId, String toStopId, String scheduleId, String scheduleName, String color, String transportId,
            String trackId, String destination, long departureMillis, int seconds) {
        addDeparture(fromStopId, scheduleId, scheduleName, color, transportId, trackId, destination, departureMillis);
        for (Map<String, Object> scheduleDepartures : scheduleDeparturesByStop.get(fromStopId)) {
            for (Object trackDepartures : (List<?>) scheduleDepartures.get("trackDepartures")) {
                Map<String, Object> schedule = (Map<String, Object>) scheduleDepartures.get("schedule");
                Map<String, Object> track = (Map<String, Object>) ((Map<?, ?>) trackDepartures).get("track");
                if (schedule.get("id").equals(scheduleId) && track.get("id").equals(trackId)) {
                    rides.add(map("from", stops.get(fromStopId), "to", stops.get(toStopId), "schedule", schedule, "track", track,
                            "departureMillis", departureMillis, "seconds", seconds));
                }
            }
        }
    }

    /**
     * POST v1/activetrip/start: the model GetActiveTripStepsResponse for a route (the model Route as
     * the app sends it): its steps (the model ActiveTripStep) are each walk, the wait for each ride and
     * the ride, then the arrival. The trip is kept under a new id for PUT v1/activetrip.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> startActiveTrip(Map<String, Object> route) {
        List<Map<String, Object>> steps = new ArrayList<>();
        Map<String, Object> end = null;
        for (Object item : (List<?>) route.get("segments")) {
            Map<String, Object> segment = (Map<String, Object>) item;
            Map<String, Object> start = (Map<String, Object>) segment.get("start");
            end = (Map<String, Object>) segment.get("end");
            Object startTime = segment.get("startTime");
            Object endTime = segment.get("endTime");
            int seconds = (int) ((serverTimeFormat().parse((String) endTime, new ParsePosition(0)).getTime()
                    - serverTimeFormat().parse((String) startTime, new ParsePosition(0)).getTime()) / 1000);
            Map<String, Object> duration = map("seconds", seconds, "text", seconds / 60 + " min");
            Map<String, Object> transit = (Map<String, Object>) segment.get("transit");
            Map<String, Object> walking = (Map<String, Object>) segment.get("walking");
            if (transit != null) {
                Map<String, Object> schedule = (Map<String, Object>) transit.get("schedule");
                Map<String, Object> track = (Map<String, Object>) transit.get("track");
                List<Map<String, Object>> stops = (List<Map<String, Object>>) transit.get("stops");
                Map<?, ?> from = (Map<?, ?>) start.get("coordinate");
                Map<?, ?> to = (Map<?, ?>) end.get("coordinate");
                int meters = (int) Math.round(distanceMeters((Double) from.get("lat"), (Double) from.get("lng"), (Double) to.get("lat"), (Double) to.get("lng")));
                Map<String, Object> path = map("shape", segment.get("shape"), "duration", duration,
                        "distance", map("meters", meters, "text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0)));
                steps.add(map("title", "Wait for " + schedule.get("name") + " to " + track.get("destination"), "transitWaiting", map(
                        "stop", stops.get(0).get("stop"), "toStop", stops.get(stops.size() - 1).get("stop"),
                        "departures", Arrays.asList(map("schedule", schedule, "destination", track.get("destination"), "time", startTime,
                                "isRealtime", false, "tags", new ArrayList<>(), "duration", waitUntil((String) startTime, System.currentTimeMillis()))),
                        "start", start, "end", start, "startTime", startTime, "endTime", startTime)));
                steps.add(map("title", "Ride " + schedule.get("name") + " to " + end.get("name"), "transit", map("path", path, "schedule", schedule,
                        "track", track, "stops", stops, "alternatives", new ArrayList<>(), "start", start, "end", end,
                        "startTime", startTime, "endTime", endTime, "exactDeparture", transit.get("exactDeparture"), "duration", duration)));
            } else if (walking != null) {
                steps.add(map("title", "Walk to " + end.get("name"), "walking", map("distance", walking.get("distance"), "endsWithEntrance", false,
                        "startsWithExit", false, "start", start, "end", end, "startTime", startTime, "endTime", endTime, "duration", duration)));
            }
        }
        steps.add(map("title", "Arrived at " + (end == null ? "" : end.get("name")), "finished", map("start", end, "end", end,
                "startTime", route.get("endTime"), "endTime", route.get("endTime"))));
        Map<?, ?> duration = (Map<?, ?>) route.get("duration");
        String id = UUID.randomUUID().toString();
        Map<String, Object> trip = map("activeTripId", id, "steps", steps, "startTime", route.get("startTime"), "endTime", route.get("endTime"),
                "duration", map("seconds", ((Number) duration.get("seconds")).intValue(), "text", duration.get("text")), "activeStepIndex", 0);
        activeTrips.put(id, trip);
        return map("activeTripSteps", trip);
    }

    /**
     * PUT v1/activetrip: the kept active trip of that id (the model ActiveTripSteps) at the user's
     * position (the model LatLng; none keeps the active step) and time, or null when there is none.
     * Its active step follows the position (activeStepAt); each waiting step's departure is as far
     * away as its time.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> activeTrip(String activeTripId, Map<?, ?> user, long nowMillis) {
        Map<String, Object> trip = activeTrips.get(activeTripId);
        if (trip == null) {
            return null;
        }
        List<Map<String, Object>> steps = (List<Map<String, Object>>) trip.get("steps");
        if (user != null) {
            trip.put("activeStepIndex", activeStepAt(steps, user));
        }
        for (Map<String, Object> step : steps) {
            Map<?, ?> waiting = (Map<?, ?>) step.get("transitWaiting");
            for (Object departure : waiting == null ? new ArrayList<>() : (List<?>) waiting.get("departures")) {
                ((Map<String, Object>) departure).put("duration", waitUntil((String) ((Map<?, ?>) departure).get("time"), nowMillis));
            }
        }
        return trip;
    }

    /**
     * GET v1/directions/walking: the model WalkPathResponse, a walk from start to end along the
     * straight line at 80 m a minute, as the route planner walks.
     */
    public synchronized Map<String, Object> walkPath(double startLat, double startLng, double endLat, double endLng) {
        int meters = (int) Math.round(distanceMeters(startLat, startLng, endLat, endLng));
        int seconds = Math.max(60, meters * 60 / 80);
        return map("path", map("shape", encodePolyline(startLat, startLng, endLat, endLng),
                "duration", map("seconds", seconds, "text", seconds / 60 + " min"),
                "distance", map("meters", meters, "text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0))));
    }

    /**
     * A ride-hailing provider (the model Provider, its icon named by its id) that needs no account
     * link nor payment, and the offer of one of its products (the model RideHailingBookingOffer)
     * at a price shown as given, its car that many seconds away from the pickup.
     */
    public synchronized void addRideHailingOffer(String providerId, String providerName, String productId, String productName,
            String displayPrice, int pickupSeconds) {
        rideHailingProviders.put(providerId, map("id", providerId, "name", providerName, "color", "#222222", "icon", providerId, "features", map(
                "supportsConnect", false, "supportsRegistration", false, "requiresPayment", true, "connectionNotes", "")));
        rideHailingOffers.add(map("product", map("id", productId, "providerId", providerId, "displayName", productName, "isSharedRide", false),
                "displayPrice", displayPrice, "pickupEta", map("seconds", pickupSeconds)));
    }

    /**
     * POST v1/ondemand/ridehailing/options: the model RideHailingOptionsResponse, the offers of the
     * providers asked for (each with a request context of its own, valid for a minute) and those
     * providers with their requirements for the signed-in user (providerWithRequirements).
     */
    public synchronized Map<String, Object> rideHailingOptions(Collection<String> providerIds, String authorization) {
        List<Map<String, Object>> options = new ArrayList<>();
        List<Map<String, Object>> providers = new ArrayList<>();
        for (Map<String, Object> offer : rideHailingOffers) {
            String providerId = (String) ((Map<?, ?>) offer.get("product")).get("providerId");
            if (providerIds.contains(providerId)) {
                Map<String, Object> requested = new LinkedHashMap<>(offer);
                requested.put("requestContext", UUID.randomUUID().toString());
                options.add(map("offer", requested));
            }
        }
        for (String providerId : providerIds) {
            if (rideHailingProviders.containsKey(providerId)) {
                providers.add(providerWithRequirements(userOfAuthorization(authorization), providerId));
            }
        }
        return map("options", options, "providersWithRequirements", providers, "offerDurationSeconds", 60);
    }

    /** A formatter of the app's server times: the wall clock of the (first) region's time zone, with its offset. */
    private SimpleDateFormat serverTimeFormat() {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(regions.isEmpty() ? "UTC" : (String) regions.get(0).get("timeZone")));
        return format;
    }

    /** The line through the points (latitude, longitude, ...) in Google's encoded polyline format, which the app decodes. */
    private static String encodePolyline(double... latLngs) {
        StringBuilder encoded = new StringBuilder();
        long[] last = new long[2];
        for (int i = 0; i < latLngs.length; i++) {
            long value = Math.round(latLngs[i] * 1e5);
            long step = value - last[i % 2];
            long bits = step < 0 ? ~(step << 1) : step << 1;
            last[i % 2] = value;
            while (bits >= 0x20) {
                encoded.append((char) ((0x20 | (bits & 0x1f)) + 63));
                bits >>= 5;
            }
            encoded.append((char) (bits + 63));
        }
        return encoded.toString();
    }

    /** True when a city of that id (the app's subregion) is served. */
    public synchronized boolean hasCity(String id) {
        for (Map<String, Object> city : cities) {
            if (city.get("id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A transport (the model Transport) of a city's home items. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> findTransport(String id) {
        for (Map<String, Object> city : cities) {
            for (Object item : (List<?>) city.get("homeItems")) {
                for (Object transport : (List<?>) ((Map<?, ?>) item).get("transports")) {
                    if (((Map<?, ?>) transport).get("id").equals(id)) {
                        return (Map<String, Object>) transport;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no transport " + id);
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> findTerm(String key) {
        for (Map<String, Object> term : terms) {
            if (term.get("key").equals(key)) {
                return term;
            }
        }
        return null;
    }

    /** An account the web sign-in signs in with: its redirect gives the code, which the app exchanges for tokens. */
    public synchronized void addUser(String signInCode, String id, String email, String displayName) {
        Map<String, Object> notVerified = map("verificationStatus", "NOT_VERIFIED");
        userIdsBySignInCode.put(signInCode, id);
        usersById.put(id, map(
                "id", id,
                "profile", map("email", email, "displayName", displayName, "gender", "NOT_SPECIFIED"),
                "providerAccounts", new ArrayList<>(),
                "drivingLicence", map("categories", new ArrayList<>(), "verificationStatus", "NOT_VERIFIED"),
                "identity", notVerified,
                "paymentMethods", new ArrayList<>(),
                "requirements", map(
                        "personalDetails", requirement(id, "PERSONAL_DETAILS", true),
                        "phoneNumber", requirement(id, "PHONE_NUMBER", false),
                        "paymentMethod", requirement(id, "PAYMENT_METHOD", false),
                        "drivingLicence", requirement(id, "DRIVING_LICENCE", false),
                        "identity", requirement(id, "IDENTITY", false),
                        "memberships", new ArrayList<>()),
                "memberships", new ArrayList<>(),
                "createdAt", serverTimeFormat().format(new Date()),
                "providerAccountIntents", new ArrayList<>(),
                "restrictedProviders", new ArrayList<>()));
    }

    /**
     * A credit card of the user (the model PaymentMethod with its CreditCardInfo), which the user's profile lists;
     * the first one is the default, and the user's payment method requirement is then fulfilled.
     */
    @SuppressWarnings("unchecked")
    public synchronized void addCreditCard(String userId, String id, String title, String lastNumbers, String expirationDate) {
        Map<String, Object> user = usersById.get(userId);
        List<Map<String, Object>> paymentMethods = (List<Map<String, Object>>) user.get("paymentMethods");
        paymentMethods.add(map("id", id, "type", "CREDIT_CARD", "isDefault", paymentMethods.isEmpty(), "shouldRefreshAfterPurchase", false,
                "canNotBeDeleted", false, "tripPurposes", new ArrayList<>(),
                "creditCard", map("paymentTitle", title, "paymentSubtitle", "**** " + lastNumbers, "expirationDate", expirationDate, "lastNumbers", lastNumbers)));
        fulfilRequirement(userId, "PAYMENT_METHOD");
    }

    /** The sign-in of a code (the model SignInResponse) with new tokens, or null for an unknown code; a code signs in once. */
    public synchronized Map<String, Object> signInWithCode(String code) {
        Map<String, Object> user = usersById.get(userIdsBySignInCode.remove(code));
        if (user == null) {
            return null;
        }
        String accessToken = UUID.randomUUID().toString();
        userIdsByAccessToken.put(accessToken, (String) user.get("id"));
        long hour = 3600_000L;
        SimpleDateFormat format = serverTimeFormat();
        return map("user", user, "authData", map(
                "accessToken", accessToken,
                "refreshToken", newRefreshToken((String) user.get("id")),
                "accessTokenExpiresAt", format.format(new Date(System.currentTimeMillis() + hour)),
                "refreshTokenExpiresAt", format.format(new Date(System.currentTimeMillis() + 24 * hour))));
    }

    /** The user whom the access token was issued to, or null. */
    public synchronized Map<String, Object> userOfToken(String accessToken) {
        String id = userIdsByAccessToken.get(accessToken);
        return id == null ? null : usersById.get(id);
    }

    /** A finished rental trip (the model HistoryRentalItem) of the user, in the history's period of that label. */
    public synchronized void addRentalTrip(String userId, String periodLabel, String id, String title, String providerId, String providerName,
            String date, String startName, String endName, String brandAndModel, String plateNumber, String price) {
        historyByUser.computeIfAbsent(userId, user -> new LinkedHashMap<>()).computeIfAbsent(periodLabel, label -> new ArrayList<>()).add(map("rental", map(
                "id", id, "title", title, "providerId", providerId, "providerName", providerName, "providerColor", "#1B7F3B",
                "providerIcon", providerId, "date", date,
                "start", map("coordinate", latLng(50.11, 8.68), "name", startName),
                "end", map("coordinate", latLng(50.12, 8.66), "name", endName),
                "brandAndModel", brandAndModel, "plateNumber", plateNumber,
                "payment", map("price", price, "priceBreakdowns", new ArrayList<>(), "invoiceUrls", new ArrayList<>(), "isInvoiceAvailable", false))));
    }

    /** GET v1/history (the model HistoryResponse): the trips of the user whom the access token was issued to, or null. */
    public synchronized Map<String, Object> history(String accessToken) {
        String id = userIdsByAccessToken.get(accessToken);
        if (id == null) {
            return null;
        }
        List<Map<String, Object>> periods = new ArrayList<>();
        historyByUser.getOrDefault(id, new LinkedHashMap<>()).forEach((label, items) -> periods.add(map("label", label, "items", new ArrayList<>(items))));
        return map("periods", periods);
    }

    private static Map<String, Object> term(String key, String type, String title, String version, boolean required, String url) {
        Map<String, Object> term = map(
                "key", key,
                "type", type,
                "titleText", map("text", title),
                "accepted", false,
                "acceptedByDefault", false,
                "version", version,
                "required", required,
                "implicit", false,
                "title", title);
        if (url != null) {
            term.put("url", url);
        }
        return term;
    }

    private static Map<String, Object> homeItem(String id, String type, String name, String icon, String color, List<Map<String, Object>> transports) {
        List<Map<String, Object>> filterItems = new ArrayList<>();
        for (Map<String, Object> transport : transports) {
            filterItems.add(map("id", transport.get("id"), "name", transport.get("namePlural"), "icon", transport.get("icon"),
                    "color", transport.get("color"), "transportsIds", Arrays.asList(transport.get("id"))));
        }
        return map("id", id, "type", type, "name", name, "icon", icon, "color", color, "transports", transports,
                "filterItems", filterItems, "providerIds", new ArrayList<>(), "groupTransports", false);
    }

    private static Map<String, Object> transport(String id, String name, String namePlural, String icon, String color) {
        return map("id", id, "name", name, "namePlural", namePlural, "icon", icon, "color", color, "transportType", id.toUpperCase());
    }

    private static Map<String, Object> latLng(double lat, double lng) {
        return map("lat", lat, "lng", lng);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // Provider requirements, refusals and account states (sign-in, requirement and payment checks)
    /** Per provider id: the requirements (RequirementType names) the provider asks of a user, in the order the app shows them. */
    private final Map<String, List<String>> requirementTypesByProvider = new LinkedHashMap<>();
    /** Per user id: the error code that every call of the user gets as a 403 (a suspended or deactivated account). */
    private final Map<String, String> forbiddenCodesByUser = new LinkedHashMap<>();
    /**
     * What a stored provider (sharing, rental or ride-hailing; add it first) requires of a user before a booking:
     * RequirementType names among PERSONAL_DETAILS, PHONE_NUMBER, ADDRESS_DETAILS, PAYMENT_METHOD, DRIVING_LICENCE,
     * IDENTITY. A provider that requires a payment method charges the user's own (its features' requiresPayment); until a run
     * sets them, every provider does.
     */
    @SuppressWarnings("unchecked")
    public synchronized void setProviderRequirements(String providerId, List<String> requirementTypes) {
        requirementTypesByProvider.put(providerId, new ArrayList<>(requirementTypes));
        ((Map<String, Object>) provider(providerId).get("features")).put("requiresPayment", requirementTypes.contains("PAYMENT_METHOD"));
    }

    /** Marks a requirement (a RequirementType name) of the user as met, as the user's verified details or a payment method do. */
    @SuppressWarnings("unchecked")
    public synchronized void fulfilRequirement(String userId, String requirementType) {
        Map<String, Object> requirements = (Map<String, Object>) usersById.get(userId).get("requirements");
        requirements.put(requirementKey(requirementType), requirement(userId, requirementType, true));
    }

    /** An account of the user with a stored provider (the model ProviderAccount), of a ProviderAccountType name such as REGISTERED. */
    @SuppressWarnings("unchecked")
    public synchronized void addProviderAccount(String userId, String providerId, String type) {
        ((List<Map<String, Object>>) usersById.get(userId).get("providerAccounts")).add(map("id", providerId, "type", type));
    }

    /** Suspends the user's account: each call of the user is answered 403 users:identity_provider_account_suspended. */
    public synchronized void suspendUser(String userId) {
        forbiddenCodesByUser.put(userId, "users:identity_provider_account_suspended");
    }

    /** Deactivates the user's account: each call of the user is answered 403 users:identity_provider_account_unregistered. */
    public synchronized void deactivateUser(String userId) {
        forbiddenCodesByUser.put(userId, "users:identity_provider_account_unregistered");
    }

    /** The user of an Authorization header ("Bearer " and an access token the store issued), or null. */
    public synchronized Map<String, Object> userOfAuthorization(String authorization) {
        return authorization == null || !authorization.startsWith("Bearer ") ? null : userOfToken(authorization.substring("Bearer ".length()));
    }

    /** The error body (the model Error) of the 403 that the calls of a suspended or deactivated user get, or null. */
    public synchronized Map<String, Object> forbiddenError(String authorization) {
        Map<String, Object> user = userOfAuthorization(authorization);
        String code = user == null ? null : forbiddenCodesByUser.get((String) user.get("id"));
        return code == null ? null : error(code, "the account of this user is not active");
    }

    /**
     * The answer that refuses a booking or purchase with the provider, as "status" and "body" (the model Error), or null
     * when the call may go on: 401 users:token_invalid_or_expired without a known access token (as AuthorizationInterceptor
     * expects), 403 for a suspended or deactivated user, and 400 ondemand:requirements_missing, carrying the provider's
     * requirements for the user (providerWithRequirements), while one of them is not met or, with a provider that charges,
     * the call's payment method is not one of the user's.
     */
    public synchronized Map<String, Object> refusal(String authorization, String providerId, String paymentMethodId) {
        Map<String, Object> user = userOfAuthorization(authorization);
        if (user == null) {
            return map("status", 401, "body", error("users:token_invalid_or_expired", "no user has this access token"));
        }
        if (forbiddenError(authorization) != null) {
            return map("status", 403, "body", forbiddenError(authorization));
        }
        Map<String, Object> providerWithRequirements = withPaymentMethodChecked(user, providerWithRequirements(user, providerId), paymentMethodId);
        for (Object requirement : providerWithRequirements == null ? new ArrayList<>() : (List<?>) providerWithRequirements.get("requirements")) {
            if (!Boolean.TRUE.equals(((Map<?, ?>) requirement).get("fulfilled"))) {
                Map<String, Object> body = error("ondemand:requirements_missing", "the user does not meet the provider's requirements");
                body.put("providerWithRequirements", providerWithRequirements);
                return map("status", 400, "body", body);
            }
        }
        return null;
    }

    /**
     * The model ProviderWithRequirements of a stored provider: each requirement of the provider as the user's
     * own (the model Requirement), unmet without a user; null for an unknown provider.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> providerWithRequirements(Map<String, Object> user, String providerId) {
        Map<String, Object> provider = provider(providerId);
        if (provider == null) {
            return null;
        }
        List<Map<String, Object>> requirements = new ArrayList<>();
        for (String type : requirementTypesByProvider.getOrDefault(providerId, Arrays.asList("PAYMENT_METHOD"))) {
            Map<String, Object> own = user == null ? null : (Map<String, Object>) ((Map<String, Object>) user.get("requirements")).get(requirementKey(type));
            requirements.add("TERM".equals(type) ? termRequirement(user, providerId)
                    : own != null ? own : requirement(user == null ? "guest" : (String) user.get("id"), type, false));
        }
        Map<String, Object> found = map("provider", provider, "requirements", requirements);
        if (webLoginsByProvider.containsKey(providerId)) {
            found.put("connectionParameters", map("connectionWebFormUrlAndroid", webLoginsByProvider.get(providerId)[0]));
        }
        return found;
    }

    /** GET v1/users/providers/requirements/groups: the stored provider groups, each provider with its requirements for the user (or none). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> providerRequirementGroups(String authorization) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> group : providerGroups) {
            List<Map<String, Object>> providers = new ArrayList<>();
            for (Map<String, Object> entry : (List<Map<String, Object>>) group.get("providersWithRequirements")) {
                providers.add(providerWithRequirements(userOfAuthorization(authorization), (String) ((Map<String, Object>) entry.get("provider")).get("id")));
            }
            Map<String, Object> answered = new LinkedHashMap<>(group);
            answered.put("providersWithRequirements", providers);
            groups.add(answered);
        }
        return groups;
    }

    /** A stored sharing, rental, ticket or ride-hailing provider (the model Provider), else the unstored provider of a sold ticket product, or null. */
    private Map<String, Object> provider(String providerId) {
        Map<String, Object> provider = sharingProviders.get(providerId);
        provider = provider != null ? provider : rentalProviders.get(providerId);
        provider = provider != null ? provider : ticketProviders.getOrDefault(providerId, unstoredTicketProvider(providerId));
        return provider != null ? provider : rideHailingProviders.get(providerId);
    }

    /** A requirement of the user (the model Requirement) of a RequirementType name, with its type object as the app reads it. */
    private static Map<String, Object> requirement(String userId, String type, boolean fulfilled) {
        String key = requirementKey(type);
        Map<String, Object> details = map();
        if ("PERSONAL_DETAILS".equals(type)) {
            details.put("isGenderRequired", true);
        } else if ("PAYMENT_METHOD".equals(type)) {
            details.put("status", fulfilled ? "ALL_IS_WELL" : "MISSING");
        } else if ("DRIVING_LICENCE".equals(type) || "IDENTITY".equals(type)) {
            details.put("status", fulfilled ? "ALL_IS_WELL" : "NOT_SUBMITTED");
        }
        return map("id", userId + "-" + key, "type", type, "fulfilled", fulfilled, key, details);
    }

    /** The key of a requirement type (PAYMENT_METHOD) in the model UserRequirements and of its type object in Requirement (paymentMethod). */
    private static String requirementKey(String type) {
        StringBuilder key = new StringBuilder();
        for (String word : type.toLowerCase(Locale.ROOT).split("_")) {
            key.append(key.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return key.toString();
    }

    private static Map<String, Object> error(String code, String message) {
        return map("errorCode", code, "developerMessage", message, "traceId", UUID.randomUUID().toString());
    }

    // Account: profile update, phone number verification, document verification, activation value and sign-out.
    private final Map<String, String> phoneCodesByUserAndNumber = new LinkedHashMap<>();
    private final Map<String, String> verificationTypesBySession = new LinkedHashMap<>();
    private final java.util.Random codes = new java.util.Random();

    /** POST v1/users/profile/update: takes the values the Profile body holds; the display name follows the first and last name. The User, or null. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> updateProfile(String accessToken, Map<String, Object> profile) {
        Map<String, Object> user = userOfToken(accessToken);
        if (user == null || profile == null) {
            return null;
        }
        Map<String, Object> stored = (Map<String, Object>) user.get("profile");
        profile.forEach((key, value) -> {
            if (!"email".equals(key) && !"displayName".equals(key)) {
                stored.put(key, value);
            }
        });
        if (stored.get("firstName") != null || stored.get("lastName") != null) {
            String first = (String) stored.getOrDefault("firstName", null);
            String last = (String) stored.getOrDefault("lastName", null);
            stored.put("displayName", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
        }
        return user;
    }

    /** POST v1/users/verifyphone without a code: keeps a new four-digit code for the user and number (an SMS would carry it in the template); the User. */
    public synchronized Map<String, Object> sendPhoneCode(String accessToken, String phoneNumber, String template) {
        Map<String, Object> user = userOfToken(accessToken);
        if (user == null || phoneNumber == null || template == null) {
            return null;
        }
        phoneCodesByUserAndNumber.put(user.get("id") + " " + phoneNumber, String.format(Locale.US, "%04d", codes.nextInt(10_000)));
        return user;
    }

    /** The user's birth date as the profile holds it ("yyyy-MM-dd"). */
    @SuppressWarnings("unchecked")
    public synchronized void setBirthDate(String userId, String birthDate) {
        ((Map<String, Object>) usersById.get(userId).get("profile")).put("birthDate", birthDate);
    }

    /** The user's gender as the profile holds it (a Gender name), or none set (null). */
    @SuppressWarnings("unchecked")
    public synchronized void setGender(String userId, String gender) {
        ((Map<String, Object>) usersById.get(userId).get("profile")).put("gender", gender);
    }

    /** The account (the model User) as the backend holds it, or null. */
    public synchronized Map<String, Object> user(String userId) {
        return usersById.get(userId);
    }

    /** The code last sent to the user for the number, or null (a test reads it here, as the person reads the SMS). */
    public synchronized String phoneCode(String userId, String phoneNumber) {
        return phoneCodesByUserAndNumber.get(userId + " " + phoneNumber);
    }

    /** POST v1/users/verifyphone with a code: the User with the number verified, or null for a wrong code. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> verifyPhone(String accessToken, String phoneNumber, String code) {
        Map<String, Object> user = userOfToken(accessToken);
        if (user == null || code == null || !code.equals(phoneCodesByUserAndNumber.get(user.get("id") + " " + phoneNumber))) {
            return null;
        }
        phoneCodesByUserAndNumber.remove(user.get("id") + " " + phoneNumber);
        user.put("phoneNumber", phoneNumber);
        ((Map<String, Object>) ((Map<String, Object>) user.get("requirements")).get("phoneNumber")).put("fulfilled", true);
        return user;
    }

    /**
     * POST v1/users/verification (VerificationResponse): a session of the document check for the document type. The
     * base URL is the third party's page, which the app opens in a web view; nothing here serves it.
     */
    public synchronized Map<String, Object> startVerification(String accessToken, String type) {
        if (userOfToken(accessToken) == null || type == null) {
            return null;
        }
        String sessionId = UUID.randomUUID().toString();
        String sessionToken = UUID.randomUUID().toString();
        verificationTypesBySession.put(sessionId, type);
        return map("providerId", "web-verification", "sessionId", sessionId, "sessionToken", sessionToken, "type", type,
                "baseUrl", "https://verification.invalid/session/" + sessionId + "?token=" + sessionToken);
    }

    /** POST v2/users/verification/complete: the document of a started session is submitted and awaits its check; the User, or null. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> completeVerification(String accessToken, String sessionId, String documentType) {
        Map<String, Object> user = userOfToken(accessToken);
        if (user == null || documentType == null || !documentType.equals(verificationTypesBySession.remove(sessionId))) {
            return null;
        }
        String document = "DRIVING_LICENSE".equals(documentType) ? "drivingLicence" : "identity";
        ((Map<String, Object>) user.get(document)).put("verificationStatus", "PENDING");
        Object requirement = ((Map<String, Object>) ((Map<String, Object>) user.get("requirements")).get(document)).get(document);
        if (requirement instanceof Map) {
            ((Map<String, Object>) requirement).put("status", "PENDING");
        }
        return user;
    }

    /** GET v1/home/activation/value (AccountActivationValue): one item a requirement of the user, available once fulfilled. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> activationValue(String accessToken) {
        Map<String, Object> user = userOfToken(accessToken);
        if (user == null) {
            return null;
        }
        Map<String, Object> requirements = (Map<String, Object>) user.get("requirements");
        String[][] steps = {{"personalDetails", "Personal details", "profile"}, {"phoneNumber", "Phone number", "phone"},
                {"paymentMethod", "Payment method", "payment"}, {"drivingLicence", "Driving licence", "licence"}, {"identity", "Identity document", "identity"}};
        List<Map<String, Object>> items = new ArrayList<>();
        int done = 0;
        for (String[] step : steps) {
            Object requirement = requirements.get(step[0]);
            if (requirement instanceof Map) {
                boolean fulfilled = Boolean.TRUE.equals(((Map<String, Object>) requirement).get("fulfilled"));
                done += fulfilled ? 1 : 0;
                items.add(map("color", fulfilled ? "#1B7F3B" : "#8A8A8A", "icon", step[2], "title", step[1], "isAvailable", fulfilled));
            }
        }
        return map("title", "Activate your account", "subtitle", done + " of " + items.size() + " steps done", "items", items);
    }

    /** POST v1/users/signout (RevokeTokensRequest): the access token is revoked; false when no user has it. */
    public synchronized boolean signOut(String accessToken) {
        return accessToken != null && userIdsByAccessToken.remove(accessToken) != null;
    }

    // Payment methods, the web payment page, trip invoices and legal documents of a signed-in user
    /** The web payment pages started (POST v1/users/payment/external/add) by their address: the user, the method type and the redirects. */
    private final Map<String, Map<String, Object>> paymentPages = new LinkedHashMap<>();
    /** The cards entered on a payment page, by the encrypted payment method its success redirect carries. */
    private final Map<String, Map<String, Object>> enteredCards = new LinkedHashMap<>();
    /** The invoice file of each trip id that has one. */
    private final Map<String, String> invoiceFilesByTrip = new LinkedHashMap<>();

    /** POST v3/users/payment/default (the model UpdateDefaultPaymentMethodResponse): the user's method of that id becomes the default; null when the user has no such method. */
    public synchronized Map<String, Object> setDefaultPaymentMethod(String accessToken, String paymentMethodId) {
        List<Map<String, Object>> methods = paymentMethodsOfToken(accessToken);
        if (methods == null || methods.stream().noneMatch(method -> method.get("id").equals(paymentMethodId))) {
            return null;
        }
        methods.forEach(method -> method.put("isDefault", method.get("id").equals(paymentMethodId)));
        return map("user", userOfToken(accessToken));
    }

    /**
     * POST v1/users/payment/remove: the user without the method of that id (the first one left becomes the default;
     * with none left the payment method requirement is open again); null when the user has no such method.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> removePaymentMethod(String accessToken, String methodId) {
        List<Map<String, Object>> methods = paymentMethodsOfToken(accessToken);
        if (methods == null || !methods.removeIf(method -> method.get("id").equals(methodId))) {
            return null;
        }
        if (!methods.isEmpty() && methods.stream().noneMatch(method -> Boolean.TRUE.equals(method.get("isDefault")))) {
            methods.get(0).put("isDefault", true);
        }
        Map<String, Object> user = userOfToken(accessToken);
        ((Map<String, Object>) ((Map<String, Object>) user.get("requirements")).get("paymentMethod")).put("fulfilled", !methods.isEmpty());
        return user;
    }

    /**
     * POST v1/users/payment/external/add (the model InitiateAddPaymentMethodResponse): a payment page for the user
     * under the base address, which ends on one of the request's redirects; null for an unknown token.
     */
    public synchronized Map<String, Object> startPaymentPage(String accessToken, String baseUrl, Map<String, Object> request) {
        if (userOfToken(accessToken) == null) {
            return null;
        }
        String pspUrl = baseUrl + "payments/page/" + UUID.randomUUID();
        paymentPages.put(pspUrl, map("userId", userIdsByAccessToken.get(accessToken), "type", request.get("type"),
                "successRedirectUrl", request.get("successRedirectUrl"), "failRedirectUrl", request.get("failRedirectUrl")));
        return map("pspUrl", pspUrl);
    }

    /** The card a person enters on the payment page: the page's success redirect, with the encrypted payment method as its query. */
    public synchronized String enterCardOnPaymentPage(String pspUrl, String title, String lastNumbers, String expirationDate) {
        Map<String, Object> page = paymentPages.get(pspUrl);
        String encrypted = UUID.randomUUID().toString();
        enteredCards.put(encrypted, map("userId", page.get("userId"), "type", page.get("type"),
                "title", title, "lastNumbers", lastNumbers, "expirationDate", expirationDate));
        return page.get("successRedirectUrl") + "?" + encrypted;
    }

    /** A card the payment page declines: the page's failure redirect. */
    public synchronized String declineCardOnPaymentPage(String pspUrl) {
        return (String) paymentPages.get(pspUrl).get("failRedirectUrl");
    }

    /** POST v1/users/payment/add: the user with the card entered on their payment page; null when the encrypted method is not theirs or of another type. */
    public synchronized Map<String, Object> addPaymentMethod(String accessToken, String encryptedPaymentMethod, String paymentMethodType) {
        String userId = userIdsByAccessToken.get(accessToken);
        Map<String, Object> card = enteredCards.get(encryptedPaymentMethod);
        if (userId == null || card == null || !userId.equals(card.get("userId")) || !card.get("type").equals(paymentMethodType)) {
            return null;
        }
        enteredCards.remove(encryptedPaymentMethod);
        addCreditCard(userId, UUID.randomUUID().toString(), (String) card.get("title"), (String) card.get("lastNumbers"), (String) card.get("expirationDate"));
        return usersById.get(userId);
    }

    /** A trip purpose (the model TripPurpose) that rides paid with the user's payment method can be booked under. */
    @SuppressWarnings("unchecked")
    public synchronized void addTripPurpose(String userId, String paymentMethodId, String id, String name) {
        for (Map<String, Object> method : (List<Map<String, Object>>) usersById.get(userId).get("paymentMethods")) {
            if (method.get("id").equals(paymentMethodId)) {
                ((List<Map<String, Object>>) method.get("tripPurposes")).add(map("id", id, "name", name));
            }
        }
    }

    /** A region served like the first one (its coordinates, home items and support), under another id, name and country. */
    public synchronized void addRegionLike(String id, String name, String countryId, String countryName) {
        Map<String, Object> region = new LinkedHashMap<>(regions.get(0));
        region.putAll(map("id", id, "name", name, "countryId", countryId, "countryName", countryName));
        regions.add(region);
    }

    /** An invoice of the user's trip: its payment says so, and the history serves its address. */
    @SuppressWarnings("unchecked")
    public synchronized void addInvoice(String userId, String tripId, String fileName) {
        historyByUser.get(userId).values().forEach(items -> items.forEach(item -> item.values().forEach(trip -> {
            if (tripId.equals(((Map<String, Object>) trip).get("id"))) {
                ((Map<String, Object>) ((Map<String, Object>) trip).get("payment")).put("isInvoiceAvailable", true);
                invoiceFilesByTrip.put(tripId, fileName);
            }
        })));
    }

    /** GET v1/history/invoice/{id}/url (the model PresignedInvoiceUrlResponse): the address of the invoice of the user's trip, or null. */
    public synchronized Map<String, Object> invoiceUrl(String accessToken, String baseUrl, String tripId) {
        String userId = userIdsByAccessToken.get(accessToken);
        boolean theirs = userId != null && historyByUser.getOrDefault(userId, new LinkedHashMap<>()).values().stream()
                .anyMatch(items -> items.stream().anyMatch(item -> item.values().stream().anyMatch(trip -> tripId.equals(((Map<?, ?>) trip).get("id")))));
        return theirs && invoiceFilesByTrip.containsKey(tripId) ? map("url", baseUrl + "invoices/" + tripId + "/" + invoiceFilesByTrip.get(tripId)) : null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> paymentMethodsOfToken(String accessToken) {
        Map<String, Object> user = userOfToken(accessToken);
        return user == null ? null : (List<Map<String, Object>>) user.get("paymentMethods");
    }

    // Tickets: purchases, the user's tickets, their activation and the ticket library's tickets.
    /** The bought tickets (the model Ticket) by id, the id of the user who bought each, and each one's code for the ticket library. */
    private final Map<String, Map<String, Object>> boughtTickets = new LinkedHashMap<>();
    private final Map<String, String> ticketOwners = new LinkedHashMap<>();
    private final Map<String, String> ticketCustomerCodes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> ticketProviders = new LinkedHashMap<>();

    /** A ticket provider (the model Provider) whose products addTicketGroup sells; it needs no account link, and a purchase of its products is paid with one of the user's cards. */
    public synchronized void addTicketProvider(String id, String name, String color) {
        ticketProviders.put(id, map("id", id, "name", name, "color", color, "icon", id, "features", map(
                "supportsConnect", false, "supportsRegistration", false, "requiresPayment", true, "connectionNotes", "")));
    }

    /**
     * POST v1/tickets/products/offers/by-route (the model GetTicketProductOffersByRouteRequest): the model
     * TicketProductOffersByRouteResponse, per ticket provider one category of the groups of its products sold in the cities whose
     * bounds hold the stops of the route's transit segments.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> ticketOffersByRoute(Map<String, Object> request) {
        List<String> transitSegmentIds = new ArrayList<>();
        for (Map<String, Object> segment : (List<Map<String, Object>>) request.get("routeSegments")) {
            if (segment.get("transit") != null) {
                transitSegmentIds.add((String) segment.get("id"));
            }
        }
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> provider : ticketProviders.values()) {
            List<Map<String, Object>> groups = ticketGroupsOf((String) provider.get("id"));
            groups.retainAll(ticketGroupsAlong((List<Map<String, Object>>) request.get("routeSegments")));
            if (!groups.isEmpty() && !transitSegmentIds.isEmpty()) {
                Map<String, Object> category = map("name", provider.get("name"), "originalName", provider.get("name"), "iconType", groups.get(0).get("iconType"),
                        "groups", groups, "description", provider.get("name"));
                offers.add(map("provider", provider, "supportsGettingTicketsByRoute", true, "products", Arrays.asList(map(
                        "routeId", request.get("routeId"), "routeSegmentIds", transitSegmentIds, "categories", Arrays.asList(category),
                        "popular", new ArrayList<>(), "other", new ArrayList<>()))));
            }
        }
        return map("providerOffers", offers);
    }

    /**
     * POST v1/tickets/products/by-route (the model GetProductsByRouteRequest): the model TicketProductResponse for a ride from its
     * start stop to its end stop, per ticket provider one category of its groups sold in the cities whose bounds hold both stops.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> ticketProductsByRoute(Map<String, Object> request) {
        Map<String, Object> start = stops.get(((Map<String, Object>) request.get("startStop")).get("id"));
        Map<String, Object> end = stops.get(((Map<String, Object>) request.get("endStop")).get("id"));
        List<Map<String, Object>> providers = new ArrayList<>();
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            Map<String, Object> bounds = (Map<String, Object>) ((Map<String, Object>) city.get("coordinates")).get("bounds");
            Map<String, Object> northEast = (Map<String, Object>) bounds.get("northEast");
            Map<String, Object> southWest = (Map<String, Object>) bounds.get("southWest");
            if (start == null || end == null || !inBox((Map<String, Object>) start.get("location"), northEast, southWest)
                    || !inBox((Map<String, Object>) end.get("location"), northEast, southWest)) {
                continue;
            }
            for (Map<String, Object> provider : cityTicketProviders((String) city.get("id"))) {
                List<Map<String, Object>> groups = new ArrayList<>(ticketGroupsByCity.get(city.get("id")));
                groups.retainAll(ticketGroupsOf((String) provider.get("id")));
                providers.add(provider);
                categories.add(map("name", provider.get("name"), "originalName", provider.get("name"), "iconType", groups.get(0).get("iconType"),
                        "groups", groups, "description", provider.get("name")));
            }
        }
        return map("providers", providers, "categories", categories, "popular", new ArrayList<>(), "other", new ArrayList<>(),
                "supportsGettingTicketsByRoute", true);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> ticketGroupsOf(String providerId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (List<Map<String, Object>> groups : ticketGroupsByCity.values()) {
            for (Map<String, Object> group : groups) {
                for (Map<String, Object> product : (List<Map<String, Object>>) group.get("products")) {
                    if (providerId.equals(product.get("providerId")) && !found.contains(group)) {
                        found.add(group);
                    }
                }
            }
        }
        return found;
    }

    /**
     * POST v1/tickets/buy: the model TicketBuyResponse for the request's items (the model TicketBuyRequest), each bought
     * buyTicketCount times and paid with its paymentMethodId; null for an unknown token or product.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> buyTickets(String accessToken, Map<String, Object> request) {
        String userId = userIdsByAccessToken.get(accessToken);
        List<Map<String, Object>> bought = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) request.get("items")) {
            for (int i = 0; userId != null && i < ((Number) item.get("buyTicketCount")).intValue(); i++) {
                Map<String, Object> ticket = addTicket(userId, (String) item.get("productId"), (String) item.get("departureStopId"));
                if (ticket == null) {
                    return null;
                }
                ticket.put("paymentMethodId", request.get("paymentMethodId"));
                bought.add(ticket);
            }
        }
        return userId == null ? null : map("currentTime", System.currentTimeMillis(), "tickets", ticketsOf(userId), "boughtTickets", bought, "providers", ticketProvidersOf(ticketsOf(userId)));
    }

    /**
     * A ticket (the model Ticket) the user bought of a product sold in a city: unused, to be activated from a departure
     * stop (given here, or when it is activated); null for an unknown product.
     */
    public synchronized Map<String, Object> addTicket(String userId, String productId, String departureStopId) {
        List<Map<String, Object>> groupAndProduct = ticketProduct(productId);
        if (groupAndProduct == null) {
            return null;
        }
        Map<String, Object> group = groupAndProduct.get(0);
        Map<String, Object> product = groupAndProduct.get(1);
        String id = UUID.randomUUID().toString();
        Map<String, Object> ticket = map("id", id, "providerId", product.get("providerId"), "productId", productId,
                "title", group.get("name"), "originalTitle", group.get("originalName"), "iconType", group.get("iconType"),
                "expiryPeriodMillis", 90 * 60_000L, "isRefundable", false, "status", "UNUSED", "information", group.get("description"), "description", group.get("description"),
                "purchasedAt", System.currentTimeMillis(), "customerCode", id.substring(0, 8),
                "product", map("name", group.get("name"), "description", group.get("description"), "properties", product.get("properties"),
                        "arguments", map("stopArgument", map("disableDepartureStopRequirement", false),
                        "activationArgument", map("min", 1, "initial", 1, "max", 1)), "remainingCount", 1));
        if (stops.containsKey(departureStopId)) {
            ticket.put("departureStop", stops.get(departureStopId).get("name"));
        }
        boughtTickets.put(id, ticket);
        ticketOwners.put(id, userId);
        ticketCustomerCodes.put(id, id.substring(0, 8));
        return ticket;
    }

    /** The product group that sells the product of that id and the product, or null. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> ticketProduct(String productId) {
        for (List<Map<String, Object>> groups : ticketGroupsByCity.values()) {
            for (Map<String, Object> group : groups) {
                for (Map<String, Object> product : (List<Map<String, Object>>) group.get("products")) {
                    if (product.get("id").equals(productId)) {
                        return Arrays.asList(group, product);
                    }
                }
            }
        }
        return null;
    }

    /** The provider of the first product a TicketBuyRequest buys, whose requirements the purchase must meet, or null. */
    @SuppressWarnings("unchecked")
    public synchronized String ticketProviderOf(Map<String, Object> request) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) request.get("items");
        List<Map<String, Object>> groupAndProduct = items.isEmpty() ? null : ticketProduct((String) items.get(0).get("productId"));
        return groupAndProduct == null ? null : (String) groupAndProduct.get(1).get("providerId");
    }

    /** GET v1/tickets: the model TicketsResponse, the tickets the user of the token bought, or null for an unknown token. */
    public synchronized Map<String, Object> userTickets(String accessToken) {
        String userId = userIdsByAccessToken.get(accessToken);
        return userId == null ? null : map("currentTime", System.currentTimeMillis(), "tickets", ticketsOf(userId), "providers", ticketProvidersOf(ticketsOf(userId)));
    }

    /** The tickets (the model Ticket) the user bought. */
    public synchronized List<Map<String, Object>> ticketsOf(String userId) {
        List<Map<String, Object>> tickets = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> ticket : boughtTickets.entrySet()) {
            if (userId.equals(ticketOwners.get(ticket.getKey()))) {
                tickets.add(ticket.getValue());
            }
        }
        return tickets;
    }

    /**
     * POST v1/tickets/activate (the model ActivateTicketRequest): the user's unused ticket becomes active from now for its
     * expiry period, from the departure stop; the model TicketsResponse, or null for an unknown token or ticket.
     */
    public synchronized Map<String, Object> activateTicket(String accessToken, Map<String, Object> request) {
        String userId = userIdsByAccessToken.get(accessToken);
        return userId == null || !activateTicketOf(userId, (String) request.get("ticketId"), (String) request.get("departureStopId")) ? null
                : userTickets(accessToken);
    }

    /** The user's unused ticket becomes active from now for its expiry period, from the departure stop; false when there is no such ticket. */
    public synchronized boolean activateTicketOf(String userId, String ticketId, String departureStopId) {
        Map<String, Object> ticket = boughtTickets.get(ticketId);
        if (ticket == null || !userId.equals(ticketOwners.get(ticketId)) || !"UNUSED".equals(ticket.get("status"))) {
            return false;
        }
        long now = System.currentTimeMillis();
        ticket.put("status", "ACTIVE");
        ticket.put("validFrom", now);
        ticket.put("validTo", now + (Long) ticket.get("expiryPeriodMillis"));
        if (stops.containsKey(departureStopId)) {
            ticket.put("departureStop", stops.get(departureStopId).get("name"));
        }
        return true;
    }

    /** GET v1/transit/stops/nearby: the stops (the model StopWithSchedulesWithDepartures) within 5 km, nearest first. */
    public synchronized List<Map<String, Object>> stopsNearby(double lat, double lng, long nowMillis) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            Map<?, ?> location = (Map<?, ?>) stop.get("location");
            double distance = distanceMeters(lat, lng, (Double) location.get("lat"), (Double) location.get("lng"));
            if (distance <= 5000) {
                int at = 0;
                while (at < distances.size() && distances.get(at) < distance) {
                    at++;
                }
                distances.add(at, distance);
                found.add(at, stopWithDepartures((String) stop.get("id"), nowMillis, Long.MAX_VALUE));
            }
        }
        return found;
    }

    /**
     * The ticket library's Ticket of a bought ticket: its meta (the library's TicketMeta) and, with details, its template
     * (TicketTemplate) as JSON texts; null unless the customer code is the ticket's (or none is given).
     */
    public synchronized Map<String, Object> libraryTicket(String id, String customerCode, boolean withTemplate) {
        Map<String, Object> ticket = boughtTickets.get(id);
        if (ticket == null || customerCode != null && !customerCode.equals(ticketCustomerCodes.get(id))) {
            return null;
        }
        SimpleDateFormat format = serverTimeFormat();
        long purchased = (Long) ticket.get("purchasedAt");
        Object validFrom = ticket.get("validFrom") == null ? purchased : ticket.get("validFrom");
        Object validTo = ticket.get("validTo") == null ? purchased + 365 * 24 * 3600_000L : ticket.get("validTo");
        com.squareup.moshi.JsonAdapter<Object> json = new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class);
        Map<String, Object> library = map("ticket_id", id, "meta", json.toJson(map(
                "purchase_id", id, "customer_code", ticketCustomerCodes.get(id), "title", ticket.get("title"), "description", ticket.get("information"),
                "vu_name", ticket.get("providerId"), "anonymous", true,
                "purchase_datetime", format.format(new Date(purchased)), "validity_begin", format.format(new Date(((Number) validFrom).longValue())),
                "validity_end", format.format(new Date(((Number) validTo).longValue())),
                "display_valid_end", format.format(new Date(((Number) validTo).longValue())),
                "display_ticket_template_end", format.format(new Date(((Number) validTo).longValue())))));
        if (withTemplate) {
            library.put("template", json.toJson(map("purchase_id", id, "template_id", ticket.get("productId"), "content", map(
                    "type", "EOS", "images", map(), "styles", map(), "header", map("height", 80, "warn_time", 0, "global", map(
                            "background", map("type", "color", "color", "#1B7F3A"),
                            "top", map("type", "text", "text", ticket.get("title"), "color", "#FFFFFF", "size", 18, "bold", true))),
                    "pages", Arrays.asList("<html><body><h1>" + ticket.get("title") + "</h1><p>" + ticket.get("status") + "</p></body></html>")))));
        }
        return library;
    }

    // Shared vehicle rides: the signed-in user's bookings and their steps, vehicle PINs, provider options, photos, ride ratings.
    private final Map<String, Map<String, Map<String, Object>>> sharingBookingsByUser = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> pinsByVehicle = new LinkedHashMap<>();
    private final Map<String, byte[]> uploadedFiles = new LinkedHashMap<>();
    private final Map<String, String> numbersByVehicle = new LinkedHashMap<>();
    private final Map<String, String[]> webLoginsByProvider = new LinkedHashMap<>();
    private final List<Map<String, Object>> providerManuals = new ArrayList<>();
    private final List<Map<String, Object>> vehicleGroups = new ArrayList<>();
    private final Map<String, String> qrCodesByVehicle = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> providerTermsByProvider = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> providerTermAnswers = new LinkedHashMap<>();
    private final List<Map<String, Object>> rideRatings = new ArrayList<>();

    /**
     * The provider's sharing options (the model SharingProviderOptions) for a VehicleType name: it
     * reserves and leases, a reservation is unlocked or cancelled, a ride paused or ended, a paused ride
     * resumed (LEASE) or ended; an ended ride may need a photo of the vehicle.
     */
    public synchronized void setSharingOptions(String providerId, String vehicleType, boolean photoOnFinish) {
        List<Map<String, Object>> allowed = new ArrayList<>();
        String[][] actions = {{null, "RESERVE"}, {null, "LEASE"}, {"RESERVED", "LEASE"}, {"RESERVED", "CANCEL"},
                {"LEASED", "PAUSE"}, {"LEASED", "FINISH"}, {"PAUSED", "LEASE"}, {"PAUSED", "FINISH"}};
        for (String[] action : actions) {
            Map<String, Object> allowedAction = map("action", action[1]);
            if (action[0] != null) {
                allowedAction.put("bookingStatus", action[0]);
            }
            allowed.add(allowedAction);
        }
        sharingProviders.get(providerId).put("sharingOptions", Arrays.asList(map("vehicleType", vehicleType, "transportIcon", providerId,
                "hasStations", false, "booking", map("allowedActions", allowed, "requiresPhotoOnFinishBooking", photoOnFinish))));
    }

    /** The PIN (the model Pin) that unlocks a vehicle, which its booking shows once the ride has started. */
    public synchronized void setSharedVehiclePin(String vehicleId, String name, String value) {
        pinsByVehicle.put(vehicleId, map("name", name, "value", value));
    }

    /** Keeps a booking that the reservation start gave for the user whom the access token was issued to; false without one. */
    public synchronized boolean keepSharingBooking(String accessToken, Map<String, Object> booking) {
        String userId = userIdsByAccessToken.get(accessToken);
        if (userId == null) {
            return false;
        }
        sharingBookingsByUser.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put((String) booking.get("id"), booking);
        return true;
    }

    /** The ids of the user's sharing bookings, oldest first. */
    public synchronized List<String> sharingBookingIds(String userId) {
        return new ArrayList<>(sharingBookingsByUser.getOrDefault(userId, new LinkedHashMap<>()).keySet());
    }

    /** GET v1/ondemand/sharing/bookings/{id}: the user's booking (the model SharingBooking) as it stands now, or null. */
    public synchronized Map<String, Object> sharingBooking(String accessToken, String bookingId) {
        Map<String, Object> booking = sharingBookingsByUser.getOrDefault(userIdsByAccessToken.get(accessToken), new LinkedHashMap<>()).get(bookingId);
        if (booking == null) {
            return null;
        }
        Map<String, Object> now = new LinkedHashMap<>(booking);
        long startTime = booking.get("startTime") == null ? System.currentTimeMillis() : ((Number) booking.get("startTime")).longValue();
        long endTime = booking.get("finishTime") == null ? System.currentTimeMillis() : ((Number) booking.get("finishTime")).longValue();
        now.put("currentTime", System.currentTimeMillis());
        now.put("timeElapsedSeconds", booking.get("startTime") == null ? 0 : (endTime - startTime) / 1000);
        Map<String, Object> vehicle = new LinkedHashMap<>((Map<String, Object>) booking.get("vehicle"));
        if (pinsByVehicle.containsKey(vehicle.get("id")) && ("LEASED".equals(booking.get("status")) || "PAUSED".equals(booking.get("status")))) {
            vehicle.put("pin", pinsByVehicle.get(vehicle.get("id")));
        }
        now.put("vehicle", vehicle);
        return now;
    }

    /**
     * POST v1/ondemand/sharing/lease/start|pause|resume|end and reservation/cancel: moves the user's
     * booking on (a reservation is leased or cancelled, a ride paused, a paused one resumed, a ride or
     * a paused one ended at the provider's rate, with a rating to give) and gives it as it stands; null
     * when the user has no such booking, "" when the step does not fit its status.
     */
    public synchronized Object stepSharingBooking(String accessToken, String bookingId, String step, String photoUrl) {
        Map<String, Object> booking = sharingBookingsByUser.getOrDefault(userIdsByAccessToken.get(accessToken), new LinkedHashMap<>()).get(bookingId);
        if (booking == null) {
            return null;
        }
        Object status = booking.get("status");
        Map<String, String> next = new LinkedHashMap<>();
        next.put("lease/start RESERVED", "LEASED");
        next.put("reservation/cancel RESERVED", "CANCELED");
        next.put("lease/pause LEASED", "PAUSED");
        next.put("lease/resume PAUSED", "LEASED");
        next.put("lease/start PAUSED", "LEASED");
        next.put("lease/end LEASED", "FINISHED");
        next.put("lease/end PAUSED", "FINISHED");
        String nextStatus = next.get(step + " " + status);
        if (nextStatus == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        booking.put("status", nextStatus);
        booking.remove("timeRemainingSeconds");
        if ("RESERVED".equals(status) && "LEASED".equals(nextStatus)) {
            booking.put("startTime", now);
        }
        if ("FINISHED".equals(nextStatus) || "CANCELED".equals(nextStatus)) {
            booking.put("finishTime", now);
            putSharingPrice(booking, now);
            booking.put("feedbackId", "FINISHED".equals(nextStatus) ? "sharing-" + ((Map<String, Object>) booking.get("provider")).get("id") : null);
            booking.put("photoUrl", photoUrl);
        }
        return sharingBooking(accessToken, bookingId);
    }

    /** Someone else takes a vehicle: it is no longer offered, and neither shown nor booked by number. */
    public synchronized void takeSharedVehicle(String providerId, String vehicleId) {
        sharedVehiclesByProvider.get(providerId).removeIf(vehicle -> vehicle.get("id").equals(vehicleId));
    }

    /** The number written on a vehicle, which a user types to find it. */
    public synchronized void setSharedVehicleNumber(String vehicleId, String number) {
        numbersByVehicle.put(vehicleId, number);
    }

    /** GET v1/ondemand/sharing/vehicle/public: the provider's vehicle (the model OnDemandVehicleResponse) with that number, or null. */
    public synchronized Map<String, Object> sharedVehicleByNumber(String providerId, String number) {
        for (Map<String, Object> vehicle : sharedVehiclesByProvider.getOrDefault(providerId, new ArrayList<>())) {
            if (number != null && number.equals(numbersByVehicle.get(vehicle.get("id")))) {
                return sharedVehicle(providerId, (String) vehicle.get("id"));
            }
        }
        return null;
    }

    /** GET v1/ondemand/sharing/providers: the model SharingProvidersResponse, every sharing provider. */
    public synchronized Map<String, Object> sharingProvidersList() {
        return map("providers", new ArrayList<>(sharingProviders.values()));
    }

    /**
     * A provider whose accounts users link through its web login (features.supportsConnect): the
     * login page at that URL redirects to the app's provider-connect link with the account's code.
     */
    @SuppressWarnings("unchecked")
    public synchronized void addProviderWebLogin(String providerId, String webLoginUrl, String accountCode) {
        ((Map<String, Object>) sharingProviders.get(providerId).get("features")).put("supportsConnect", true);
        webLoginsByProvider.put(providerId, new String[] {webLoginUrl, accountCode});
    }

    /** The provider of the user's sharing booking, whose requirements its lease must meet, or null. */
    @SuppressWarnings("unchecked")
    public synchronized String sharingBookingProvider(String accessToken, String bookingId) {
        Map<String, Object> booking = sharingBooking(accessToken, bookingId);
        return booking == null ? null : (String) ((Map<String, Object>) booking.get("vehicle")).get("providerId");
    }

    /**
     * POST v1/users/provider/connect (the callback URL of the web login, which carries the code) and
     * v1/users/provider/register (no callback): the user (the model User) with a CONNECTED or a
     * REGISTERED account with the provider; null when the provider or the code is unknown.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addProviderAccount(String accessToken, String providerId, String callbackUrl, boolean connect) {
        Map<String, Object> user = userOfToken(accessToken);
        String[] webLogin = webLoginsByProvider.get(providerId);
        boolean known = connect ? webLogin != null && callbackUrl != null && callbackUrl.matches(".*[?&]code=" + Pattern.quote(webLogin[1]) + "(&.*)?")
                : sharingProviders.containsKey(providerId);
        if (user == null || !known) {
            return null;
        }
        ((List<Map<String, Object>>) user.get("providerAccounts")).add(map("id", providerId, "type", connect ? "CONNECTED" : "REGISTERED"));
        return user;
    }

    /**
     * A manual (the model ProviderManualSections) of a provider's vehicles of a VehicleType name in a
     * ProviderGroupType: one "how it works" section of one page, a heading and a text.
     */
    public synchronized void addProviderManual(String providerId, String groupType, String vehicleType, String title, String heading, String text) {
        Map<String, Object> page = map("content", Arrays.asList(map("heading", map("value", heading)), map("paragraph", map("body", text))));
        providerManuals.add(map("title", title, "providerId", providerId, "vehicleType", vehicleType, "providerGroupType", groupType,
                "sections", Arrays.asList(map("id", providerId + "-" + vehicleType, "type", "how_it_works", "title", title, "pages", Arrays.asList(page)))));
    }

    /** GET v1/ondemand/manuals: the model ProviderManualsResponse, every provider's manuals. */
    public synchronized Map<String, Object> providerManuals() {
        return map("providerSections", new ArrayList<>(providerManuals));
    }

    /** A term (the model Term) that a provider's users accept, which a signed-in user's legal list shows under the provider's name. */
    public synchronized void addProviderTerm(String providerId, String key, String title, String version, boolean required) {
        providerTermsByProvider.computeIfAbsent(providerId, id -> new ArrayList<>()).add(term(key, "UNKNOWN", title, version, required, null));
    }

    /**
     * GET v1/app/legal: the model Legal of the user: each platform term with a document an item of its own, then one item a
     * provider with terms, each term with the user's answer; null without a user.
     */
    public synchronized Map<String, Object> legal(String accessToken) {
        String userId = userIdsByAccessToken.get(accessToken);
        if (userId == null) {
            return null;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        terms.stream().filter(term -> term.get("url") != null).forEach(term -> items.add(map("name", term.get("title"), "terms", Arrays.asList(term))));
        providerTermsByProvider.forEach((providerId, terms) -> {
            List<Map<String, Object>> answered = new ArrayList<>();
            for (Map<String, Object> term : terms) {
                Map<String, Object> answer = providerTermAnswers.getOrDefault(userId + " " + providerId, new LinkedHashMap<>()).get(term.get("key"));
                Map<String, Object> withAnswer = new LinkedHashMap<>(term);
                withAnswer.put("accepted", answer != null && term.get("version").equals(answer.get("version")) && Boolean.TRUE.equals(answer.get("accepted")));
                answered.add(withAnswer);
            }
            items.add(map("name", sharingProviders.get(providerId).get("name"), "terms", answered, "providerId", providerId));
        });
        return map("items", items);
    }

    /**
     * POST v1/users/provider/terms (the model UpdateProviderTerms): records the user's answers to the
     * provider's terms and gives the user (the model User); null, recording nothing, when a term key is not the provider's.
     */
    public synchronized Map<String, Object> recordProviderTermAnswers(String accessToken, String providerId, List<Map<String, Object>> answers) {
        Map<String, Object> user = userOfToken(accessToken);
        List<Map<String, Object>> terms = providerTermsByProvider.getOrDefault(providerId, new ArrayList<>());
        for (Map<String, Object> answer : answers) {
            if (terms.stream().noneMatch(term -> term.get("key").equals(answer.get("termKey")))) {
                return null;
            }
        }
        if (user == null) {
            return null;
        }
        Map<String, Map<String, Object>> recorded = providerTermAnswers.computeIfAbsent(user.get("id") + " " + providerId, id -> new LinkedHashMap<>());
        for (Map<String, Object> answer : answers) {
            recorded.put((String) answer.get("termKey"), map("version", answer.get("termVersion"), "accepted", answer.get("accepted")));
        }
        return user;
    }

    /** The user's answers to a provider's terms, by term key. */
    public synchronized Map<String, Map<String, Object>> providerTermAnswers(String userId, String providerId) {
        return new LinkedHashMap<>(providerTermAnswers.getOrDefault(userId + " " + providerId, new LinkedHashMap<>()));
    }

    /** A group of a stored provider's vehicles at one place (the model VehicleGroup), of a VehicleType name; vehicles join it by putSharedVehicleInGroup. */
    public synchronized void addVehicleGroup(String providerId, String id, String name, String vehicleType, double lat, double lng) {
        vehicleGroups.add(map("id", id, "providerId", providerId, "vehicleType", vehicleType, "name", name, "location", latLng(lat, lng)));
    }

    /** Puts a stored vehicle into a stored group: it stands at the group's station. */
    public synchronized void putSharedVehicleInGroup(String providerId, String vehicleId, String groupId) {
        sharedVehiclesByProvider.get(providerId).stream().filter(vehicle -> vehicle.get("id").equals(vehicleId)).forEach(vehicle -> vehicle.put("stationId", groupId));
    }

    /** The provider's groups (the model VehicleGroup) of that type (of every type when none), each with the count of its vehicles. */
    public synchronized List<Map<String, Object>> vehicleGroups(String providerId, String vehicleType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> group : vehicleGroups) {
            if (group.get("providerId").equals(providerId) && (vehicleType == null || vehicleType.equals(group.get("vehicleType")))) {
                Map<String, Object> counted = new LinkedHashMap<>(group);
                counted.put("vehicleCount", sharedVehiclesByProvider.get(providerId).stream().filter(vehicle -> group.get("id").equals(vehicle.get("stationId"))).count());
                found.add(counted);
            }
        }
        return found;
    }

    /** GET v1/ondemand/sharing/vehicle/group: the model VehicleGroupResponse, the group and its vehicles; null when unknown. */
    public synchronized Map<String, Object> vehicleGroup(String providerId, String groupId) {
        for (Map<String, Object> group : vehicleGroups(providerId, null)) {
            if (group.get("id").equals(groupId)) {
                List<Map<String, Object>> vehicles = new ArrayList<>();
                sharedVehiclesByProvider.get(providerId).stream().filter(vehicle -> groupId.equals(vehicle.get("stationId"))).forEach(vehicle -> vehicles.add(map("vehicle", vehicle)));
                return map("provider", sharingProviders.get(providerId), "vehicleGroup", map("group", group), "vehicles", vehicles, "instantUnlockEnabled", false,
                        "zones", new ArrayList<>(), "zoneTypes", new ArrayList<>());
            }
        }
        return null;
    }

    /** The code of the QR label on a vehicle, which the scanner reads. */
    public synchronized void setSharedVehicleQrCode(String vehicleId, String code) {
        qrCodesByVehicle.put(vehicleId, code);
    }

    /** GET v1/ondemand/sharing/vehicle/qr: the vehicle (the model OnDemandVehicleResponse) whose label has that code, or null. */
    public synchronized Map<String, Object> sharedVehicleByQrCode(String code) {
        for (Map.Entry<String, List<Map<String, Object>>> provider : sharedVehiclesByProvider.entrySet()) {
            for (Map<String, Object> vehicle : provider.getValue()) {
                if (code != null && code.equals(qrCodesByVehicle.get(vehicle.get("id")))) {
                    return sharedVehicle(provider.getKey(), (String) vehicle.get("id"));
                }
            }
        }
        return null;
    }

    /**
     * POST v1/ondemand/sharing/map/objects: the model SharingMapResponse, the vehicles and groups of
     * the providers asked for (comma-joined, every provider when none) of the type asked for within the box.
     */
    public synchronized Map<String, Object> sharingMapObjects(String providerIds, String vehicleType, Map<String, Object> northEast, Map<String, Object> southWest) {
        List<String> ids = providerIds == null || providerIds.isEmpty() ? new ArrayList<>() : Arrays.asList(providerIds.split(","));
        List<Map<String, Object>> vehicles = new ArrayList<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> provider : providersWithVehicles(ids, vehicleType)) {
            List<Map<String, Object>> inBox = new ArrayList<>();
            for (Map<String, Object> vehicle : (List<Map<String, Object>>) provider.get("vehicles")) {
                if (inBox((Map<String, Object>) ((Map<String, Object>) vehicle.get("vehicle")).get("location"), northEast, southWest)) {
                    inBox.add(vehicle);
                }
            }
            List<Map<String, Object>> groupsInBox = new ArrayList<>();
            for (Map<String, Object> group : (List<Map<String, Object>>) provider.get("vehicleGroups")) {
                if (inBox((Map<String, Object>) group.get("location"), northEast, southWest)) {
                    groupsInBox.add(group);
                }
            }
            vehicles.add(map("provider", provider.get("provider"), "vehiclesWithWalkDuration", inBox));
            groups.add(map("provider", provider.get("provider"), "vehicleGroups", groupsInBox));
        }
        return map("sharedVehicles", vehicles, "sharedGroups", groups, "zones", new ArrayList<>(), "zoneTypes", new ArrayList<>());
    }

    private static boolean inBox(Map<String, Object> location, Map<String, Object> northEast, Map<String, Object> southWest) {
        double lat = ((Number) location.get("lat")).doubleValue();
        double lng = ((Number) location.get("lng")).doubleValue();
        return lat <= ((Number) northEast.get("lat")).doubleValue() && lat >= ((Number) southWest.get("lat")).doubleValue()
                && lng <= ((Number) northEast.get("lng")).doubleValue() && lng >= ((Number) southWest.get("lng")).doubleValue();
    }

    /** POST v1/ondemand/files: keeps an uploaded file and gives the path it is served at. */
    public synchronized String storeFile(byte[] content) {
        String path = "files/" + UUID.randomUUID();
        uploadedFiles.put(path, content);
        return path;
    }

    /** POST v1/feedback/post-ride: records the rating (the model PostRideFeedbackSubmitRequest) of one of the user's finished rides; false when it is none. */
    public synchronized boolean rateRide(String accessToken, Map<String, Object> rating) {
        Map<String, Object> booking = sharingBookingsByUser.getOrDefault(userIdsByAccessToken.get(accessToken), new LinkedHashMap<>()).get(rating.get("bookingId"));
        if (booking == null || !"FINISHED".equals(booking.get("status"))) {
            return false;
        }
        rideRatings.add(rating);
        return true;
    }

    public synchronized List<Map<String, Object>> rideRatings() {
        return new ArrayList<>(rideRatings);
    }

    // Home map, bookings and feedback configs: the map's pins and objects, the running bookings and active tickets, the happiness and NPS configs and answers.
    /** The home map's pins (the model MapPin). */
    private final List<Map<String, Object>> mapPins = new ArrayList<>();

    /** A pin of the home map (the model MapPin) with one detail, a header and its text. */
    public synchronized void addMapPin(String id, String name, String icon, String color, double lat, double lng, String detailHeader, String detailText) {
        mapPins.add(map("id", id, "location", latLng(lat, lng), "icon", icon, "color", color, "name", name,
                "details", Arrays.asList(map("text", detailText, "header", detailHeader))));
    }

    /** GET v1/home/map/objects/static: the model StaticMapObjects, the pins and no provider tracks. */
    public synchronized Map<String, Object> staticMapObjects() {
        return map("providersWithTracks", new ArrayList<>(), "mapPins", new ArrayList<>(mapPins));
    }

    /**
     * POST v1/home/map/objects: the model MapObjectsResponse, the stops (with their schedules) and
     * the shared vehicles (by provider) inside the bounds; no vehicle groups nor transit vehicles.
     */
    public synchronized Map<String, Object> mapObjects(double north, double east, double south, double west) {
        List<Map<String, Object>> inside = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            if (isInside((Map<?, ?>) stop.get("location"), north, east, south, west)) {
                List<Object> schedules = new ArrayList<>();
                for (Map<String, Object> departures : scheduleDeparturesByStop.get(stop.get("id"))) {
                    schedules.add(departures.get("schedule"));
                }
                inside.add(map("stop", stop, "schedules", schedules));
            }
        }
        List<Map<String, Object>> providers = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> provider : sharingProviders.entrySet()) {
            List<Map<String, Object>> vehicles = new ArrayList<>();
            for (Map<String, Object> vehicle : sharedVehiclesByProvider.get(provider.getKey())) {
                if (isInside((Map<?, ?>) vehicle.get("location"), north, east, south, west)) {
                    vehicles.add(map("vehicle", vehicle));
                }
            }
            if (!vehicles.isEmpty()) {
                providers.add(map("provider", provider.getValue(), "vehiclesWithWalkDuration", vehicles));
            }
        }
        return map("stops", inside, "sharedVehicles", providers, "sharedGroups", new ArrayList<>(), "transitVehicles", new ArrayList<>());
    }

    /**
     * GET v1/bookings (the model BookingsResponse): the running bookings of the user whom the access token was issued to and,
     * by provider (ActiveTickets), the tickets the user bought that are active and not yet expired; or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> bookings(String accessToken, long nowMillis) {
        String id = userIdsByAccessToken.get(accessToken);
        if (id == null) {
            return null;
        }
        Map<String, Map<String, Object>> activeTicketsByProvider = new LinkedHashMap<>();
        for (Map<String, Object> ticket : ticketsOf(id)) {
            if ("ACTIVE".equals(ticket.get("status")) && ((Number) ticket.get("validTo")).longValue() > nowMillis) {
                String providerId = (String) ticket.get("providerId");
                ((List<Object>) activeTicketsByProvider.computeIfAbsent(providerId, provider -> map("currentTime", nowMillis, "providerId", provider,
                        "provider", ticketProviders.getOrDefault(provider, unstoredTicketProvider(provider)), "tickets", new ArrayList<>())).get("tickets")).add(ticket);
            }
        }
        List<Map<String, Object>> activeTickets = new ArrayList<>(activeTicketsByProvider.values());
        List<Map<String, Object>> sharingBookings = new ArrayList<>();
        List<Map<String, Object>> rentalBookings = new ArrayList<>();
        sharingBookingsByUser.getOrDefault(id, new LinkedHashMap<>()).keySet().forEach(bookingId -> addRunning(sharingBookings, sharingBooking(accessToken, bookingId)));
        rentalBookingIds(id).forEach(bookingId -> addRunning(rentalBookings, rentalBooking(id, bookingId)));
        List<Map<String, Object>> rideHailingBookings = new ArrayList<>();
        rideHailingBookingIds(id).forEach(bookingId -> addRunning(rideHailingBookings, rideHailingBooking(id, bookingId)));
        return map("sharingBookings", sharingBookings, "rentalBookings", rentalBookings, "rideHailingBookings", rideHailingBookings,
                "activeTickets", activeTickets, "currentTime", nowMillis, "errors", new ArrayList<>());
    }

    private static void addRunning(List<Map<String, Object>> bookings, Map<String, Object> booking) {
        if (!Arrays.asList("FINISHED", "CANCELED", "CANCELLED").contains(booking.get("status"))) {
            bookings.add(booking);
        }
    }

    /** The happiness rating's config (the model HappinessFeedbackConfigResponse) and the NPS survey's (NpsFeedbackConfigResponse); none until set. */
    private Map<String, Object> happinessConfig;
    private Map<String, Object> npsConfig;
    /** The happiness ratings (POST v1/feedback/happiness) and NPS answers (POST v1/feedback/nps) received, each its request body. */
    private final List<Map<String, Object>> happinessRatings = new ArrayList<>();
    private final List<Map<String, Object>> npsAnswers = new ArrayList<>();

    /** The launches of the app before the happiness prompt may show, and the providers whose tickets never ask. */
    public synchronized void setHappinessConfig(int launchesBeforePrompt, List<String> excludedProviderIds) {
        happinessConfig = map("excludedProvidersIds", new ArrayList<>(excludedProviderIds), "launchesBeforePrompt", launchesBeforePrompt);
    }

    /** Whether the NPS survey is asked for and may show, the days before it first shows and between its prompts. */
    public synchronized void setNpsConfig(boolean requestNps, boolean canBeShown, long firstPromptIntervalDays, long promptIntervalDays) {
        npsConfig = map("requestNps", requestNps, "npsCanBeShown", canBeShown, "npsFirstPromptIntervalDays", firstPromptIntervalDays,
                "npsPromptIntervalDays", promptIntervalDays);
    }

    /** GET v1/feedback/happiness/config, or null when none is set. */
    public synchronized Map<String, Object> happinessConfig() {
        return happinessConfig;
    }

    /** GET v1/feedback/nps/config, or null when none is set. */
    public synchronized Map<String, Object> npsConfig() {
        return npsConfig;
    }

    /** Keeps a happiness rating (the model HappinessFeedbackRateRequest); false when it has no rating. */
    public synchronized boolean recordHappinessRating(Map<String, Object> rating) {
        return rating != null && rating.get("rating") instanceof String && happinessRatings.add(rating);
    }

    public synchronized List<Map<String, Object>> happinessRatings() {
        return new ArrayList<>(happinessRatings);
    }

    /** Keeps an NPS answer (the model NpsFeedbackRateRequest); false when its rating is not 0 to 10. */
    public synchronized boolean recordNpsAnswer(Map<String, Object> answer) {
        Object rating = answer == null ? null : answer.get("rating");
        return rating instanceof Number && ((Number) rating).intValue() >= 0 && ((Number) rating).intValue() <= 10 && npsAnswers.add(answer);
    }

    public synchronized List<Map<String, Object>> npsAnswers() {
        return new ArrayList<>(npsAnswers);
    }

    private static boolean isInside(Map<?, ?> location, double north, double east, double south, double west) {
        double lat = (Double) location.get("lat");
        double lng = (Double) location.get("lng");
        return lat <= north && lat >= south && lng <= east && lng >= west;
    }

    // Station rental bookings and ride-hailing bookings: a rental's times, status and trip; ride-hailing drivers, products, bookings and their updates

    /** The app's booking times (RentalDateFormat): ISO 8601 with an offset written without a colon. */
    private static final String APP_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    /** Rental bookings (the model RentalBooking) and ride-hailing bookings (the model RideHailingBooking) by id, and whose each is. */
    private final Map<String, Map<String, Object>> rentalBookings = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> rideHailingBookings = new LinkedHashMap<>();
    private final Map<String, String> bookingUserIds = new LinkedHashMap<>();
    /** The ride-hailing options requests (their origin and destination) by the request context of each offer given. */
    private final Map<String, Map<String, Object>> rideHailingRequestsByContext = new LinkedHashMap<>();
    /** Per ride-hailing provider id: the driver (the model Driver) and car (the model Car) who take its next booking. */
    private final Map<String, Map<String, Object>> rideHailingDrivers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> rideHailingCars = new LinkedHashMap<>();

    /**
     * POST v1/ondemand/rental/bookings: the model RentalBooking that the user books from the request
     * (the model CreateRentalBookingRequest) for the stored vehicle of that availability, RESERVED
     * unless the request asks for another status, over the trip's times; null when no such vehicle is stored.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> createRentalBooking(String userId, Map<String, Object> request) {
        Map<String, Object> trip = (Map<String, Object>) request.get("trip");
        List<Map<String, Object>> stationAndAvailability = rentalAvailability(request.get("stationAvailabilityId"));
        if (stationAndAvailability == null || trip == null) {
            return null;
        }
        Map<String, Object> station = stationAndAvailability.get(0);
        Map<String, Object> availability = stationAndAvailability.get(1);
        Map<String, Object> toStation = trip.get("toStationId") == null ? station : findRentalStation((String) trip.get("toStationId"));
        String id = UUID.randomUUID().toString();
        Map<String, Object> booking = map("id", id, "provider", rentalProviders.get(station.get("providerId")),
                "status", request.get("initialBookingStatus") == null ? "RESERVED" : request.get("initialBookingStatus"),
                "mode", trip.get("mode"), "currency", "EUR", "currentTime", System.currentTimeMillis(),
                "priceBreakdowns", new ArrayList<>(), "fuelCards", new ArrayList<>(), "feeInfo", map(),
                "paymentMethodId", request.get("paymentMethodId"),
                "from", map("station", station), "to", map("station", toStation), "vehicle", availability.get("vehicle"));
        setRentalTimes(booking, (String) trip.get("startTime"), (String) trip.get("endTime"));
        rentalBookings.put(id, booking);
        bookingUserIds.put(id, userId);
        return rentalBooking(userId, id);
    }

    /** The rental station that offers the availability of that id and the availability, or null. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rentalAvailability(Object availabilityId) {
        for (Map<String, Object> stationWithAvailabilities : rentalStations) {
            for (Map<String, Object> availability : (List<Map<String, Object>>) stationWithAvailabilities.get("availabilities")) {
                if (availability.get("id").equals(availabilityId)) {
                    return Arrays.asList((Map<String, Object>) stationWithAvailabilities.get("station"), availability);
                }
            }
        }
        return null;
    }

    /** The provider of the availability a CreateRentalBookingRequest books, whose requirements the booking must meet, or null. */
    public synchronized String rentalProviderOf(Map<String, Object> request) {
        List<Map<String, Object>> stationAndAvailability = rentalAvailability(request.get("stationAvailabilityId"));
        return stationAndAvailability == null ? null : (String) stationAndAvailability.get(0).get("providerId");
    }

    /** The ids of the user's rental bookings, oldest first. */
    public synchronized List<String> rentalBookingIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : rentalBookings.keySet()) {
            if (userId.equals(bookingUserIds.get(id))) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** GET v1/ondemand/rental/bookings/{id}: the user's rental booking as it is now, or null. */
    public synchronized Map<String, Object> rentalBooking(String userId, String id) {
        Map<String, Object> booking = rentalBookings.get(id);
        if (booking == null || !userId.equals(bookingUserIds.get(id))) {
            return null;
        }
        booking.put("currentTime", System.currentTimeMillis());
        return new LinkedHashMap<>(booking);
    }

    /** PATCH v1/ondemand/rental/bookings/{id}/status: the user's rental booking in the status of the request (the model UpdateRentalBookingStatusRequest; leased, it starts now; finished, it ends and is priced), or null. */
    public synchronized Map<String, Object> updateRentalBookingStatus(String userId, String id, Map<String, Object> request) {
        Map<String, Object> booking = rentalBooking(userId, id);
        if (booking == null || !(request.get("rentalBookingStatus") instanceof String)) {
            return null;
        }
        rentalBookings.get(id).put("status", request.get("rentalBookingStatus"));
        putRentalTimesAndPrice(rentalBookings.get(id), request.get("rentalBookingStatus"));
        return rentalBooking(userId, id);
    }

    /**
     * PATCH v1/ondemand/rental/bookings/{id}/trip: the user's rental booking with the return station
     * and times that the request (the model UpdateRentalBookingTripRequest) changes, or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> updateRentalBookingTrip(String userId, String id, Map<String, Object> request) {
        Map<String, Object> trip = (Map<String, Object>) request.get("trip");
        Map<String, Object> booking = rentalBookings.get(id);
        if (rentalBooking(userId, id) == null || trip == null) {
            return null;
        }
        if (trip.get("toStationId") != null) {
            booking.put("to", map("station", findRentalStation((String) trip.get("toStationId"))));
        }
        SimpleDateFormat server = serverTimeFormat();
        String start = trip.get("startTime") != null ? (String) trip.get("startTime") : appTime(server.parse((String) booking.get("startTime"), new ParsePosition(0)));
        String end = trip.get("endTime") != null ? (String) trip.get("endTime") : appTime(server.parse((String) booking.get("endTime"), new ParsePosition(0)));
        setRentalTimes(booking, start, end);
        return rentalBooking(userId, id);
    }

    /** The booking's start and end from the app's times, in the server's: it may be leased from its start to its end. */
    private void setRentalTimes(Map<String, Object> booking, String appStart, String appEnd) {
        SimpleDateFormat app = new SimpleDateFormat(APP_TIME_PATTERN, Locale.US);
        SimpleDateFormat server = serverTimeFormat();
        String start = server.format(app.parse(appStart, new ParsePosition(0)));
        String end = server.format(app.parse(appEnd, new ParsePosition(0)));
        booking.put("startTime", start);
        booking.put("endTime", end);
        booking.put("restrictions", map("earliestLeaseTime", start, "latestLeaseTime", end));
    }

    private static String appTime(Date date) {
        return new SimpleDateFormat(APP_TIME_PATTERN, Locale.US).format(date);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findRentalStation(String id) {
        for (Map<String, Object> stationWithAvailabilities : rentalStations) {
            Map<String, Object> station = (Map<String, Object>) stationWithAvailabilities.get("station");
            if (station.get("id").equals(id)) {
                return station;
            }
        }
        return null;
    }

    /** Lets a stored rental provider's bookings in a RentalBookingStatus take those actions (RentalBookingAction names), as its options tell the app. */
    @SuppressWarnings("unchecked")
    public synchronized void allowRentalBookingActions(String providerId, String status, String... actions) {
        for (Map<String, Object> option : (List<Map<String, Object>>) rentalProviders.get(providerId).get("rentalOptions")) {
            Map<String, Object> booking = (Map<String, Object>) option.get("booking");
            List<Object> allowed = (List<Object>) booking.computeIfAbsent("allowedActions", key -> new ArrayList<>());
            for (String action : actions) {
                allowed.add(map("bookingStatus", status, "action", action));
            }
        }
    }

    /** The driver and car of a stored ride-hailing provider who take its next booking: the booking then has them on the way to the pickup. */
    public synchronized void addRideHailingDriver(String providerId, String name, String phoneNumber, String smsNumber, String brandAndModel, String plateNumber) {
        rideHailingDrivers.put(providerId, map("name", name, "phoneNumber", phoneNumber, "smsNumber", smsNumber));
        rideHailingCars.put(providerId, map("brandAndModel", brandAndModel, "plateNumber", plateNumber, "bearing", 0.0));
    }

    /** Keeps the origin and destination of an options request (the model RideHailingOptionsRequest) for the request context of each offer that answers it. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> rememberRideHailingRequest(Map<String, Object> request, Map<String, Object> options) {
        for (Map<String, Object> option : (List<Map<String, Object>>) options.get("options")) {
            rideHailingRequestsByContext.put((String) ((Map<String, Object>) option.get("offer")).get("requestContext"), request);
            priceRideHailingOffer((Map<String, Object>) option.get("offer"), request, ((Number) options.get("offerDurationSeconds")).intValue());
        }
        return options;
    }

    /**
     * GET v1/ondemand/ridehailing/products: the model RideHailingProviderWithProducts, the stored
     * ride-hailing provider and the products of its offers; null for an unknown provider.
     */
    public synchronized Map<String, Object> rideHailingProducts(String providerId) {
        if (!rideHailingProviders.containsKey(providerId)) {
            return null;
        }
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> offer : rideHailingOffers) {
            if (providerId.equals(((Map<?, ?>) offer.get("product")).get("providerId"))) {
                products.add(offer.get("product"));
            }
        }
        return map("provider", rideHailingProviders.get(providerId), "products", products);
    }

    /**
     * POST v1/ondemand/ridehailing/bookings: the model CreateRideHailingBookingResponse with the
     * booking of the offer that the request (the model CreateRideHailingBookingRequest) names by its
     * product and request context, from the options' origin to their destination; the provider's
     * driver, if it has one, is on the way. Null when no such offer was given or its offerDurationSeconds have passed.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> createRideHailingBooking(String userId, Map<String, Object> request) {
        Map<String, Object> options = rideHailingOfferValid(request.get("requestContext")) ? rideHailingRequestsByContext.get(request.get("requestContext")) : null;
        for (Map<String, Object> offer : rideHailingOffers) {
            Map<String, Object> product = (Map<String, Object>) offer.get("product");
            if (options == null || !product.get("id").equals(request.get("productId")) || !product.get("providerId").equals(request.get("providerId"))) {
                continue;
            }
            String providerId = (String) product.get("providerId");
            String id = UUID.randomUUID().toString();
            Map<String, Object> driver = rideHailingDrivers.get(providerId);
            Map<String, Object> booking = map("id", id, "status", driver == null ? "REQUESTING" : "DRIVER_ARRIVING",
                    "provider", rideHailingProviders.get(providerId), "productDisplayName", product.get("displayName"),
                    "isSharedRide", product.get("isSharedRide"), "vehicleType", "CAR", "paymentMethodId", request.get("paymentMethodId"),
                    "driver", driver, "car", rideHailingCars.get(providerId), "start", options.get("origin"), "end", options.get("destination"),
                    "pickup", options.get("origin"), "dropoff", options.get("destination"),
                    "etaToPickupSeconds", ((Map<String, Object>) offer.get("pickupEta")).get("seconds"), "currency", "EUR");
            rideHailingBookings.put(id, booking);
            rideHailingBookingTimes.put(id, System.currentTimeMillis());
            bookingUserIds.put(id, userId);
            return map("booking", rideHailingBooking(userId, id));
        }
        return null;
    }

    /** The user's ride-hailing booking as it is now, or null. */
    public synchronized Map<String, Object> rideHailingBooking(String userId, String id) {
        Map<String, Object> booking = rideHailingBookings.get(id);
        if (booking == null || !userId.equals(bookingUserIds.get(id))) {
            return null;
        }
        booking.put("currentTime", System.currentTimeMillis());
        return new LinkedHashMap<>(booking);
    }

    /**
     * POST v1/ondemand/ridehailing/bookings/update: the user's booking with the drop-off that the
     * request (the model UpdateRideHailingBookingRequest) sets or, when it confirms the payment the
     * booking asks for, finished at the confirmed price; null for an unknown booking or payment.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> updateRideHailingBooking(String userId, Map<String, Object> request) {
        String id = (String) request.get("bookingId");
        Map<String, Object> booking = rideHailingBookings.get(id);
        if (rideHailingBooking(userId, id) == null) {
            return null;
        }
        if (request.get("dropoff") != null) {
            booking.put("dropoff", request.get("dropoff"));
        }
        Map<String, Object> confirmation = (Map<String, Object>) request.get("paymentConfirmation");
        if (confirmation != null) {
            Map<String, Object> required = (Map<String, Object>) booking.get("requiredAction");
            Object paymentId = required == null ? null : ((Map<String, Object>) required.get("confirmPayment")).get("paymentId");
            if (paymentId == null || !paymentId.equals(confirmation.get("paymentId"))) {
                return null;
            }
            booking.remove("requiredAction");
            booking.put("status", "FINISHED");
        }
        return rideHailingBooking(userId, id);
    }

    /** POST v1/ondemand/ridehailing/bookings/cancel: the user's booking (the model CancelRideHailingBookingRequest names it) cancelled, or null. */
    public synchronized Map<String, Object> cancelRideHailingBooking(String userId, Map<String, Object> request) {
        String id = (String) request.get("bookingId");
        if (rideHailingBooking(userId, id) == null) {
            return null;
        }
        rideHailingBookings.get(id).put("status", "CANCELLED");
        return rideHailingBooking(userId, id);
    }

    /** The stored ride ends at the drop-off, its trip time since its booking: the booking asks the user to confirm the payment of that price. */
    public synchronized void endRideHailingRide(String bookingId, double price) {
        Map<String, Object> booking = rideHailingBookings.get(bookingId);
        booking.put("status", "RIDING");
        booking.put("price", price);
        booking.put("totalTripTimeSeconds", (int) ((System.currentTimeMillis() - rideHailingBookingTimes.get(bookingId)) / 1000));
        booking.put("requiredAction", map("confirmPayment", map("paymentId", UUID.randomUUID().toString())));
    }

    /** The ids of the user's ride-hailing bookings, oldest first. */
    public synchronized List<String> rideHailingBookingIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : rideHailingBookings.keySet()) {
            if (userId.equals(bookingUserIds.get(id))) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * The "url" data entry of the push message that tells the app of a ride-hailing booking's change:
     * the app's link without its scheme, the booking's JSON in base64 (URL-safe).
     */
    public synchronized String rideHailingBookingPushUrl(String bookingId) {
        String json = new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class).toJson(rideHailingBooking(bookingUserIds.get(bookingId), bookingId));
        return "go/ridehailingbooking?booking=" + java.util.Base64.getUrlEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // Places, route feedback and the public transport map: place search, reverse geocoding, feedback, stops, schedules, sustainability, disruptions
    /** The places the location search finds (the model AutoCompleteLocation with its coordinate) by id, and the ids of those it suggests. */
    private final Map<String, Map<String, Object>> places = new LinkedHashMap<>();
    private final List<String> suggestedPlaceIds = new ArrayList<>();
    /** The route feedback categories (the model RoutesFeedbackCategory) and the feedback entries given (resultId, positive, categoryIds, comments) by id. */
    private final List<Map<String, Object>> routeFeedbackCategories = new ArrayList<>();
    private final Map<String, Map<String, Object>> routeFeedbackEntries = new LinkedHashMap<>();

    /** A place the location search finds by its name or address, of a LocationType name (POI, ADDRESS); a suggested one is also offered unasked. */
    public synchronized void addPlace(String id, String type, String name, String address, double lat, double lng, boolean suggested) {
        places.put(id, map("id", id, "type", type, "name", name, "address", address, "coordinate", latLng(lat, lng)));
        if (suggested) {
            suggestedPlaceIds.add(id);
        }
    }

    /**
     * GET v1/location (q, lat, lng): the model AutoCompleteLocations, the places whose name or address holds the query,
     * nearest to the user's position first when one is given, each without its coordinate (GET v1/location/id gives it).
     */
    public synchronized Map<String, Object> searchPlaces(String query, Double lat, Double lng) {
        List<Map<String, Object>> found = new ArrayList<>();
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        for (Map<String, Object> place : places.values()) {
            if (((String) place.get("name")).toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || ((String) place.get("address")).toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                found.add(place);
            }
        }
        if (lat != null && lng != null) {
            found.sort((a, b) -> Double.compare(distanceTo(a, "coordinate", lat, lng), distanceTo(b, "coordinate", lat, lng)));
        }
        List<Map<String, Object>> locations = new ArrayList<>();
        for (Map<String, Object> place : found) {
            Map<String, Object> location = new LinkedHashMap<>(place);
            location.remove("coordinate");
            locations.add(location);
        }
        return map("locations", locations);
    }

    /** GET v1/location/id/{id}: the stored place (the model AutoCompleteLocation) with its coordinate, or null. */
    public synchronized Map<String, Object> place(String id) {
        return places.get(id);
    }

    /** GET v1/location/suggested: the suggested places as the model Location. */
    public synchronized List<Map<String, Object>> suggestedPlaces() {
        List<Map<String, Object>> suggested = new ArrayList<>();
        for (String id : suggestedPlaceIds) {
            Map<String, Object> place = places.get(id);
            suggested.add(map("coordinate", place.get("coordinate"), "name", place.get("name"), "address", place.get("address")));
        }
        return suggested;
    }

    /** GET v1/location/reverse: the model ReverseGeocodeResponse, the address of the stored place nearest to the coordinate, or null when none is stored. */
    public synchronized Map<String, Object> reverseGeocode(double lat, double lng) {
        Map<String, Object> nearest = null;
        for (Map<String, Object> place : places.values()) {
            if (nearest == null || distanceTo(place, "coordinate", lat, lng) < distanceTo(nearest, "coordinate", lat, lng)) {
                nearest = place;
            }
        }
        return nearest == null ? null : map("address", nearest.get("address"));
    }

    /** A category that a rider can give route results a negative rating in (the model RoutesFeedbackCategory). */
    public synchronized void addRouteFeedbackCategory(String id, String label) {
        routeFeedbackCategories.add(map("id", id, "localizedLabel", label));
    }

    /** GET v1/feedback/routes/config: the model RoutesFeedbackConfig. */
    public synchronized Map<String, Object> routeFeedbackConfig() {
        return map("categories", new ArrayList<>(routeFeedbackCategories));
    }

    /** POST v1/feedback/routes/rate: records a rating of a route search's results as a new feedback entry; the model RoutesFeedbackRateResponse. */
    public synchronized Map<String, Object> rateRoutes(String resultId, Boolean positive) {
        String id = UUID.randomUUID().toString();
        routeFeedbackEntries.put(id, map("resultId", resultId, "positive", positive, "categoryIds", new ArrayList<>(), "comments", new ArrayList<>()));
        return map("feedbackEntryId", id);
    }

    /**
     * POST v1/feedback/routes/category and comment: adds a category (when it is stored) or a comment to the feedback
     * entry of those results; false, adding nothing, for an unknown entry or category.
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean addRouteFeedback(String resultId, String feedbackEntryId, String categoryId, String comment) {
        Map<String, Object> entry = routeFeedbackEntries.get(feedbackEntryId);
        if (entry == null || !entry.get("resultId").equals(resultId)
                || (categoryId != null && routeFeedbackCategories.stream().noneMatch(category -> category.get("id").equals(categoryId)))) {
            return false;
        }
        ((List<String>) entry.get(categoryId != null ? "categoryIds" : "comments")).add(categoryId != null ? categoryId : comment);
        return true;
    }

    /** The route feedback entries given so far (resultId, positive, categoryIds, comments), oldest first. */
    public synchronized List<Map<String, Object>> routeFeedback() {
        return new ArrayList<>(routeFeedbackEntries.values());
    }

    /**
     * POST /v1/transit/map/objects: the model TransitMapObjectsResponse, the stops inside the bounds (the model MapObjectsRequest)
     * that serve one of the transports, each with its schedules (the model StopWithSchedules); no vehicle positions are stored.
     */
    public synchronized Map<String, Object> transitMapObjects(Map<String, Object> bounds, Collection<String> transportIds) {
        Map<?, ?> northEast = (Map<?, ?>) bounds.get("northEast");
        Map<?, ?> southWest = (Map<?, ?>) bounds.get("southWest");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            Map<?, ?> location = (Map<?, ?>) stop.get("location");
            double lat = (Double) location.get("lat");
            double lng = (Double) location.get("lng");
            boolean inside = lat <= (Double) northEast.get("lat") && lat >= (Double) southWest.get("lat")
                    && lng <= (Double) northEast.get("lng") && lng >= (Double) southWest.get("lng");
            if (inside && ((List<?>) stop.get("transportIds")).stream().anyMatch(transportIds::contains)) {
                found.add(stopWithSchedules(stop));
            }
        }
        return map("stops", found, "transitVehicles", new ArrayList<>());
    }

    /** The model StopWithSchedules of a stored stop: the schedules of its departures. */
    private Map<String, Object> stopWithSchedules(Map<String, Object> stop) {
        List<Object> schedules = new ArrayList<>();
        for (Map<String, Object> scheduleDepartures : scheduleDeparturesByStop.get(stop.get("id"))) {
            schedules.add(scheduleDepartures.get("schedule"));
        }
        return map("stop", stop, "schedules", schedules);
    }

    /** GET v1/transit/stops/schedules/nearby: the model NearbyStopsResponse, the stops of every transport within 5 km, nearest first. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> nearbyStopsOfEveryTransport(double lat, double lng, long nowMillis) {
        List<String> transportIds = new ArrayList<>();
        for (Map<String, Object> stop : stops.values()) {
            transportIds.addAll((List<String>) stop.get("transportIds"));
        }
        return nearbyStops(lat, lng, transportIds, nowMillis);
    }

    /**
     * GET v1/transit/schedules/tracks (stopIds, comma-joined): the model ScheduleWithTracks of each schedule that leaves
     * from those stops, with its tracks there; null when no stop is stored.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> schedulesWithTracks(Collection<String> stopIds) {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        for (String stopId : stopIds) {
            for (Map<String, Object> scheduleDepartures : scheduleDeparturesByStop.getOrDefault(stopId, new ArrayList<>())) {
                Map<String, Object> schedule = (Map<String, Object>) scheduleDepartures.get("schedule");
                List<Object> tracks = (List<Object>) found.computeIfAbsent((String) schedule.get("id"),
                        id -> map("schedule", schedule, "tracks", new ArrayList<>())).get("tracks");
                for (Map<String, Object> trackDepartures : (List<Map<String, Object>>) scheduleDepartures.get("trackDepartures")) {
                    if (!tracks.contains(trackDepartures.get("track"))) {
                        tracks.add(trackDepartures.get("track"));
                    }
                }
            }
        }
        return stopIds.stream().anyMatch(stops::containsKey) ? new ArrayList<>(found.values()) : null;
    }

    private static double distanceTo(Map<String, Object> place, String key, double lat, double lng) {
        Map<?, ?> location = (Map<?, ?>) place.get(key);
        return distanceMeters(lat, lng, (Double) location.get("lat"), (Double) location.get("lng"));
    }

    // Route details: the sustainability figures of a route and their source
    private final Map<String, Integer> gramsPerKmByMode = new LinkedHashMap<>();
    private final List<Map<String, Object>> sustainabilitySources = new ArrayList<>();

    /** The grams of CO2 a km of a mode (a RouteSegment mode, or CAR, the trip's comparison) gives, by the last source added. */
    public synchronized void setSustainabilityFactor(String mode, int gramsPerKm) {
        gramsPerKmByMode.put(mode, gramsPerKm);
    }

    /** A source of the sustainability figures (the model SustainabilityInformation); routes name the last one added. */
    public synchronized void addSustainabilitySource(String informationId, String name, String detailsHeader, List<String> detailsItems) {
        sustainabilitySources.add(map("informationId", informationId, "sourceDetails", map("name", name, "detailsHeader", detailsHeader, "detailsItems", detailsItems)));
    }

    /** GET v1/sustainability/information: the model SustainabilityInformationResponse, every source added. */
    public synchronized Map<String, Object> sustainabilityInformation() {
        return map("informationItems", sustainabilitySources);
    }

    /**
     * The model SustainabilityProperties of a route: no figures without a source or a CAR factor; else the
     * leaves (0 to 3) are the share of CO2 the route saves against the same distance by car, each segment's
     * distance (a walk's own, else the straight line) by its mode's factor.
     */
    private Map<String, Object> routeSustainability(Map<String, Object> route) {
        Integer carGramsPerKm = gramsPerKmByMode.get("CAR");
        if (sustainabilitySources.isEmpty() || carGramsPerKm == null || carGramsPerKm == 0) {
            return map();
        }
        double km = 0;
        double grams = 0;
        for (Object item : (List<?>) route.get("segments")) {
            Map<?, ?> segment = (Map<?, ?>) item;
            Map<?, ?> from = (Map<?, ?>) ((Map<?, ?>) segment.get("start")).get("coordinate");
            Map<?, ?> to = (Map<?, ?>) ((Map<?, ?>) segment.get("end")).get("coordinate");
            double segmentKm = segment.get("walking") != null ? (Integer) ((Map<?, ?>) ((Map<?, ?>) segment.get("walking")).get("distance")).get("meters") / 1000.0
                    : distanceMeters((Double) from.get("lat"), (Double) from.get("lng"), (Double) to.get("lat"), (Double) to.get("lng")) / 1000.0;
            km += segmentKm;
            grams += segmentKm * gramsPerKmByMode.getOrDefault((String) segment.get("mode"), carGramsPerKm);
        }
        int leaves = km == 0 ? 3 : (int) Math.max(0, Math.min(3, Math.round(3 * (1 - grams / (km * carGramsPerKm)))));
        return map("index", leaves, "informationId", sustainabilitySources.get(sustainabilitySources.size() - 1).get("informationId"));
    }

    // Route details: a line's disruptions, on the routes and departures that use the line
    private static final List<String> SEVERITIES = Arrays.asList("NOT_AFFECTED", "INFORMATION", "WARNING", "ALERT");
    private final Map<String, List<Map<String, Object>>> disruptionsBySchedule = new LinkedHashMap<>();

    /** A disruption (the model Disruption; severity a DisruptionSeverity name) of a stored line from one time to another. */
    public synchronized void addDisruption(String scheduleId, String eventId, String severity, String title, String description, long fromMillis, long toMillis) {
        SimpleDateFormat format = serverTimeFormat();
        disruptionsBySchedule.computeIfAbsent(scheduleId, id -> new ArrayList<>()).add(map("severity", severity, "fromTime", format.format(new Date(fromMillis)),
                "title", title, "description", description, "toTime", format.format(new Date(toMillis)), "eventId", eventId,
                "affectedSchedules", Arrays.asList(map("schedule", findSchedule(scheduleId)))));
    }

    /** The line's disruptions whose time overlaps the one from start to end, the most severe first. */
    private List<Map<String, Object>> disruptions(Object scheduleId, long startMillis, long endMillis) {
        SimpleDateFormat format = serverTimeFormat();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> disruption : disruptionsBySchedule.getOrDefault(scheduleId, new ArrayList<>())) {
            if (format.parse((String) disruption.get("fromTime"), new ParsePosition(0)).getTime() <= endMillis
                    && format.parse((String) disruption.get("toTime"), new ParsePosition(0)).getTime() >= startMillis) {
                found.add(disruption);
            }
        }
        found.sort((a, b) -> SEVERITIES.indexOf(b.get("severity")) - SEVERITIES.indexOf(a.get("severity")));
        return found;
    }

    /** A route's disruptions: each transit segment gets its line's worst severity in its time, the route the model RouteDisruption of them all. */
    private void putRouteDisruptions(Map<String, Object> route) {
        SimpleDateFormat format = serverTimeFormat();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object item : (List<?>) route.get("segments")) {
            @SuppressWarnings("unchecked") Map<String, Object> segment = (Map<String, Object>) item;
            Map<?, ?> transit = (Map<?, ?>) segment.get("transit");
            List<Map<String, Object>> ofSegment = transit == null ? new ArrayList<>() : disruptions(((Map<?, ?>) transit.get("schedule")).get("id"),
                    format.parse((String) segment.get("startTime"), new ParsePosition(0)).getTime(), format.parse((String) segment.get("endTime"), new ParsePosition(0)).getTime());
            if (!ofSegment.isEmpty()) {
                segment.put("disruption", map("severity", ofSegment.get(0).get("severity")));
                found.addAll(ofSegment);
            }
        }
        found.sort((a, b) -> SEVERITIES.indexOf(b.get("severity")) - SEVERITIES.indexOf(a.get("severity")));
        if (!found.isEmpty()) {
            route.put("disruption", map("severity", found.get(0).get("severity"), "disruptions", found, "title", found.get(0).get("title")));
        }
    }

    /** A stop departures answer (stopDepartures) with the worst severity of each line's disruptions at each departure and on its track. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> withDisruptions(Map<String, Object> answer, long nowMillis) {
        SimpleDateFormat format = serverTimeFormat();
        for (Map<String, Object> scheduleDepartures : (List<Map<String, Object>>) ((Map<String, Object>) answer.get("stopDepartures")).get("scheduleDepartures")) {
            Object scheduleId = ((Map<?, ?>) scheduleDepartures.get("schedule")).get("id");
            for (Map<String, Object> trackDepartures : (List<Map<String, Object>>) scheduleDepartures.get("trackDepartures")) {
                List<Map<String, Object>> now = disruptions(scheduleId, nowMillis, nowMillis);
                if (!now.isEmpty()) {
                    trackDepartures.put("disruption", map("severity", now.get(0).get("severity")));
                }
                ((List<Map<String, Object>>) trackDepartures.get("exactDepartures")).replaceAll(departure -> {
                    long time = format.parse((String) departure.get("time"), new ParsePosition(0)).getTime();
                    List<Map<String, Object>> then = disruptions(scheduleId, time, time);
                    Map<String, Object> copy = new LinkedHashMap<>(departure);
                    if (!then.isEmpty()) {
                        copy.put("disruption", map("severity", then.get(0).get("severity")));
                    }
                    return copy;
                });
            }
        }
        return answer;
    }

    /**
     * GET v1/transit/stops/{stopId}/schedules/departures/realtime: stopDepartures with each line's disruptions
     * (withDisruptions); with toStopId, only the tracks that go on from the stop to that stop (a ride or the track's stops).
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> departuresWithDisruptions(String stopId, String toStopId, long nowMillis, long durationSeconds) {
        Map<String, Object> answer = stopDepartures(stopId, nowMillis, durationSeconds);
        if (answer == null) {
            return null;
        }
        List<Map<String, Object>> schedules = (List<Map<String, Object>>) ((Map<String, Object>) answer.get("stopDepartures")).get("scheduleDepartures");
        for (Map<String, Object> scheduleDepartures : schedules) {
            Object scheduleId = ((Map<?, ?>) scheduleDepartures.get("schedule")).get("id");
            ((List<Map<String, Object>>) scheduleDepartures.get("trackDepartures")).removeIf(trackDepartures -> toStopId != null
                    && !reaches(scheduleId, ((Map<?, ?>) trackDepartures.get("track")).get("id"), stopId, toStopId));
        }
        schedules.removeIf(scheduleDepartures -> ((List<?>) scheduleDepartures.get("trackDepartures")).isEmpty());
        return withDisruptions(answer, nowMillis);
    }

    private boolean reaches(Object scheduleId, Object trackId, String fromStopId, String toStopId) {
        for (Map<String, Object> ride : rides) {
            if (((Map<?, ?>) ride.get("schedule")).get("id").equals(scheduleId) && ((Map<?, ?>) ride.get("track")).get("id").equals(trackId)
                    && ((Map<?, ?>) ride.get("from")).get("id").equals(fromStopId) && ((Map<?, ?>) ride.get("to")).get("id").equals(toStopId)) {
                return true;
            }
        }
        List<String> trackStops = stopIdsByTrack.getOrDefault(scheduleId + "/" + trackId, new ArrayList<>());
        return trackStops.contains(fromStopId) && trackStops.lastIndexOf(toStopId) > trackStops.indexOf(fromStopId);
    }

    // Vehicle subscriptions tab: a city's subscription item

    /** Adds a city's vehicle subscription item (the model HomeItem of type VEHICLE_SUBSCRIPTION): those providers' bookings of vehicles of that type. */
    public synchronized void addVehicleSubscriptionHomeItem(String cityId, String id, String name, String vehicleType, List<String> providerIds) {
        Map<String, Object> item = homeItem(id, "VEHICLE_SUBSCRIPTION", name, "subscription", "#00695C", new ArrayList<>());
        item.put("providerIds", new ArrayList<>(providerIds));
        item.put("sharingVehicleType", vehicleType);
        addToHomeItems(cityId, item);
    }

    // Ride-hailing from the home screen: a city's ride-hailing disc
    /** Adds a ride-hailing disc to a city's home items (the model HomeItem of type HAILING): the pickup of those providers' rides. */
    public synchronized void addRideHailingHomeItem(String cityId, String id, String name, List<String> providerIds) {
        Map<String, Object> item = homeItem(id, "HAILING", name, "hailing", "#222222", new ArrayList<>());
        item.put("providerIds", new ArrayList<>(providerIds));
        addToHomeItems(cityId, item);
    }

    // Ticket products: categories, information texts, valid-from and stop settings, the providers' help.
    /** Per city id: its ticket categories (the model TicketProductCategory) by name, holding groups of ticketGroupsByCity. */
    private final Map<String, Map<String, Map<String, Object>>> ticketCategoriesByCity = new LinkedHashMap<>();

    /** Sells a ticket product group as addTicketGroup does, but listed under a category of the city (made with its first group's icon) instead of as popular. */
    @SuppressWarnings("unchecked")
    public synchronized void addCategoryTicketGroup(String cityId, String category, String id, String name, String iconType, String productId, double price, String currency, String providerId) {
        addTicketGroup(cityId, id, name, iconType, productId, price, currency, providerId);
        List<Map<String, Object>> groups = ticketGroupsByCity.get(cityId);
        Map<String, Object> group = groups.get(groups.size() - 1);
        group.put("isPopular", false);
        Map<String, Object> stored = ticketCategoriesByCity.computeIfAbsent(cityId, city -> new LinkedHashMap<>()).computeIfAbsent(category, named ->
                map("name", named, "originalName", named, "iconType", group.get("iconType"), "groups", new ArrayList<>()));
        ((List<Object>) stored.get("groups")).add(group);
    }

    /** The information text of a sold product (the model TicketProduct's information). */
    public synchronized void setTicketInformation(String productId, String information) {
        ticketProduct(productId).get(1).put("information", information);
    }

    /** When a sold product's ticket may start (the model TicketProductDateArgument): only at once, or on a day (and time) up to maxDaysInAdvance ahead. */
    public synchronized void setTicketValidFrom(String productId, boolean onlyImmediately, boolean includeTime, int maxDaysInAdvance) {
        ticketArguments(productId).put("dateArgument", map("onlyImmediately", onlyImmediately, "includeTime", includeTime, "maxDaysInAdvance", maxDaysInAdvance));
    }

    /** A sold product's departure stop setting (the model TicketProductStopArgument): whether its ticket may go without a departure stop. */
    public synchronized void setTicketStopSetting(String productId, boolean disableDepartureStopRequirement) {
        ticketArguments(productId).put("stopArgument", map("disableDepartureStopRequirement", disableDepartureStopRequirement));
    }

    /** A stored ticket provider's help (the model Provider's faq and supportInfo): its FAQ page and its support phone. */
    public synchronized void setTicketProviderHelp(String providerId, String faqLabel, String faqUrl, String phoneLabel, String phoneNumber) {
        ticketProviders.get(providerId).put("faq", map("label", faqLabel, "webUrl", faqUrl));
        ticketProviders.get(providerId).put("supportInfo", map("label", phoneLabel, "phoneNumber", phoneNumber));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ticketArguments(String productId) {
        return (Map<String, Object>) ticketProduct(productId).get(1).computeIfAbsent("arguments", arguments -> new LinkedHashMap<>());
    }

    private List<Object> ticketCategories(String cityId) {
        return new ArrayList<>(ticketCategoriesByCity.getOrDefault(cityId, new LinkedHashMap<>()).values());
    }

    private static List<Map<String, Object>> popular(List<Map<String, Object>> groups) {
        List<Map<String, Object>> popular = new ArrayList<>(groups);
        popular.removeIf(group -> !Boolean.TRUE.equals(group.get("isPopular")));
        return popular;
    }

    /** The stored ticket providers of the products a city sells, in the order of its groups. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cityTicketProviders(String cityId) {
        List<Map<String, Object>> providers = new ArrayList<>();
        for (Map<String, Object> group : ticketGroupsByCity.getOrDefault(cityId, new ArrayList<>())) {
            for (Map<String, Object> product : (List<Map<String, Object>>) group.get("products")) {
                Map<String, Object> provider = ticketProviders.get(product.get("providerId"));
                if (provider != null && !providers.contains(provider)) {
                    providers.add(provider);
                }
            }
        }
        return providers;
    }

    // Provider registration: a provider that offers new accounts.
    /** Lets users register a new account with a stored sharing provider in the app (its features' supportsRegistration). */
    @SuppressWarnings("unchecked")
    public synchronized void allowProviderRegistration(String providerId) {
        ((Map<String, Object>) sharingProviders.get(providerId).get("features")).put("supportsRegistration", true);
    }

    // Provider onboarding: the onboarding section of a provider's manual.
    /** Gives a provider's manual (addProviderManual) of a VehicleType name an onboarding section of one page, which the vehicle's screen opens until it is completed. */
    public synchronized void addProviderOnboarding(String providerId, String vehicleType, String heading, String text) {
        Map<String, Object> page = map("content", Arrays.asList(map("heading", map("value", heading)), map("paragraph", map("body", text))));
        providerManuals.stream().filter(manual -> providerId.equals(manual.get("providerId")) && vehicleType.equals(manual.get("vehicleType")))
                .forEach(manual -> manual.put("onboarding", map("id", providerId + "-" + vehicleType + "-onboarding", "type", "onboarding", "title", heading, "pages", Arrays.asList(page))));
    }

    // Provider accounts and terms: an account unlinked, a provider's terms as its TERM requirement and in the config.
    /** POST v1/users/provider/disconnect (the model DisconnectProviderRequest): the user (the model User) without the account with the provider; null without one. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> disconnectProviderAccount(String accessToken, String providerId) {
        Map<String, Object> user = userOfToken(accessToken);
        return user != null && ((List<Map<String, Object>>) user.get("providerAccounts")).removeIf(account -> account.get("id").equals(providerId)) ? user : null;
    }

    /** A provider's stored terms, each accepted when the user (or none) accepted its current version. */
    private List<Map<String, Object>> providerTermsOf(Map<String, Object> user, String providerId) {
        Map<String, Map<String, Object>> answers = user == null ? new LinkedHashMap<>() : providerTermAnswers((String) user.get("id"), providerId);
        List<Map<String, Object>> terms = new ArrayList<>();
        for (Map<String, Object> term : providerTermsByProvider.getOrDefault(providerId, new ArrayList<>())) {
            Map<String, Object> answer = answers.get(term.get("key"));
            Map<String, Object> answered = new LinkedHashMap<>(term);
            answered.put("accepted", answer != null && term.get("version").equals(answer.get("version")) && Boolean.TRUE.equals(answer.get("accepted")));
            terms.add(answered);
        }
        return terms;
    }

    /** The provider's TERM requirement of the user (the model Requirement, its TermRequirement's terms): met once each required term is accepted in its current version. */
    private Map<String, Object> termRequirement(Map<String, Object> user, String providerId) {
        List<Map<String, Object>> terms = providerTermsOf(user, providerId);
        boolean met = terms.stream().allMatch(term -> Boolean.TRUE.equals(term.get("accepted")) || !Boolean.TRUE.equals(term.get("required")));
        Map<String, Object> requirement = requirement(user == null ? "guest" : (String) user.get("id"), "TERM", met);
        requirement.put("id", requirement.get("id") + "-" + providerId);
        requirement.put("term", map("terms", terms));
        return requirement;
    }

    /** The config's providerTerms (the model ProviderTerms): each provider with stored terms, as yet accepted by no one. */
    private List<Map<String, Object>> providerTerms() {
        List<Map<String, Object>> providerTerms = new ArrayList<>();
        providerTermsByProvider.keySet().forEach(providerId -> providerTerms.add(map("providerId", providerId, "providerName", provider(providerId).get("name"), "terms", providerTermsOf(null, providerId))));
        return providerTerms;
    }

    // Active trip: the step at the user's position, the wait for a departure, the walk's reach.
    /** The longest walk (seconds at 80 m a minute) that the route planner takes to or from a ride's stop. */
    private static final int WALK_REACH_SECONDS = 15 * 60;
    /** How near (metres) a position counts as at a place, or as near a step as the nearest. */
    private static final double NEAR_METERS = 30;

    /**
     * The index of the active step (the model ActiveTripStep) at a position: of the steps nearest to
     * it (the line from each step's start to its end), the first whose end the user has not reached;
     * a wait or the arrival does not end by place.
     */
    private static int activeStepAt(List<Map<String, Object>> steps, Map<?, ?> position) {
        double[] meters = new double[steps.size()];
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < steps.size(); i++) {
            Map<?, ?> part = stepPart(steps.get(i));
            meters[i] = metersToLine(position, (Map<?, ?>) ((Map<?, ?>) part.get("start")).get("coordinate"),
                    (Map<?, ?>) ((Map<?, ?>) part.get("end")).get("coordinate"));
            nearest = Math.min(nearest, meters[i]);
        }
        for (int i = 0; i < steps.size(); i++) {
            Map<?, ?> end = (Map<?, ?>) ((Map<?, ?>) stepPart(steps.get(i)).get("end")).get("coordinate");
            boolean stays = steps.get(i).containsKey("transitWaiting") || steps.get(i).containsKey("finished");
            if (meters[i] <= nearest + NEAR_METERS && (stays || metersToLine(position, end, end) > NEAR_METERS)) {
                return i;
            }
        }
        return steps.size() - 1;
    }

    /** The part of a step (walking, transitWaiting, transit or finished) that holds its start and end. */
    private static Map<?, ?> stepPart(Map<String, Object> step) {
        for (Object part : step.values()) {
            if (part instanceof Map && ((Map<?, ?>) part).containsKey("start")) {
                return (Map<?, ?>) part;
            }
        }
        throw new IllegalArgumentException("step without a start: " + step.get("title"));
    }

    /** Metres from a position to the straight line between two places (the model LatLng), on a plane around the position. */
    private static double metersToLine(Map<?, ?> position, Map<?, ?> from, Map<?, ?> to) {
        double lat = ((Number) position.get("lat")).doubleValue();
        double lng = ((Number) position.get("lng")).doubleValue();
        double scale = Math.cos(Math.toRadians(lat));
        double ax = (((Number) from.get("lng")).doubleValue() - lng) * scale;
        double ay = ((Number) from.get("lat")).doubleValue() - lat;
        double dx = (((Number) to.get("lng")).doubleValue() - lng) * scale - ax;
        double dy = ((Number) to.get("lat")).doubleValue() - lat - ay;
        double along = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
        return Math.hypot(ax + along * dx, ay + along * dy) * Math.toRadians(6371000);
    }

    /** The wait (the model Duration) from now until a time in the server's form, none once it has passed. */
    private Map<String, Object> waitUntil(String time, long nowMillis) {
        int seconds = (int) Math.max(0, (serverTimeFormat().parse(time, new ParsePosition(0)).getTime() - nowMillis) / 1000);
        return map("seconds", seconds, "text", seconds / 60 + " min");
    }

    /** A city (the model City) without discs over those bounds, centred in them; addHomeItem gives it discs. */
    public synchronized void addCity(String id, String name, double south, double west, double north, double east) {
        Map<String, Object> center = latLng((south + north) / 2, (west + east) / 2);
        addCity(map("id", id, "name", name, "subregionId", id, "homeItems", new ArrayList<>(),
                "coordinates", map("center", center, "bounds", map("northEast", latLng(north, east), "southWest", latLng(south, west)))));
    }

    // Ride-hailing products: what the product details screen shows.
    /** Gives a stored ride-hailing product its description and seats (the model RideHailingProduct) and its provider a FAQ (the model Faq). */
    @SuppressWarnings("unchecked")
    public synchronized void describeRideHailingProduct(String productId, String description, int seatCount, String faqLabel, String faqUrl) {
        for (Map<String, Object> offer : rideHailingOffers) {
            Map<String, Object> product = (Map<String, Object>) offer.get("product");
            if (productId.equals(product.get("id"))) {
                product.put("description", description);
                product.put("seatCount", seatCount);
                rideHailingProviders.get(product.get("providerId")).put("faq", map("label", faqLabel, "webUrl", faqUrl));
            }
        }
    }

    // Priced calls: the user's payment method on each, the providers' rates, the bookings' prices and times.
    /** Per sharing provider id: its price a started minute (0.30 until a run sets another) and whether its reservations are paid. */
    private final Map<String, Double> sharingRatesByProvider = new LinkedHashMap<>();
    private final List<String> paidReservationProviders = new ArrayList<>();
    /** Per rental provider id: its price a started hour (4.00 until a run sets another). */
    private final Map<String, Double> rentalRatesByProvider = new LinkedHashMap<>();
    /** Per ride-hailing booking id: when it was booked; per request context, until when its offer may be booked (milliseconds). */
    private final Map<String, Long> rideHailingBookingTimes = new LinkedHashMap<>();
    private final Map<String, Long> rideHailingOfferDeadlines = new LinkedHashMap<>();
    /** Per ride-hailing product id: its base fare and price a km. */
    private final Map<String, double[]> rideHailingRatesByProduct = new LinkedHashMap<>();

    /**
     * What a stored sharing provider charges a started minute of a ride, and whether a reservation is paid from its start
     * (the options' paidReservation; call it after setSharingOptions) rather than from the ride's.
     */
    @SuppressWarnings("unchecked")
    public synchronized void setSharingRate(String providerId, double pricePerMinute, boolean paidReservation) {
        sharingRatesByProvider.put(providerId, pricePerMinute);
        paidReservationProviders.remove(providerId);
        if (paidReservation) {
            paidReservationProviders.add(providerId);
        }
        for (Map<String, Object> options : (List<Map<String, Object>>) sharingProviders.get(providerId).getOrDefault("sharingOptions", new ArrayList<>())) {
            ((Map<String, Object>) options.get("booking")).put("paidReservation", paidReservation);
        }
    }

    /** What a stored rental provider charges a started hour of a booking, from its lease to its finish; the provider shows it as its rentalPricing. */
    public synchronized void setRentalRate(String providerId, double pricePerHour) {
        rentalRatesByProvider.put(providerId, pricePerHour);
        rentalProviders.get(providerId).put("rentalPricing", map("summary", euros(pricePerHour) + " / h", "details",
                Arrays.asList(map("text", euros(pricePerHour) + " for each started hour")), "currency", "EUR"));
    }

    /**
     * The provider's requirements for the user as they stand for a priced call: with a provider that charges
     * (requiresPayment), its payment method requirement is unmet unless the call's payment method is one of the user's.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> withPaymentMethodChecked(Map<String, Object> user, Map<String, Object> providerWithRequirements, String paymentMethodId) {
        Map<String, Object> provider = providerWithRequirements == null ? null : (Map<String, Object>) providerWithRequirements.get("provider");
        if (provider == null || !Boolean.TRUE.equals(((Map<String, Object>) provider.get("features")).get("requiresPayment"))
                || ((List<Map<String, Object>>) user.get("paymentMethods")).stream().anyMatch(method -> method.get("id").equals(paymentMethodId))) {
            return providerWithRequirements;
        }
        List<Object> requirements = new ArrayList<>();
        for (Map<String, Object> requirement : (List<Map<String, Object>>) providerWithRequirements.get("requirements")) {
            requirements.add("PAYMENT_METHOD".equals(requirement.get("type")) ? requirement((String) user.get("id"), "PAYMENT_METHOD", false) : requirement);
        }
        Map<String, Object> checked = new LinkedHashMap<>(providerWithRequirements);
        checked.put("requirements", requirements);
        return checked;
    }

    /** The id of the default payment method of the user whom the access token was issued to (a provider registration's fee is charged to it), or null. */
    public synchronized String defaultPaymentMethodId(String accessToken) {
        List<Map<String, Object>> methods = paymentMethodsOfToken(accessToken);
        return methods == null ? null : methods.stream().filter(method -> Boolean.TRUE.equals(method.get("isDefault")))
                .map(method -> (String) method.get("id")).findFirst().orElse(null);
    }

    /** The payment method that the user's sharing booking is paid with (its lease is charged to it), or null. */
    public synchronized String sharingBookingPaymentMethod(String accessToken, String bookingId) {
        Map<String, Object> booking = sharingBooking(accessToken, bookingId);
        return booking == null ? null : (String) booking.get("paymentMethodId");
    }

    /** Whether the user's payment method offers the trip purpose; true without a trip purpose. */
    @SuppressWarnings("unchecked")
    public synchronized boolean offersTripPurpose(String accessToken, String paymentMethodId, String tripPurposeId) {
        List<Map<String, Object>> methods = paymentMethodsOfToken(accessToken);
        return tripPurposeId == null || methods != null && methods.stream().anyMatch(method -> method.get("id").equals(paymentMethodId)
                && ((List<Map<String, Object>>) method.get("tripPurposes")).stream().anyMatch(purpose -> tripPurposeId.equals(purpose.get("id"))));
    }

    /** A sharing ride's price (the model SharingBooking's price and purchaseBreakdown): the provider's rate for each started minute since its lease or, where reservations are paid, its reservation. */
    @SuppressWarnings("unchecked")
    private void putSharingPrice(Map<String, Object> booking, long now) {
        String providerId = (String) ((Map<String, Object>) booking.get("provider")).get("id");
        double rate = sharingRatesByProvider.getOrDefault(providerId, 0.30);
        Object from = paidReservationProviders.contains(providerId) ? booking.get("reservationTime") : booking.get("startTime");
        long minutes = from == null ? 0 : (now - ((Number) from).longValue()) / 60_000 + 1;
        booking.put("price", minutes * rate);
        booking.put("purchaseBreakdown", map("total", euros(minutes * rate), "purchaseBreakdownItems",
                Arrays.asList(map("prefix", minutes + " min × " + euros(rate), "suffix", euros(minutes * rate)))));
    }

    /** A rental booking leased now starts now; finished now, it ends now, at its provider's rate for each started hour since its start. */
    @SuppressWarnings("unchecked")
    private void putRentalTimesAndPrice(Map<String, Object> booking, Object status) {
        SimpleDateFormat server = serverTimeFormat();
        long now = System.currentTimeMillis();
        if ("LEASED".equals(status)) {
            booking.put("startTime", server.format(new Date(now)));
        } else if ("FINISHED".equals(status)) {
            long hours = (now - server.parse((String) booking.get("startTime"), new ParsePosition(0)).getTime()) / 3_600_000 + 1;
            double rate = rentalRatesByProvider.getOrDefault((String) ((Map<String, Object>) booking.get("provider")).get("id"), 4.00);
            booking.put("endTime", server.format(new Date(now)));
            booking.put("price", hours * rate);
            booking.put("isPriceFinal", true);
            booking.put("purchaseBreakdown", map("total", euros(hours * rate), "purchaseBreakdownItems",
                    Arrays.asList(map("prefix", hours + " h × " + euros(rate), "suffix", euros(hours * rate)))));
        }
    }

    /** What a stored ride-hailing product charges: a base fare and a price a km from the pickup to the destination. */
    public synchronized void setRideHailingRate(String productId, double baseFare, double pricePerKm) {
        rideHailingRatesByProduct.put(productId, new double[] {baseFare, pricePerKm});
    }

    /**
     * An offer that answers an options request (the model RideHailingOptionsRequest), valid for that many seconds: it
     * arrives at the destination after its pickup time and the drive at 500 m a minute, and with a rate of its product
     * (setRideHailingRate) costs the base fare and the price a km of the drive.
     */
    @SuppressWarnings("unchecked")
    private void priceRideHailingOffer(Map<String, Object> offer, Map<String, Object> request, int validSeconds) {
        rideHailingOfferDeadlines.put((String) offer.get("requestContext"), System.currentTimeMillis() + validSeconds * 1000L);
        Map<String, Object> from = (Map<String, Object>) ((Map<String, Object>) request.get("origin")).get("coordinate");
        Map<String, Object> to = (Map<String, Object>) ((Map<String, Object>) request.get("destination")).get("coordinate");
        if (from == null || to == null) {
            return;
        }
        double meters = distanceMeters(((Number) from.get("lat")).doubleValue(), ((Number) from.get("lng")).doubleValue(),
                ((Number) to.get("lat")).doubleValue(), ((Number) to.get("lng")).doubleValue());
        int pickupSeconds = ((Number) ((Map<String, Object>) offer.get("pickupEta")).get("seconds")).intValue();
        offer.put("destinationEta", map("seconds", pickupSeconds + Math.max(60, (int) (meters * 60 / 500)), "kilometers", meters / 1000));
        double[] rate = rideHailingRatesByProduct.get(((Map<String, Object>) offer.get("product")).get("id"));
        if (rate != null) {
            offer.put("displayPrice", String.format(Locale.ROOT, "EUR %.2f", rate[0] + rate[1] * meters / 1000));
            offer.put("currency", "EUR");
        }
    }

    /** Whether the offer of that request context was given and its offerDurationSeconds have not passed. */
    private boolean rideHailingOfferValid(Object requestContext) {
        Long deadline = rideHailingOfferDeadlines.get(requestContext);
        return deadline != null && System.currentTimeMillis() <= deadline;
    }

    private static String euros(double amount) {
        return String.format(Locale.ROOT, "€%.2f", amount);
    }

    // Tickets by route and the tickets' providers: the groups sold along a route, the providers of a user's tickets.
    /** The ticket groups sold in the cities whose bounds hold every stored stop of the route's transit segments (the model TicketsRouteSegment). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> ticketGroupsAlong(List<Map<String, Object>> segments) {
        List<Map<String, Object>> routeStops = new ArrayList<>();
        for (Map<String, Object> segment : segments) {
            Map<String, Object> transit = (Map<String, Object>) segment.get("transit");
            for (Map<String, Object> stop : transit == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) transit.get("stops")) {
                if (stops.containsKey(stop.get("id"))) {
                    routeStops.add(stops.get(stop.get("id")));
                }
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            Map<String, Object> bounds = (Map<String, Object>) ((Map<String, Object>) city.get("coordinates")).get("bounds");
            boolean holdsAll = !routeStops.isEmpty();
            for (Map<String, Object> stop : routeStops) {
                holdsAll &= inBox((Map<String, Object>) stop.get("location"), (Map<String, Object>) bounds.get("northEast"), (Map<String, Object>) bounds.get("southWest"));
            }
            if (holdsAll) {
                groups.addAll(ticketGroupsByCity.getOrDefault(city.get("id"), new ArrayList<>()));
            }
        }
        return groups;
    }

    /** The stored ticket providers (the model Provider) of the tickets, each once. */
    private List<Map<String, Object>> ticketProvidersOf(List<Map<String, Object>> tickets) {
        List<Map<String, Object>> providers = new ArrayList<>();
        for (Map<String, Object> ticket : tickets) {
            Map<String, Object> provider = ticketProviders.get(ticket.get("providerId"));
            if (provider != null && !providers.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    // Token refresh: an expired access token is renewed with the refresh token of the sign-in.
    /** The user id of each refresh token that a sign-in or a refresh gave, until it is used or revoked. */
    private final Map<String, String> userIdsByRefreshToken = new LinkedHashMap<>();

    private String newRefreshToken(String userId) {
        String refreshToken = UUID.randomUUID().toString();
        userIdsByRefreshToken.put(refreshToken, userId);
        return refreshToken;
    }

    /** Lets the user's access tokens expire: calls with them get 401 users:token_invalid_or_expired, the refresh token still works. */
    public synchronized void expireAccessToken(String userId) {
        userIdsByAccessToken.values().removeIf(userId::equals);
    }

    /** Revokes the user's session: the access tokens expire and the refresh tokens are refused too. */
    public synchronized void revokeSession(String userId) {
        expireAccessToken(userId);
        userIdsByRefreshToken.values().removeIf(userId::equals);
    }

    /** POST v1/users/refreshtoken: new tokens (the model AuthData) for a refresh token the store gave, which is used up; else null. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> refreshToken(String refreshToken) {
        String userId = refreshToken == null ? null : userIdsByRefreshToken.remove(refreshToken);
        if (userId == null) {
            return null;
        }
        String code = UUID.randomUUID().toString();
        userIdsBySignInCode.put(code, userId);
        return (Map<String, Object>) signInWithCode(code).get("authData");
    }

    // Ticket purchases without a card: the provider of a sold ticket product that no run stored, a card removed outside the app
    /**
     * The provider (the model Provider, named by its id) that a sold ticket product names (addTicketGroup) while no run
     * stored it (addTicketProvider): it charges, as every provider does until a run says otherwise; null when no product names it.
     */
    private Map<String, Object> unstoredTicketProvider(String providerId) {
        return providerId == null || ticketGroupsOf(providerId).isEmpty() ? null : map("id", providerId, "name", providerId, "color", "#757575",
                "icon", providerId, "features", map("supportsConnect", false, "supportsRegistration", false, "requiresPayment", true, "connectionNotes", ""));
    }

    /** Removes the user's card outside the app (as on another device): an app that loaded the user before still offers it. */
    @SuppressWarnings("unchecked")
    public synchronized void removeCreditCard(String userId, String id) {
        ((List<Map<String, Object>>) usersById.get(userId).get("paymentMethods")).removeIf(method -> method.get("id").equals(id));
    }

    // Signing in again: a sign-in code is used up by its sign-in.
    /** Another sign-in code of a user that the store holds. */
    public synchronized void addSignInCode(String signInCode, String userId) {
        userIdsBySignInCode.put(signInCode, userId);
    }
}
