/*
 * Part of the stand-in for the airline's servers (runs and tests only): flight status.
 *  - FlightStatusV1Service, key "sse-favl-rs" (api/sse-favl/rs/v2/):
 *    flight/status/{company}/{flightNumber}/dep/{year}/{month}/{day},
 *    route/status/{departure}/{arrival}/{dep|arr}/{year}/{month}/{day}?carrier=,
 *    airport/status/{airport}/{dep|arr}/{year}/{month}/{day}/{hourOfDay}?carrier=
 * Each answers a GetFlightStatusAvailabilityResponse: the flights of flights.json that fit the request (carrier and
 * number compared as numbers; the day of departure, or of arrival for "arr"; an airport by its code or its city's;
 * the board the BOARD_HOURS from the hour asked), with their times, terminals and status as of now (scheduled before
 * departure, active in the air, landed after arrival), and the appendix of their airports from airports.json.
 * Times are local at each airport as the data set gives them; the UTC ones take off the airport's offset.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class FlightStatusRoutes {

    private static final String BASE = "/api/sse-favl/rs/v2/";
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /** How many hours from the hour asked the airport board lists. */
    static final int BOARD_HOURS = 12;

    private final DataSet data;

    FlightStatusRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", BASE + "flight/status/{company}/{flightNumber}/dep/{year}/{month}/{day}", this::byFlight)
                .route("GET", BASE + "route/status/{departure}/{arrival}/{direction}/{year}/{month}/{day}", this::byRoute)
                .route("GET", BASE + "airport/status/{airport}/{direction}/{year}/{month}/{day}/{hourOfDay}", this::board);
    }

    /** The flight of that carrier and number departing that day. */
    private Reply byFlight(Request request) {
        String company = request.var("company");
        int number = number(request.var("flightNumber"));
        LocalDate day = day(request);
        return answer(f -> company.equalsIgnoreCase(DataSet.str(f, "carrier"))
                && number == number(DataSet.str(f, "number"))
                && DataSet.departure(f).toLocalDate().equals(day), request);
    }

    /** The day's flights from one airport (or city) to the other, by the day they depart ("dep") or arrive ("arr"). */
    private Reply byRoute(Request request) {
        boolean arriving = arriving(request);
        LocalDate day = day(request);
        return answer(f -> carried(f, request)
                && data.serves(DataSet.str(f, "origin"), request.var("departure"))
                && data.serves(DataSet.str(f, "destination"), request.var("arrival"))
                && (arriving ? DataSet.arrival(f) : DataSet.departure(f)).toLocalDate().equals(day), request);
    }

    /** An airport's departures ("dep") or arrivals ("arr") from the hour asked, for BOARD_HOURS. */
    private Reply board(Request request) {
        boolean arriving = arriving(request);
        int hour = number(request.var("hourOfDay"));
        if (hour < 0 || hour > 23) throw Reply.fail(400, "FAVL_400", "hourOfDay runs 0-23: " + hour);
        LocalDateTime from = day(request).atTime(hour, 0);
        LocalDateTime to = from.plusHours(BOARD_HOURS);
        return answer(f -> {
            LocalDateTime at = arriving ? DataSet.arrival(f) : DataSet.departure(f);
            return carried(f, request)
                    && data.serves(DataSet.str(f, arriving ? "destination" : "origin"), request.var("airport"))
                    && !at.isBefore(from) && at.isBefore(to);
        }, request);
    }

    private Reply answer(Predicate<JsonObject> fits, Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.flights) {
            if (fits.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing(DataSet::departure));
        JsonArray statuses = new JsonArray();
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject flight : found) {
            statuses.add(status(flight));
            codes.add(DataSet.str(flight, "origin"));
            codes.add(DataSet.str(flight, "destination"));
        }
        JsonArray airports = new JsonArray();
        for (String code : codes) airports.add(appendixAirport(data.airport(code)));
        JsonObject appendix = new JsonObject();
        appendix.add("airports", airports);

        JsonObject date = new JsonObject();
        date.addProperty("year", number(request.var("year")));
        date.addProperty("month", number(request.var("month")));
        date.addProperty("day", number(request.var("day")));
        JsonObject query = new JsonObject();
        query.add("date", date);

        JsonObject body = new JsonObject();
        body.add("appendix", appendix);
        body.add("flightStatuses", statuses);
        body.add("request", query);
        return Reply.ok(body);
    }

    /** FlightAvailabilityData of a flight of the data set, its status as of now. */
    private JsonObject status(JsonObject flight) {
        JsonObject origin = data.airport(DataSet.str(flight, "origin"));
        JsonObject destination = data.airport(DataSet.str(flight, "destination"));
        LocalDateTime departure = DataSet.departure(flight);
        LocalDateTime arrival = DataSet.arrival(flight);
        LocalDateTime now = LocalDateTime.now();
        String status = now.isBefore(departure) ? "S" : now.isBefore(arrival) ? "A" : "L";

        JsonObject times = new JsonObject();
        times.add("publishedDeparture", date(departure, origin));
        times.add("scheduledGateDeparture", date(departure, origin));
        times.add("publishedArrival", date(arrival, destination));
        times.add("scheduledGateArrival", date(arrival, destination));
        JsonObject resources = new JsonObject();
        resources.addProperty("departureTerminal", DataSet.str(origin, "terminal"));
        resources.addProperty("arrivalTerminal", DataSet.str(destination, "terminal"));

        JsonObject o = new JsonObject();
        o.addProperty("flightId", DataSet.str(flight, "id"));
        o.addProperty("carrierFsCode", DataSet.str(flight, "carrier"));
        o.addProperty("flightNumber", DataSet.str(flight, "number"));
        o.addProperty("departureAirportFsCode", DataSet.str(flight, "origin"));
        o.addProperty("arrivalAirportFsCode", DataSet.str(flight, "destination"));
        o.add("departureDate", date(departure, origin));
        o.add("arrivalDate", date(arrival, destination));
        o.addProperty("status", status);
        o.add("operationalTimes", times);
        o.add("codeshares", new JsonArray());
        o.add("airportResources", resources);
        return o;
    }

    /** FlightDate: the time local at the airport, and in UTC. */
    private static JsonObject date(LocalDateTime local, JsonObject airport) {
        JsonObject o = new JsonObject();
        o.addProperty("dateLocal", LOCAL.format(local));
        o.addProperty("dateUtc", UTC.format(local.atOffset(offset(airport)).withOffsetSameInstant(ZoneOffset.UTC)));
        return o;
    }

    /** The appendix's Airport of an airport of the data set. */
    private JsonObject appendixAirport(JsonObject airport) {
        JsonObject o = new JsonObject();
        o.addProperty("iata", DataSet.str(airport, "code"));
        o.addProperty("fs", DataSet.str(airport, "code"));
        o.addProperty("name", DataSet.str(airport, "name"));
        o.addProperty("city", DataSet.str(airport, "cityName"));
        o.addProperty("cityCode", DataSet.str(airport, "cityCode"));
        o.addProperty("countryCode", DataSet.str(airport, "countryCode"));
        o.addProperty("utcOffsetHours", offset(airport).getTotalSeconds() / 3600.0);
        o.add("latitude", airport.get("latitude"));
        o.add("longitude", airport.get("longitude"));
        o.addProperty("active", true);
        return o;
    }

    private static ZoneOffset offset(JsonObject airport) {
        return ZoneOffset.of(DataSet.str(airport, "utcOffset"));
    }

    private static boolean carried(JsonObject flight, Request request) {
        String carrier = request.query("carrier");
        return carrier == null || carrier.isEmpty() || carrier.equalsIgnoreCase(DataSet.str(flight, "carrier"));
    }

    private static boolean arriving(Request request) {
        String direction = request.var("direction");
        if (!"dep".equals(direction) && !"arr".equals(direction)) throw Reply.fail(404, "FAVL_404", "direction is dep or arr: " + direction);
        return "arr".equals(direction);
    }

    private static LocalDate day(Request request) {
        try {
            return LocalDate.of(number(request.var("year")), number(request.var("month")), number(request.var("day")));
        } catch (java.time.DateTimeException e) {
            throw Reply.fail(400, "FAVL_400", "no such day: " + e.getMessage());
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "FAVL_400", "not a number: " + value);
        }
    }
}
