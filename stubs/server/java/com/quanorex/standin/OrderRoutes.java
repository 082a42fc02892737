/*
 * Part of the stand-in for the airline's servers (runs and tests only): a booking as the order
 * management service hands it to My Trips and manage-booking.
 *  - OrderManagementService, key "sse-orm-rs" (api/sse-orm/rs/v6/): order/import {locator, surname}
 * The answer (ImportOrderDTO) is built from the booking of the data set with that locator and a
 * passenger of that surname (a booking of type SHUTTLE gives SHUTTLE slices, as the Air Shuttle screens
 * read them; the order's flags and a held booking's time limit are those of mmb.json (a held booking's flight also
 * prices each passenger), a held booking paid in the run (PaymentRoutes) is ISSUED, and a booking cancelled in
 * the run is CANCELLED and its passengers' names are as corrected in the run, see ManageBookingRoutes; its fare families are
 * those of the fares its flights are sold in), else from
 * the order created here (below) with that locator and surname, as its payment left it; any other pair is refused
 * (404, ORM error shape).
 *  - POST order {passengers, primaryContact, shoppingResponseId}: the booking's new order (OrderResponseDTO),
 *    not yet paid (flowType BOOKING), for the offers last quoted for that shopping answer and the passengers
 *    it names, as the request names them; a shopping answer with no quote or other passengers is refused. For an award
 *    availability (RPA-..., RedemptionRoutes) the redemptionOptionId must be the option last quoted; its flights in their
 *    cabins are ordered, and the money to pay is the option's taxes (the Avios are the option's). The orders
 *    created are kept (created(orderId)) for the payment of the order. An order asked on hold (onHold) keeps the hold its
 *    fares allow (AvailabilityRoutes.hold; none is refused): its payment pays the hold's fee and holds the booking.
 *  - PUT order/{orderId}/slice/{sliceId} {originDestinations[{selectedSliceId}], ...} (an Air Shuttle trip's change of
 *    flight): the booking's slice flies the flight of the chosen availability slice ("OD1-F10": F10) from then on in
 *    the run (its import shows it); a flight of another route, or an order or slice not known, is refused.
 *    Answers no warnings.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class OrderRoutes {

    private static final Map<String, JsonObject> CREATED = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> HELD = new ConcurrentHashMap<>();
    private static final AtomicInteger NUMBER = new AtomicInteger();
    /** The flight a booking's slice was changed to in the run, by "locator/sliceId". */
    private static final Map<String, String> CHANGED = new ConcurrentHashMap<>();

    private final DataSet data;

    OrderRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-orm/rs/v6/order/import", this::importOrder)
                .route("POST", "/api/sse-orm/rs/v6/order", this::createOrder)
                .route("PUT", "/api/sse-orm/rs/v6/order/{orderId}/slice/{sliceId}", this::changeSlice);
    }

    /** ChangeOrderSliceResponse: the slice now flies the chosen flight. */
    private Reply changeSlice(Request request) throws IOException {
        String orderId = request.var("orderId");
        String sliceId = request.var("sliceId");
        JsonObject booking = orderId.startsWith("ORD-") ? data.booking(orderId.substring(4)) : null;
        if (booking == null) throw Reply.fail(404, "ORM_0001", "no order " + orderId);
        String locator = DataSet.str(booking, "locator");
        List<JsonObject> flights = flightsOf(data, booking);
        int index = sliceId.startsWith("S") ? Integer.parseInt(sliceId.substring(1)) - 1 : -1;
        if (index < 0 || index >= flights.size()) throw Reply.fail(404, "ORM_0004", "no slice " + sliceId + " in " + orderId);
        JsonObject old = flights.get(index);
        for (JsonElement element : request.json().getAsJsonArray("originDestinations")) {
            String selected = DataSet.str(element.getAsJsonObject(), "selectedSliceId");
            JsonObject flight = selected == null ? null : data.flight(selected.substring(selected.indexOf('-') + 1));
            if (flight == null || !DataSet.str(flight, "origin").equals(DataSet.str(old, "origin"))
                    || !DataSet.str(flight, "destination").equals(DataSet.str(old, "destination"))) {
                throw Reply.fail(400, "ORM_0005", "slice " + selected + " does not fly " + sliceId + "'s route");
            }
            CHANGED.put(locator + "/" + sliceId, DataSet.str(flight, "id"));
        }
        JsonObject answer = new JsonObject();
        answer.add("warnings", new JsonArray());
        return Reply.ok(answer);
    }

    /** From now on in the run the booking [locator]'s slice [sliceId] flies [flightId] (also a voluntary flight change, FlightChangeRoutes). */
    static void fly(String locator, String sliceId, String flightId) {
        CHANGED.put(locator + "/" + sliceId, flightId);
    }

    /** The booking's flights, as changed in the run (also what check-in reads of it). */
    static List<JsonObject> flightsOf(DataSet data, JsonObject booking) {
        List<JsonObject> flights = data.flightsOf(booking);
        for (int i = 0; i < flights.size(); i++) {
            String changed = CHANGED.get(DataSet.str(booking, "locator") + "/S" + (i + 1));
            if (changed != null) flights.set(i, data.flight(changed));
        }
        return flights;
    }

    /** ImportOrderDTO. */
    private Reply importOrder(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject booking = data.booking(DataSet.str(body, "locator"), DataSet.str(body, "surname"));
        if (booking != null) return Reply.ok(importedOrder(booking));
        JsonObject created = createdOrder(DataSet.str(body, "locator"), DataSet.str(body, "surname"));
        if (created == null) throw Reply.fail(404, "ORM_0001", "no booking for that locator and surname");
        return Reply.ok(created);
    }

    /** The ImportOrderDTO of the order created here with that locator and a passenger of that surname, or null. */
    private static JsonObject createdOrder(String locator, String surname) {
        JsonObject created = created("ORD-" + locator);
        if (created == null || surname == null) return null;
        for (JsonElement p : created.getAsJsonArray("passengers")) {
            if (!surname.trim().equalsIgnoreCase(DataSet.str(p.getAsJsonObject().getAsJsonObject("personalInfo"), "surname"))) continue;
            JsonObject answer = created.deepCopy();
            answer.remove("warnings");
            answer.remove("flowType");
            answer.addProperty("flowId", "FLOW-" + locator);
            answer.add("fareFamilyConditions", new JsonArray());
            answer.addProperty("channel", "APP");
            answer.add("orderFlags", ManageBookingRoutes.orderFlags(locator));
            answer.add("onHoldInformation", ManageBookingRoutes.onHoldInformation(locator));
            if (answer.get("onHoldInformation").isJsonObject()) HELD.put("FLOW-" + locator, answer);
            return answer;
        }
        return null;
    }

    /** The ImportOrderDTO of [booking] (also the order and passengers a refund quote repeats, see ManageBookingRoutes). */
    JsonObject importedOrder(JsonObject booking) {
        String locator = DataSet.str(booking, "locator");
        LocalDateTime now = LocalDateTime.now();
        JsonArray passengers = booking.getAsJsonArray("passengers");

        JsonArray slices = new JsonArray();
        JsonArray sliceIds = new JsonArray();
        java.util.Map<String, JsonObject> families = new java.util.LinkedHashMap<>();
        double total = 0;
        List<JsonObject> flights = flightsOf(data, booking);
        for (int i = 0; i < flights.size(); i++) {
            JsonObject flight = flights.get(i);
            JsonObject fare = flight.getAsJsonArray("fares").get(0).getAsJsonObject();
            families.putIfAbsent(DataSet.str(fare, "brand"), AvailabilityRoutes.family(fare, families.size()));
            total += fare.get("price").getAsDouble() * passengers.size();
            String sliceId = "S" + (i + 1);
            sliceIds.add(sliceId);
            JsonObject segment = segment(flight, fare, now);
            // A shuttle's flight names its operating carrier, as the Air Shuttle screens show its logo.
            boolean shuttle = "SHUTTLE".equals(DataSet.str(booking, "type"));
            if (shuttle) segment.getAsJsonObject("flight").addProperty("operationalDisclosure", DataSet.str(flight, "carrier"));
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", sliceId);
            slice.addProperty("departureDateTime", DataSet.departure(flight).toString());
            slice.addProperty("arrivalDateTime", DataSet.arrival(flight).toString());
            slice.addProperty("duration", flight.get("durationMinutes").getAsInt());
            slice.addProperty("stopsNumber", 0);
            slice.addProperty("type", shuttle ? "SHUTTLE" : "REGULAR");
            slice.add("segments", segments);
            slice.add("passengerFlags", ManageBookingRoutes.passengerFlags(locator, passengers));
            slices.add(slice);
        }
        String currency = DataSet.str(flights.get(0).getAsJsonArray("fares").get(0).getAsJsonObject(), "currency");
        JsonObject price = new JsonObject();
        price.addProperty("total", total);
        price.addProperty("fare", total);
        price.addProperty("currency", currency);

        JsonObject reference = new JsonObject();
        reference.addProperty("provider", "1A");
        reference.addProperty("reference", locator);
        JsonArray references = new JsonArray();
        references.add(reference);

        JsonObject flightItem = new JsonObject();
        flightItem.addProperty("type", "flight");
        flightItem.addProperty("orderItemId", locator + "-FLIGHT");
        flightItem.add("sliceIds", sliceIds);
        flightItem.add("bookingReferences", references.deepCopy());
        flightItem.add("price", price.deepCopy());
        // A held booking's flight prices each passenger (what the hold's price breakdown reads): its flights' fares.
        if (ManageBookingRoutes.onHoldInformation(locator) != null) {
            JsonArray passengerPrices = new JsonArray();
            for (JsonElement element : passengers) {
                JsonObject each = price.deepCopy();
                each.addProperty("total", total / passengers.size());
                each.addProperty("fare", total / passengers.size());
                each.addProperty("tax", 0.0);
                JsonObject passengerPrice = new JsonObject();
                passengerPrice.addProperty("passengerId", DataSet.str(element.getAsJsonObject(), "id"));
                passengerPrice.add("price", each);
                passengerPrices.add(passengerPrice);
            }
            flightItem.add("passengerPrices", passengerPrices);
        }
        JsonArray items = new JsonArray();
        items.add(flightItem);
        items.addAll(ManageBookingRoutes.specialNeedItems(locator, sliceIds));

        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ORD-" + locator);
        order.add("bookingReferences", references);
        order.addProperty("status", ManageBookingRoutes.cancelled(locator) ? "CANCELLED"
                : ManageBookingRoutes.holdPaid(locator) ? "ISSUED" : DataSet.str(booking, "status"));
        order.add("orderItems", items);
        order.add("slices", slices);
        order.add("price", price);
        for (JsonElement element : passengers) {
            if (!element.getAsJsonObject().has("email") || order.has("primaryContactInfo")) continue;
            JsonObject primary = new JsonObject();
            primary.addProperty("email", DataSet.str(element.getAsJsonObject(), "email"));
            order.add("primaryContactInfo", primary);
        }

        JsonArray people = new JsonArray();
        for (JsonElement element : passengers) {
            JsonObject p = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("name", ManageBookingRoutes.nameOf(locator, p, "name"));
            info.addProperty("surname", ManageBookingRoutes.nameOf(locator, p, "surname"));
            JsonObject out = new JsonObject();
            out.addProperty("passengerType", DataSet.str(p, "type"));
            out.add("personalInfo", info);
            out.addProperty("passengerId", DataSet.str(p, "id"));
            people.add(out);
        }

        JsonObject context = new JsonObject();
        context.addProperty("country", "ES");
        context.addProperty("language", "en");
        JsonObject currencyDto = new JsonObject();
        currencyDto.addProperty("code", currency);
        JsonArray currencies = new JsonArray();
        currencies.add(currencyDto);
        context.add("currencies", currencies);

        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", "FLOW-" + locator);
        AncillaryRoutes.newFlow("FLOW-" + locator); // a new flow: no extras chosen yet
        answer.add("order", order);
        answer.add("passengers", people);
        answer.add("tickets", new JsonArray());
        answer.add("contextMetadata", context);
        // The fare families of the fares the booking's flights are sold in (what manage-booking shows of each slice's cabin).
        JsonArray fareFamilies = new JsonArray();
        families.values().forEach(fareFamilies::add);
        answer.add("fareFamilyConditions", fareFamilies);
        answer.addProperty("channel", "APP");
        answer.add("orderFlags", ManageBookingRoutes.orderFlags(locator));
        answer.add("onHoldInformation", ManageBookingRoutes.onHoldInformation(locator));
        if (answer.get("onHoldInformation").isJsonObject()) HELD.put("FLOW-" + locator, answer);
        return answer;
    }

    /** The last imported order of a booking still on hold under that flow id (ImportOrderDTO), what its payment owes; or null. */
    static JsonObject held(String flowId) {
        JsonObject held = flowId == null ? null : HELD.get(flowId);
        return held == null || ManageBookingRoutes.onHoldInformation(flowId.substring("FLOW-".length())) == null ? null : held;
    }

    /** held() of the booking whose order id ("ORD-" + locator) that is, or null. */
    static JsonObject heldOrder(String orderId) {
        return orderId == null || !orderId.startsWith("ORD-") ? null : held("FLOW-" + orderId.substring("ORD-".length()));
    }

    /** The order created with that id (OrderResponseDTO), or null. */
    static JsonObject created(String orderId) {
        return orderId == null ? null : CREATED.get(orderId);
    }

    /** OrderResponseDTO of the new order: the quoted offers' flights and brands, priced for the paying passengers. */
    private Reply createOrder(Request request) throws IOException {
        JsonObject body = request.json();
        String responseId = DataSet.str(body, "shoppingResponseId");
        boolean award = responseId != null && responseId.startsWith("RPA-");
        JsonArray known = award ? RedemptionRoutes.passengersOf(responseId) : AvailabilityRoutes.passengersOf(responseId);
        JsonObject quote = award ? RedemptionRoutes.quoted(responseId, DataSet.str(body, "redemptionOptionId")) : null;
        List<String> offers = award ? awardOffers(quote) : AvailabilityRoutes.quoted(responseId);
        if (offers == null) throw Reply.fail(404, "ORM_0002", "no fare quoted for " + responseId);
        JsonArray asked = body.has("passengers") ? body.getAsJsonArray("passengers") : new JsonArray();
        JsonArray people = new JsonArray();
        int paying = 0;
        for (JsonElement element : asked) {
            JsonObject p = element.getAsJsonObject();
            String id = DataSet.str(p, "passengerId");
            JsonObject passenger = DataSet.find(known, "passengerId", id);
            JsonObject personal = p.getAsJsonObject("personalInfo");
            if (passenger == null || personal == null) throw Reply.fail(400, "ORM_0003", "no passenger " + id + " in " + responseId);
            if (!"INFANT".equals(DataSet.str(passenger, "passengerType"))) paying++;
            JsonObject info = new JsonObject();
            info.addProperty("name", DataSet.str(personal, "firstName"));
            info.addProperty("surname", DataSet.str(personal, "firstSurname"));
            // The new order names them as the request does (OrderResponseDTO), its import as imports do (ImportOrderDTO).
            info.addProperty("firstName", DataSet.str(personal, "firstName"));
            info.addProperty("firstSurname", DataSet.str(personal, "firstSurname"));
            JsonObject out = new JsonObject();
            out.addProperty("passengerType", DataSet.str(passenger, "passengerType"));
            out.add("personalInfo", info);
            out.addProperty("passengerId", id);
            people.add(out);
        }
        if (people.size() != known.size()) throw Reply.fail(400, "ORM_0003", "passengers do not match " + responseId);

        String locator = String.format("NW%04d", NUMBER.incrementAndGet());
        LocalDateTime now = LocalDateTime.now();
        JsonArray slices = new JsonArray();
        JsonArray sliceIds = new JsonArray();
        double total = 0;
        String currency = null;
        for (int i = 0; i < offers.size(); i++) {
            String[] parts = offers.get(i).split("-");
            JsonObject flight = data.flight(parts[1]);
            JsonObject fare = award ? awardFare(parts[2], quote) : data.fareIn(DataSet.find(flight.getAsJsonArray("fares"), "brand", parts[2]), AvailabilityRoutes.marketOf(responseId));
            total += fare.get("price").getAsDouble() * paying;
            currency = DataSet.str(fare, "currency");
            String sliceId = "S" + (i + 1);
            sliceIds.add(sliceId);
            JsonArray segments = new JsonArray();
            segments.add(segment(flight, fare, now));
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", sliceId);
            slice.addProperty("departureDateTime", DataSet.departure(flight).toString());
            slice.addProperty("arrivalDateTime", DataSet.arrival(flight).toString());
            slice.addProperty("duration", flight.get("durationMinutes").getAsInt());
            slice.addProperty("stopsNumber", 0);
            slice.addProperty("type", "REGULAR");
            slice.add("segments", segments);
            slices.add(slice);
        }
        if (award) total = quote.get("taxes").getAsDouble();
        JsonObject price = new JsonObject();
        price.addProperty("total", total);
        price.addProperty("fare", award ? 0 : total);
        if (award) price.addProperty("tax", total);
        price.addProperty("currency", currency);

        JsonObject reference = new JsonObject();
        reference.addProperty("provider", "1A");
        reference.addProperty("reference", locator);
        JsonArray references = new JsonArray();
        references.add(reference);
        JsonObject flightItem = new JsonObject();
        flightItem.addProperty("type", "flight");
        flightItem.addProperty("orderItemId", locator + "-FLIGHT");
        flightItem.add("sliceIds", sliceIds);
        flightItem.add("bookingReferences", references.deepCopy());
        flightItem.add("price", price.deepCopy());
        JsonArray items = new JsonArray();
        items.add(flightItem);

        JsonObject contact = body.getAsJsonObject("primaryContact");
        JsonObject primary = new JsonObject();
        primary.addProperty("email", contact == null ? null : DataSet.str(contact, "email"));
        primary.addProperty("phone", contact == null ? null : DataSet.str(contact, "phone"));
        primary.addProperty("phoneType", contact == null ? null : DataSet.str(contact, "phoneType"));

        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ORD-" + locator);
        order.add("bookingReferences", references);
        order.addProperty("status", "CREATED");
        order.add("orderItems", items);
        order.add("slices", slices);
        order.add("price", price);
        order.add("primaryContactInfo", primary);

        JsonObject context = new JsonObject();
        context.addProperty("country", "ES");
        context.addProperty("language", "en");
        JsonArray currencies = new JsonArray();
        currencies.add(AvailabilityRoutes.currency(data, currency));
        context.add("currencies", currencies);

        JsonObject answer = new JsonObject();
        answer.add("order", order);
        answer.add("passengers", people);
        answer.add("tickets", new JsonArray());
        answer.add("warnings", new JsonArray());
        answer.add("contextMetadata", context);
        answer.addProperty("flowType", "BOOKING");
        if (body.has("onHold") && body.get("onHold").getAsBoolean()) {
            JsonObject hold = award ? null : AvailabilityRoutes.hold(data, offers, paying, AvailabilityRoutes.marketOf(responseId));
            if (hold == null) throw Reply.fail(400, "ORM_0006", "no hold for the fares of " + responseId);
            answer.add("hold", hold);
        }
        CREATED.put("ORD-" + locator, answer);
        return Reply.ok(answer);
    }

    /** An award option's flights as offers ("AW-{flight}-{cabin}"), or null without an option quoted. */
    private static List<String> awardOffers(JsonObject quote) {
        if (quote == null) return null;
        List<String> offers = new java.util.ArrayList<>();
        for (JsonElement c : quote.getAsJsonArray("chosen")) {
            offers.add("AW-" + DataSet.str(c.getAsJsonObject(), "flight") + "-" + DataSet.str(c.getAsJsonObject(), "cabin"));
        }
        return offers;
    }

    /** An award flight's fare: its cabin as the fare family, nothing to pay in money but the option's taxes. */
    private static JsonObject awardFare(String cabin, JsonObject quote) {
        JsonObject fare = new JsonObject();
        fare.addProperty("cabin", cabin);
        fare.addProperty("brand", cabin);
        fare.addProperty("price", 0.0);
        fare.addProperty("currency", DataSet.str(quote, "currency"));
        return fare;
    }

    private JsonObject segment(JsonObject flight, JsonObject fare, LocalDateTime now) {
        long hours = Duration.between(now, DataSet.departure(flight)).toHours();
        boolean open = hours >= 1 && hours < data.config.get("checkinOpensHours").getAsLong();
        JsonObject cki = new JsonObject();
        cki.addProperty("code", open ? "CHECKABLE" : "UNCHECKABLE");
        JsonObject cabin = new JsonObject();
        cabin.addProperty("code", DataSet.str(fare, "cabin"));
        cabin.addProperty("description", DataSet.str(fare, "cabin"));
        cabin.addProperty("fareFamily", DataSet.str(fare, "brand"));
        JsonObject carrier = new JsonObject();
        carrier.addProperty("code", DataSet.str(flight, "carrier"));
        JsonObject number = new JsonObject();
        number.add("marketingCarrier", carrier);
        number.add("operationalCarrier", carrier.deepCopy());
        number.addProperty("marketingFlightNumber", DataSet.str(flight, "number"));
        number.addProperty("operationalFlightNumber", DataSet.str(flight, "number"));
        JsonObject aircraft = new JsonObject();
        aircraft.addProperty("code", DataSet.str(flight, "aircraft"));
        number.add("aircraft", aircraft);
        JsonObject status = new JsonObject();
        status.addProperty("code", "CONFIRMED");
        JsonObject s = new JsonObject();
        s.addProperty("id", DataSet.str(flight, "id"));
        s.addProperty("type", "CONFIRMED");
        s.add("departure", data.airportDto(DataSet.str(flight, "origin")));
        s.add("arrival", data.airportDto(DataSet.str(flight, "destination")));
        s.addProperty("departureDateTime", DataSet.departure(flight).toString());
        s.addProperty("arrivalDateTime", DataSet.arrival(flight).toString());
        s.add("ckiStatus", cki);
        s.addProperty("flown", DataSet.arrival(flight).isBefore(now));
        s.addProperty("mmbAllowed", true);
        s.add("cabin", cabin);
        s.addProperty("duration", flight.get("durationMinutes").getAsInt());
        s.add("flight", number);
        s.add("status", status);
        return s;
    }
}
