/*
 * Part of the stand-in for the airline's servers (runs and tests only): a voluntary flight change from manage-booking.
 *  - FlightChangeAvailabilityService, key "sse-avm-rs" (api/sse-avm/rs/v3/): reshop-availability {flowId, marketCode,
 *    slices [{originalSliceId, origin, destination, date}]}: for each slice to change, the flights of its route leaving that
 *    day other than the one the slice flies now, as AvailabilityRoutes' availability offers them to the booking's passengers;
 *    the answer's id names the booking ("RS-" + locator). A day with no other flight is refused (404).
 *    reshop-fare {responseId, offerId, originDestinations}: the offer chosen, priced as AvailabilityRoutes' fare quotes it,
 *    with what the change costs or gives back (compensationInfo): its price less what the booking's fare of each slice
 *    changed cost its paying passengers; dearer, the difference is to pay (totalCost), cheaper, it is refunded
 *    (totalCompensation). The quote is kept for the flow.
 *  - FlightChangeOrderService, key "sse-orm-rs" (api/sse-orm/rs/v6/): order/voluntaryChangesLog/{flowId}: the change's
 *    start logged for the booking (its locator, route and flight ratio: long haul beyond six hours).
 *  - IssueOrderService, key "sse-orm-rs": order/orderchange {orderId, flowId, oldOrderItem, newOrderItem}: the change quoted
 *    for that flow made, its flight item for the offer quoted; the booking's slices then fly the quoted flights for the
 *    rest of the run (OrderRoutes' import shows them). Answers the changed order (ChangeOrderDTO). A change that owes money
 *    is paid through payment, not here (refused, 402), and one for another order, item or offer is refused (400).
 *  - PaymentService, key "pmt-ppm-rs" (api/pmt-ppm/rs/ppm/v7/): {flowId}/payment-conditions for a flow with a change quoted:
 *    the terms to accept before confirming it (and the total's text); other flows have none here (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FlightChangeRoutes {

    /** The slice ids of the order each availability asked to change, by reshop answer id ("RS-" + locator), in the order asked. */
    private static final Map<String, List<String>> ASKED = new ConcurrentHashMap<>();
    /** The last change quoted for a reshop answer id: {offerId, flights {sliceId: flightId}, totalCost}. */
    private static final Map<String, JsonObject> QUOTED = new ConcurrentHashMap<>();

    private final DataSet data;
    private final AvailabilityRoutes availability;
    private final OrderRoutes orders;

    FlightChangeRoutes(DataSet data) {
        this.data = data;
        this.availability = new AvailabilityRoutes(data);
        this.orders = new OrderRoutes(data);
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-avm/rs/v3/reshop-availability", this::reshopAvailability)
                .route("POST", "/api/sse-avm/rs/v3/reshop-fare", this::reshopFare)
                .route("GET", "/api/sse-orm/rs/v6/order/voluntaryChangesLog/{flowId}", this::changesLog)
                .route("POST", "/api/sse-orm/rs/v6/order/orderchange", this::changeOrder)
                .route("GET", "/api/pmt-ppm/rs/ppm/v7/{flowId}/payment-conditions", this::paymentConditions);
    }

    /** The booking of a flow ("FLOW-" or "RS-" + locator); 404 when none. */
    private JsonObject booking(String flowId) {
        String locator = flowId == null ? null : flowId.substring(flowId.indexOf('-') + 1);
        JsonObject booking = locator == null || !(flowId.startsWith("FLOW-") || flowId.startsWith("RS-")) ? null : data.booking(locator);
        if (booking == null) throw Reply.fail(404, "ORM_0001", "no booking for flow " + flowId);
        return booking;
    }

    /** The booking's passengers by type and count, as an availability request asks for them. */
    private static JsonArray passengers(JsonObject booking) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement p : booking.getAsJsonArray("passengers")) counts.merge(DataSet.str(p.getAsJsonObject(), "type"), 1, Integer::sum);
        JsonArray list = new JsonArray();
        counts.forEach((type, count) -> {
            JsonObject o = new JsonObject();
            o.addProperty("passengerType", type);
            o.addProperty("count", count);
            list.add(o);
        });
        return list;
    }

    /** AvailabilityResponseDTO of the flights each slice asked may change to. */
    private Reply reshopAvailability(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject booking = booking(DataSet.str(body, "flowId"));
        String locator = DataSet.str(booking, "locator");
        List<JsonObject> flights = OrderRoutes.flightsOf(data, booking);
        JsonArray slices = new JsonArray();
        List<String> sliceIds = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("slices")) {
            JsonObject slice = element.getAsJsonObject();
            String sliceId = DataSet.str(slice, "originalSliceId");
            int index = sliceId != null && sliceId.startsWith("S") ? Integer.parseInt(sliceId.substring(1)) - 1 : -1;
            if (index < 0 || index >= flights.size()) throw Reply.fail(404, "AVM_0004", "no slice " + sliceId + " in " + locator);
            sliceIds.add(sliceId);
            JsonObject asked = new JsonObject();
            asked.add("origin", slice.get("origin"));
            asked.add("destination", slice.get("destination"));
            asked.add("date", slice.get("date"));
            slices.add(asked);
        }
        JsonObject asked = new JsonObject();
        asked.add("marketCode", body.get("marketCode"));
        asked.add("slices", slices);
        asked.add("passengers", passengers(booking));
        JsonObject answer = availability.availability(asked, null).body.getAsJsonObject();
        // Each slice's current flight is no change: it leaves the offers.
        JsonArray ods = answer.getAsJsonArray("originDestinations");
        for (int i = 0; i < ods.size(); i++) {
            String current = "OD" + (i + 1) + "-" + DataSet.str(flights.get(Integer.parseInt(sliceIds.get(i).substring(1)) - 1), "id");
            JsonArray kept = new JsonArray();
            for (JsonElement s : ods.get(i).getAsJsonObject().getAsJsonArray("slices")) {
                if (!current.equals(DataSet.str(s.getAsJsonObject(), "sliceId"))) kept.add(s);
            }
            if (kept.isEmpty()) throw Reply.fail(404, "NO_AVAILABILITY", "no other flights for " + sliceIds.get(i) + " of " + locator + " that day");
            ods.get(i).getAsJsonObject().add("slices", kept);
            JsonArray offers = new JsonArray();
            for (JsonElement o : answer.getAsJsonArray("offers")) {
                if (!DataSet.str(o.getAsJsonObject(), "offerId").contains(current + "-")) offers.add(o);
            }
            answer.add("offers", offers);
        }
        answer.addProperty("responseId", "RS-" + locator);
        ASKED.put("RS-" + locator, sliceIds);
        return Reply.ok(answer);
    }

    /** FareResponseDTO of the offer chosen, with what changing to it costs or gives back. */
    private Reply reshopFare(Request request) throws IOException {
        JsonObject body = request.json();
        String responseId = DataSet.str(body, "responseId");
        JsonObject booking = booking(responseId);
        List<String> sliceIds = ASKED.get(responseId);
        if (sliceIds == null) throw Reply.fail(404, "UNKNOWN_RESPONSE", "no reshop availability " + responseId);
        JsonObject asked = body.deepCopy();
        JsonObject passengers = new JsonObject();
        passengers.add("passengers", passengers(booking));
        asked.addProperty("responseId", AvailabilityRoutes.responseId(passengers));
        JsonObject answer = availability.fare(asked).body.getAsJsonObject();
        answer.addProperty("responseId", responseId);

        List<JsonObject> flights = OrderRoutes.flightsOf(data, booking);
        int paying = 0;
        for (JsonElement p : booking.getAsJsonArray("passengers")) if (!"INFANT".equals(DataSet.str(p.getAsJsonObject(), "type"))) paying++;
        JsonObject offer = answer.getAsJsonArray("offers").get(0).getAsJsonObject();
        JsonObject chosen = new JsonObject();
        double difference = 0;
        String currency = DataSet.str(offer.getAsJsonObject("price"), "currency");
        for (JsonElement element : offer.getAsJsonArray("slices")) {
            String[] ids = DataSet.str(element.getAsJsonObject(), "sliceId").split("-");
            String sliceId = sliceIds.get(Integer.parseInt(ids[0].substring(2)) - 1);
            JsonObject paid = flights.get(Integer.parseInt(sliceId.substring(1)) - 1).getAsJsonArray("fares").get(0).getAsJsonObject();
            difference += element.getAsJsonObject().getAsJsonObject("price").get("total").getAsDouble() - paid.get("price").getAsDouble() * paying;
            chosen.addProperty(sliceId, ids[1]);
        }
        double cost = Math.max(difference, 0);
        double refund = Math.max(-difference, 0);
        JsonArray passengerIds = new JsonArray();
        for (JsonElement p : answer.getAsJsonArray("passengers")) passengerIds.add(DataSet.str(p.getAsJsonObject(), "passengerId"));
        JsonObject change = new JsonObject();
        change.addProperty("totalCost", cost);
        change.addProperty("compensation", refund);
        change.addProperty("reIssue", 0.0);
        change.addProperty("penalty", 0.0);
        change.add("passengerIds", passengerIds);
        JsonArray changes = new JsonArray();
        changes.add(change);
        JsonArray perTypes = new JsonArray();
        for (JsonElement type : passengers(booking)) {
            String passengerType = DataSet.str(type.getAsJsonObject(), "passengerType");
            if ("INFANT".equals(passengerType)) continue;
            int count = type.getAsJsonObject().get("count").getAsInt();
            JsonObject perType = new JsonObject();
            perType.addProperty("passengerType", passengerType);
            perType.addProperty("unitPrice", (cost + refund) / paying);
            perType.addProperty("quantity", count);
            perType.addProperty("total", (cost + refund) / paying * count);
            perType.add("ticketNumbers", new JsonArray());
            perTypes.add(perType);
        }
        JsonObject compensation = new JsonObject();
        compensation.addProperty("totalCompensation", refund);
        compensation.addProperty("totalCost", cost);
        compensation.addProperty("currency", currency);
        compensation.add(refund > 0 ? "fareChangesCompensation" : "fareChangesCost", perTypes);
        compensation.add("fareChanges", changes);
        compensation.add("emds", new JsonArray());
        answer.add("compensationInfo", compensation);

        JsonObject quote = new JsonObject();
        quote.addProperty("offerId", DataSet.str(offer, "offerId"));
        quote.add("flights", chosen);
        quote.addProperty("totalCost", cost);
        QUOTED.put(responseId, quote);
        return Reply.ok(answer);
    }

    /** VoluntaryChangeLogDTO {pnr, flowId, route, ratio} of the booking whose change starts. */
    private Reply changesLog(Request request) {
        String flowId = request.var("flowId");
        JsonObject booking = booking(flowId);
        List<JsonObject> flights = OrderRoutes.flightsOf(data, booking);
        boolean longHaul = false;
        for (JsonObject flight : flights) longHaul |= flight.get("durationMinutes").getAsInt() > 360;
        JsonObject answer = new JsonObject();
        answer.addProperty("pnr", DataSet.str(booking, "locator"));
        answer.addProperty("flowId", flowId);
        answer.addProperty("route", DataSet.str(flights.get(0), "origin") + "-" + DataSet.str(flights.get(flights.size() - 1), "destination"));
        answer.addProperty("ratio", longHaul ? "LONG_HAUL" : "SHORT_HAUL");
        return Reply.ok(answer);
    }

    /** ChangeOrderDTO: the booking's order, its slices now flying the quoted flights. */
    private Reply changeOrder(Request request) throws IOException {
        JsonObject body = request.json();
        String flowId = DataSet.str(body, "flowId");
        JsonObject booking = booking(flowId);
        String locator = DataSet.str(booking, "locator");
        JsonObject quote = QUOTED.get(flowId);
        if (quote == null) throw Reply.fail(404, "ORM_0006", "no change quoted for " + flowId);
        JsonObject oldItem = body.getAsJsonObject("oldOrderItem");
        JsonObject newItem = body.getAsJsonObject("newOrderItem");
        if (!("ORD-" + locator).equals(DataSet.str(body, "orderId")) || oldItem == null || newItem == null
                || !(locator + "-FLIGHT").equals(DataSet.str(oldItem, "id")) || !DataSet.str(quote, "offerId").equals(DataSet.str(newItem, "id"))) {
            throw Reply.fail(400, "ORM_0007", "the change asked is not the one quoted for " + flowId);
        }
        if (quote.get("totalCost").getAsDouble() > 0) throw Reply.fail(402, "ORM_0008", "the change of " + locator + " is to be paid first");
        for (Map.Entry<String, JsonElement> slice : quote.getAsJsonObject("flights").entrySet()) {
            OrderRoutes.fly(locator, slice.getKey(), slice.getValue().getAsString());
        }
        QUOTED.remove(flowId);
        JsonObject imported = orders.importedOrder(booking);
        JsonObject answer = new JsonObject();
        answer.addProperty("flowType", "VOLUNTARY_CHANGE");
        answer.add("order", imported.get("order"));
        answer.add("passengers", imported.get("passengers"));
        answer.add("tickets", imported.get("tickets"));
        answer.add("warnings", new JsonArray());
        answer.add("contextMetadata", imported.get("contextMetadata"));
        return Reply.ok(answer);
    }

    /** PaymentConditionsDTO {conditions [{code, message}]} of a flow with a change quoted. */
    private Reply paymentConditions(Request request) {
        String flowId = request.var("flowId");
        JsonObject quote = QUOTED.get(flowId);
        if (quote == null) throw Reply.fail(404, "PPM_0404", "no payment conditions for " + flowId);
        JsonArray conditions = new JsonArray();
        JsonObject terms = new JsonObject();
        terms.addProperty("code", "termsAndConditions");
        terms.addProperty("message", "I have read and accept the conditions of the flight change.");
        conditions.add(terms);
        JsonObject total = new JsonObject();
        total.addProperty("code", "totalPriceText");
        total.addProperty("message", quote.get("totalCost").getAsDouble() > 0 ? "The difference is charged to your card." : "The difference is refunded to you.");
        conditions.add(total);
        JsonObject answer = new JsonObject();
        answer.add("conditions", conditions);
        return Reply.ok(answer);
    }
}
