/*
 * Part of the stand-in for the airline's servers (runs and tests only): one parsed HTTP request —
 * path variables, query, headers, form or JSON body.
 */
package com.quanorex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    private final HttpExchange exchange;
    private final Map<String, String> vars;
    private final Map<String, String> query;
    private String body;

    Request(HttpExchange exchange, Map<String, String> vars) {
        this.exchange = exchange;
        this.vars = vars;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    /** Path variable from the route template. */
    public String var(String name) {
        return vars.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** Every value of a query parameter the request repeats (name=a&name=b), in order. */
    public List<String> queryAll(String name) {
        List<String> values = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                values.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "STANDIN_400", "query " + name + " is not a number: " + value);
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Token after "Bearer ", or null. */
    public String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    /** The base URL the client used to reach us (http://host:port/), from the Host header. */
    public String ownBaseUrl() {
        String host = header("Host");
        if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    public String body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return body;
    }

    public Map<String, String> form() throws IOException {
        return parseForm(body());
    }

    /** The body as a JSON object; 400 if it is none. */
    public JsonObject json() throws IOException {
        try {
            JsonElement element = JsonParser.parseString(body());
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // falls through to the 400 below
        }
        throw Reply.fail(400, "STANDIN_400", "body is not a JSON object");
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Null if the path does not fit the template, else the {name} values (URL-decoded). */
    static Map<String, String> match(String[] template, String[] path) {
        if (template.length != path.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            if (t.startsWith("{") && t.endsWith("}")) {
                vars.put(t.substring(1, t.length() - 1), URLDecoder.decode(path[i], StandardCharsets.UTF_8));
            } else if (!t.equals(path[i])) {
                return null;
            }
        }
        return vars;
    }
}
