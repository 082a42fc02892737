/*
 * Part of the stand-in for the airline's servers (runs and tests only): the manage-booking actions' back ends.
 *  - BaggageTrackingService, key "cloud_tracking_baggage" (root): baggage-tracking-availability {reference, slices},
 *    baggage-tracking?locator=
 *  - APIService / SecurityService, key "trm-apim" (api/trm-apim/rs/v4/): digital-boarding {flowId, segments}
 * Bags and their tracking events, and the passengers' documents checks, are those of mmb.json for the booking
 * with that locator (flow id "FLOW-" + locator, as OrderRoutes hands it out); an unknown booking is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;

final class ManageBookingRoutes {

    private final DataSet data;
    private final JsonObject mmb = DataSet.read("mmb.json").getAsJsonObject();

    ManageBookingRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/baggage-tracking-availability", this::baggageAvailability)
                .route("GET", "/baggage-tracking", this::baggageTracking)
                .route("POST", "/api/trm-apim/rs/v4/digital-boarding", this::digitalBoarding);
    }

    private JsonObject booking(String locator) {
        JsonObject booking = locator == null ? null : data.booking(locator);
        if (booking == null) throw Reply.fail(404, "MMB_0001", "no booking " + locator);
        return booking;
    }

    private JsonArray bags(String locator) {
        JsonArray bags = new JsonArray();
        for (JsonElement e : mmb.getAsJsonArray("baggage")) {
            if (locator.equals(DataSet.str(e.getAsJsonObject(), "locator"))) bags.add(e);
        }
        return bags;
    }

    private static String sliceOf(List<JsonObject> flights, String flightId) {
        for (int i = 0; i < flights.size(); i++) {
            if (flightId.equals(DataSet.str(flights.get(i), "id"))) return "S" + (i + 1);
        }
        return null;
    }

    /** BaggageTrackingAvailabilityResponseDTO: per slice, whether a bag of the booking flies on it (and has events). */
    private Reply baggageAvailability(Request request) throws IOException {
        String locator = DataSet.str(request.json(), "reference");
        List<JsonObject> flights = data.flightsOf(booking(locator));
        JsonArray bags = bags(locator);
        JsonArray slices = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            boolean available = false;
            boolean tracked = false;
            for (JsonElement e : bags) {
                JsonObject bag = e.getAsJsonObject();
                if (DataSet.str(bag, "flight").equals(DataSet.str(flights.get(i), "id"))) {
                    available = true;
                    tracked |= bag.getAsJsonArray("tracking").size() > 0;
                }
            }
            JsonObject tracking = new JsonObject();
            tracking.addProperty("available", available);
            tracking.addProperty("trackingAvailable", tracked);
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", "S" + (i + 1));
            slice.add("baggageTracking", tracking);
            slices.add(slice);
        }
        JsonObject order = new JsonObject();
        order.addProperty("reference", locator);
        order.add("slices", slices);
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        return Reply.ok(answer);
    }

    /** BaggageTrackingInfoDTO: the booking's slices and each passenger's bags with their tracking events. */
    private Reply baggageTracking(Request request) {
        String locator = request.query("locator");
        JsonObject booking = booking(locator);
        List<JsonObject> flights = data.flightsOf(booking);
        JsonArray slices = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            JsonObject flight = flights.get(i);
            JsonObject carrier = new JsonObject();
            carrier.addProperty("code", DataSet.str(flight, "carrier"));
            JsonObject number = new JsonObject();
            number.add("marketingCarrier", carrier);
            number.add("operationalCarrier", carrier.deepCopy());
            JsonObject segment = new JsonObject();
            segment.addProperty("id", DataSet.str(flight, "id"));
            segment.add("departure", place(DataSet.str(flight, "origin"), DataSet.departure(flight)));
            segment.add("arrival", place(DataSet.str(flight, "destination"), DataSet.arrival(flight)));
            segment.add("flight", number);
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", "S" + (i + 1));
            slice.add("segments", segments);
            slice.addProperty("availability", true);
            slices.add(slice);
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            JsonObject pax = p.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement e : bags(locator)) {
                JsonObject bag = e.getAsJsonObject();
                if (!DataSet.str(pax, "id").equals(DataSet.str(bag, "passengerId"))) continue;
                LocalDateTime departure = DataSet.departure(data.flight(DataSet.str(bag, "flight")));
                JsonArray events = new JsonArray();
                for (JsonElement t : bag.getAsJsonArray("tracking")) {
                    JsonObject event = t.getAsJsonObject();
                    LocalDateTime at = departure.plusMinutes(event.get("minutesFromDeparture").getAsLong());
                    JsonObject status = new JsonObject();
                    status.addProperty("code", DataSet.str(event, "code"));
                    status.addProperty("name", DataSet.str(event, "name"));
                    status.addProperty("desc", DataSet.str(event, "desc"));
                    JsonObject airport = new JsonObject();
                    airport.addProperty("code", DataSet.str(event, "airport"));
                    airport.addProperty("name", DataSet.str(data.airport(DataSet.str(event, "airport")), "name"));
                    JsonObject out = new JsonObject();
                    out.add("status", status);
                    out.addProperty("dateUtc", at.toInstant(ZoneOffset.UTC).toString());
                    out.addProperty("date", at.toString());
                    out.add("airport", airport);
                    events.add(out);
                }
                JsonObject item = new JsonObject();
                item.addProperty("type", "BAGGAGE");
                item.addProperty("id", DataSet.str(bag, "bagId"));
                item.addProperty("sliceId", sliceOf(flights, DataSet.str(bag, "flight")));
                item.add("tracking", events);
                items.add(item);
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", DataSet.str(pax, "name"));
            info.addProperty("surname", DataSet.str(pax, "surname"));
            JsonObject out = new JsonObject();
            out.addProperty("passengerType", DataSet.str(pax, "type"));
            out.add("personalInfo", info);
            out.add("orderItems", items);
            passengers.add(out);
        }
        JsonObject order = new JsonObject();
        order.addProperty("reference", locator);
        order.add("slices", slices);
        order.add("passengers", passengers);
        JsonObject help = new JsonObject();
        help.addProperty("showBanner", false);
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        answer.add("helpInfo", help);
        return Reply.ok(answer);
    }

    private JsonObject place(String code, LocalDateTime at) {
        JsonObject place = new JsonObject();
        place.addProperty("code", code);
        place.addProperty("name", DataSet.str(data.airport(code), "name"));
        place.addProperty("scheduledDateTimeUtc", at.toInstant(ZoneOffset.UTC).toString());
        return place;
    }

    /** DigitalBoardingResponse: the documents check of each passenger on each flight of the booking that mmb.json lists. */
    private Reply digitalBoarding(Request request) throws IOException {
        String flowId = DataSet.str(request.json(), "flowId");
        String locator = flowId != null && flowId.startsWith("FLOW-") ? flowId.substring(5) : null;
        booking(locator);
        JsonArray segments = new JsonArray();
        for (JsonElement e : mmb.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (!locator.equals(DataSet.str(doc, "locator"))) continue;
            JsonArray passengers = new JsonArray();
            for (String id : doc.getAsJsonObject("passengers").keySet()) {
                JsonObject status = new JsonObject();
                status.addProperty("code", DataSet.str(doc.getAsJsonObject("passengers"), id));
                JsonObject pax = new JsonObject();
                pax.addProperty("id", id);
                pax.add("airCheckStatus", status);
                pax.addProperty("url", "");
                passengers.add(pax);
            }
            JsonObject status = new JsonObject();
            status.addProperty("code", DataSet.str(doc, "status"));
            JsonObject segment = new JsonObject();
            segment.addProperty("id", DataSet.str(doc, "flight"));
            segment.add("status", status);
            segment.add("passengers", passengers);
            segments.add(segment);
        }
        if (segments.isEmpty()) throw Reply.fail(404, "DBO_0001", "no documents check for " + locator);
        JsonObject boardings = new JsonObject();
        boardings.add("segments", segments);
        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", flowId);
        answer.add("digitalBoardings", boardings);
        answer.addProperty("message", "");
        return Reply.ok(answer);
    }
}
