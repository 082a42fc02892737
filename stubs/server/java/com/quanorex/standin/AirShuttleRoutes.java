/*
 * Part of the stand-in for the airline's servers (runs and tests only): importing an order by
 * locator and surname, as the trip search and the Air Shuttle (Puente Aereo) screens do.
 *  - OrderManagementService, key "sse-orm-rs" (api/sse-orm/rs/v6/): POST order/import {locator, surname}
 * Answers ImportOrderDTO built from the bookings of the data set and those of shuttle.json (shuttle
 * bookings and their flights); a booking of type SHUTTLE gives slices of type SHUTTLE; a segment can
 * be checked in from checkinOpensHours (config) before departure. 404 with the
 * error shape when no booking has that locator and a passenger with that surname.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;

final class AirShuttleRoutes {

    private final DataSet data;
    private final JsonObject shuttle = DataSet.read("shuttle.json").getAsJsonObject();

    AirShuttleRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-orm/rs/v6/order/import", this::importOrder);
    }

    /** ImportOrderDTO for {locator, surname}; 404 if no such booking/passenger. */
    private Reply importOrder(Request request) throws IOException {
        JsonObject body = request.json();
        String locator = DataSet.str(body, "locator");
        String surname = DataSet.str(body, "surname");
        JsonObject booking = data.booking(locator);
        if (booking == null) booking = DataSet.find(shuttle.getAsJsonArray("bookings"), "locator", locator);
        if (booking == null || surname == null || !hasPassenger(booking, surname)) {
            throw Reply.fail(404, "ORM_IMPORT_0001", "no booking for that locator and surname");
        }
        boolean isShuttle = "SHUTTLE".equals(DataSet.str(booking, "type"));

        JsonArray slices = new JsonArray();
        JsonArray orderItems = new JsonArray();
        int n = 0;
        for (JsonElement id : booking.getAsJsonArray("flights")) {
            JsonObject flight = flight(id.getAsString());
            String sliceId = "SLICE" + (++n);
            JsonArray segments = new JsonArray();
            segments.add(segment(flight));
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", sliceId);
            slice.addProperty("departureDateTime", DataSet.departure(flight).toString());
            slice.addProperty("arrivalDateTime", DataSet.arrival(flight).toString());
            slice.addProperty("duration", flight.get("durationMinutes").getAsInt());
            slice.addProperty("stopsNumber", 0);
            slice.addProperty("type", isShuttle ? "SHUTTLE" : "REGULAR");
            slice.add("segments", segments);
            slices.add(slice);
        }

        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("name", DataSet.str(p, "name"));
            info.addProperty("surname", DataSet.str(p, "surname"));
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerId", DataSet.str(p, "id"));
            passenger.addProperty("passengerType", DataSet.str(p, "type"));
            passenger.add("personalInfo", info);
            passengers.add(passenger);
        }

        JsonObject reference = new JsonObject();
        reference.addProperty("provider", "1A");
        reference.addProperty("reference", DataSet.str(booking, "locator"));
        JsonArray references = new JsonArray();
        references.add(reference);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ORD-" + DataSet.str(booking, "locator"));
        order.add("bookingReferences", references);
        order.addProperty("status", DataSet.str(booking, "status"));
        order.add("orderItems", orderItems);
        order.add("slices", slices);

        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", "FLOW-" + DataSet.str(booking, "locator"));
        answer.add("order", order);
        answer.add("passengers", passengers);
        answer.add("contextMetadata", new JsonObject());
        answer.add("fareFamilyConditions", new JsonArray());
        answer.addProperty("channel", "APP");
        return Reply.ok(answer);
    }

    private JsonObject flight(String id) {
        JsonObject flight = data.flight(id);
        return flight != null ? flight : DataSet.find(shuttle.getAsJsonArray("flights"), "id", id);
    }

    private JsonObject segment(JsonObject flight) {
        LocalDateTime departure = DataSet.departure(flight);
        JsonObject carrier = new JsonObject();
        carrier.addProperty("code", DataSet.str(flight, "carrier"));
        JsonObject aircraft = new JsonObject();
        aircraft.addProperty("code", DataSet.str(flight, "aircraft"));
        JsonObject f = new JsonObject();
        f.add("marketingCarrier", carrier);
        f.add("operationalCarrier", carrier);
        f.addProperty("marketingFlightNumber", DataSet.str(flight, "number"));
        f.addProperty("operationalFlightNumber", DataSet.str(flight, "number"));
        f.add("aircraft", aircraft);
        JsonObject cabin = new JsonObject();
        cabin.addProperty("code", "ECONOMY");
        cabin.addProperty("rbd", "Y");
        JsonObject s = new JsonObject();
        s.addProperty("id", DataSet.str(flight, "id"));
        s.add("departure", airport(DataSet.str(flight, "origin")));
        s.add("arrival", airport(DataSet.str(flight, "destination")));
        s.addProperty("departureDateTime", departure.toString());
        s.addProperty("arrivalDateTime", DataSet.arrival(flight).toString());
        LocalDateTime now = LocalDateTime.now();
        JsonObject ckiStatus = new JsonObject();
        boolean open = now.isBefore(departure) && now.plusHours(data.config.get("checkinOpensHours").getAsLong()).isAfter(departure);
        ckiStatus.addProperty("code", open ? "CHECKABLE" : "UNCHECKABLE");
        s.add("ckiStatus", ckiStatus);
        s.addProperty("flown", DataSet.arrival(flight).isBefore(now));
        s.addProperty("mmbAllowed", true);
        s.add("cabin", cabin);
        s.addProperty("duration", flight.get("durationMinutes").getAsInt());
        s.add("flight", f);
        return s;
    }

    private JsonObject airport(String code) {
        JsonObject a = data.airport(code);
        JsonObject city = new JsonObject();
        city.addProperty("code", DataSet.str(a, "cityCode"));
        city.addProperty("description", DataSet.str(a, "cityName"));
        city.addProperty("countryCode", DataSet.str(a, "countryCode"));
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", DataSet.str(a, "name"));
        o.addProperty("terminal", DataSet.str(a, "terminal"));
        o.add("city", city);
        return o;
    }

    private static boolean hasPassenger(JsonObject booking, String surname) {
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            if (surname.trim().equalsIgnoreCase(DataSet.str(p.getAsJsonObject(), "surname"))) return true;
        }
        return false;
    }
}
