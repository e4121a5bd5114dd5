package com.vallato.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the data of the app's backend (the service behind the wrapper_url setting): the
 * regions and cities it serves, the platform terms and how they are grouped for display, the in-app
 * notifications with the term that a user must have accepted to see each, the accessibility
 * declaration, the post-ride feedback ratings and the ticket products of each city. BackendServer
 * answers from it. Values are JSON-ready maps and lists, in the field names of the app's models.
 */
public final class BackendStore {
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
        return map("regions", new ArrayList<>(regions), "cities", new ArrayList<>(cities), "terms", new ArrayList<>(terms), "providerTerms", new ArrayList<>());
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

    /** GET v1/tickets/products: the model TicketProductResponse of a city, its groups all popular. */
    public synchronized Map<String, Object> ticketProducts(String cityId) {
        List<Map<String, Object>> groups = ticketGroupsByCity.getOrDefault(cityId, new ArrayList<>());
        return map("providers", new ArrayList<>(), "categories", new ArrayList<>(), "popular", new ArrayList<>(groups), "other", new ArrayList<>(), "subregionId", cityId);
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

    private Map<String, Object> findTerm(String key) {
        for (Map<String, Object> term : terms) {
            if (term.get("key").equals(key)) {
                return term;
            }
        }
        return null;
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
}
