/*
 * Part of the stand-in for the airline's servers (runs and tests only): accepting passengers at online
 * check-in and the boarding documents of those accepted.
 *  - PassengerAcceptanceService, key "pac-pacc-rs" (api/pac-pacc/rs/pacc/v2/): POST {checkinId}/accept
 *    with PostPassengerAcceptanceRequest {dangerousItemsInfoAccepted, segments: [{id, passengers}]}
 *    -> PostPassengerAcceptanceResponse {locator, acceptedSegments: [{id, passengers: [{id, seat, status}], cabinClass},
 *    upgrading (the cabin upgrade offered to those accepted, see UpgradeRoutes; absent when none is)}
 *  - BoardingPassService, key "pac-bpm-rs" (api/pac-bpm/rs/bpm/v2/): GET {checkinId}/boarding-document
 *    -> GetBoardingPassesMethodsResponse {channels, documents: [{type: BOARDING_CARD, segments}]}
 * A check-in is CheckinRoutes' checkinId (CKI-{locator}). Each segment must be a flight of that booking
 * whose check-in is open (CheckinRoutes' rule) and each passenger one of the booking's; the passenger is
 * then CHECKED with the seat of bookings.json. The dangerous goods declaration must be accepted. Boarding
 * documents list the flights and passengers accepted so far in this run. Anything else is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AcceptanceRoutes {

    private final DataSet data;
    /** Per check-in: the passengers accepted on each flight, in the order accepted. */
    private final Map<String, Map<String, Set<String>>> accepted = new ConcurrentHashMap<>();

    private final UpgradeRoutes upgrades;

    AcceptanceRoutes(DataSet data) {
        this.data = data;
        this.upgrades = new UpgradeRoutes(data, this);
    }

    void register(StandInServer server) {
        server.route("POST", "/api/pac-pacc/rs/pacc/v2/{checkinId}/accept", this::accept);
        server.route("GET", "/api/pac-bpm/rs/bpm/v2/{checkinId}/boarding-document", this::boardingDocument);
        upgrades.register(server);
    }

    /** The passengers accepted so far on each flight of the check-in (lock it to read). */
    Map<String, Set<String>> accepted(String checkinId) {
        return accepted.computeIfAbsent(checkinId, id -> new LinkedHashMap<>());
    }

    JsonObject bookingOf(String checkinId, String service) {
        JsonObject booking = checkinId.startsWith("CKI-") ? data.booking(checkinId.substring(4)) : null;
        if (booking == null) throw Reply.fail(404, service + "_0001", "no check-in " + checkinId);
        return booking;
    }

    private Reply accept(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        JsonObject booking = bookingOf(checkinId, "PAC_PACC");
        JsonObject body = request.json();
        if (!body.has("dangerousItemsInfoAccepted") || !body.get("dangerousItemsInfoAccepted").getAsBoolean()) {
            throw Reply.fail(409, "PAC_PACC_0002", "the dangerous goods declaration is not accepted");
        }
        Map<String, Set<String>> mine = accepted(checkinId);
        Map<String, Set<String>> now = new LinkedHashMap<>();
        JsonArray segments = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("segments")) {
            JsonObject wanted = element.getAsJsonObject();
            String flightId = DataSet.str(wanted, "id");
            JsonObject flight = flightOf(booking, flightId);
            long hours = Duration.between(LocalDateTime.now(), DataSet.departure(flight)).toHours();
            if (hours < 1 || hours >= data.config.get("checkinOpensHours").getAsLong()) {
                throw Reply.fail(409, "PAC_PACC_0004", "check-in of flight " + flightId + " is not open");
            }
            JsonArray passengers = new JsonArray();
            for (JsonElement id : wanted.getAsJsonArray("passengers")) {
                JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id.getAsString());
                if (p == null) throw Reply.fail(404, "PAC_PACC_0005", "no passenger " + id.getAsString() + " in " + checkinId);
                JsonObject out = new JsonObject();
                out.addProperty("id", DataSet.str(p, "id"));
                String seat = DataSet.str(p.getAsJsonObject("seats"), flightId);
                if (seat != null) out.add("seat", DataSet.seatDto(seat));
                out.addProperty("status", "CHECKED");
                passengers.add(out);
                now.computeIfAbsent(flightId, f -> new LinkedHashSet<>()).add(DataSet.str(p, "id"));
                synchronized (mine) {
                    mine.computeIfAbsent(flightId, f -> new LinkedHashSet<>()).add(DataSet.str(p, "id"));
                }
            }
            String cabin = DataSet.str(flight.getAsJsonArray("fares").get(0).getAsJsonObject(), "cabin");
            JsonObject cabinClass = new JsonObject();
            cabinClass.addProperty("code", cabin);
            cabinClass.addProperty("type", cabin);
            cabinClass.addProperty("description", cabin);
            JsonObject segment = new JsonObject();
            segment.addProperty("id", flightId);
            segment.add("passengers", passengers);
            segment.add("cabinClass", cabinClass);
            segments.add(segment);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("locator", DataSet.str(booking, "locator"));
        answer.add("acceptedSegments", segments);
        JsonObject upgrading = upgrades.offer(checkinId, booking, now);
        if (upgrading != null) answer.add("upgrading", upgrading);
        return Reply.ok(answer);
    }

    private JsonObject flightOf(JsonObject booking, String flightId) {
        for (JsonElement id : booking.getAsJsonArray("flights")) {
            if (id.getAsString().equals(flightId)) return data.flight(flightId);
        }
        throw Reply.fail(404, "PAC_PACC_0003", "no flight " + flightId + " in booking " + DataSet.str(booking, "locator"));
    }

    /** The boarding card document of the flights and passengers accepted so far; none accepted is refused. */
    private Reply boardingDocument(Request request) {
        String checkinId = request.var("checkinId");
        JsonObject booking = bookingOf(checkinId, "PAC_BPM");
        Map<String, Set<String>> mine = accepted.getOrDefault(checkinId, Map.of());
        JsonArray segments = new JsonArray();
        synchronized (mine) {
            for (Map.Entry<String, Set<String>> entry : mine.entrySet()) {
                JsonObject flight = data.flight(entry.getKey());
                JsonArray passengers = new JsonArray();
                for (String id : entry.getValue()) {
                    JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id);
                    JsonObject out = new JsonObject();
                    out.addProperty("id", id);
                    out.addProperty("type", DataSet.str(p, "type"));
                    out.addProperty("name", DataSet.str(p, "name"));
                    out.addProperty("surname", DataSet.str(p, "surname"));
                    passengers.add(out);
                }
                JsonObject company = new JsonObject();
                company.addProperty("code", DataSet.str(flight, "carrier"));
                JsonObject number = new JsonObject();
                number.add("company", company);
                number.addProperty("number", DataSet.str(flight, "number"));
                JsonArray formats = new JsonArray();
                formats.add("NATIVE");
                formats.add("PDF");
                JsonObject segment = new JsonObject();
                segment.addProperty("id", entry.getKey());
                segment.add("departure", event(DataSet.str(flight, "origin"), DataSet.departure(flight)));
                segment.add("arrival", event(DataSet.str(flight, "destination"), DataSet.arrival(flight)));
                segment.add("marketingFlightNumber", number);
                segment.add("operatingFlightNumber", number.deepCopy());
                segment.add("passengers", passengers);
                segment.add("formats", formats);
                segment.addProperty("biometricBoardingStatus", "NOT_AVAILABLE");
                segments.add(segment);
            }
        }
        if (segments.isEmpty()) throw Reply.fail(409, "PAC_BPM_0002", "no passenger of " + checkinId + " is accepted");
        JsonObject document = new JsonObject();
        document.addProperty("type", "BOARDING_CARD");
        document.add("segments", segments);
        document.addProperty("contactDataRequired", false);
        JsonArray documents = new JsonArray();
        documents.add(document);
        JsonArray channels = new JsonArray();
        channels.add("DOWNLOAD");
        channels.add("EMAIL");
        JsonObject answer = new JsonObject();
        answer.add("channels", channels);
        answer.add("documents", documents);
        return Reply.ok(answer);
    }

    /** BoardingPassSegmentEvent at the airport, local time. */
    private JsonObject event(String code, LocalDateTime local) {
        JsonObject a = data.airport(code);
        JsonObject airport = new JsonObject();
        airport.addProperty("code", code);
        airport.addProperty("description", DataSet.str(a, "name"));
        JsonObject e = new JsonObject();
        e.addProperty("date", local.toString());
        e.addProperty("terminal", DataSet.str(a, "terminal"));
        e.add("airport", airport);
        return e;
    }
}
