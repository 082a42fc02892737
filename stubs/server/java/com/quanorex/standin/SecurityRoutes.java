/*
 * Part of the stand-in for the airline's servers (runs and tests only): passengers' security data.
 *  - SecurityService, key "trm-apim-rs" (api/trm-apim/rs/v4/): GET info/{flowId}/security (?passengerId=&ocrEnabled=)
 * The flow is a booking's availability answer (AvailabilityRoutes names its passengers in its id):
 * each of its passengers must give title, name and surname, adults also a contact; nothing is
 * filled in yet and no document is asked; the titles offered are Mr, Mrs and Ms. A check-in's flow
 * (CheckinRoutes' checkinId, CKI-{locator}) names the passengers of that booking, their names filled in;
 * an award flight's (RedemptionRoutes, RPA-...) those of its search.
 * Unknown flows or passengers are refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SecurityRoutes {

    private final DataSet data;

    SecurityRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/trm-apim/rs/v4/info/{flowId}/security", this::security);
    }

    /** PassengerSecurityResponseDTO for the flow's passengers. */
    private Reply security(Request request) {
        String flowId = request.var("flowId");
        JsonArray passengers = flowId.startsWith("CKI-") ? checkinPassengers(flowId.substring(4))
                : flowId.startsWith("RPA-") ? RedemptionRoutes.passengersOf(flowId) : AvailabilityRoutes.passengersOf(flowId);
        String asked = request.query("passengerId");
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
            info.add("requiredFields", required);
            info.add("mandatoryDocuments", new JsonArray());
            info.add("optionalDocuments", new JsonArray());
            info.add("documents", new JsonArray());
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
            passengers.add(passenger);
        }
        return passengers;
    }
}
