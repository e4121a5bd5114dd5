package com.vallato.ticketserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallato.backend.BackendStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the ticket library's server (the host of the tickets, resource tickets_mvg_sdk_host):
 * a plain JDK HTTP server on a free loopback port that answers the library's POST sync, tickets and
 * log from the tickets bought through the stand-in backend (BackendStore.libraryTicket). It checks each
 * request's X-Api-Signature and signs each answer as AuthenticatedJsonRequest does, with HMAC-SHA512
 * under the tenant's signing key (TenantManager); answers signed with another key are refused by the
 * library. Point the app's tickets_sdk_url preference (app_settings.xml) at getBaseUrl().
 */
public final class TicketLibraryServer {
    private final BackendStore store;
    private final String signingKey;
    private final String answerKey;
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> logs = Collections.synchronizedList(new ArrayList<>());

    private TicketLibraryServer(BackendStore store, String signingKey, String answerKey, HttpServer server, ExecutorService executor) {
        this.store = store;
        this.signingKey = signingKey;
        this.answerKey = answerKey;
        this.server = server;
        this.executor = executor;
    }

    /** Checks requests and signs answers with the signing key; answers signed with answerKey are refused unless it is the same. */
    public static TicketLibraryServer start(BackendStore store, String signingKey, String answerKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ticket-library-server");
            thread.setDaemon(true);
            return thread;
        });
        TicketLibraryServer ticketServer = new TicketLibraryServer(store, signingKey, answerKey, server, executor);
        server.createContext("/", ticketServer::handle);
        server.setExecutor(executor);
        server.start();
        return ticketServer;
    }

    /** The base URL, under the host name the library stores its tickets by. */
    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Every request served so far, as "METHOD path" and, when its signature did not match, " (unsigned)". */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The log messages uploaded so far (the library's LogMessage). */
    public List<Map<String, Object>> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean signed = requestSignature(exchange, body).equalsIgnoreCase(String.valueOf(exchange.getRequestHeaders().getFirst("X-Api-Signature")));
        requests.add(exchange.getRequestMethod() + " " + path + (signed ? "" : " (unsigned)"));
        Map<String, Object> request = parse(body);
        if (!signed || request == null || !"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, signed ? 400 : 401, Map.of("message", signed ? "bad request" : "invalid API signature"));
            return;
        }
        boolean anonymous = "1".equals(exchange.getRequestHeaders().getFirst("X-TICKeos-Anonymous"));
        switch (path) {
            case "/sync": {
                // The body is the library's SyncRequestBody; the answer its SyncResponse: the ids of those tickets that exist.
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> reference : (List<Map<String, Object>>) request.getOrDefault("anonymous_tickets", new ArrayList<>())) {
                    String id = (String) reference.get("ticket_id");
                    if (store.libraryTicket(id, (String) reference.get("customer_code"), false) != null) {
                        ids.add(id);
                    }
                }
                respond(exchange, 200, Map.of("tickets", ids));
                return;
            }
            case "/tickets": {
                // The body is the library's TicketRequestBody: ticket ids, or references with their customer code when anonymous.
                Map<String, Object> tickets = new LinkedHashMap<>();
                for (Object entry : (List<Object>) request.getOrDefault("tickets", new ArrayList<>())) {
                    String id = entry instanceof Map ? (String) ((Map<String, Object>) entry).get("ticket_id") : (String) entry;
                    String customerCode = entry instanceof Map ? (String) ((Map<String, Object>) entry).get("customer_code") : null;
                    Map<String, Object> ticket = entry instanceof Map || !anonymous
                            ? store.libraryTicket(id, customerCode, Boolean.TRUE.equals(request.get("details"))) : null;
                    if (ticket != null) {
                        tickets.put(id, ticket);
                    }
                }
                respond(exchange, 200, Map.of("tickets", tickets));
                return;
            }
            case "/log":
                logs.addAll((List<Map<String, Object>>) request.getOrDefault("logs", new ArrayList<>()));
                respond(exchange, 200, Map.of());
                return;
            default:
                respond(exchange, 404, Map.of("message", "nothing at " + path));
        }
    }

    /** The signature AuthenticatedJsonRequest.beforeSend gives the request, from what arrived. */
    private String requestSignature(HttpExchange exchange, String body) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        int colon = host == null ? -1 : host.lastIndexOf(':');
        String hostName = host == null ? "" : colon < 0 ? host : host.substring(0, colon);
        String port = colon < 0 ? "80" : host.substring(colon + 1);
        StringBuilder signed = new StringBuilder(hmac(body, signingKey)).append('|').append(hostName).append('|').append(port)
                .append('|').append(exchange.getRequestURI().getPath());
        for (String header : new String[] {"X-Eos-Date", "Content-Type", "Authorization", "X-TICKeos-Anonymous", "X-EOS-SSO", "User-Agent"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            signed.append('|').append(value == null ? "" : value);
        }
        return hmac(signed.toString(), signingKey);
    }

    private void respond(HttpExchange exchange, int status, Object body) throws IOException {
        String text = json.toJson(body);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String contentType = "application/json; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("X-Eos-Date", date);
        exchange.getResponseHeaders().set("X-Api-Signature", hmac(hmac(text, answerKey) + "|" + date + "|" + contentType, answerKey));
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> parse(String body) {
        try {
            Object value = json.fromJson(body);
            return value instanceof Map ? (Map<String, Object>) value : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String hmac(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
