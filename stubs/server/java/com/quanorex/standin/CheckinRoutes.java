/*
 * Part of the stand-in for the airline's servers (runs and tests only): a booking as online check-in
 * reads it.
 *  - CheckinService, key "pac-prm-rs" (api/pac-prm/rs/checkin/v3/): booking/{locator}?buildNumber=,
 *    surname in header Request-Surname (Base64 of the surname, as CheckInRemoteDataSourceImpl sends it)
 *  - same service: booking/checkinId/{checkinId}/cached: the booking of a check-in begun (CKI-{locator}), as
 *    the app keeps it for its later steps, or of an Air Shuttle trip's order flow (FLOW-{locator}, see OrderRoutes)
 * A booking's flights are those its order flies in the run (an Air Shuttle change of flight, OrderRoutes).
 * The answer (CheckinInfoDTO) is built from the booking of the data set with that locator and a
 * passenger of that surname; a flight is checkable from checkinOpensHours (config) to 1 h before
 * departure; a passenger's checkinRequires (API, CONTACT_DATA...) is what check-in asks of them, her checkinOffers
 * (FREQUENT_FLYER...) what she may give.
 * Any other pair is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;

final class CheckinRoutes {

    private final DataSet data;

    CheckinRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/pac-prm/rs/checkin/v3/booking/{locator}", this::booking);
        server.route("GET", "/api/pac-prm/rs/checkin/v3/booking/checkinId/{checkinId}/cached", this::cached);
    }

    /** The check-in's booking, read again by its checkinId. */
    private Reply cached(Request request) {
        String checkinId = request.var("checkinId");
        JsonObject booking = checkinId.startsWith("CKI-") || checkinId.startsWith("FLOW-")
                ? data.booking(checkinId.substring(checkinId.indexOf('-') + 1)) : null;
        if (booking == null) throw Reply.fail(404, "PAC_PRM_0002", "no check-in " + checkinId);
        return Reply.ok(checkinInfo(booking));
    }

    /** CheckinInfoDTO: the first flight outward, any further ones return. */
    private Reply booking(Request request) {
        String locator = request.var("locator");
        JsonObject booking = data.booking(locator, surname(request.header("Request-Surname")));
        if (booking == null) throw Reply.fail(404, "PAC_PRM_0001", "no booking for that locator and surname");
        return Reply.ok(checkinInfo(booking));
    }

    private JsonObject checkinInfo(JsonObject booking) {
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> flights = OrderRoutes.flightsOf(data, booking);
        JsonArray outward = new JsonArray();
        JsonArray inbound = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            (i == 0 ? outward : inbound).add(segment(booking, flights.get(i), now));
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject status = new JsonObject();
            status.addProperty("code", "ALLOWED");
            JsonObject out = new JsonObject();
            out.addProperty("id", DataSet.str(p, "id"));
            out.addProperty("name", DataSet.str(p, "name"));
            out.addProperty("surname", DataSet.str(p, "surname"));
            out.addProperty("type", DataSet.str(p, "type"));
            out.add("optionalInformation", p.has("checkinOffers") ? p.get("checkinOffers") : new JsonArray());
            out.add("requiredInformation", p.has("checkinRequires") ? p.get("checkinRequires") : new JsonArray());
            out.add("status", status);
            passengers.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("checkinId", "CKI-" + DataSet.str(booking, "locator"));
        answer.addProperty("resiberLocator", DataSet.str(booking, "locator"));
        answer.addProperty("gdsLocator", DataSet.str(booking, "locator"));
        answer.addProperty("checkinFlowMode", "REGULAR");
        answer.add("passengers", passengers);
        answer.add("outwardSegments", outward);
        answer.add("returnSegments", inbound);
        // An Air Shuttle trip's flights come as its outward segments too; the app lists all three kinds together.
        answer.add("airShuttleSegments", new JsonArray());
        return answer;
    }

    /** The surname the app sends Base64-encoded, or null when the header is missing or not Base64. */
    private static String surname(String header) {
        try {
            return header == null ? null : new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    private JsonObject segment(JsonObject booking, JsonObject flight, LocalDateTime now) {
        long hours = Duration.between(now, DataSet.departure(flight)).toHours();
        boolean open = hours >= 1 && hours < data.config.get("checkinOpensHours").getAsLong();
        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject status = new JsonObject();
            status.addProperty("code", open ? "CHECKABLE" : "UNCHECKABLE");
            JsonObject out = new JsonObject();
            out.addProperty("id", DataSet.str(p, "id"));
            String seat = DataSet.str(p.getAsJsonObject("seats"), DataSet.str(flight, "id"));
            if (seat != null) out.add("seat", DataSet.seatDto(seat));
            if (p.has("standbyOn") && p.getAsJsonArray("standbyOn").contains(flight.get("id"))) out.addProperty("freeType", "WAITLIST");
            out.add("status", status);
            passengers.add(out);
        }
        JsonObject company = new JsonObject();
        company.addProperty("code", DataSet.str(flight, "carrier"));
        company.addProperty("description", DataSet.str(flight, "carrier"));
        JsonObject number = new JsonObject();
        number.add("company", company);
        number.addProperty("number", DataSet.str(flight, "number"));
        JsonObject cabin = new JsonObject();
        JsonObject fare = flight.getAsJsonArray("fares").get(0).getAsJsonObject();
        cabin.addProperty("code", DataSet.str(fare, "cabin"));
        cabin.addProperty("description", DataSet.str(fare, "cabin"));
        JsonObject s = new JsonObject();
        s.addProperty("id", DataSet.str(flight, "id"));
        s.add("departure", event(DataSet.str(flight, "origin"), DataSet.departure(flight)));
        s.add("arrival", event(DataSet.str(flight, "destination"), DataSet.arrival(flight)));
        s.add("cabinClass", cabin);
        s.add("marketingFlightNumber", number);
        s.add("operatingFlightNumber", number.deepCopy());
        s.addProperty("type", "REGULAR");
        s.add("passengers", passengers);
        return s;
    }

    /** CheckinSegmentEventDTO at the airport, local time. */
    private JsonObject event(String code, LocalDateTime local) {
        JsonObject a = data.airport(code);
        JsonObject airport = new JsonObject();
        airport.addProperty("code", code);
        airport.addProperty("description", DataSet.str(a, "name"));
        airport.addProperty("country", DataSet.str(a, "countryCode"));
        JsonObject e = new JsonObject();
        e.addProperty("date", local.toString());
        e.addProperty("terminal", DataSet.str(a, "terminal"));
        e.add("airport", airport);
        return e;
    }
}
