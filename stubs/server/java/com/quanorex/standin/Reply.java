/*
 * Part of the stand-in for the airline's servers (runs and tests only): an HTTP answer with a JSON
 * body. Errors use the shape the app's error handlers read: {"errors":[{"code","description"}]}.
 * A browser's page (the social sign-in page) is answered as HTML, or as a redirect.
 */
package com.quanorex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Reply {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final JsonElement body;
    private String html;
    private String location;

    private Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    public static Reply status(int status, JsonElement body) {
        return new Reply(status, body);
    }

    /** An HTML page for a browser. */
    static Reply page(String html) {
        Reply reply = new Reply(200, null);
        reply.html = html;
        return reply;
    }

    /** Sends the browser on to [location] (302). */
    static Reply redirect(String location) {
        Reply reply = new Reply(302, null);
        reply.location = location;
        return reply;
    }

    public static Reply error(int status, String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Reply(status, body);
    }

    /** Thrown from handlers to answer at once with an error. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    public static Failure fail(int status, String code, String description) {
        return new Failure(error(status, code, description));
    }

    void send(HttpExchange exchange) throws IOException {
        byte[] bytes = html != null ? html.getBytes(StandardCharsets.UTF_8)
                : body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", html != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
