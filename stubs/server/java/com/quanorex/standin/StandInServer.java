/*
 * Stand-in for the airline's servers, for runs and tests. The real back ends cannot be had, so this
 * plain HTTP server answers on loopback (127.0.0.1) by path, as the app builds its URLs: base path of
 * the endpoint key (ApiEndpointSelector) + the Retrofit @GET/@POST path of the service interface.
 * Answers are computed from the request and the small data set in resources/standin/*.json.
 * JDK HttpServer + Gson only. Not part of the app.
 */
package com.quanorex.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    /** A route handler: gets the parsed request, returns the answer. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.parts = split(template);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final DataSet data;
    private final Tokens tokens = new Tokens();
    private final AtomicInteger received = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();

    private StandInServer(HttpServer http, DataSet data) {
        this.http = http;
        this.data = data;
        new StartRoutes(data, tokens).register(this);
        new MemberRoutes(data, tokens).register(this);
        new HomeRoutes(data, tokens).register(this);
        new LocationRoutes(data).register(this);
        new FamilyRoutes(data, tokens).register(this);
        new CustomerRoutes(data).register(this);
        new OrderRoutes(data).register(this);
        new CheckinRoutes(data).register(this);
        AcceptanceRoutes acceptance = new AcceptanceRoutes(data);
        new WaitingListRoutes(data, acceptance).register(this);
        acceptance.register(this);
        new AvailabilityRoutes(data).register(this);
        new SecurityRoutes(data).register(this);
        new VoucherRoutes(data, tokens).register(this);
        new ProfileRoutes(data, tokens).register(this);
        new AviosRoutes(tokens).register(this);
        new InvitationRoutes(tokens).register(this);
        new UserRoutes(data, tokens).register(this);
        new AncillaryRoutes(data).register(this);
        new PaymentRoutes(data).register(this);
        new BizumRoutes().register(this);
        new ManageBookingRoutes(data, new OrderRoutes(data)).register(this);
        new PersonalizationRoutes(data).register(this);
        new RedemptionRoutes(data).register(this);
        new PriceCalendarRoutes(data).register(this);
        new IberiaPayRoutes().register(this);
        new CommonsRoutes(data).register(this);
        new FlightStatusRoutes(data).register(this);
        new SecurityProfileRoutes(data, tokens).register(this);
        new ReferralFareRoutes(data).register(this);
        new PointsRoutes().register(this);
        new FlightChangeRoutes(data).register(this);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http, DataSet.load());
            http.createContext("/", server::dispatch);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    /** http://127.0.0.1:PORT/ — what replaces scheme+host of every base URL of the app. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Sets the oldest build the endpoints list lets run without a forced update (a test's own call); returns the one before. */
    public long setMinimumBuild(long build) {
        long before = data.config.get("minimumBuild").getAsLong();
        data.config.addProperty("minimumBuild", build);
        return before;
    }

    /** Makes the card issuer accept card payments (a test's own call, reset in its finally); returns the setting before. */
    public static boolean acceptCardPayments(boolean accept) {
        boolean before = PaymentRoutes.acceptCardPayments;
        PaymentRoutes.acceptCardPayments = accept;
        return before;
    }

    /** The last one-time code mailed to [email] (a change of password, a family invitation), or null: the test reads it as the member reads her e-mail. */
    public static String securityCodeSentTo(String email) {
        return SecurityProfileRoutes.mailbox.get(email);
    }

    /** Requests received so far (a driver waiting for the program's calls sees whether new ones came). */
    public int received() {
        return received.get();
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; {name} segments in the template match one path segment each. */
    public StandInServer route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
        return this;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        received.incrementAndGet();
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        try {
            reply = null;
            String[] parts = split(path);
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> vars = Request.match(route.parts, parts);
                if (vars == null) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                reply = route.handler.handle(new Request(exchange, vars));
                break;
            }
            if (reply == null) {
                reply = pathKnown
                        ? Reply.error(405, "STANDIN_405", "method " + method + " not served on " + path)
                        : Reply.error(404, "STANDIN_404", "no stand-in route for " + path);
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = Reply.error(500, "STANDIN_500", String.valueOf(e));
        }
        System.err.println("stand-in " + method + " " + exchange.getRequestURI() + " -> " + reply.status);
        reply.send(exchange);
    }

    static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    /** Runs the stand-in on the given port (default 8089; 0 = free port) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        System.err.println("stand-in for the airline's servers on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Small JSON-object helper for handlers. */
    static JsonObject obj() {
        return new JsonObject();
    }
}
