/*
 * Part of the stand-in for the airline's servers (runs and tests only): passengers' security data.
 *  - SecurityService, key "trm-apim-rs" (api/trm-apim/rs/v4/): GET info/{flowId}/security (?passengerId=&ocrEnabled=)
 * The flow is a booking's availability answer (AvailabilityRoutes names its passengers in its id):
 * each of its passengers must give title, name and surname, adults also a contact; nothing is
 * filled in yet and no document is asked; the titles offered are Mr, Mrs and Ms. A check-in's flow
 * (CheckinRoutes' checkinId, CKI-{locator}) or a manage-booking flow (FLOW-{locator}) names the passengers of that
 * booking, their names filled in; an award flight's (RedemptionRoutes, RPA-...) those of its search;
 * a booking whose flights leave the country (airports of more than one country) asks each of them for a
 * passport (its number) and their nationality (bookings.json's, when it has one), and what was saved for them is given back (documents, emergency contact).
 *  - same service: PUT info/{flowId}/security with a list of PassengerSecurityDTO.Request of a check-in's
 *    passengers: each document asked for must come with a number of letters and digits; kept for the run.
 * Unknown flows or passengers are refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SecurityRoutes {

    private final DataSet data;
    /** Per check-in flow and passenger: the security data last saved (PassengerSecurityDTO.Request). */
    private final Map<String, JsonObject> saved = new ConcurrentHashMap<>();

    SecurityRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/trm-apim/rs/v4/info/{flowId}/security", this::security);
        server.route("PUT", "/api/trm-apim/rs/v4/info/{flowId}/security", this::save);
    }

    /** PassengerSecurityResponseDTO for the flow's passengers. */
    private Reply security(Request request) {
        String flowId = request.var("flowId");
        JsonArray passengers = flowId.startsWith("CKI-") ? checkinPassengers(flowId.substring(4))
                : flowId.startsWith("FLOW-") ? checkinPassengers(flowId.substring(5))
                : flowId.startsWith("RPA-") ? RedemptionRoutes.passengersOf(flowId) : AvailabilityRoutes.passengersOf(flowId);
        String asked = request.query("passengerId");
        boolean passport = flowId.startsWith("CKI-") && leavesTheCountry(data.booking(flowId.substring(4)));
        JsonArray infos = new JsonArray();
        for (JsonElement p : passengers) {
            JsonObject passenger = p.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("id", DataSet.str(passenger, "passengerId"));
            info.addProperty("name", DataSet.str(passenger, "name"));
            info.addProperty("surname", DataSet.str(passenger, "surname"));
            JsonArray required = new JsonArray();
            required.add("TITLE");
            required.add("NAME");
            required.add("SURNAME");
            if (passport) {
                required.add("NATIONALITY");
                JsonObject market = DataSet.find(data.markets, "code", DataSet.str(passenger, "nationality"));
                if (market != null) {
                    JsonObject nationality = new JsonObject();
                    nationality.addProperty("code", DataSet.str(market, "code"));
                    nationality.addProperty("description", DataSet.str(market, "description"));
                    info.add("nationality", nationality);
                }
            }
            info.add("requiredFields", required);
            info.add("mandatoryDocuments", passport ? passportAsked() : new JsonArray());
            info.add("optionalDocuments", new JsonArray());
            info.add("documents", new JsonArray());
            JsonObject own = saved.get(flowId + "/" + DataSet.str(passenger, "passengerId"));
            if (own != null) {
                JsonArray documents = new JsonArray();
                for (JsonElement d : own.getAsJsonArray("documents")) {
                    JsonObject type = new JsonObject();
                    type.addProperty("code", DataSet.str(d.getAsJsonObject(), "type"));
                    type.addProperty("description", "PSPT".equals(DataSet.str(d.getAsJsonObject(), "type")) ? "Passport" : DataSet.str(d.getAsJsonObject(), "type"));
                    JsonObject document = new JsonObject();
                    document.add("type", type);
                    document.addProperty("number", DataSet.str(d.getAsJsonObject(), "number"));
                    documents.add(document);
                }
                info.add("documents", documents);
                if (own.has("emergencyContact") && own.get("emergencyContact").isJsonObject()) info.add("emergencyContact", own.get("emergencyContact"));
            }
            infos.add(info);
        }
        boolean known = asked == null;
        for (JsonElement info : infos) known |= DataSet.str(info.getAsJsonObject(), "id").equals(asked);
        if (!known) throw Reply.fail(404, "UNKNOWN_PASSENGER", "no passenger " + asked + " in " + request.var("flowId"));
        JsonObject body = new JsonObject();
        JsonArray titles = new JsonArray();
        for (String[] title : new String[][] {{"MR", "Mr"}, {"MRS", "Mrs"}, {"MS", "Ms"}}) {
            JsonObject value = new JsonObject();
            value.addProperty("code", title[0]);
            value.addProperty("description", title[1]);
            titles.add(value);
        }
        JsonObject titleOptions = new JsonObject();
        titleOptions.addProperty("field", "TITLE");
        titleOptions.add("values", titles);
        JsonArray options = new JsonArray();
        options.add(titleOptions);
        body.add("requiredFieldsOptions", options);
        body.add("passengersSecurityInformation", infos);
        body.add("legalDocumentsRequired", new JsonArray());
        return Reply.ok(body);
    }

    /** True when the booking's flights touch airports of more than one country. */
    private boolean leavesTheCountry(JsonObject booking) {
        Set<String> countries = new HashSet<>();
        if (booking != null) {
            for (JsonObject flight : data.flightsOf(booking)) {
                countries.add(DataSet.str(data.airport(DataSet.str(flight, "origin")), "countryCode"));
                countries.add(DataSet.str(data.airport(DataSet.str(flight, "destination")), "countryCode"));
            }
        }
        return countries.size() > 1;
    }

    /** mandatoryDocuments: one group, a passport with its number. */
    private static JsonArray passportAsked() {
        JsonObject type = new JsonObject();
        type.addProperty("code", "PSPT");
        type.addProperty("description", "Passport");
        JsonArray fields = new JsonArray();
        fields.add("NUM_DOC");
        JsonObject document = new JsonObject();
        document.add("type", type);
        document.add("requiredFields", fields);
        JsonArray documents = new JsonArray();
        documents.add(document);
        JsonObject group = new JsonObject();
        group.add("documents", documents);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** Keeps a check-in's passengers' security data; a passport asked for needs a number of letters and digits. */
    private Reply save(Request request) throws IOException {
        String flowId = request.var("flowId");
        if (!flowId.startsWith("CKI-")) throw Reply.fail(404, "UNKNOWN_FLOW", "no check-in " + flowId);
        JsonArray passengers = checkinPassengers(flowId.substring(4));
        boolean passport = leavesTheCountry(data.booking(flowId.substring(4)));
        JsonElement body = JsonParser.parseString(request.body());
        if (!body.isJsonArray()) throw Reply.fail(400, "TRM_APIM_0001", "body is not a list of passengers");
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject info = element.getAsJsonObject();
            String id = DataSet.str(info, "id");
            if (DataSet.find(passengers, "passengerId", id) == null) throw Reply.fail(404, "UNKNOWN_PASSENGER", "no passenger " + id + " in " + flowId);
            JsonObject document = info.has("documents") ? DataSet.find(info.getAsJsonArray("documents"), "type", "PSPT") : null;
            String number = document == null ? null : DataSet.str(document, "number");
            if (passport && (number == null || !number.matches("[A-Za-z0-9]{5,15}"))) {
                throw Reply.fail(400, "TRM_APIM_0002", "passenger " + id + " needs a passport number");
            }
            if (!info.has("documents")) info.add("documents", new JsonArray());
            saved.put(flowId + "/" + id, info);
        }
        return Reply.status(204, null);
    }

    /** The passengers (passengerId, name, surname) of the booking a check-in flow is for; unknown bookings are refused. */
    private JsonArray checkinPassengers(String locator) {
        JsonObject booking = data.booking(locator);
        if (booking == null) throw Reply.fail(404, "UNKNOWN_FLOW", "no check-in for " + locator);
        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerId", DataSet.str(p, "id"));
            passenger.addProperty("name", DataSet.str(p, "name"));
            passenger.addProperty("surname", DataSet.str(p, "surname"));
            passenger.addProperty("nationality", DataSet.str(p, "nationality"));
            passengers.add(passenger);
        }
        return passengers;
    }
}
