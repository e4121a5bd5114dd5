/*
 * Plays the app's backend on this machine: a JDK HttpServer on the loopback address and a port the
 * system picks, whose single handler answers from an in-memory BackendStore. Each request is
 * logged as "METHOD path" and then matched in a fixed order: first the POST, PUT and PATCH calls
 * and the signed-in user's calls, and last the read-only GETs in answer. The first branch that
 * matches responds. Unmatched non-GET calls get 405, unmatched GETs get 404, and a
 * RuntimeException in any branch becomes a 500 with the app's error body.
 */
package com.vallato.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (the service behind the wrapper_url setting, default resource
 * api_wrapper_url) on this machine: a plain JDK HTTP server that answers the calls of the app's
 * start from a BackendStore, and records the terms an install accepts. start() takes a free port on the loopback address; point the app's
 * wrapper_url preference (app_settings.xml) at getBaseUrl(). Unknown paths get 404 with the
 * app's Error body.
 */
public final class BackendServer {
    private final BackendStore store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(BackendStore store, HttpServer server, ExecutorService executor) {
        this.store = store;
        this.server = server;
        this.executor = executor;
    }

    public static BackendServer start() throws IOException {
        return start(BackendStore.withSampleRegion());
    }

    public static BackendServer start(BackendStore store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-server");
            thread.setDaemon(true);
            return thread;
        });
        BackendServer backend = new BackendServer(store, server, executor);
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    public BackendStore getStore() {
        return store;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL with its trailing slash, as Retrofit wants it. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    /** Every request served so far, as "METHOD path". */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(method + " " + path);
        byte[] requestBytes = exchange.getRequestBody().readAllBytes();
        String requestBody = new String(requestBytes, StandardCharsets.UTF_8);
        try {
            // Every call of a suspended or deactivated user but the sign-out is refused as ForbiddenInterceptor expects.
            Map<String, Object> forbidden = store.forbiddenError(exchange.getRequestHeaders().getFirst("Authorization"));
            if (forbidden != null && !"v1/users/signout".equals(path)) {
                respond(exchange, 403, forbidden);
                return;
            }
            if ("GET".equals(method) && "v1/users/providers/requirements/groups".equals(path)) {
                respond(exchange, 200, store.providerRequirementGroups(exchange.getRequestHeaders().getFirst("Authorization")));
                return;
            }
            if ("v1/users/provider/requirements".equals(path)) {
                // A provider's requirements for the signed-in user: GET with the providerId query, or POST with the model ProviderRequirementRequest.
                Map<String, Object> request = "POST".equals(method) ? (Map<String, Object>) parseJson(requestBody) : null;
                Map<String, Object> user = store.userOfAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
                Map<String, Object> requirements = user == null ? null
                        : store.providerWithRequirements(user, request != null ? (String) request.get("providerId") : query.get("providerId"));
                respond(exchange, user == null ? 401 : requirements == null ? 404 : 200, user == null ? error("users:token_invalid_or_expired", "no user has this access token")
                        : requirements == null ? error("NOT_FOUND", "no such provider") : requirements);
                return;
            }
            if ("POST".equals(method) && "v1/users/terms".equals(path)) {
                Map<String, Object> update = (Map<String, Object>) parseJson(requestBody);
                List<Map<String, Object>> answers = update == null ? null : (List<Map<String, Object>>) update.get("terms");
                if (answers == null || !store.recordTermAnswers((String) update.get("installId"), answers)) {
                    respond(exchange, 400, error("INVALID_TERMS", "unknown or missing terms"));
                } else {
                    respond(exchange, 200, BackendStore.map("success", true));
                }
                return;
            }
            if ("POST".equals(method) && "v1/transit/stops/schedules/nearby/realtime".equals(path)) {
                // The body is the model StopsWithScheduleNearbyRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                Map<String, Object> coordinate = request == null ? null : (Map<String, Object>) request.get("coordinate");
                if (coordinate == null || request.get("transportIds") == null) {
                    respond(exchange, 400, error("INVALID_REQUEST", "coordinate and transportIds are required"));
                } else {
                    respond(exchange, 200, store.nearbyStops((Double) coordinate.get("lat"), (Double) coordinate.get("lng"),
                            (List<String>) request.get("transportIds"), System.currentTimeMillis()));
                }
                return;
            }
            if ("POST".equals(method) && "v1/feedback/comment".equals(path)) {
                // The body is the model CommentFeedbackRequest.
                Map<String, Object> comment = (Map<String, Object>) parseJson(requestBody);
                if (comment == null || !(comment.get("comment") instanceof String)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "comment is required"));
                } else {
                    store.recordComment((String) comment.get("comment"));
                    respond(exchange, 200, BackendStore.map());
                }
                return;
            }
            if ("POST".equals(method) && "v1/users/refreshtoken".equals(path)) {
                // The body is the model RefreshTokenRequest; the answer the model AuthData.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                Map<String, Object> authData = store.refreshToken(request == null ? null : (String) request.get("refreshToken"));
                respond(exchange, authData == null ? 401 : 200, authData == null ? error("users:refresh_token_invalid_or_expired", "no session has this refresh token") : authData);
                return;
            }
            if ("POST".equals(method) && "v2/users/signin/code".equals(path)) {
                // The body is the model AuthCodeRequest: the code of the web sign-in's redirect.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                Map<String, Object> signIn = request == null || !(request.get("code") instanceof String) ? null
                        : store.signInWithCode((String) request.get("code"));
                if (signIn == null) {
                    respond(exchange, 400, error("INVALID_REQUEST", "unknown or used sign-in code"));
                } else {
                    respond(exchange, 200, signIn);
                }
                return;
            }
            if ("POST".equals(method) && "v1/ondemand/ridehailing/options".equals(path)) {
                // The body is the model RideHailingOptionsRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || request.get("origin") == null || request.get("destination") == null || request.get("providerIds") == null) {
                    respond(exchange, 400, error("INVALID_REQUEST", "origin, destination and providerIds are required"));
                } else {
                    respond(exchange, 200, store.rememberRideHailingRequest(request, store.rideHailingOptions((List<String>) request.get("providerIds"),
                            exchange.getRequestHeaders().getFirst("Authorization"))));
                }
                return;
            }
            if ("GET".equals(method) && "v1/users/profile".equals(path)) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                Map<String, Object> user = authorization == null || !authorization.startsWith("Bearer ") ? null
                        : store.userOfToken(authorization.substring("Bearer ".length()));
                if (user == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                } else {
                    respond(exchange, 200, user);
                }
                return;
            }
            if ("GET".equals(method) && "v1/history".equals(path)) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                Map<String, Object> history = authorization == null || !authorization.startsWith("Bearer ") ? null
                        : store.history(authorization.substring("Bearer ".length()));
                if (history == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                } else {
                    respond(exchange, 200, history);
                }
                return;
            }
            if ("POST".equals(method) && ("v1/ondemand/rental/list".equals(path) || "v1/ondemand/rental/map/objects".equals(path))) {
                // The body is the model RentalListRequest or RentalMapRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || !(request.get("providerIds") instanceof String)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "providerIds is required"));
                } else {
                    respond(exchange, 200, store.rentalStations((String) request.get("providerIds"), (String) request.get("vehicleType")));
                }
                return;
            }
            if ("POST".equals(method) && "v1/activetrip/start".equals(path)) {
                // The body is the model GetActiveTripStepsRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || !(request.get("route") instanceof Map)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "route is required"));
                } else {
                    respond(exchange, 200, store.startActiveTrip((Map<String, Object>) request.get("route")));
                }
                return;
            }
            if ("POST".equals(method) && ("v1/ondemand/sharing/booking/start".equals(path) || "v1/ondemand/sharing/reservation/start".equals(path))) {
                // The body is the model StartSharingReservationRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (refused(exchange, request == null ? null : (String) request.get("providerId"), request == null ? null : (String) request.get("paymentMethodId"))) {
                    return;
                } else if (request != null && !store.offersTripPurpose(accessToken(exchange), (String) request.get("paymentMethodId"), (String) request.get("tripPurposeId"))) {
                    respond(exchange, 400, error("INVALID_REQUEST", "the payment method does not offer this trip purpose"));
                    return;
                }
                Map<String, Object> booking = request == null ? null : store.startSharingBooking(request);
                if (booking != null) {
                    store.keepSharingBooking(accessToken(exchange), booking);
                }
                respond(exchange, booking == null ? 404 : 200, booking == null ? error("NOT_FOUND", "no such vehicle, or it is booked") : booking);
                return;
            }
            if ("PUT".equals(method) && "v1/activetrip".equals(path)) {
                // The body is the model UpdateActiveTripStepsRequest; a trip that is over or unknown gives a null body.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                respond(exchange, 200, request == null ? null
                        : store.activeTrip((String) request.get("activeTripId"), (Map<?, ?>) request.get("user"), System.currentTimeMillis()));
                return;
            }
            if (Arrays.asList("POST v1/users/profile/update", "POST v1/users/verifyphone", "POST v1/users/verification",
                    "POST v2/users/verification/complete", "GET v1/home/activation/value", "POST v1/users/signout").contains(method + " " + path)) {
                // The account's calls: profile, phone and document verification, activation value, sign-out; the bodies are the
                // models Profile, VerifyPhoneNumberParameters, VerificationRequest, VerificationCompleteRequest and RevokeTokensRequest.
                Map<String, Object> request = "GET".equals(method) ? BackendStore.map() : (Map<String, Object>) parseJson(requestBody);
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = "v1/users/signout".equals(path) && request != null ? (String) request.get("accessToken")
                        : authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring("Bearer ".length());
                if (request == null || token == null || store.userOfToken(token) == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                    return;
                }
                Object answer;
                if ("v1/users/profile/update".equals(path)) {
                    answer = store.updateProfile(token, request);
                } else if ("v1/users/verifyphone".equals(path)) {
                    answer = request.get("verificationCode") == null ? store.sendPhoneCode(token, (String) request.get("phoneNumber"), (String) request.get("template"))
                            : store.verifyPhone(token, (String) request.get("phoneNumber"), (String) request.get("verificationCode"));
                } else if ("v1/users/verification".equals(path)) {
                    answer = store.startVerification(token, (String) request.get("type"));
                } else if ("v2/users/verification/complete".equals(path)) {
                    answer = store.completeVerification(token, (String) request.get("sessionId"), (String) request.get("documentType"));
                } else if ("v1/home/activation/value".equals(path)) {
                    answer = store.activationValue(token);
                } else {
                    answer = BackendStore.map("success", store.signOut(token));
                }
                respond(exchange, answer == null ? 400 : 200, answer == null ? error("v1/users/verifyphone".equals(path) ? "users:invalid_verification_code" : "INVALID_REQUEST",
                        "the request does not match the account's data") : answer);
                return;
            }
            // Payment methods, the web payment page, trip invoices and legal documents of a signed-in user
            Matcher invoice = Pattern.compile("v1/history/invoice/([^/]+)/url").matcher(path);
            if (Arrays.asList("POST v3/users/payment/default", "POST v1/users/payment/remove", "POST v1/users/payment/external/add",
                    "POST v1/users/payment/add", "GET v1/app/legal").contains(method + " " + path) || "GET".equals(method) && invoice.matches()) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring("Bearer ".length());
                Map<String, Object> request = "POST".equals(method) ? (Map<String, Object>) parseJson(requestBody) : BackendStore.map();
                if (token == null || store.userOfToken(token) == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                    return;
                }
                Object body = request == null ? null
                        : invoice.matches() ? store.invoiceUrl(token, getBaseUrl(), invoice.group(1))
                        : path.equals("v3/users/payment/default") ? store.setDefaultPaymentMethod(token, (String) request.get("paymentMethodId"))
                        : path.equals("v1/users/payment/remove") ? store.removePaymentMethod(token, (String) request.get("methodId"))
                        : path.equals("v1/users/payment/external/add") ? store.startPaymentPage(token, getBaseUrl(), request)
                        : path.equals("v1/users/payment/add") ? store.addPaymentMethod(token, (String) request.get("encryptedPaymentMethod"), (String) request.get("paymentMethodType"))
                        : store.legal(token);
                respond(exchange, body == null ? 404 : 200, body == null ? error("NOT_FOUND", "nothing at " + path + " for this user and request") : body);
                return;
            }
            if ("POST".equals(method) && ("v1/tickets/products/offers/by-route".equals(path) || "v1/tickets/products/by-route".equals(path))) {
                // The body is the model GetTicketProductOffersByRouteRequest or GetProductsByRouteRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || path.contains("offers") && !(request.get("routeSegments") instanceof List)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "a route is required"));
                } else {
                    respond(exchange, 200, path.contains("offers") ? store.ticketOffersByRoute(request) : store.ticketProductsByRoute(request));
                }
                return;
            }
            if (path.startsWith("v1/tickets") && !path.startsWith("v1/tickets/products")) {
                // The user's tickets: GET v1/tickets, POST buy (TicketBuyRequest), activate (ActivateTicketRequest), acknowledge/shown.
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring("Bearer ".length());
                Map<String, Object> request = "POST".equals(method) ? (Map<String, Object>) parseJson(requestBody) : null;
                if (token == null || store.userOfToken(token) == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                } else if ("GET".equals(method) && "v1/tickets".equals(path)) {
                    respond(exchange, 200, store.userTickets(token));
                } else if (request == null || !"POST".equals(method)) {
                    respond(exchange, 400, error("INVALID_REQUEST", method + " " + path + " needs a JSON body"));
                } else if ("v1/tickets/buy".equals(path) && refused(exchange, store.ticketProviderOf(request), (String) request.get("paymentMethodId"))) {
                    // refused answered: the account's state or the provider's requirements stand in the way
                } else if ("v1/tickets/acknowledge/shown".equals(path)) {
                    respond(exchange, 200, BackendStore.map());
                } else {
                    Map<String, Object> answer = "v1/tickets/buy".equals(path) && request.get("items") instanceof List ? store.buyTickets(token, request)
                            : "v1/tickets/activate".equals(path) ? store.activateTicket(token, request) : null;
                    respond(exchange, answer == null ? 400 : 200, answer == null ? error("INVALID_REQUEST", "no such product or ticket") : answer);
                }
                return;
            }
            // Shared vehicle rides: the signed-in user's bookings, their steps, the end photo, the ride's rating; provider accounts.
            Matcher sharingStep = Pattern.compile("v1/ondemand/sharing/(lease/(?:start|pause|resume|end)|reservation/cancel|booking/vehicle)|v1/feedback/post-ride|v1/ondemand/files"
                    + "|v1/users/provider/(connect|register|terms|disconnect)|v1/users/providers/terms").matcher(path);
            Matcher sharingBooking = Pattern.compile("v1/ondemand/sharing/bookings/([^/]+)").matcher(path);
            if (("POST".equals(method) && sharingStep.matches()) || ("GET".equals(method) && sharingBooking.matches())) {
                String token = accessToken(exchange);
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                Object answer;
                if (store.userOfToken(token) == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                    return;
                } else if (sharingBooking.matches()) {
                    answer = store.sharingBooking(token, sharingBooking.group(1));
                } else if ("v1/ondemand/files".equals(path)) {
                    // The upload is kept in the BackendStore, and its URL points at this server
                    // itself.
                    answer = BackendStore.map("url", getBaseUrl() + store.storeFile(requestBytes));
                } else if ("v1/users/providers/terms".equals(path) && request != null && request.get("providers") instanceof List) {
                    // The body is the model UpdateBatchProviderTerms: each provider's answers.
                    answer = store.userOfToken(token);
                    for (Map<String, Object> update : (List<Map<String, Object>>) request.get("providers")) {
                        answer = answer == null || !(update.get("terms") instanceof List) ? null
                                : store.recordProviderTermAnswers(token, (String) update.get("providerId"), (List<Map<String, Object>>) update.get("terms"));
                    }
                } else if ("terms".equals(sharingStep.group(2)) && request != null && request.get("terms") instanceof List) {
                    answer = store.recordProviderTermAnswers(token, (String) request.get("providerId"), (List<Map<String, Object>>) request.get("terms"));
                } else if ("disconnect".equals(sharingStep.group(2)) && request != null) {
                    answer = store.disconnectProviderAccount(token, (String) request.get("providerId"));
                } else if ("register".equals(sharingStep.group(2)) && request != null && refused(exchange, (String) request.get("providerId"), store.defaultPaymentMethodId(token))) {
                    return;
                } else if (sharingStep.group(2) != null && request != null && request.get("providerId") instanceof String) {
                    answer = store.addProviderAccount(token, (String) request.get("providerId"), (String) request.get("providerAuthData"), "connect".equals(sharingStep.group(2)));
                } else if (request == null || !(request.get("bookingId") instanceof String)) {
                    answer = null;
                } else if ("v1/feedback/post-ride".equals(path)) {
                    answer = store.rateRide(token, request) ? BackendStore.map() : null;
                } else if ("booking/vehicle".equals(sharingStep.group(1))) {
                    Map<String, Object> booking = store.sharingBooking(token, (String) request.get("bookingId"));
                    Map<String, Object> vehicle = booking == null ? null : (Map<String, Object>) booking.get("vehicle");
                    answer = vehicle == null ? null : store.sharedVehicle((String) vehicle.get("providerId"), (String) vehicle.get("id"));
                } else if ("lease/start".equals(sharingStep.group(1)) && refused(exchange, store.sharingBookingProvider(token, (String) request.get("bookingId")),
                        store.sharingBookingPaymentMethod(token, (String) request.get("bookingId")))) {
                    return;
                } else {
                    answer = store.stepSharingBooking(token, (String) request.get("bookingId"), sharingStep.group(1), (String) request.get("photoUrl"));
                }
                respond(exchange, answer == null ? 404 : "".equals(answer) ? 409 : 200,
                        answer == null ? error("NOT_FOUND", "no such booking, provider, code or term") : "".equals(answer) ? error("INVALID_BOOKING_STATUS", "not in this booking's status") : answer);
                return;
            }
            if ("POST".equals(method) && "v1/ondemand/sharing/map/objects".equals(path)) {
                // The body is the model SharingMapRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || !(request.get("northEast") instanceof Map) || !(request.get("southWest") instanceof Map)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "northEast and southWest are required"));
                } else {
                    respond(exchange, 200, store.sharingMapObjects((String) request.get("providerIds"), (String) request.get("vehicleType"),
                            (Map<String, Object>) request.get("northEast"), (Map<String, Object>) request.get("southWest")));
                }
                return;
            }
            if ("POST".equals(method) && ("v1/feedback/happiness".equals(path) || "v1/feedback/nps".equals(path))) {
                // The body is the model HappinessFeedbackRateRequest or NpsFeedbackRateRequest.
                Map<String, Object> answer = (Map<String, Object>) parseJson(requestBody);
                boolean kept = path.endsWith("nps") ? store.recordNpsAnswer(answer) : store.recordHappinessRating(answer);
                respond(exchange, kept ? 200 : 400, kept ? BackendStore.map() : error("INVALID_REQUEST", "a valid rating is required"));
                return;
            }
            if ("GET".equals(method) && "v1/bookings".equals(path)) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                Map<String, Object> bookings = authorization == null || !authorization.startsWith("Bearer ") ? null
                        : store.bookings(authorization.substring("Bearer ".length()), System.currentTimeMillis());
                if (bookings == null) {
                    respond(exchange, 401, error("users:token_invalid_or_expired", "no user has this access token"));
                } else {
                    respond(exchange, 200, bookings);
                }
                return;
            }
            if ("POST".equals(method) && "v1/home/map/objects".equals(path)) {
                // The body is the model MapObjectsRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                Map<String, Object> northEast = request == null ? null : (Map<String, Object>) request.get("northEast");
                Map<String, Object> southWest = request == null ? null : (Map<String, Object>) request.get("southWest");
                if (northEast == null || southWest == null) {
                    respond(exchange, 400, error("INVALID_REQUEST", "northEast and southWest are required"));
                } else {
                    respond(exchange, 200, store.mapObjects((Double) northEast.get("lat"), (Double) northEast.get("lng"),
                            (Double) southWest.get("lat"), (Double) southWest.get("lng")));
                }
                return;
            }
            Matcher rentalBooking = Pattern.compile("v1/ondemand/rental/bookings(?:/([^/]+)(?:/(status|trip))?)?").matcher(path);
            if (rentalBooking.matches() || path.startsWith("v1/ondemand/ridehailing/bookings")) {
                // The rental and ride-hailing bookings of the signed-in user: CreateRentalBookingRequest, UpdateRentalBookingStatusRequest,
                // UpdateRentalBookingTripRequest; CreateRideHailingBookingRequest, UpdateRideHailingBookingRequest, CancelRideHailingBookingRequest.
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                Map<String, Object> user = authorization == null || !authorization.startsWith("Bearer ") ? null
                        : store.userOfToken(authorization.substring("Bearer ".length()));
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                String userId = user == null ? null : (String) user.get("id");
                String id = rentalBooking.matches() ? rentalBooking.group(1) : null;
                if ("POST".equals(method) && request != null && ("v1/ondemand/rental/bookings".equals(path) || "v1/ondemand/ridehailing/bookings".equals(path))
                        && refused(exchange, path.contains("rental") ? store.rentalProviderOf(request) : (String) request.get("providerId"), (String) request.get("paymentMethodId"))) {
                    return;
                }
                Map<String, Object> booking = user == null ? null
                        : "POST".equals(method) && "v1/ondemand/rental/bookings".equals(path) && request != null ? store.createRentalBooking(userId, request)
                        : "GET".equals(method) && id != null && rentalBooking.group(2) == null ? store.rentalBooking(userId, id)
                        : "PATCH".equals(method) && "status".equals(rentalBooking.group(2)) && request != null ? store.updateRentalBookingStatus(userId, id, request)
                        : "PATCH".equals(method) && "trip".equals(rentalBooking.group(2)) && request != null ? store.updateRentalBookingTrip(userId, id, request)
                        : "POST".equals(method) && "v1/ondemand/ridehailing/bookings".equals(path) && request != null ? store.createRideHailingBooking(userId, request)
                        : "POST".equals(method) && "v1/ondemand/ridehailing/bookings/update".equals(path) && request != null ? store.updateRideHailingBooking(userId, request)
                        : "POST".equals(method) && "v1/ondemand/ridehailing/bookings/cancel".equals(path) && request != null ? store.cancelRideHailingBooking(userId, request)
                        : null;
                respond(exchange, user == null ? 401 : booking == null ? 404 : 200, user == null ? error("users:token_invalid_or_expired", "no user has this access token")
                        : booking == null ? error("NOT_FOUND", "no such booking or offer") : booking);
                return;
            }
            if ("POST".equals(method) && path.startsWith("v1/feedback/routes/")) {
                // The bodies are the models RoutesFeedbackRateRequest, RoutesFeedbackAddCategoryRequest and RoutesFeedbackAddCommentRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                String resultId = request == null ? null : (String) request.get("resultId");
                if (resultId != null && "v1/feedback/routes/rate".equals(path)) {
                    respond(exchange, 200, store.rateRoutes(resultId, (Boolean) request.get("isPositive")));
                } else if (resultId != null && ("v1/feedback/routes/category".equals(path) && request.get("categoryId") instanceof String
                        || "v1/feedback/routes/comment".equals(path) && request.get("comment") instanceof String)
                        && store.addRouteFeedback(resultId, (String) request.get("feedbackEntryId"), (String) request.get("categoryId"), (String) request.get("comment"))) {
                    respond(exchange, 200, BackendStore.map());
                } else {
                    respond(exchange, 400, error("INVALID_REQUEST", "unknown feedback entry, category or call"));
                }
                return;
            }
            if ("POST".equals(method) && "v1/transit/map/objects".equals(path)) {
                // The body is the model TransitMapObjectsRequest.
                Map<String, Object> request = (Map<String, Object>) parseJson(requestBody);
                if (request == null || !(request.get("mapObjectRequest") instanceof Map) || !(request.get("transportIds") instanceof List)) {
                    respond(exchange, 400, error("INVALID_REQUEST", "mapObjectRequest and transportIds are required"));
                } else {
                    respond(exchange, 200, store.transitMapObjects((Map<String, Object>) request.get("mapObjectRequest"), (List<String>) request.get("transportIds")));
                }
                return;
            }
            if (!"GET".equals(method)) {
                respond(exchange, 405, error("METHOD_NOT_ALLOWED", method + " " + path + " is not served"));
                return;
            }
            Object body = answer(path, query);
            if (body == null) {
                respond(exchange, 404, error("NOT_FOUND", "nothing at " + path));
            } else {
                respond(exchange, 200, body);
            }
        } catch (RuntimeException e) {
            respond(exchange, 500, error("INTERNAL_ERROR", String.valueOf(e)));
        }
    }

    /** The body for a GET of that path, or null when there is none. */
    private Object answer(String path, Map<String, String> query) {
        Matcher stopDepartures = Pattern.compile("v1/transit/stops/([^/]+)/schedules/departures/realtime").matcher(path);
        if (stopDepartures.matches()) {
            String duration = query.get("timeDurationFromNow");
            return store.departuresWithDisruptions(stopDepartures.group(1), query.get("toStopId"), System.currentTimeMillis(),
                    duration == null ? Long.MAX_VALUE : Long.parseLong(duration));
        }
        Matcher trackStops = Pattern.compile("v1/transit/schedules/([^/]+)/tracks/stops").matcher(path);
        if (trackStops.matches()) {
            return store.scheduleWithStops(trackStops.group(1));
        }
        Matcher scheduleAtStop = Pattern.compile("v1/transit/schedules/([^/]+)/(times|departures/realtime)").matcher(path);
        if (scheduleAtStop.matches() && query.get("stopId") != null) {
            return "times".equals(scheduleAtStop.group(2))
                    ? query.get("trackId") == null ? null : store.stopTimes(query.get("stopId"), scheduleAtStop.group(1), query.get("trackId"))
                    : store.scheduleStopDepartures(query.get("stopId"), scheduleAtStop.group(1), query.get("direction"), System.currentTimeMillis());
        }
        Matcher placeById = Pattern.compile("v1/location/id/([^/]+)").matcher(path);
        if (placeById.matches()) {
            return store.place(placeById.group(1));
        }
        if ("v1/location".equals(path) || "v1/location/reverse".equals(path)) {
            Double lat = query.get("lat") == null ? null : Double.valueOf(query.get("lat"));
            Double lng = query.get("lng") == null ? null : Double.valueOf(query.get("lng"));
            return "v1/location".equals(path) ? query.get("q") == null ? null : store.searchPlaces(query.get("q"), lat, lng)
                    : lat == null || lng == null ? null : store.reverseGeocode(lat, lng);
        }
        switch (path) {
            case "v1/app/config":
                return store.config();
            case "v1/app/legal/term-groups":
                return store.termGroups();
            case "v1/app/server/time":
                // Reports the clock of the machine that runs this server.
                return BackendStore.map("currentTimeMillis", System.currentTimeMillis());
            case "v1/app/config/accessibility":
                return store.accessibility();
            case "v1/app/config/support/contacts":
                return store.supportContacts();
            case "v1/feedback/happiness/config":
                return store.happinessConfig();
            case "v1/feedback/nps/config":
                return store.npsConfig();
            case "v1/home/map/objects/static":
                return store.staticMapObjects();
            case "v1/transit/stops/schedules/nearby":
                return query.get("lat") == null || query.get("lng") == null ? null
                        : store.nearbyStopsOfEveryTransport(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")), System.currentTimeMillis());
            case "v1/transit/schedules/tracks":
                return query.get("stopIds") == null ? null : store.schedulesWithTracks(splitList(query.get("stopIds")));
            case "v1/location/suggested":
                return store.suggestedPlaces();
            case "v1/feedback/routes/config":
                return store.routeFeedbackConfig();
            case "v1/feedback/post-ride/config":
                return store.postRideFeedbackConfig();
            case "v1/notifications/active":
                return store.activeNotificationIds(splitList(query.get("termKeys")));
            case "v1/notifications":
                return store.notifications(splitList(query.get("ids")));
            case "v1/transit/trip/realtime":
                return query.get("tripId") == null ? null : store.trip(query.get("tripId"));
            case "v1/transit/vehicles":
                return query.get("scheduleId") == null ? null : store.transitVehicles(query.get("scheduleId"));
            case "v1/transit/stops/search":
                return query.get("q") == null ? null : store.searchStops(query.get("q"));
            case "v1/transit/stops/nearby":
                return store.stopsNearby(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")), System.currentTimeMillis());
            case "v1/tickets/products":
                String city = query.get("subregionId");
                return city != null && store.hasCity(city) ? store.ticketProducts(city) : null;
            case "v1/ondemand/rental/providers":
                return store.rentalProviders(query.get("providerIds"), query.get("vehicleType"));
            case "v1/ondemand/ridehailing/products":
                return query.get("providerId") == null ? null : store.rideHailingProducts(query.get("providerId"));
            case "v1/ondemand/sharing/providers/vehicles":
                return store.providersWithVehicles(splitList(query.get("providerIds")), query.get("vehicleType"));
            case "v1/ondemand/sharing/vehicle":
                return store.sharedVehicle(query.get("providerId"), query.get("vehicleId"));
            case "v1/ondemand/sharing/nearby":
                return query.get("lat") == null || query.get("lng") == null ? null : store.nearbySharedVehicles(splitList(query.get("providerIds")),
                        query.get("vehicleType"), Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")), query.get("selectedVehicleId"));
            case "v1/ondemand/manuals":
                return store.providerManuals();
            case "v1/ondemand/sharing/vehicle/group":
                return store.vehicleGroup(query.get("providerId"), query.get("groupId"));
            case "v1/ondemand/sharing/vehicle/qr":
                return store.sharedVehicleByQrCode(query.get("qrCode"));
            case "v1/ondemand/sharing/providers":
                return store.sharingProvidersList();
            case "v1/ondemand/sharing/vehicle/public":
                return store.sharedVehicleByNumber(query.get("providerId"), query.get("publicId"));
            case "v1/directions/walking":
                return store.walkPath(Double.parseDouble(query.get("start.Lat")), Double.parseDouble(query.get("start.Lng")),
                        Double.parseDouble(query.get("end.Lat")), Double.parseDouble(query.get("end.Lng")));
            case "v1/sustainability/information":
                return store.sustainabilityInformation();
            case "v2/routes":
                return store.routes(Double.parseDouble(query.get("startLat")), Double.parseDouble(query.get("startLng")), query.get("startName"),
                        Double.parseDouble(query.get("endLat")), Double.parseDouble(query.get("endLng")), query.get("endName"),
                        query.get("time"), Boolean.parseBoolean(query.get("isArrival")), System.currentTimeMillis());
            default:
                return null;
        }
    }

    /**
     * Answers a booking or purchase call with the provider, paid with that payment method, that the store refuses
     * (BackendStore.refusal: not signed in, an inactive account, unmet requirements, not the user's payment method) and
     * returns true; false when the call may go on.
     */
    private boolean refused(HttpExchange exchange, String providerId, String paymentMethodId) throws IOException {
        Map<String, Object> refusal = store.refusal(exchange.getRequestHeaders().getFirst("Authorization"), providerId, paymentMethodId);
        if (refusal != null) {
            respond(exchange, (Integer) refusal.get("status"), refusal.get("body"));
        }
        return refusal != null;
    }

    /** The access token of the request's "Authorization: Bearer" header, or null. */
    private static String accessToken(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring("Bearer ".length());
    }

    /** The JSON value of a request body, or null when it is no JSON. */
    private Object parseJson(String body) {
        try {
            return json.fromJson(body);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Map<String, Object> error(String code, String message) {
        return BackendStore.map("errorCode", code, "developerMessage", message, "traceId", UUID.randomUUID().toString());
    }

    private void respond(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The app sends lists comma-joined. */
    private static List<String> splitList(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.asList(value.split(","));
    }
}
