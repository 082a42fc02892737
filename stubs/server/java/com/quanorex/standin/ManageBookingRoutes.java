/*
 * Part of the stand-in for the airline's servers (runs and tests only): the manage-booking actions' back ends.
 *  - BaggageTrackingService, key "cloud_tracking_baggage" (root): baggage-tracking-availability {reference, slices},
 *    baggage-tracking?locator=
 *  - APIService / SecurityService, key "trm-apim" (api/trm-apim/rs/v4/): digital-boarding {flowId, segments}
 *  - InvoiceService, key "invoice-ivm" (api/ivm-ivs/rs/v2/invoice/): details/filtered/{flowId}, issue/{flowId} (each of the
 *    booking's tickets asked for is issued once, kept for the run)
 *  - FlightChangeOrderService, key "sse-orm-rs" (api/sse-orm/rs/v6/): mmb/{flowId}/reshop-conditions
 *  - OrderManagementService, key "sse-orm-rs": order/import-cached/{flowId} (the booking's order again, as OrderRoutes imports it),
 *    PUT order/{flowId} {passengerId, personalInfo {firstName, firstSurname}} (a passenger's name corrected where mmb.json's
 *    passengerFlags allow PASSENGER_NAME_CORRECTION; kept for the run, the order then imports with that name),
 *    PUT order/{flowId}/special-needs {specialNeeds: [{passengerId, specialNeedsCodes}]} (each passenger's needs replaced where
 *    passengerFlags allow SPECIAL_NEEDS_MODIFICATION; kept for the run: the order, answered and imported, then holds a
 *    "specialNeed" item per code and slice, requested (status HN)),
 *    DELETE mmb/{flowId}/cancel (a booking on hold given up: kept for the run, it then imports CANCELLED and no longer held)
 *  - CheckinService, key "pac-prm" (api/pac-prm/rs/checkin/v3/): DELETE {checkinId} (the session CKI-{locator} manage-booking
 *    leaves; nothing is kept for it, a known booking's is ended)
 *  - VoluntaryRefundService, key "sse-orm-rs": shopping/directItinRefund/{flowId} (the refund quote), order/cancel/{flowId}
 *    (cancels the quoted booking: OrderRoutes' import then gives it status CANCELLED)
 *  - VipLoungesService, key "customerexperience" (customerexperience/): viplounges/invitations/search {flowId, frequentFlyer},
 *    viplounges/invitations (an invitation sent on a flight while the tier's invitations last, kept for the run)
 *  - the order's flags, its passengers' flags and a held booking's time limit for OrderRoutes' order/import (orderFlags,
 *    passengerFlags, onHoldInformation: none once the hold is given up or paid in the run, PaymentRoutes)
 * Bags and their tracking events, and the passengers' documents checks (each passenger's page: aircheck/{locator}/{passengerId}
 * on this server), are those of mmb.json for the booking
 * with that locator (flow id "FLOW-" + locator, as OrderRoutes hands it out); an unknown booking is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;

final class ManageBookingRoutes {

    private final DataSet data;
    private final OrderRoutes orders;
    /** Passengers' names corrected in this run, by locator + "/" + passenger id: {name, surname}. */
    private static final java.util.Map<String, JsonObject> NAMES = new java.util.concurrent.ConcurrentHashMap<>();
    /** Passengers' special needs asked for in this run, by locator + "/" + passenger id: their codes. */
    private static final java.util.Map<String, JsonArray> NEEDS = new java.util.concurrent.ConcurrentHashMap<>();
    /** When the holds paid in this run end, by locator. */
    private static final java.util.Map<String, java.time.OffsetDateTime> HELD_IN_RUN = new java.util.concurrent.ConcurrentHashMap<>();
    /** Locators of the bookings cancelled in this run. */
    private static final java.util.Set<String> CANCELLED = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Locators of the bookings on hold paid in this run (PaymentRoutes): no longer held, they import ISSUED. */
    private static final java.util.Set<String> PAID = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Ticket numbers invoiced in this run. */
    private static final java.util.Set<String> INVOICED = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** VIP lounge invitations sent in this run, by flow id + "/" + segment id. */
    private static final java.util.Map<String, JsonArray> VIP_SENT = new java.util.concurrent.ConcurrentHashMap<>();
    private static final JsonObject MMB = DataSet.read("mmb.json").getAsJsonObject();

    ManageBookingRoutes(DataSet data, OrderRoutes orders) {
        this.data = data;
        this.orders = orders;
    }

    void register(StandInServer server) {
        server.route("POST", "/baggage-tracking-availability", this::baggageAvailability)
                .route("GET", "/baggage-tracking", this::baggageTracking)
                .route("POST", "/api/trm-apim/rs/v4/digital-boarding", this::digitalBoarding)
                .route("GET", "/api/ivm-ivs/rs/v2/invoice/details/filtered/{flowId}", this::invoiceDetails)
                .route("GET", "/api/sse-orm/rs/v6/mmb/{flowId}/reshop-conditions", this::reshopConditions)
                .route("POST", "/customerexperience/viplounges/invitations/search", this::vipLoungeInvitations)
                .route("POST", "/api/sse-orm/rs/v6/shopping/directItinRefund/{flowId}", this::refundQuote)
                .route("POST", "/api/sse-orm/rs/v6/order/cancel/{flowId}", this::cancelOrder)
                .route("DELETE", "/api/sse-orm/rs/v6/mmb/{flowId}/cancel", this::cancelHold)
                .route("GET", "/api/sse-orm/rs/v6/order/import-cached/{flowId}", this::importCached)
                .route("PUT", "/api/sse-orm/rs/v6/order/{orderId}", this::changePassengerName)
                .route("PUT", "/api/sse-orm/rs/v6/order/{orderId}/special-needs", this::changeSpecialNeeds)
                .route("DELETE", "/api/pac-prm/rs/checkin/v3/{checkinId}", this::deleteCheckinSession)
                .route("POST", "/api/ivm-ivs/rs/v2/invoice/issue/{flowId}", this::issueInvoice)
                .route("POST", "/customerexperience/viplounges/invitations", this::sendVipLoungeInvitation);
    }

    private JsonObject booking(String locator) {
        JsonObject booking = locator == null ? null : data.booking(locator);
        if (booking == null) throw Reply.fail(404, "MMB_0001", "no booking " + locator);
        return booking;
    }

    /** The entries of mmb.json's [list] for the booking [locator]. */
    private static JsonArray of(String list, String locator) {
        JsonArray found = new JsonArray();
        for (JsonElement e : MMB.getAsJsonArray(list)) {
            if (locator.equals(DataSet.str(e.getAsJsonObject(), "locator"))) found.add(e);
        }
        return found;
    }

    private JsonArray bags(String locator) {
        return of("baggage", locator);
    }

    /** FlagDTO list {type, enabled} of the order of the booking [locator]. */
    static JsonArray orderFlags(String locator) {
        JsonArray flags = new JsonArray();
        for (JsonElement e : of("orderFlags", locator)) {
            JsonObject flag = new JsonObject();
            flag.addProperty("type", DataSet.str(e.getAsJsonObject(), "type"));
            flag.add("enabled", e.getAsJsonObject().get("enabled"));
            flags.add(flag);
        }
        return flags;
    }

    /** PassengerFlags list {passengerId, flags: [{type, enabled}]}: what each passenger of the booking [locator] may change. */
    static JsonArray passengerFlags(String locator, JsonArray passengers) {
        JsonArray flags = new JsonArray();
        for (JsonElement e : of("passengerFlags", locator)) {
            JsonObject flag = new JsonObject();
            flag.addProperty("type", DataSet.str(e.getAsJsonObject(), "type"));
            flag.add("enabled", e.getAsJsonObject().get("enabled"));
            flags.add(flag);
        }
        JsonArray out = new JsonArray();
        for (JsonElement p : passengers) {
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerId", DataSet.str(p.getAsJsonObject(), "id"));
            passenger.add("flags", flags.deepCopy());
            out.add(passenger);
        }
        return out;
    }

    /** From now on in the run the booking [locator] is held for [hours] from now (a new booking's hold paid, PaymentRoutes). */
    static void hold(String locator, long hours) {
        HELD_IN_RUN.put(locator, java.time.OffsetDateTime.now(ZoneOffset.UTC).plusHours(hours).withNano(0));
    }

    /** OnHoldInformationDTO {timeLimits, remainingTime (minutes)} of a booking on hold, as long as mmb.json holds it from now, or until the hold paid in the run ends; else null. */
    static JsonObject onHoldInformation(String locator) {
        JsonArray held = of("onHold", locator);
        java.time.OffsetDateTime until = HELD_IN_RUN.get(locator);
        if ((held.isEmpty() && until == null) || CANCELLED.contains(locator) || PAID.contains(locator)) return null;
        long minutes = until != null ? java.time.Duration.between(java.time.OffsetDateTime.now(ZoneOffset.UTC), until).toMinutes()
                : held.get(0).getAsJsonObject().get("heldForHours").getAsLong() * 60;
        JsonObject info = new JsonObject();
        info.addProperty("timeLimits", java.time.OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(minutes).withNano(0).toString());
        info.addProperty("remainingTime", minutes);
        return info;
    }

    /** ImportOrderDTO of the booking of the flow, as order/import gave it. */
    private Reply importCached(Request request) {
        return Reply.ok(orders.importedOrder(booking(locatorOf(request.var("flowId")))));
    }

    /** Ends the check-in session CKI-{locator} of a known booking (no body); any other id is refused (404). */
    private Reply deleteCheckinSession(Request request) {
        String id = request.var("checkinId");
        booking(id.startsWith("CKI-") ? id.substring(4) : null);
        return Reply.ok(new JsonObject());
    }

    /** Corrects a passenger's name (no body); refused when the booking allows no correction (403) or the name is incomplete (400). */
    private Reply changePassengerName(Request request) throws IOException {
        String locator = locatorOf(request.var("orderId"));
        JsonObject booking = booking(locator);
        JsonObject body = request.json();
        String passengerId = DataSet.str(body, "passengerId");
        if (DataSet.find(booking.getAsJsonArray("passengers"), "id", passengerId) == null) {
            throw Reply.fail(404, "ORM_0003", "no passenger " + passengerId + " in " + locator);
        }
        JsonObject allowed = DataSet.find(of("passengerFlags", locator), "type", "PASSENGER_NAME_CORRECTION");
        if (allowed == null || !allowed.get("enabled").getAsBoolean()) throw Reply.fail(403, "ORM_0005", "no name correction on " + locator);
        JsonObject info = body.getAsJsonObject("personalInfo");
        String name = info == null ? null : DataSet.str(info, "firstName");
        String surname = info == null ? null : DataSet.str(info, "firstSurname");
        if (name == null || name.isBlank() || surname == null || surname.isBlank()) throw Reply.fail(400, "ORM_0004", "name and surname are required");
        JsonObject corrected = new JsonObject();
        corrected.addProperty("name", name);
        corrected.addProperty("surname", surname);
        NAMES.put(locator + "/" + passengerId, corrected);
        return Reply.ok(new JsonObject());
    }

    /** Replaces the special needs of the passengers named (no need codes: none); refused when the booking allows no change (403). */
    private Reply changeSpecialNeeds(Request request) throws IOException {
        String locator = locatorOf(request.var("orderId"));
        JsonObject booking = booking(locator);
        JsonObject allowed = DataSet.find(of("passengerFlags", locator), "type", "SPECIAL_NEEDS_MODIFICATION");
        if (allowed == null || !allowed.get("enabled").getAsBoolean()) throw Reply.fail(403, "ORM_0005", "no special needs change on " + locator);
        JsonArray asked = request.json().getAsJsonArray("specialNeeds");
        for (JsonElement e : asked) {
            String passengerId = DataSet.str(e.getAsJsonObject(), "passengerId");
            if (DataSet.find(booking.getAsJsonArray("passengers"), "id", passengerId) == null) {
                throw Reply.fail(404, "ORM_0003", "no passenger " + passengerId + " in " + locator);
            }
        }
        for (JsonElement e : asked) {
            JsonObject need = e.getAsJsonObject();
            NEEDS.put(locator + "/" + DataSet.str(need, "passengerId"), need.getAsJsonArray("specialNeedsCodes").deepCopy());
        }
        return Reply.ok(orders.importedOrder(booking));
    }

    /** The "specialNeed" order items of booking [locator] asked for in this run: one per passenger, code and slice of [sliceIds]. */
    static JsonArray specialNeedItems(String locator, JsonArray sliceIds) {
        JsonArray items = new JsonArray();
        NEEDS.forEach((key, codes) -> {
            if (!key.startsWith(locator + "/")) return;
            String passengerId = key.substring(locator.length() + 1);
            for (JsonElement slice : sliceIds) {
                for (JsonElement code : codes) {
                    JsonObject status = new JsonObject();
                    status.addProperty("code", "HN");
                    status.addProperty("description", "Requested");
                    JsonObject item = new JsonObject();
                    item.addProperty("type", "specialNeed");
                    item.addProperty("orderItemId", locator + "-" + passengerId + "-" + slice.getAsString() + "-" + code.getAsString());
                    item.addProperty("passengerId", passengerId);
                    item.addProperty("sliceId", slice.getAsString());
                    item.addProperty("serviceCode", code.getAsString());
                    item.addProperty("name", code.getAsString());
                    item.addProperty("description", code.getAsString());
                    item.addProperty("text", code.getAsString());
                    item.add("status", status);
                    items.add(item);
                }
            }
        });
        return items;
    }

    /** The name (field "name" or "surname") of passenger [p] of booking [locator], as corrected in this run. */
    static String nameOf(String locator, JsonObject p, String field) {
        JsonObject corrected = NAMES.get(locator + "/" + DataSet.str(p, "id"));
        return DataSet.str(corrected != null ? corrected : p, field);
    }

    /** The booking on hold [locator] is paid: from now on in the run it is no longer held (PaymentRoutes). */
    static void payHold(String locator) {
        PAID.add(locator);
    }

    /** Whether the booking on hold [locator] was paid in this run. */
    static boolean holdPaid(String locator) {
        return PAID.contains(locator);
    }

    /** Whether the booking [locator] was cancelled in this run. */
    static boolean cancelled(String locator) {
        return CANCELLED.contains(locator);
    }

    private static String locatorOf(String flowId) {
        return flowId != null && flowId.startsWith("FLOW-") ? flowId.substring(5) : null;
    }

    /** List of InvoiceDTO.Detail: each ticket of the booking, with its passenger, route and amount (its fares); no invoice issued yet. */
    private Reply invoiceDetails(Request request) {
        String locator = locatorOf(request.var("flowId"));
        JsonObject booking = booking(locator);
        List<JsonObject> flights = data.flightsOf(booking);
        String route = DataSet.str(flights.get(0), "origin") + "-" + DataSet.str(flights.get(flights.size() - 1), "destination");
        JsonArray details = new JsonArray();
        for (JsonElement e : of("tickets", locator)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject pax = DataSet.find(booking.getAsJsonArray("passengers"), "id", DataSet.str(t, "passengerId"));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("name", DataSet.str(pax, "name"));
            ticket.addProperty("surname", DataSet.str(pax, "surname"));
            ticket.addProperty("ticketNumber", DataSet.str(t, "ticketNumber"));
            ticket.addProperty("date", DataSet.departure(flights.get(0)).toLocalDate().toString());
            ticket.addProperty("route", route);
            double amount = 0;
            for (JsonObject flight : flights) amount += flight.getAsJsonArray("fares").get(0).getAsJsonObject().get("price").getAsDouble();
            String currency = DataSet.str(flights.get(0).getAsJsonArray("fares").get(0).getAsJsonObject(), "currency");
            JsonObject invoiceAmount = new JsonObject();
            invoiceAmount.addProperty("amount", amount);
            invoiceAmount.addProperty("currency", currency);
            JsonObject type = new JsonObject();
            type.addProperty("type", DataSet.str(t, "type"));
            type.addProperty("concept", DataSet.str(t, "concept"));
            JsonObject currencyDto = new JsonObject();
            currencyDto.addProperty("code", currency);
            JsonObject extra = new JsonObject();
            extra.addProperty("route", route);
            extra.add("invoiceAmount", invoiceAmount);
            extra.add("ticketType", type);
            extra.add("currencyMetadata", currencyDto);
            JsonObject detail = new JsonObject();
            detail.add("ticket", ticket);
            detail.add("extraTicketData", extra);
            details.add(detail);
        }
        return Reply.ok(details);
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
        String locator = locatorOf(flowId);
        booking(locator);
        JsonArray segments = new JsonArray();
        for (JsonElement e : MMB.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (!locator.equals(DataSet.str(doc, "locator"))) continue;
            JsonArray passengers = new JsonArray();
            for (String id : doc.getAsJsonObject("passengers").keySet()) {
                JsonObject status = new JsonObject();
                status.addProperty("code", DataSet.str(doc.getAsJsonObject("passengers"), id));
                JsonObject pax = new JsonObject();
                pax.addProperty("id", id);
                pax.add("airCheckStatus", status);
                pax.addProperty("url", request.ownBaseUrl() + "aircheck/" + locator + "/" + id);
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

    /** ReShopConditionDTO: the voluntary change mmb.json allows the booking, on each of its slices; none listed: changes disabled. */
    private Reply reshopConditions(Request request) {
        String flowId = request.var("flowId");
        String locator = locatorOf(flowId);
        List<JsonObject> flights = data.flightsOf(booking(locator));
        JsonArray listed = of("reshop", locator);
        JsonObject reshop = listed.isEmpty() ? null : listed.get(0).getAsJsonObject();
        boolean enabled = reshop != null && reshop.get("enabled").getAsBoolean();
        JsonArray slices = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", "S" + (i + 1));
            slice.addProperty("enabled", enabled && !DataSet.departure(flights.get(i)).isBefore(LocalDateTime.now()));
            slice.add("failedConditions", new JsonArray());
            slice.add("warnings", new JsonArray());
            slices.add(slice);
        }
        JsonObject voluntary = new JsonObject();
        voluntary.addProperty("flowType", reshop == null ? "ON_DEMAND" : DataSet.str(reshop, "flowType"));
        voluntary.addProperty("enabled", enabled);
        voluntary.add("slices", slices);
        voluntary.add("reservationFailedConditions", new JsonArray());
        voluntary.add("warnings", new JsonArray());
        JsonObject capabilities = new JsonObject();
        capabilities.add("voluntaryChanges", voluntary);
        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", flowId);
        answer.add("flightChangeCapabilities", capabilities);
        return Reply.ok(answer);
    }

    /**
     * VipLoungesResponseDTO: the booking's flights leaving an airport with a lounge, each with the invitations the member's tier
     * gives (none sent yet); a member unknown or holding no such booking is refused (404).
     */
    private Reply vipLoungeInvitations(Request request) throws IOException {
        JsonObject body = request.json();
        String flowId = DataSet.str(body, "flowId");
        String locator = locatorOf(flowId);
        JsonObject booking = booking(locator);
        String frequentFlyer = DataSet.str(body, "frequentFlyer");
        JsonObject member = frequentFlyer == null ? null : data.member(frequentFlyer);
        if (member == null || !frequentFlyer.equals(DataSet.str(booking, "holderMemberId"))) {
            throw Reply.fail(404, "VIP_0001", "no VIP lounge invitations for " + frequentFlyer + " on " + locator);
        }
        JsonArray segments = vipSegments(flowId, booking, member);
        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", flowId);
        answer.addProperty("frequentFlyer", frequentFlyer);
        answer.addProperty("locator", locator);
        answer.addProperty("level", DataSet.str(member, "tier"));
        answer.add("segments", segments);
        return Reply.ok(answer);
    }

    /** The VIP lounge segments of [booking] for [member]'s tier, with the invitations sent on each in this run. */
    private JsonArray vipSegments(String flowId, JsonObject booking, JsonObject member) {
        JsonObject lounges = MMB.getAsJsonObject("vipLounges");
        JsonElement perFlight = lounges.getAsJsonObject("invitationsPerFlight").get(DataSet.str(member, "tier"));
        JsonArray segments = new JsonArray();
        for (JsonObject flight : data.flightsOf(booking)) {
            String origin = DataSet.str(flight, "origin");
            if (perFlight == null || !lounges.getAsJsonArray("airports").contains(new JsonPrimitive(origin))) continue;
            if (DataSet.departure(flight).isBefore(LocalDateTime.now())) continue;
            JsonArray sent = VIP_SENT.getOrDefault(flowId + "/" + DataSet.str(flight, "id"), new JsonArray());
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentId", DataSet.str(flight, "id"));
            segment.addProperty("originAirport", origin);
            segment.addProperty("destinationAirport", DataSet.str(flight, "destination"));
            segment.addProperty("originCityName", DataSet.str(data.airport(origin), "cityName"));
            segment.addProperty("destinationCityName", DataSet.str(data.airport(DataSet.str(flight, "destination")), "cityName"));
            segment.addProperty("totalInvitations", perFlight.getAsInt());
            segment.addProperty("remainingInvitations", perFlight.getAsInt() - sent.size());
            segment.add("invitations", sent.deepCopy());
            segments.add(segment);
        }
        return segments;
    }

    /**
     * VipLoungesResponseDTO after sending an invitation {flowId, segmentId, passengerName, passengerSurname, passengerEmail,
     * flightNumber} on a flight of the booking holder's VIP lounge segments; refused when the segment is not one of them (404),
     * its invitations are used up (409) or a field is missing (400).
     */
    private Reply sendVipLoungeInvitation(Request request) throws IOException {
        JsonObject body = request.json();
        String flowId = DataSet.str(body, "flowId");
        String locator = locatorOf(flowId);
        JsonObject booking = booking(locator);
        String holder = DataSet.str(booking, "holderMemberId");
        JsonObject member = holder == null ? null : data.member(holder);
        String segmentId = DataSet.str(body, "segmentId");
        JsonObject segment = member == null ? null : DataSet.find(vipSegments(flowId, booking, member), "segmentId", segmentId);
        if (segment == null) throw Reply.fail(404, "VIP_0001", "no VIP lounge invitations on " + segmentId + " of " + locator);
        for (String field : new String[] {"passengerName", "passengerSurname", "passengerEmail"}) {
            String value = DataSet.str(body, field);
            if (value == null || value.isBlank()) throw Reply.fail(400, "VIP_0002", field + " is required");
        }
        if (segment.get("remainingInvitations").getAsInt() <= 0) throw Reply.fail(409, "VIP_0003", "no invitations left on " + segmentId);
        JsonObject flight = data.flight(segmentId);
        JsonArray sent = VIP_SENT.computeIfAbsent(flowId + "/" + segmentId, k -> new JsonArray());
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", (long) (VIP_SENT.values().stream().mapToInt(JsonArray::size).sum() + 1));
        invitation.addProperty("locator", locator);
        invitation.addProperty("marketingCarrierCode", DataSet.str(flight, "carrier"));
        invitation.addProperty("marketingFlightNumber", DataSet.str(flight, "number"));
        invitation.addProperty("passengerName", DataSet.str(body, "passengerName"));
        invitation.addProperty("passengerSurname", DataSet.str(body, "passengerSurname"));
        invitation.addProperty("status", "CREATED");
        synchronized (sent) {
            sent.add(invitation);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("flowId", flowId);
        answer.addProperty("frequentFlyer", DataSet.str(member, "id"));
        answer.addProperty("locator", locator);
        answer.addProperty("level", DataSet.str(member, "tier"));
        answer.add("segments", vipSegments(flowId, booking, member));
        return Reply.ok(answer);
    }

    /**
     * InvoiceDTO.IssueResponse {results: [{ticketId, status, code}]}: each ticket asked for (invoiceIssueData[].ticketsNumber) is
     * issued (SUCCESS) when it is one of the booking's tickets not invoiced yet in this run, else FAILURE with its reason.
     */
    private Reply issueInvoice(Request request) throws IOException {
        String locator = locatorOf(request.var("flowId"));
        booking(locator);
        JsonArray tickets = of("tickets", locator);
        JsonArray results = new JsonArray();
        JsonArray asked = request.json().getAsJsonArray("invoiceIssueData");
        for (JsonElement e : asked == null ? new JsonArray() : asked) {
            JsonObject issue = e.getAsJsonObject();
            if (!issue.has("billingData") || !issue.has("shippingData")) throw Reply.fail(400, "IVM_0001", "billing and shipping data are required");
            for (JsonElement n : issue.getAsJsonArray("ticketsNumber")) {
                String number = n.getAsString();
                String code = DataSet.find(tickets, "ticketNumber", number) == null ? "IVM_0002"
                        : !INVOICED.add(number) ? "IVM_0003" : null;
                JsonObject result = new JsonObject();
                result.addProperty("ticketId", number);
                result.addProperty("status", code == null ? "SUCCESS" : "FAILURE");
                result.addProperty("code", code);
                results.add(result);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return Reply.ok(answer);
    }

    /** Cancels the whole booking whose refund was quoted (same rules as the quote): kept for the run, the order imports as CANCELLED. */
    private Reply cancelOrder(Request request) {
        String locator = locatorOf(request.var("flowId"));
        JsonObject booking = booking(locator);
        if (of("refunds", locator).isEmpty() || CANCELLED.contains(locator)
                || DataSet.departure(data.flightsOf(booking).get(0)).isBefore(LocalDateTime.now())) {
            throw Reply.fail(404, "ORM_0002", "no voluntary refund for " + locator);
        }
        CANCELLED.add(locator);
        return Reply.ok(new JsonObject());
    }

    /** Gives up a booking on hold (no body): kept for the run, the order imports as CANCELLED; a booking not on hold is refused. */
    private Reply cancelHold(Request request) {
        String locator = locatorOf(request.var("flowId"));
        booking(locator);
        if (onHoldInformation(locator) == null) throw Reply.fail(404, "ORM_0006", "no booking on hold for " + locator);
        CANCELLED.add(locator);
        return Reply.ok(new JsonObject());
    }

    /**
     * VoluntaryRefundResponseDTO: the cash refund of cancelling the whole booking, its price less the penalty mmb.json gives per
     * passenger; a booking listed there with no flight flown yet, else refused (404).
     */
    private Reply refundQuote(Request request) {
        String flowId = request.var("flowId");
        String locator = locatorOf(flowId);
        JsonObject booking = booking(locator);
        JsonArray listed = of("refunds", locator);
        List<JsonObject> flights = data.flightsOf(booking);
        if (listed.isEmpty() || CANCELLED.contains(locator) || DataSet.departure(flights.get(0)).isBefore(LocalDateTime.now())) {
            throw Reply.fail(404, "ORM_0002", "no voluntary refund for " + locator);
        }
        JsonObject imported = orders.importedOrder(booking);
        JsonObject price = imported.getAsJsonObject("order").getAsJsonObject("price");
        String currency = DataSet.str(price, "currency");
        double paid = price.get("total").getAsDouble();
        double penalty = listed.get(0).getAsJsonObject().get("penaltyPerPassenger").getAsDouble() * booking.getAsJsonArray("passengers").size();
        JsonObject differential = new JsonObject();
        differential.addProperty("type", "REFUND");
        differential.add("originalOrder", priced(amount(paid, currency)));
        differential.add("penalty", amount(penalty, currency));
        differential.add("refundPrice", amount(paid - penalty, currency));
        differential.addProperty("offerID", "REFUND-" + locator);
        differential.addProperty("orderItemId", locator + "-FLIGHT");
        JsonArray fareBasis = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            JsonArray segmentIds = new JsonArray();
            segmentIds.add(DataSet.str(flights.get(i), "id"));
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", "S" + (i + 1));
            slice.addProperty("refundable", true);
            slice.addProperty("refundableNoShow", false);
            slice.addProperty("noShow", false);
            slice.add("segmentIds", segmentIds);
            fareBasis.add(slice);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseId", "RQ-" + locator);
        answer.addProperty("offerId", "REFUND-" + locator);
        answer.add("contextMetadata", imported.get("contextMetadata"));
        answer.add("order", imported.get("order"));
        answer.add("reshopDifferential", differential);
        answer.add("detailedReshopDifferentials", new JsonArray());
        answer.add("passengers", imported.get("passengers"));
        answer.addProperty("refundType", "CASH");
        answer.addProperty("less24Hours", false);
        answer.add("listTaxedRefundInfo", new JsonArray());
        answer.add("listFareBasisRefundInfo", fareBasis);
        answer.addProperty("hasReissuedTickets", false);
        answer.addProperty("penalty", penalty > 0);
        return Reply.ok(answer);
    }

    private static JsonObject amount(double fare, String currency) {
        JsonObject amount = new JsonObject();
        amount.addProperty("fare", fare);
        amount.addProperty("currency", currency);
        return amount;
    }

    private static JsonObject priced(JsonObject price) {
        JsonObject priced = new JsonObject();
        priced.add("price", price);
        return priced;
    }
}
