/*
 * Part of the stand-in for the airline's servers (runs and tests only): the cabin upgrade online check-in
 * offers once passengers are accepted, and the contact of the passengers checked in.
 *  - PassengerAcceptanceService, key "pac-pacc-rs" (api/pac-pacc/rs/pacc/v2/): the "upgrading" of the answer
 *    to POST {checkinId}/accept (AcceptanceRoutes asks offer() for it): UpgradingInfo {offers: [{id, cabinClass,
 *    offerSegmentClasses: [{segment, cabinClass}], totalAmount, amountPerPassenger}], currency,
 *    termsAndConditions, conditionsByCabinClass: [{code, conditions}]}
 *  - PUT {checkinId}/accept/upgrading with UpgradingRequest {upgradingAccepted, offer}
 *    -> UpgradingResponseDTO {acceptedSegments: [{id, passengers: [{id, seat, status}], cabinClass}]}
 *  - GET info/{checkinId}/additional-info?passengerId= (one per passenger) -> [AdditionalInformationDTO {id, disruptionContact}]:
 *    the contact saved by PUT info/{checkinId}/additional-info ([{id, disruptionContact {language, email, phone
 *    {countryCode, number}}, frequentFlyer {iataCompanyCode, number}}], an email needed), else bookings.json's email
 *  - GET info/{checkinId}/emergency?passengerId= (one per passenger) -> [PassengerEmergencyContact {passengerId,
 *    emergencyContact}], the contact last saved by PUT info/{checkinId}/emergency ([{id, emergencyContact}]), none before
 * A passenger is offered the cabins above the one booked (the flight's first fare) on the flights of their
 * upgradeOn (bookings.json) they are accepted on, each cabin the flight sells (its cheapest fare there): one
 * offer per flight and cabin, at the difference of the two fares for each such passenger. The cabins' codes,
 * names, conditions and order (lowest first), and the terms, are config.json's (cabins, upgradeTerms); the
 * currency is the markets list's. Taking an offer answers its flight with its passengers in the offer's
 * cabin, declining answers no flight; either way that flight's upgrade is not offered again. An offer not
 * made to that check-in, or an answer when none is offered, is refused. An offer taken is the check-in's
 * order to pay (PaymentRoutes' payment methods for CKI-{locator}), for its total; once paid, its cabin is the
 * passengers' cabin on their boarding passes (AcceptanceRoutes). A passenger's contact is
 * their email in bookings.json.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class UpgradeRoutes {

    private final DataSet data;
    private final AcceptanceRoutes acceptance;
    /** Per check-in: the upgrade taken, to be paid (PaymentRoutes reads it as the check-in's order). */
    private static final Map<String, JsonObject> TO_PAY = new ConcurrentHashMap<>();
    /** Per check-in: the flights whose upgrade has been taken or declined. */
    private final Map<String, Set<String>> answered = new ConcurrentHashMap<>();

    UpgradeRoutes(DataSet data, AcceptanceRoutes acceptance) {
        this.data = data;
        this.acceptance = acceptance;
    }

    void register(StandInServer server) {
        server.route("PUT", "/api/pac-pacc/rs/pacc/v2/{checkinId}/accept/upgrading", this::answer)
                .route("GET", "/api/pac-pacc/rs/pacc/v2/info/{checkinId}/additional-info", this::additionalInfo)
                .route("PUT", "/api/pac-pacc/rs/pacc/v2/info/{checkinId}/additional-info", this::saveAdditionalInfo)
                .route("GET", "/api/pac-pacc/rs/pacc/v2/info/{checkinId}/emergency", this::emergency)
                .route("PUT", "/api/pac-pacc/rs/pacc/v2/info/{checkinId}/emergency", this::saveEmergency);
    }

    /** Per check-in and passenger: the disruption contact and frequent-flyer card saved (UpdateAdditionalInfoForPassenger). */
    private final Map<String, JsonObject> additional = new ConcurrentHashMap<>();

    /** Keeps each passenger's contact (an email needed) and frequent-flyer card (a company and a number). */
    private Reply saveAdditionalInfo(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        for (JsonObject entry : passengersSent(request, checkinId)) {
            String id = DataSet.str(entry, "id");
            JsonObject contact = entry.has("disruptionContact") && entry.get("disruptionContact").isJsonObject() ? entry.getAsJsonObject("disruptionContact") : null;
            String email = contact == null ? null : DataSet.str(contact, "email");
            if (contact != null && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                throw Reply.fail(400, "PAC_PACC_0008", "the contact of " + id + " needs an email");
            }
            JsonObject card = entry.has("frequentFlyer") && entry.get("frequentFlyer").isJsonObject() ? entry.getAsJsonObject("frequentFlyer") : null;
            if (card != null && (DataSet.str(card, "iataCompanyCode") == null || DataSet.str(card, "number") == null)) {
                throw Reply.fail(400, "PAC_PACC_0009", "the frequent-flyer card of " + id + " needs a company and a number");
            }
            JsonObject kept = additional.computeIfAbsent(checkinId + "/" + id, k -> new JsonObject());
            if (contact != null) kept.add("disruptionContact", contact);
            if (card != null) kept.add("frequentFlyer", card);
        }
        return Reply.status(204, null);
    }

    /** Per check-in and passenger: the emergency contact saved. */
    private final Map<String, JsonObject> emergencyContacts = new ConcurrentHashMap<>();

    /** The emergency contact saved for each passenger asked for (none saved: no contact). */
    private Reply emergency(Request request) {
        String checkinId = request.var("checkinId");
        JsonObject booking = acceptance.bookingOf(checkinId, "PAC_PACC");
        JsonArray answer = new JsonArray();
        for (String id : request.queryAll("passengerId")) {
            if (DataSet.find(booking.getAsJsonArray("passengers"), "id", id) == null) {
                throw Reply.fail(404, "PAC_PACC_0005", "no passenger " + id + " in " + checkinId);
            }
            JsonObject out = new JsonObject();
            out.addProperty("passengerId", id);
            JsonObject contact = emergencyContacts.get(checkinId + "/" + id);
            if (contact != null) out.add("emergencyContact", contact);
            answer.add(out);
        }
        return Reply.ok(answer);
    }

    /** Keeps each passenger's emergency contact; a contact needs a name and a phone number. */
    private Reply saveEmergency(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        for (JsonObject entry : passengersSent(request, checkinId)) {
            String id = DataSet.str(entry, "id");
            JsonObject contact = entry.has("emergencyContact") && entry.get("emergencyContact").isJsonObject() ? entry.getAsJsonObject("emergencyContact") : null;
            boolean refused = contact != null && contact.has("refused") && !contact.get("refused").isJsonNull() && contact.get("refused").getAsBoolean();
            if (contact != null && !refused && (DataSet.str(contact, "name") == null || !contact.has("phone")
                    || DataSet.str(contact.getAsJsonObject("phone"), "number") == null)) {
                throw Reply.fail(400, "PAC_PACC_0007", "the emergency contact of " + id + " needs a name and a phone");
            }
            if (contact == null) emergencyContacts.remove(checkinId + "/" + id);
            else emergencyContacts.put(checkinId + "/" + id, contact);
        }
        return Reply.status(204, null);
    }

    /** The body's list of passengers of that check-in (400 when it is no list, 404 for a passenger not in the booking). */
    private List<JsonObject> passengersSent(Request request, String checkinId) throws IOException {
        JsonObject booking = acceptance.bookingOf(checkinId, "PAC_PACC");
        JsonElement body = com.google.gson.JsonParser.parseString(request.body());
        if (!body.isJsonArray()) throw Reply.fail(400, "PAC_PACC_0006", "body is not a list of passengers");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String id = DataSet.str(entry, "id");
            if (DataSet.find(booking.getAsJsonArray("passengers"), "id", id) == null) {
                throw Reply.fail(404, "PAC_PACC_0005", "no passenger " + id + " in " + checkinId);
            }
            entries.add(entry);
        }
        return entries;
    }

    /** UpgradingInfo for the passengers accepted on each flight (flight id to passenger ids), or null when nothing is offered. */
    JsonObject offer(String checkinId, JsonObject booking, Map<String, Set<String>> accepted) {
        JsonArray offers = offers(checkinId, booking, accepted);
        if (offers.isEmpty()) return null;
        JsonArray conditions = new JsonArray();
        for (JsonElement c : data.config.getAsJsonArray("cabins")) {
            JsonObject cabin = c.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("code", DataSet.str(cabin, "code"));
            o.add("conditions", cabin.get("conditions"));
            conditions.add(o);
        }
        String flightId = DataSet.str(offers.get(0).getAsJsonObject().getAsJsonArray("offerSegmentClasses").get(0).getAsJsonObject(), "segment");
        String currency = DataSet.str(data.flight(flightId).getAsJsonArray("fares").get(0).getAsJsonObject(), "currency");
        JsonObject upgrading = new JsonObject();
        upgrading.add("offers", offers);
        upgrading.add("currency", currency(currency));
        upgrading.addProperty("termsAndConditions", DataSet.str(data.config, "upgradeTerms"));
        upgrading.add("conditionsByCabinClass", conditions);
        return upgrading;
    }

    private JsonArray offers(String checkinId, JsonObject booking, Map<String, Set<String>> accepted) {
        Set<String> done = answered.getOrDefault(checkinId, Set.of());
        JsonArray cabins = data.config.getAsJsonArray("cabins");
        JsonArray offers = new JsonArray();
        for (Map.Entry<String, Set<String>> entry : accepted.entrySet()) {
            String flightId = entry.getKey();
            if (done.contains(flightId)) continue;
            int passengers = 0;
            for (String id : entry.getValue()) {
                if (upgradeOn(DataSet.find(booking.getAsJsonArray("passengers"), "id", id), flightId)) passengers++;
            }
            if (passengers == 0) continue;
            JsonArray fares = data.flight(flightId).getAsJsonArray("fares");
            JsonObject booked = fares.get(0).getAsJsonObject();
            boolean above = false;
            for (JsonElement c : cabins) {
                JsonObject cabin = c.getAsJsonObject();
                if (!above) {
                    above = DataSet.str(cabin, "cabin").equals(DataSet.str(booked, "cabin"));
                    continue;
                }
                JsonObject fare = cheapest(fares, DataSet.str(cabin, "cabin"));
                if (fare == null) continue;
                double each = fare.get("price").getAsDouble() - booked.get("price").getAsDouble();
                JsonObject segmentClass = new JsonObject();
                segmentClass.addProperty("segment", flightId);
                segmentClass.add("cabinClass", cabinClass(cabin));
                JsonArray segmentClasses = new JsonArray();
                segmentClasses.add(segmentClass);
                JsonObject offer = new JsonObject();
                offer.addProperty("id", "UPG-" + flightId + "-" + DataSet.str(cabin, "code"));
                offer.add("cabinClass", cabinClass(cabin));
                offer.add("offerSegmentClasses", segmentClasses);
                offer.addProperty("totalAmount", each * passengers);
                offer.addProperty("amountPerPassenger", each);
                offers.add(offer);
            }
        }
        return offers;
    }

    /** Whether the booking offers the passenger an upgrade on that flight (their upgradeOn). */
    private static boolean upgradeOn(JsonObject passenger, String flightId) {
        JsonArray on = passenger.getAsJsonArray("upgradeOn");
        if (on == null) return false;
        for (JsonElement id : on) if (flightId.equals(id.getAsString())) return true;
        return false;
    }

    private static JsonObject cheapest(JsonArray fares, String cabin) {
        JsonObject best = null;
        for (JsonElement f : fares) {
            JsonObject fare = f.getAsJsonObject();
            if (cabin.equals(DataSet.str(fare, "cabin")) && (best == null || fare.get("price").getAsDouble() < best.get("price").getAsDouble())) {
                best = fare;
            }
        }
        return best;
    }

    private static JsonObject cabinClass(JsonObject cabin) {
        JsonObject o = new JsonObject();
        o.addProperty("code", DataSet.str(cabin, "code"));
        o.addProperty("type", DataSet.str(cabin, "cabin"));
        o.addProperty("description", DataSet.str(cabin, "description"));
        return o;
    }

    /** The currency as the markets list describes it, its recommendedDisplay in lower case as this service's Currency reads it (code, symbol). */
    private JsonObject currency(String code) {
        for (JsonElement market : data.markets) {
            JsonObject currency = market.getAsJsonObject().getAsJsonObject("currency");
            if (currency != null && code.equals(DataSet.str(currency, "code"))) {
                JsonObject copy = currency.deepCopy();
                String display = DataSet.str(currency, "recommendedDisplay");
                if (display != null) copy.addProperty("recommendedDisplay", display.toLowerCase(Locale.ROOT));
                return copy;
            }
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("code", code);
        return currency;
    }

    /** Takes the offer named (its flight answered with its passengers in the offer's cabin) or declines all offered to the check-in. */
    private Reply answer(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        JsonObject booking = acceptance.bookingOf(checkinId, "PAC_PACC");
        JsonObject body = request.json();
        Map<String, Set<String>> accepted = acceptance.accepted(checkinId);
        JsonArray offers;
        synchronized (accepted) {
            offers = offers(checkinId, booking, accepted);
        }
        if (offers.isEmpty()) throw Reply.fail(409, "PAC_PACC_0006", "no upgrade is offered to " + checkinId);
        Set<String> done = answered.computeIfAbsent(checkinId, id -> ConcurrentHashMap.newKeySet());
        JsonArray segments = new JsonArray();
        if (!body.has("upgradingAccepted") || !body.get("upgradingAccepted").getAsBoolean()) {
            for (JsonElement o : offers) {
                done.add(DataSet.str(o.getAsJsonObject().getAsJsonArray("offerSegmentClasses").get(0).getAsJsonObject(), "segment"));
            }
        } else {
            JsonObject offer = DataSet.find(offers, "id", DataSet.str(body, "offer"));
            if (offer == null) throw Reply.fail(404, "PAC_PACC_0007", "no upgrade offer " + DataSet.str(body, "offer") + " for " + checkinId);
            for (JsonElement element : offer.getAsJsonArray("offerSegmentClasses")) {
                JsonObject segmentClass = element.getAsJsonObject();
                String flightId = DataSet.str(segmentClass, "segment");
                done.add(flightId);
                List<String> ids;
                synchronized (accepted) {
                    ids = List.copyOf(accepted.get(flightId));
                }
                JsonArray passengers = new JsonArray();
                for (String id : ids) {
                    JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id);
                    if (!upgradeOn(p, flightId)) continue;
                    JsonObject out = new JsonObject();
                    out.addProperty("id", id);
                    String seat = DataSet.str(p.getAsJsonObject("seats"), flightId);
                    if (seat != null) out.add("seat", DataSet.seatDto(seat));
                    out.addProperty("status", "CHECKED");
                    passengers.add(out);
                }
                JsonObject segment = new JsonObject();
                segment.addProperty("id", flightId);
                segment.add("passengers", passengers);
                segment.add("cabinClass", segmentClass.get("cabinClass"));
                segments.add(segment);
            }
            JsonObject price = new JsonObject();
            price.addProperty("total", offer.get("totalAmount").getAsDouble());
            price.addProperty("currency", DataSet.str(data.flight(DataSet.str(offer.getAsJsonArray("offerSegmentClasses").get(0).getAsJsonObject(), "segment"))
                    .getAsJsonArray("fares").get(0).getAsJsonObject(), "currency"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", checkinId);
            order.add("price", price);
            JsonObject created = new JsonObject();
            created.add("order", order);
            created.add("segments", segments);
            TO_PAY.put(checkinId, created);
        }
        JsonObject answer = new JsonObject();
        answer.add("acceptedSegments", segments);
        return Reply.ok(answer);
    }

    /** The upgrade taken at a check-in, as an order to pay ({order: {orderId, price: {total, currency}}}), or null. */
    static JsonObject toPay(String checkinId) {
        return checkinId == null ? null : TO_PAY.get(checkinId);
    }

    /** The upgrade taken at a check-in and not yet paid (AncillaryRoutes' pay-and-issue pays it), or null. */
    static JsonObject unpaid(String checkinId) {
        JsonObject order = toPay(checkinId);
        return order == null || "ISSUED".equals(DataSet.str(order.getAsJsonObject("order"), "status")) ? null : order;
    }

    /** The cabin (CabinClass) of the upgrade paid for the passenger on that flight at that check-in (issued by AncillaryRoutes), or null. */
    static JsonObject cabin(String checkinId, String flightId, String passengerId) {
        JsonObject paid = toPay(checkinId);
        if (paid == null || !"ISSUED".equals(DataSet.str(paid.getAsJsonObject("order"), "status"))) return null;
        for (JsonElement s : paid.getAsJsonArray("segments")) {
            JsonObject segment = s.getAsJsonObject();
            if (flightId.equals(DataSet.str(segment, "id")) && DataSet.find(segment.getAsJsonArray("passengers"), "id", passengerId) != null) {
                return segment.getAsJsonObject("cabinClass");
            }
        }
        return null;
    }

    /** The contact of each passenger asked for: their email when the booking holds one. */
    private Reply additionalInfo(Request request) {
        String checkinId = request.var("checkinId");
        JsonObject booking = acceptance.bookingOf(checkinId, "PAC_PACC");
        JsonArray answer = new JsonArray();
        for (String id : request.queryAll("passengerId")) {
            JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id);
            if (p == null) throw Reply.fail(404, "PAC_PACC_0005", "no passenger " + id + " in " + checkinId);
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            JsonObject kept = additional.get(checkinId + "/" + id);
            if (kept != null && kept.has("disruptionContact")) {
                JsonObject saved = kept.getAsJsonObject("disruptionContact");
                JsonObject contact = new JsonObject();
                contact.addProperty("language", DataSet.str(saved, "language"));
                contact.addProperty("email", DataSet.str(saved, "email"));
                if (saved.has("phone") && saved.get("phone").isJsonObject()) {
                    JsonObject code = new JsonObject();
                    code.addProperty("code", DataSet.str(saved.getAsJsonObject("phone"), "countryCode"));
                    JsonObject phone = new JsonObject();
                    phone.add("countryCode", code);
                    phone.addProperty("number", DataSet.str(saved.getAsJsonObject("phone"), "number"));
                    contact.add("phone", phone);
                }
                info.add("disruptionContact", contact);
            } else if (DataSet.str(p, "email") != null) {
                JsonObject contact = new JsonObject();
                contact.addProperty("email", DataSet.str(p, "email"));
                info.add("disruptionContact", contact);
            }
            answer.add(info);
        }
        return Reply.ok(answer);
    }
}
