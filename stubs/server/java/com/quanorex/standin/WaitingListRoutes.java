/*
 * Part of the stand-in for the airline's servers (runs and tests only): the standby (waiting) list of
 * a booking's flights.
 *  - FlightAvailabilityService, key "sse-favl-rs" (api/sse-favl/rs/v2/): POST passengers/free-information
 *    with {locator, surname} -> PassengerFreeInformationResponseDTO
 * Lists each flight of the booking with that locator and a passenger of that surname on which one of
 * its passengers stands by (a passenger's standbyOn in bookings.json): the flight's seats (flights.json; those not
 * checked in are all but the passengers accepted on it in this run, AcceptanceRoutes)
 * and the standby list of all bookings on it, in booking order; the flight is named by its bare number ("0412"),
 * as the app matches it. Any other pair is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

final class WaitingListRoutes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final DataSet data;
    private final AcceptanceRoutes acceptance;

    WaitingListRoutes(DataSet data, AcceptanceRoutes acceptance) {
        this.data = data;
        this.acceptance = acceptance;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-favl/rs/v2/passengers/free-information", this::freeInformation);
    }

    private Reply freeInformation(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject booking = data.booking(DataSet.str(body, "locator"), DataSet.str(body, "surname"));
        if (booking == null) throw Reply.fail(404, "SSE_FAVL_0001", "no booking for that locator and surname");
        JsonArray flights = new JsonArray();
        for (JsonObject flight : data.flightsOf(booking)) {
            String id = DataSet.str(flight, "id");
            if (!anyStandsBy(booking, id)) continue;
            flights.add(flightInfo(flight, id));
        }
        JsonObject answer = new JsonObject();
        answer.add("flights", flights);
        return Reply.ok(answer);
    }

    private static boolean anyStandsBy(JsonObject booking, String flightId) {
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            if (standsBy(p.getAsJsonObject(), flightId)) return true;
        }
        return false;
    }

    private static boolean standsBy(JsonObject passenger, String flightId) {
        JsonArray on = passenger.getAsJsonArray("standbyOn");
        if (on == null) return false;
        for (JsonElement id : on) if (flightId.equals(id.getAsString())) return true;
        return false;
    }

    /** FlightInfoDTO: the flight's seats and its standby list over all bookings. */
    private JsonObject flightInfo(JsonObject flight, String id) {
        String cabin = DataSet.str(flight.getAsJsonArray("fares").get(0).getAsJsonObject(), "cabin");
        JsonArray list = new JsonArray();
        for (JsonElement b : data.bookings) {
            for (JsonElement element : b.getAsJsonObject().getAsJsonArray("passengers")) {
                JsonObject p = element.getAsJsonObject();
                if (!standsBy(p, id)) continue;
                JsonObject pax = new JsonObject();
                pax.addProperty("name", DataSet.str(p, "name"));
                pax.addProperty("surname", DataSet.str(p, "surname"));
                pax.addProperty("position", list.size() + 1);
                pax.addProperty("cabinType", cabin);
                list.add(pax);
            }
        }
        JsonObject seats = flight.getAsJsonObject("seats");
        int total = seats.get("rows").getAsInt() * DataSet.str(seats, "columns").length();
        int sold = seats.getAsJsonArray("taken").size();
        JsonObject seatInfo = new JsonObject();
        seatInfo.addProperty("cabinType", cabin);
        seatInfo.addProperty("notCheckedSeats", total - acceptance.acceptedOn(id));
        seatInfo.addProperty("notSoldSeats", total - sold);
        seatInfo.addProperty("soldSeats", sold);
        seatInfo.addProperty("waitingList", list.size());
        JsonArray seatMap = new JsonArray();
        seatMap.add(seatInfo);
        JsonObject paxInfo = new JsonObject();
        paxInfo.addProperty("totalWaitingList", list.size());
        paxInfo.addProperty("totalWaitingListEconomy", "ECONOMY".equals(cabin) ? list.size() : 0);
        paxInfo.addProperty("totalWaitingListBusiness", "ECONOMY".equals(cabin) ? 0 : list.size());
        paxInfo.add("passengers", list);
        JsonArray paxInfos = new JsonArray();
        paxInfos.add(paxInfo);
        JsonObject info = new JsonObject();
        info.addProperty("flightCode", DataSet.str(flight, "number"));
        info.addProperty("departure", DataSet.str(flight, "origin"));
        info.addProperty("arrival", DataSet.str(flight, "destination"));
        info.addProperty("departureDate", DataSet.departure(flight).format(DATE));
        info.add("seatMap", seatMap);
        info.add("paxInfo", paxInfos);
        return info;
    }
}
