/*
 * Part of the stand-in for the airline's servers (runs and tests only): home screen and trips.
 *  - HomeService, key "cim-home-rs" (api/cim-home/rs/v3/, legacy v2): modules, flight-info
 *  - MyTripsService, key "my-trips" (api/my-trips/): v2/my-trips/upcoming?limit=&offset=
 *  - CheckinService, key "pac-prm-rs" (api/pac-prm/rs/checkin/v3/): user/bookings
 * Modules follow the request (orders, avios, partners) and the token's member, and end with the
 * survey of config.json's homeSurvey when set; flight-info and
 * my-trips and user/bookings read the bookings of the data set.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class HomeRoutes {

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> INACTIVE = Set.of("CANCELLED", "DELETED");

    private final DataSet data;
    private final Tokens tokens;

    HomeRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        for (String version : new String[] {"v3", "v2"}) {
            server.route("POST", "/api/cim-home/rs/" + version + "/modules", this::modules)
                    .route("POST", "/api/cim-home/rs/" + version + "/flight-info", this::flightInfo);
        }
        server.route("GET", "/api/my-trips/v2/my-trips/upcoming", this::upcomingTrips)
                .route("GET", "/api/pac-prm/rs/checkin/v3/user/bookings", this::userBookings);
    }

    /** HomeModulesResponseDTO {modules:[{code,url}]}. */
    private Reply modules(Request request) throws IOException {
        JsonObject body = request.json();
        Tokens.Session session = tokens.session(request.bearer());
        JsonObject member = session == null || session.memberId == null ? null : data.member(session.memberId);

        boolean activeOrder = false;
        if (body.has("orders") && body.get("orders").isJsonArray()) {
            for (JsonElement order : body.getAsJsonArray("orders")) {
                activeOrder |= !INACTIVE.contains(DataSet.str(order.getAsJsonObject(), "orderStatus"));
            }
        }
        List<String> partners = new ArrayList<>();
        if (body.has("partnerIdentifier") && body.get("partnerIdentifier").isJsonArray()) {
            for (JsonElement p : body.getAsJsonArray("partnerIdentifier")) partners.add(p.getAsString());
        }

        JsonArray modules = new JsonArray();
        modules.add(module(activeOrder ? "NEXT_FLIGHT" : "ADD_TRAVEL", null));
        if (member == null) {
            modules.add(module("SIGNUP_IBPLUS", null));
        } else {
            if (body.has("totalAvios") && !body.get("totalAvios").isJsonNull()) modules.add(module("AVIOS_INFO", null));
            if (!data.vouchersOfMember(session.memberId).isEmpty()) modules.add(module("VOUCHER_MANAGEMENT", null));
            String promoPartner = DataSet.str(data.config, "promoPartner");
            if (promoPartner != null && !partners.contains(promoPartner)) modules.add(module("PLAN_SANTANDER", null));
        }
        modules.add(module("RECOMMENDED_DESTINATIONS", null));
        if (data.config.has("homeSurvey")) modules.add(module("SURVEY", DataSet.str(data.config, "homeSurvey")));
        JsonObject answer = new JsonObject();
        answer.add("modules", modules);
        return Reply.ok(answer);
    }

    private static JsonObject module(String code, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("url", url);
        return o;
    }

    /** FlightInfoDTO for {locator, surname}; 404 if no such booking/passenger. */
    private Reply flightInfo(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject booking = data.booking(DataSet.str(body, "locator"));
        String surname = DataSet.str(body, "surname");
        if (booking == null || surname == null || !hasPassenger(booking, surname)) {
            throw Reply.fail(404, "CIM_HOME_0001", "no booking for that locator and surname");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject next = null;
        JsonArray segments = new JsonArray();
        for (JsonObject flight : data.flightsOf(booking)) {
            segments.add(segment(booking, flight, now));
            if (next == null && DataSet.arrival(flight).plusHours(3).isAfter(now)) next = flight;
        }
        JsonObject answer = new JsonObject();
        JsonArray refs = new JsonArray();
        JsonObject ref = new JsonObject();
        ref.addProperty("reference", DataSet.str(booking, "locator"));
        ref.addProperty("provider", "RESIBER");
        refs.add(ref);
        answer.add("bookingReferences", refs);
        answer.addProperty("flightDate", next == null ? null : DataSet.departure(next).format(SHORT));
        answer.addProperty("hoursUntilNextFlight", next == null ? 0 : Math.max(0, Duration.between(now, DataSet.departure(next)).toHours()));
        answer.addProperty("orderStatus", DataSet.str(booking, "status"));
        answer.addProperty("type", DataSet.str(booking, "type"));
        answer.add("segments", segments);
        if ("ON_HOLD".equals(DataSet.str(booking, "status")) && booking.has("holdHours")) {
            answer.addProperty("timeLimitsOnHold", now.plusHours(booking.get("holdHours").getAsLong()).atOffset(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        }
        return Reply.ok(answer);
    }

    private static boolean hasPassenger(JsonObject booking, String surname) {
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            if (surname.trim().equalsIgnoreCase(DataSet.str(p.getAsJsonObject(), "surname"))) return true;
        }
        return false;
    }

    private JsonObject segment(JsonObject booking, JsonObject flight, LocalDateTime now) {
        LocalDateTime departure = DataSet.departure(flight);
        long hours = Duration.between(now, departure).toHours();
        JsonObject s = new JsonObject();
        s.addProperty("segmentId", DataSet.str(flight, "id"));
        s.add("origin", data.airportDto(DataSet.str(flight, "origin")));
        s.add("destination", data.airportDto(DataSet.str(flight, "destination")));
        s.addProperty("duration", flight.get("durationMinutes").getAsLong());
        s.addProperty("departureDateTime", departure.format(SHORT));
        s.addProperty("arrivalDateTime", DataSet.arrival(flight).format(SHORT));
        s.addProperty("marketingFlightNumber", DataSet.str(flight, "number"));
        s.addProperty("operationalFlightNumber", DataSet.str(flight, "number"));
        JsonObject status = new JsonObject();
        status.addProperty("segmentStatus", "CONFIRMED");
        status.addProperty("flightStatusCode", hours < 0 ? "DEPARTED" : "SCHEDULED");
        s.add("status", status);
        JsonObject checkin = new JsonObject();
        boolean open = hours >= 1 && hours < data.config.get("checkinOpensHours").getAsLong();
        checkin.addProperty("code", open ? "CHECKABLE" : "UNCHECKABLE");
        s.add("checkinStatus", checkin);
        s.addProperty("flown", DataSet.arrival(flight).isBefore(now));
        s.addProperty("hoursUntilFlight", Math.max(0, hours));
        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("passengerId", DataSet.str(p, "id"));
            out.addProperty("name", DataSet.str(p, "name"));
            out.addProperty("surname", DataSet.str(p, "surname"));
            String seat = DataSet.str(p.getAsJsonObject("seats"), DataSet.str(flight, "id"));
            if (seat != null) out.add("seat", DataSet.seatDto(seat));
            passengers.add(out);
        }
        s.add("passengers", passengers);
        return s;
    }

    /** DataPaginatorDTO<MyTripDTO> of the token's member: bookings with a flight still ahead. */
    /** List of UserBookingDTO: the token's member's active bookings, first flight, the member's own surname. */
    private Reply userBookings(Request request) {
        String memberId = tokens.requireMember(request);
        JsonArray list = new JsonArray();
        for (JsonObject booking : data.bookingsOfMember(memberId)) {
            if (INACTIVE.contains(DataSet.str(booking, "status"))) continue;
            JsonObject flight = data.flightsOf(booking).get(0);
            String surname = null;
            for (JsonElement p : booking.getAsJsonArray("passengers")) {
                if (memberId.equals(DataSet.str(p.getAsJsonObject(), "memberId"))) surname = DataSet.str(p.getAsJsonObject(), "surname");
            }
            JsonObject company = new JsonObject();
            company.addProperty("code", DataSet.str(flight, "carrier"));
            company.addProperty("description", DataSet.str(flight, "carrier"));
            JsonObject number = new JsonObject();
            number.add("company", company);
            number.addProperty("number", DataSet.str(flight, "number"));
            JsonObject b = new JsonObject();
            b.addProperty("locator", DataSet.str(booking, "locator"));
            b.addProperty("surname", surname);
            b.addProperty("departureDate", DataSet.departure(flight).toString());
            b.add("flightNumber", number);
            b.add("departure", place(DataSet.str(flight, "origin")));
            b.add("arrival", place(DataSet.str(flight, "destination")));
            b.addProperty("isOnHold", false);
            list.add(b);
        }
        return Reply.ok(list);
    }

    private JsonObject place(String airportCode) {
        JsonObject a = data.airport(airportCode);
        JsonObject airport = new JsonObject();
        airport.addProperty("code", airportCode);
        airport.addProperty("description", DataSet.str(a, "name"));
        airport.addProperty("country", DataSet.str(a, "countryCode"));
        JsonObject city = new JsonObject();
        city.addProperty("code", DataSet.str(a, "cityCode"));
        city.addProperty("description", DataSet.str(a, "cityName"));
        city.addProperty("countryCode", DataSet.str(a, "countryCode"));
        city.addProperty("timezone", DataSet.str(a, "utcOffset"));
        JsonObject o = new JsonObject();
        o.add("airport", airport);
        o.add("city", city);
        return o;
    }

    private Reply upcomingTrips(Request request) {
        String memberId = tokens.requireMember(request);
        int limit = request.queryInt("limit", 10);
        int offset = request.queryInt("offset", 0);
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject booking : data.bookingsOfMember(memberId)) {
            if (INACTIVE.contains(DataSet.str(booking, "status"))) continue;
            List<JsonObject> flights = data.flightsOf(booking);
            if (DataSet.arrival(flights.get(flights.size() - 1)).plusHours(3).isAfter(now)) upcoming.add(booking);
        }
        upcoming.sort(Comparator.comparing(b -> DataSet.departure(data.flightsOf(b).get(0))));
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(upcoming.size(), offset + limit); i++) {
            results.add(trip(upcoming.get(i), memberId));
        }
        JsonObject query = new JsonObject();
        query.addProperty("offset", offset);
        query.addProperty("limit", limit);
        query.addProperty("total", upcoming.size());
        JsonObject d = new JsonObject();
        d.add("query", query);
        d.add("results", results);
        JsonObject answer = new JsonObject();
        answer.add("data", d);
        return Reply.ok(answer);
    }

    private JsonObject trip(JsonObject booking, String memberId) {
        List<JsonObject> flights = data.flightsOf(booking);
        JsonObject first = flights.get(0);
        JsonObject t = new JsonObject();
        // A round trip's destination is the far end (the first leg's arrival), not home again.
        JsonObject far = data.airport(DataSet.str(first, "destination"));
        JsonObject origin = data.airport(DataSet.str(first, "origin"));
        t.addProperty("destination_city", DataSet.str(far, "cityName"));
        t.addProperty("destination_airport_iata", DataSet.str(far, "code"));
        t.addProperty("origin_city", DataSet.str(origin, "cityName"));
        t.addProperty("origin_airport_iata", DataSet.str(origin, "code"));
        t.addProperty("trip_departure_date", offsetTime(DataSet.departure(first), origin));
        t.addProperty("flight_type", DataSet.str(booking, "tripType"));
        t.addProperty("pnr_locator", DataSet.str(booking, "locator"));
        t.addProperty("last_name", surnameFor(booking, memberId));
        JsonArray segments = new JsonArray();
        for (JsonObject flight : flights) {
            JsonObject from = data.airport(DataSet.str(flight, "origin"));
            JsonObject to = data.airport(DataSet.str(flight, "destination"));
            JsonObject s = new JsonObject();
            s.addProperty("airline_supplier", DataSet.str(flight, "carrier"));
            s.addProperty("origin_city", DataSet.str(from, "cityName"));
            s.add("origin_airport", nameCode(from));
            s.addProperty("departure_date", offsetTime(DataSet.departure(flight), from));
            s.addProperty("departure_time", DataSet.str(flight, "departureTime"));
            s.addProperty("destination_city", DataSet.str(to, "cityName"));
            s.addProperty("destination_city_iata", DataSet.str(to, "cityCode"));
            s.add("destination_airport", nameCode(to));
            s.addProperty("arrival_date", offsetTime(DataSet.arrival(flight), to));
            s.addProperty("arrival_time", DataSet.arrival(flight).toLocalTime().toString());
            s.addProperty("passengers", booking.getAsJsonArray("passengers").size());
            s.addProperty("status", DataSet.str(booking, "status"));
            segments.add(s);
        }
        t.add("segments", segments);
        return t;
    }

    private static String surnameFor(JsonObject booking, String memberId) {
        JsonArray passengers = booking.getAsJsonArray("passengers");
        for (JsonElement p : passengers) {
            if (memberId.equals(DataSet.str(p.getAsJsonObject(), "memberId"))) return DataSet.str(p.getAsJsonObject(), "surname");
        }
        return DataSet.str(passengers.get(0).getAsJsonObject(), "surname");
    }

    private static JsonObject nameCode(JsonObject airport) {
        JsonObject o = new JsonObject();
        o.addProperty("code", DataSet.str(airport, "code"));
        o.addProperty("name", DataSet.str(airport, "name"));
        return o;
    }

    private static String offsetTime(LocalDateTime local, JsonObject airport) {
        return local.atOffset(ZoneOffset.of(DataSet.str(airport, "utcOffset"))).toString();
    }
}
