/*
 * Part of the stand-in for the airline's servers (runs and tests only): the extras (ancillaries) a
 * booking can add, as the list of extras and each extra's screen read them, their basket and its payment.
 *  - AncillariesService, key "ass-fass-rs" (api/ass-fass/rs/fass/v6/): {flowId}/ancillaries?residenceCountry=,
 *    {flowId}/ancillaries-summary; POST {flowId}/ancillaries/pay-and-issue, PUT .../pay-and-issue/payment-details
 *  - AncillariesCloudService, key "cloud_ancillaries" (api/ancillaries/v1/): PUT management/{flowId} (the extras
 *    chosen), DELETE management/{flowId} (all of them dropped)
 *  - SeatMapService, key "sea-cism-rs" (api/sea-cism/rs/cism/v4/): {flowId}/flight/{segmentId}/seatmapLayout,
 *    {checkinId}/flight/{segmentId}/seatmap (check-in id "CKI-" + locator): the flight's seats (flights.json),
 *    taken ones and those of the booking's passengers occupied, the front rows at the upfront price, the seats in exits at an emergency exit
 * The flow id is the one order import hands out ("FLOW-" + locator), or a new booking's order id (OrderRoutes,
 * its extras paid with the order, PaymentRoutes). The offers of that booking are in ancillaries.json (prices per
 * passenger and flight; a new booking, those of the row for new bookings of its first flight); the answers (AncillariesDTO,
 * AncillariesSummaryDTO) are built from them and the booking's passengers and flights. An extra chosen
 * goes into the flow's basket, priced from the offers (a bid registered within its range; a free seat picked at
 * check-in, CKI-{locator}, is the passenger's own seat on that flight for the run instead); the summary
 * lists the basket's priced items as pending payment and its free ones (meals) as free, and a new import
 * of the booking starts with an empty basket. Paying the basket (its total is what PaymentRoutes offers
 * to pay) goes by card through 3-D Secure and is declined as the issuer does unless a test's own call
 * has set acceptCardPayments; then its items are issued and the summary lists them so. A check-in's flow
 * (CKI-{locator}) with an upgrade taken and no extras pays the upgrade so (UpgradeRoutes). An unknown flow,
 * or a booking with no offers, is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AncillaryRoutes {

    private static final String BASE = "/api/ass-fass/rs/fass/v6/";
    private static final String SEATS = "/api/sea-cism/rs/cism/v4/";
    private static final String CLOUD = "/api/ancillaries/v1/";

    /** The extras added to each flow and not yet paid, by type, as the summary lists them (one item a type). */
    private static final Map<String, Map<String, JsonObject>> BASKETS = new ConcurrentHashMap<>();
    /** The extras paid for each flow (the summary's issued items). */
    private static final Map<String, JsonArray> ISSUED = new ConcurrentHashMap<>();
    private static final Map<String, String> AWAITING_3DS = new ConcurrentHashMap<>();

    private final DataSet data;
    private final JsonArray offers;

    AncillaryRoutes(DataSet data) {
        this.data = data;
        this.offers = DataSet.read("ancillaries.json").getAsJsonArray();
    }

    void register(StandInServer server) {
        server.route("GET", BASE + "{flowId}/ancillaries", this::ancillaries)
                .route("PUT", CLOUD + "management/{flowId}", this::add)
                .route("DELETE", CLOUD + "management/{flowId}", this::empty)
                .route("POST", BASE + "{flowId}/ancillaries/pay-and-issue", this::pay)
                .route("PUT", BASE + "{flowId}/ancillaries/pay-and-issue/payment-details", this::paymentDetails)
                .route("GET", BASE + "{flowId}/ancillaries-summary", this::summary)
                .route("GET", SEATS + "{flowId}/flight/{segmentId}/seatmapLayout", this::seatMap)
                .route("GET", SEATS + "{flowId}/flight/{segmentId}/seatmap", this::seatMap);
    }

    /** The booking of the flow id, or a refusal. */
    private JsonObject booking(Request request) {
        String flowId = request.var("flowId");
        JsonObject booking = flowId != null && (flowId.startsWith("FLOW-") || flowId.startsWith("CKI-"))
                ? data.booking(flowId.substring(flowId.indexOf('-') + 1)) : newOrder(OrderRoutes.created(flowId));
        if (booking == null) throw Reply.fail(404, "ASS_FASS_0001", "no booking for that flow");
        return booking;
    }

    /** A new booking's order (OrderRoutes, flow id its order id) as a booking of the data set: its locator, flights and passengers. */
    private static JsonObject newOrder(JsonObject created) {
        if (created == null) return null;
        JsonObject order = created.getAsJsonObject("order");
        JsonArray flights = new JsonArray();
        for (JsonElement slice : order.getAsJsonArray("slices")) {
            for (JsonElement segment : slice.getAsJsonObject().getAsJsonArray("segments")) flights.add(segment.getAsJsonObject().get("id"));
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement element : created.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", p.get("passengerId"));
            o.add("name", p.getAsJsonObject("personalInfo").get("name"));
            o.add("surname", p.getAsJsonObject("personalInfo").get("surname"));
            o.add("type", p.get("passengerType"));
            passengers.add(o);
        }
        JsonObject booking = new JsonObject();
        booking.add("locator", order.getAsJsonArray("bookingReferences").get(0).getAsJsonObject().get("reference"));
        booking.add("flights", flights);
        booking.add("passengers", passengers);
        booking.addProperty("newOrder", true);
        booking.add("currency", order.getAsJsonObject("price").get("currency"));
        return booking;
    }

    /** The extras offered to the booking: its own row of ancillaries.json, or a new booking's, the row for new bookings of its first flight in its order's currency. */
    private JsonObject offersOf(JsonObject booking) {
        JsonObject offer = booking.has("newOrder") ? DataSet.find(offers, "newBookingsOfFlight", booking.getAsJsonArray("flights").get(0).getAsString())
                : DataSet.find(offers, "locator", DataSet.str(booking, "locator"));
        if (offer == null) throw Reply.fail(404, "ASS_FASS_0002", "no extras offered for that booking");
        return booking.has("newOrder") ? data.extrasIn(offer, DataSet.str(booking, "currency")) : offer;
    }

    /** AncillariesDTO: currencies, slices, and one item per extra offered. */
    private Reply ancillaries(Request request) {
        JsonObject booking = booking(request);
        JsonObject offer = offersOf(booking);
        if (request.query("residenceCountry") == null) throw Reply.fail(400, "ASS_FASS_0003", "residenceCountry missing");
        String currency = DataSet.str(offer, "currency");
        List<JsonObject> flights = data.flightsOf(booking);
        JsonArray passengers = booking.getAsJsonArray("passengers");
        JsonArray items = new JsonArray();

        if (offer.has("seat")) {
            JsonArray segments = new JsonArray();
            for (JsonObject flight : flights) {
                JsonArray pax = new JsonArray();
                for (JsonElement p : passengers) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", DataSet.str(p.getAsJsonObject(), "id"));
                    o.add("priceFrom", offer.getAsJsonObject("seat").get("priceFrom"));
                    pax.add(o);
                }
                JsonObject segment = new JsonObject();
                segment.addProperty("id", DataSet.str(flight, "id"));
                segment.add("passengers", pax);
                segment.add("status", available());
                segments.add(segment);
            }
            JsonObject seat = item("SEAT", currency);
            seat.add("segments", segments);
            items.add(seat);
        }
        if (offer.has("baggage")) {
            JsonObject bag = offer.getAsJsonObject("baggage");
            JsonArray slices = new JsonArray();
            for (int i = 0; i < flights.size(); i++) {
                JsonArray pax = new JsonArray();
                for (JsonElement p : passengers) {
                    JsonObject piece = new JsonObject();
                    piece.add("description", bag.get("description"));
                    piece.add("franchisePieces", bag.get("franchisePieces"));
                    piece.addProperty("purchasedPieces", 0);
                    piece.add("maxAdditionalSubtypePieces", bag.get("maxAdditionalPieces"));
                    piece.add("availablePriceRanges", bag.get("prices"));
                    piece.addProperty("subtype", "BAGGAGE_23");
                    piece.add("status", available());
                    JsonArray pieces = new JsonArray();
                    pieces.add(piece);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", DataSet.str(p.getAsJsonObject(), "id"));
                    o.add("maxAdditionalPieces", bag.get("maxAdditionalPieces"));
                    o.add("pieces", pieces);
                    pax.add(o);
                }
                JsonObject slice = new JsonObject();
                slice.addProperty("id", "S" + (i + 1));
                slice.add("passengers", pax);
                slice.add("segmentIds", ids(List.of(flights.get(i))));
                slices.add(slice);
            }
            JsonObject baggage = item("BAGGAGE", currency);
            baggage.add("priceFrom", bag.getAsJsonArray("prices").get(0).getAsJsonObject().get("amount"));
            baggage.add("slices", slices);
            items.add(baggage);
        }
        if (offer.has("priorityBoarding")) {
            JsonElement amount = offer.getAsJsonObject("priorityBoarding").get("amount");
            JsonArray segments = new JsonArray();
            for (JsonObject flight : flights) {
                JsonArray pax = new JsonArray();
                for (JsonElement p : passengers) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", DataSet.str(p.getAsJsonObject(), "id"));
                    o.add("amount", amount);
                    o.add("status", available());
                    pax.add(o);
                }
                JsonObject segment = new JsonObject();
                segment.addProperty("id", DataSet.str(flight, "id"));
                segment.add("passengers", pax);
                segment.add("status", available());
                segments.add(segment);
            }
            JsonObject priority = item("PRIORITY_BOARDING", currency);
            priority.add("priceFrom", amount);
            priority.add("segments", segments);
            items.add(priority);
        }
        if (offer.has("flexibility")) {
            JsonArray flexibilities = new JsonArray();
            double from = Double.MAX_VALUE;
            for (JsonElement element : offer.getAsJsonArray("flexibility")) {
                JsonObject f = element.getAsJsonObject();
                double amount = f.get("amount").getAsDouble();
                from = Math.min(from, amount);
                JsonArray prices = new JsonArray();
                for (JsonElement p : passengers) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", DataSet.str(p.getAsJsonObject(), "id"));
                    o.addProperty("amount", amount);
                    o.add("status", available());
                    prices.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("subtype", f.get("subtype"));
                o.add("description", f.get("description"));
                o.add("status", available());
                o.addProperty("total", amount * passengers.size());
                o.add("passengerPrices", prices);
                flexibilities.add(o);
            }
            JsonObject flexibility = item("FLEXIBILITY_ON_DEMAND", currency);
            flexibility.addProperty("priceFrom", from);
            flexibility.add("flexibilityAncillaries", flexibilities);
            items.add(flexibility);
        }
        if (offer.has("specialMeals")) {
            JsonArray meals = offer.getAsJsonArray("specialMeals");
            JsonArray segments = new JsonArray();
            for (JsonObject flight : flights) {
                JsonArray ids = new JsonArray();
                JsonArray pax = new JsonArray();
                for (JsonElement p : passengers) {
                    ids.add(DataSet.str(p.getAsJsonObject(), "id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("passengerId", DataSet.str(p.getAsJsonObject(), "id"));
                    o.addProperty("priceFrom", 0.0);
                    pax.add(o);
                }
                JsonObject segment = new JsonObject();
                segment.add("status", available());
                segment.addProperty("id", DataSet.str(flight, "id"));
                segment.add("passengers", ids);
                segment.add("specialMeals", meals);
                segment.add("segmentPassengers", pax);
                segments.add(segment);
            }
            JsonObject special = item("SPECIAL_MEALS", currency);
            special.add("segments", segments);
            special.add("specialMeals", meals);
            items.add(special);
        }
        if (offer.has("insurance")) {
            JsonObject insurance = offer.getAsJsonObject("insurance");
            JsonArray products = new JsonArray();
            JsonArray mobileOffers = new JsonArray();
            mobileOffers.add(message("INTRO", DataSet.str(insurance, "intro"), null));
            for (JsonElement element : insurance.getAsJsonArray("products")) {
                JsonObject p = element.getAsJsonObject();
                double each = p.get("pricePerPassenger").getAsDouble();
                JsonArray prices = new JsonArray();
                for (JsonElement passenger : passengers) {
                    JsonObject o = new JsonObject();
                    o.addProperty("price", each);
                    o.addProperty("passengerId", DataSet.str(passenger.getAsJsonObject(), "id"));
                    o.addProperty("adminFee", 0.0);
                    prices.add(o);
                }
                JsonObject product = new JsonObject();
                product.add("externalCode", p.get("code"));
                product.add("productCode", p.get("code"));
                product.add("productName", p.get("name"));
                product.add("individualPrices", prices);
                product.add("productSpecificMessages", new JsonArray());
                product.addProperty("totalPrice", each * passengers.size());
                products.add(product);
                mobileOffers.add(message("OPTION_DESC", DataSet.str(p, "description"), DataSet.str(p, "code")));
            }
            JsonObject output = new JsonObject();
            output.add("mobileappoffers", mobileOffers);
            JsonObject location = new JsonObject();
            location.add("outputJSON", output);
            JsonArray locations = new JsonArray();
            locations.add(location);
            JsonObject countries = new JsonObject();
            countries.addProperty("countriesGroup", "ALL");
            countries.add("countries", insurance.get("countries"));
            countries.add("passengerTypeRequiredFields", new JsonArray());
            JsonArray required = new JsonArray();
            required.add(countries);
            JsonObject allianz = item("ALLIANZ_FUSION", currency);
            allianz.add("products", products);
            allianz.add("locations", locations);
            allianz.add("countriesRequiredInfo", required);
            items.add(allianz);
        }
        if (offer.has("esim")) {
            JsonObject e = offer.getAsJsonObject("esim");
            // The activation codes are handed out from 7 days before the first departure, one per passenger.
            JsonArray codes = new JsonArray();
            if (!DataSet.departure(flights.get(0)).isAfter(java.time.LocalDateTime.now().plusDays(7))) {
                for (JsonElement p : passengers) {
                    codes.add("ESIM-" + DataSet.str(booking, "locator") + "-" + DataSet.str(p.getAsJsonObject(), "id"));
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("tier", e.get("tier"));
            detail.add("description", e.get("description"));
            detail.add("link", e.get("link"));
            detail.add("codes", codes);
            JsonObject esim = item("ESIM", currency);
            esim.add("esim", detail);
            items.add(esim);
        }
        if (offer.has("upgradingBid")) {
            JsonObject u = offer.getAsJsonObject("upgradingBid");
            JsonArray bids = new JsonArray();
            for (JsonObject flight : flights) {
                JsonObject cabin = new JsonObject();
                cabin.addProperty("amountPax", 0.0);
                cabin.add("cabinType", u.get("cabin"));
                cabin.add("maximum", u.get("maximum"));
                cabin.add("minimum", u.get("minimum"));
                cabin.addProperty("status", "OPEN");
                JsonArray cabins = new JsonArray();
                cabins.add(cabin);
                JsonObject bid = new JsonObject();
                bid.addProperty("segmentId", DataSet.str(flight, "id"));
                bid.add("cabins", cabins);
                bids.add(bid);
            }
            JsonObject upgrading = item("UPGRADING_BID", currency);
            upgrading.add("bids", bids);
            upgrading.addProperty("locator", DataSet.str(booking, "locator"));
            upgrading.addProperty("numPax", passengers.size());
            upgrading.addProperty("maxFraud", u.get("maximum").getAsDouble() * passengers.size());
            items.add(upgrading);
        }

        JsonObject answer = new JsonObject();
        answer.add("currencies", currencies(currency));
        answer.add("slices", slices(flights));
        answer.add("ancillaries", items);
        return Reply.ok(answer);
    }

    /** AncillariesSummaryDTO: the booking's passengers and flights; no item bought yet. */
    private Reply summary(Request request) {
        JsonObject booking = booking(request);
        String currency = DataSet.str(offersOf(booking), "currency");
        List<JsonObject> flights = data.flightsOf(booking);
        JsonArray passengers = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", DataSet.str(p, "id"));
            o.addProperty("surname", DataSet.str(p, "surname"));
            o.addProperty("name", DataSet.str(p, "name"));
            o.addProperty("passengerType", DataSet.str(p, "type"));
            passengers.add(o);
        }
        JsonArray segments = new JsonArray();
        for (JsonObject flight : flights) {
            JsonObject carrier = new JsonObject();
            carrier.addProperty("flightNumber", DataSet.str(flight, "number"));
            JsonObject cabin = new JsonObject();
            cabin.addProperty("carrier", DataSet.str(flight, "carrier"));
            carrier.add("cabin", cabin);
            JsonObject s = new JsonObject();
            s.addProperty("departureDate", DataSet.departure(flight).toString());
            s.addProperty("arrivalDate", DataSet.arrival(flight).toString());
            s.addProperty("utcDepartureDate", DataSet.departure(flight).toString());
            s.addProperty("utcArrivalDate", DataSet.arrival(flight).toString());
            s.addProperty("departureAirport", DataSet.str(flight, "origin"));
            s.addProperty("arrivalAirport", DataSet.str(flight, "destination"));
            s.addProperty("id", DataSet.str(flight, "id"));
            s.add("operatingFlight", carrier);
            s.add("marketingFlight", carrier.deepCopy());
            segments.add(s);
        }
        JsonObject context = new JsonObject();
        context.addProperty("locator", DataSet.str(booking, "locator"));
        context.add("passengers", passengers);
        context.add("slices", slices(flights));
        context.addProperty("issueCurrency", currency);
        context.addProperty("issueCountry", "ES");
        context.add("segments", segments);
        JsonObject answer = new JsonObject();
        answer.add("currencies", currencies(currency));
        answer.add("context", context);
        JsonArray free = new JsonArray();
        JsonArray pending = new JsonArray();
        Map<String, JsonObject> basket = basket(request.var("flowId"));
        synchronized (basket) {
            for (JsonObject item : basket.values()) (item.get("total").getAsDouble() > 0 ? pending : free).add(item);
        }
        answer.add("freeItems", free);
        answer.add("pendingPaymentItems", pending);
        answer.add("issuedItems", ISSUED.getOrDefault(request.var("flowId"), new JsonArray()).deepCopy());
        return Reply.ok(answer);
    }

    /** The flow's unpaid extras as an order to pay ({"order": {orderId, price: {total, currency}}}), or null when it holds none. */
    static JsonObject basketAsOrder(String flowId) {
        Map<String, JsonObject> basket = BASKETS.get(flowId);
        if (basket == null || basket.isEmpty()) return null;
        double total = 0;
        String currency = null;
        synchronized (basket) {
            for (JsonObject item : basket.values()) {
                total += item.get("total").getAsDouble();
                currency = DataSet.str(item, "currency");
            }
        }
        if (total == 0) return null;
        JsonObject price = new JsonObject();
        price.addProperty("total", total);
        price.addProperty("currency", currency);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", flowId);
        order.add("price", price);
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        return answer;
    }

    /** The flow's unpaid extras issued with the order they were chosen for (a new booking's, PaymentRoutes); returns their total. */
    static double issueBasket(String flowId) {
        Map<String, JsonObject> basket = BASKETS.remove(flowId);
        double total = 0;
        if (basket == null) return total;
        JsonArray issued = ISSUED.computeIfAbsent(flowId, k -> new JsonArray());
        for (JsonObject item : basket.values()) {
            issued.add(item);
            total += item.get("total").getAsDouble();
        }
        return total;
    }

    /** A booking imported anew starts a flow whose basket holds nothing (what was paid stays issued). */
    static void newFlow(String flowId) {
        BASKETS.remove(flowId);
    }

    private static Map<String, JsonObject> basket(String flowId) {
        return BASKETS.computeIfAbsent(flowId, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /**
     * PUT management/{flowId}: the extras chosen (AddAncillaryRequest list) go into the flow's basket, each priced
     * from the booking's offers; an extra chosen again replaces its earlier choice, and one with nothing chosen leaves it.
     */
    private Reply add(Request request) throws IOException {
        JsonObject booking = booking(request);
        JsonObject offer = offersOf(booking);
        String currency = DataSet.str(offer, "currency");
        Map<String, JsonObject> basket = basket(request.var("flowId"));
        for (JsonElement element : JsonParser.parseString(request.body()).getAsJsonArray()) {
            JsonObject asked = element.getAsJsonObject();
            String type = DataSet.str(asked, "type");
            JsonObject item = switch (type) {
                case "BAGGAGE" -> bags(offer, asked);
                case "SEAT" -> seats(offer, asked);
                case "SPECIAL_MEALS" -> meals(offer, asked);
                case "PRIORITY_BOARDING" -> priority(offer, asked);
                case "FLEXIBILITY_ON_DEMAND" -> flexibility(offer, asked, booking);
                case "ALLIANZ_FUSION" -> insurance(offer, asked);
                case "UPGRADING_BID" -> bid(offer, asked, booking);
                default -> throw Reply.fail(400, "ANC_CLOUD_0001", "extra " + type + " not offered");
            };
            basket.remove(type);
            if (item.get("total").getAsDouble() > 0 || "SPECIAL_MEALS".equals(type)) {
                item.addProperty("type", type);
                item.addProperty("currency", currency);
                basket.put(type, item);
            } else if ("SEAT".equals(type) && request.var("flowId").startsWith("CKI-")) {
                seated(booking, asked);
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** Free seats picked at check-in are the passengers' own for the run (check-in, seat map and boarding pass read them). */
    private static void seated(JsonObject booking, JsonObject asked) {
        for (JsonElement s : asked.getAsJsonArray("segments")) {
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("passengers")) {
                JsonObject passenger = DataSet.find(booking.getAsJsonArray("passengers"), "id", DataSet.str(p.getAsJsonObject(), "id"));
                if (passenger == null) throw Reply.fail(400, "ANC_CLOUD_0002", "no such passenger");
                JsonObject seat = p.getAsJsonObject().getAsJsonObject("seat");
                passenger.getAsJsonObject("seats").addProperty(DataSet.str(s.getAsJsonObject(), "id"), DataSet.str(seat, "row") + DataSet.str(seat, "column"));
            }
        }
    }

    /** DELETE management/{flowId}: the basket emptied (leaving the extras list). */
    private Reply empty(Request request) {
        booking(request);
        BASKETS.remove(request.var("flowId"));
        return Reply.ok(new JsonObject());
    }

    private static JsonObject offered(JsonObject offer, String name) {
        JsonObject o = offer.getAsJsonObject(name);
        if (o == null) throw Reply.fail(400, "ANC_CLOUD_0001", "no " + name + " offered");
        return o;
    }

    /** SummaryItemSeatDTO of the seats picked on a flight: the upfront rows at their price, the others at the standard one. */
    private static JsonObject seats(JsonObject offer, JsonObject asked) {
        JsonObject seat = offered(offer, "seat");
        double total = 0;
        JsonArray segments = new JsonArray();
        for (JsonElement s : asked.getAsJsonArray("segments")) {
            JsonArray pax = new JsonArray();
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("passengers")) {
                JsonObject picked = p.getAsJsonObject().getAsJsonObject("seat");
                double amount = Integer.parseInt(DataSet.str(picked, "row")) <= seat.get("upfrontRows").getAsInt()
                        ? seat.get("upfrontPrice").getAsDouble() : seat.get("priceFrom").getAsDouble();
                JsonObject place = new JsonObject();
                place.add("row", picked.get("row"));
                place.add("column", picked.get("column"));
                JsonObject o = new JsonObject();
                o.add("id", p.getAsJsonObject().get("id"));
                o.add("seat", place);
                o.addProperty("amount", amount);
                o.add("currency", offer.get("currency"));
                o.addProperty("selected", true);
                pax.add(o);
                total += amount;
            }
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("passengers", pax);
            segments.add(o);
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", total);
        item.add("segments", segments);
        return item;
    }

    /** SummaryItemSpecialMealsAncillaryDTO: the meals chosen per flight and passenger (offered free). */
    private static JsonObject meals(JsonObject offer, JsonObject asked) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (JsonElement m : offer.getAsJsonArray("specialMeals")) codes.add(DataSet.str(m.getAsJsonObject(), "code"));
        JsonArray meals = new JsonArray();
        for (JsonElement s : asked.getAsJsonArray("segments")) {
            JsonArray pax = new JsonArray();
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("passengers")) {
                String code = DataSet.str(p.getAsJsonObject(), "specialMealCode");
                if (!codes.contains(code)) throw Reply.fail(400, "ANC_CLOUD_0003", "meal " + code + " not offered");
                JsonObject o = new JsonObject();
                o.add("passengerId", p.getAsJsonObject().get("id"));
                o.addProperty("specialMealCode", code);
                o.addProperty("status", "PENDING");
                pax.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("passengers", pax);
            meals.add(o);
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", 0.0);
        item.add("specialMeals", meals);
        return item;
    }

    /** SummaryItemPriorityBoardingDTO: the offer's amount for each passenger on each flight asked. */
    private static JsonObject priority(JsonObject offer, JsonObject asked) {
        double amount = offered(offer, "priorityBoarding").get("amount").getAsDouble();
        double total = 0;
        JsonArray segments = new JsonArray();
        for (JsonElement s : asked.getAsJsonArray("segments")) {
            JsonArray pax = new JsonArray();
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("passengerIds")) {
                JsonObject o = new JsonObject();
                o.add("id", id);
                o.addProperty("amount", amount);
                pax.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("passengers", pax);
            o.addProperty("total", String.valueOf(amount * pax.size()));
            segments.add(o);
            total += amount * pax.size();
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", total);
        item.add("segments", segments);
        return item;
    }

    /** SummaryItemFlexibilityDTO: the flexibility of the subtype asked, for every passenger. */
    private static JsonObject flexibility(JsonObject offer, JsonObject asked, JsonObject booking) {
        JsonArray offers = offer.getAsJsonArray("flexibility");
        JsonObject chosen = offers == null ? null : DataSet.find(offers, "subtype", DataSet.str(asked, "subtype"));
        if (chosen == null) throw Reply.fail(400, "ANC_CLOUD_0001", "no such flexibility offered");
        double amount = chosen.get("amount").getAsDouble();
        JsonArray pax = new JsonArray();
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", DataSet.str(p.getAsJsonObject(), "id"));
            o.addProperty("amount", amount);
            pax.add(o);
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", amount * pax.size());
        item.add("subtype", chosen.get("subtype"));
        item.add("description", chosen.get("description"));
        item.addProperty("numPassangers", pax.size());
        item.add("passengers", pax);
        return item;
    }

    /** SummaryItemAllianzFusionDTO: the insurance product asked, for every passenger it names; one of them must be the policy holder. */
    private static JsonObject insurance(JsonObject offer, JsonObject asked) {
        JsonObject insurance = offered(offer, "insurance");
        JsonObject product = DataSet.find(insurance.getAsJsonArray("products"), "code", DataSet.str(asked, "externalCode"));
        if (product == null) throw Reply.fail(400, "ANC_CLOUD_0001", "no such insurance offered");
        double each = product.get("pricePerPassenger").getAsDouble();
        boolean holder = false;
        JsonArray prices = new JsonArray();
        for (JsonElement p : asked.getAsJsonArray("additionalInfoByPassenger")) {
            holder |= p.getAsJsonObject().get("policyHolder").getAsBoolean();
            JsonObject o = new JsonObject();
            o.add("id", p.getAsJsonObject().get("passengerId"));
            o.addProperty("amount", each);
            prices.add(o);
        }
        if (!holder) throw Reply.fail(400, "ANC_CLOUD_0004", "no policy holder");
        JsonObject item = new JsonObject();
        item.addProperty("total", each * prices.size());
        item.add("externalCode", product.get("code"));
        item.add("productName", product.get("name"));
        item.add("individualPrices", prices);
        return item;
    }

    /** SummaryItemUpgradingBidDTO: the bid registered per passenger for each flight's cabin, within the offer's range; its total is paid with the basket. */
    private static JsonObject bid(JsonObject offer, JsonObject asked, JsonObject booking) {
        JsonObject range = offered(offer, "upgradingBid");
        JsonArray segments = new JsonArray();
        double total = 0;
        int passengers = booking.getAsJsonArray("passengers").size();
        for (JsonElement s : asked.getAsJsonArray("segments")) {
            JsonArray cabins = new JsonArray();
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cabins")) {
                double amount = c.getAsJsonObject().get("amountPax").getAsDouble();
                if (amount < range.get("minimum").getAsDouble() || amount > range.get("maximum").getAsDouble()) {
                    throw Reply.fail(400, "ANC_CLOUD_0005", "bid out of range");
                }
                JsonObject o = new JsonObject();
                o.add("type", c.getAsJsonObject().get("cabin"));
                o.addProperty("status", "REGISTERED");
                o.addProperty("amountPax", amount);
                o.add("currency", offer.get("currency"));
                cabins.add(o);
                total += amount * passengers;
            }
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("cabins", cabins);
            segments.add(o);
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", total);
        item.addProperty("passengerCount", passengers);
        item.add("segments", segments);
        return item;
    }

    /** SummaryItemBaggageDTO of the bags asked for each slice and passenger, at the offer's price ranges. */
    private static JsonObject bags(JsonObject offer, JsonObject asked) {
        JsonObject bag = offer.getAsJsonObject("baggage");
        if (bag == null) throw Reply.fail(400, "ANC_CLOUD_0001", "no bags offered");
        double total = 0;
        JsonArray slices = new JsonArray();
        for (JsonElement s : asked.getAsJsonArray("slices")) {
            double sliceTotal = 0;
            JsonArray pax = new JsonArray();
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("passengers")) {
                double paxTotal = 0;
                JsonArray pieces = new JsonArray();
                for (JsonElement t : p.getAsJsonObject().getAsJsonArray("subtypes")) {
                    int units = t.getAsJsonObject().get("units").getAsInt();
                    if (units > bag.get("maxAdditionalPieces").getAsInt()) throw Reply.fail(400, "ANC_CLOUD_0002", "too many bags");
                    double price = 0;
                    for (JsonElement r : bag.getAsJsonArray("prices")) {
                        JsonObject range = r.getAsJsonObject();
                        int from = range.get("from").getAsInt(), to = range.get("to").getAsInt();
                        if (units >= from) price += (Math.min(units, to) - from + 1) * range.get("amount").getAsDouble();
                    }
                    if (units == 0) continue;
                    JsonObject piece = new JsonObject();
                    piece.add("subtype", t.getAsJsonObject().get("subtype"));
                    piece.addProperty("quantity", units);
                    piece.add("description", bag.get("description"));
                    piece.add("priceRanges", bag.get("prices"));
                    piece.addProperty("total", price);
                    pieces.add(piece);
                    paxTotal += price;
                }
                if (pieces.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.add("id", p.getAsJsonObject().get("id"));
                o.add("pieces", pieces);
                o.addProperty("total", paxTotal);
                pax.add(o);
                sliceTotal += paxTotal;
            }
            if (pax.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("passengers", pax);
            o.addProperty("total", sliceTotal);
            slices.add(o);
            total += sliceTotal;
        }
        JsonObject item = new JsonObject();
        item.addProperty("total", total);
        item.add("slices", slices);
        return item;
    }

    /** POST pay-and-issue: the basket paid by a card of its payment's vault; the issuer asks for 3-D Secure first (451, RedirectPaymentDTO). */
    private Reply pay(Request request) throws IOException {
        String flowId = request.var("flowId");
        booking(request);
        if (basketAsOrder(flowId) == null && UpgradeRoutes.unpaid(flowId) == null) throw Reply.fail(409, "ASS_FASS_0004", "nothing to pay in flow " + flowId);
        return PaymentRoutes.threeDSecure(request, flowId, request.json().getAsJsonObject("paymentMethod"), AWAITING_3DS);
    }

    /**
     * PUT pay-and-issue/payment-details, after 3-D Secure: declined as the card's issuer does (cards.json) unless a
     * test has set acceptCardPayments; then the basket's extras are issued (PayAndIssueResponseDTO) and the summary
     * lists them as issued.
     */
    private Reply paymentDetails(Request request) throws IOException {
        String flowId = request.var("flowId");
        booking(request);
        JsonObject method = request.json().getAsJsonObject("paymentMethod");
        JsonObject result = method == null || !method.has("componentResult") ? null
                : method.getAsJsonObject("componentResult").getAsJsonObject("result");
        if (AWAITING_3DS.remove(flowId) == null || result == null) {
            throw Reply.fail(409, "PMT_PPM_8033", "no 3-D Secure step open for flow " + flowId);
        }
        JsonObject declined = DataSet.read("cards.json").getAsJsonObject().getAsJsonObject("declined");
        if (!PaymentRoutes.acceptCardPayments) throw Reply.fail(409, DataSet.str(declined, "code"), DataSet.str(declined, "description"));
        JsonObject order = basketAsOrder(flowId);
        JsonObject upgrade = order == null ? UpgradeRoutes.unpaid(flowId) : null;
        if (order == null && upgrade == null) throw Reply.fail(409, "ASS_FASS_0004", "nothing to pay in flow " + flowId);
        JsonObject price = (order == null ? upgrade : order).getAsJsonObject("order").getAsJsonObject("price");
        Map<String, JsonObject> basket = order == null ? Map.of() : BASKETS.remove(flowId);
        JsonArray issued = ISSUED.computeIfAbsent(flowId, k -> new JsonArray());
        JsonArray items = new JsonArray();
        if (upgrade != null) {
            upgrade.getAsJsonObject("order").addProperty("status", "ISSUED");
            JsonObject o = new JsonObject();
            o.addProperty("type", "UPGRADING");
            o.add("total", price.get("total"));
            items.add(o);
        }
        for (JsonObject item : basket.values()) {
            issued.add(item);
            JsonObject o = new JsonObject();
            o.add("type", item.get("type"));
            o.add("total", item.get("total"));
            items.add(o);
        }
        JsonObject card = IberiaPayRoutes.vaulted(DataSet.str(method, "vaultId"));
        String number = card == null ? "" : DataSet.str(card, "number");
        JsonObject paymentInfo = new JsonObject();
        paymentInfo.addProperty("maskedCardNumber", number.isEmpty() ? "" : "**** " + number.substring(number.length() - 4));
        JsonObject currency = new JsonObject();
        currency.add("code", price.get("currency"));
        currency.addProperty("symbol", "€");
        currency.addProperty("decimals", 2);
        JsonObject body = new JsonObject();
        body.add("currency", currency);
        body.add("total", price.get("total"));
        body.add("failedToPay", new JsonArray());
        body.add("issuedItems", items);
        body.add("paymentInfo", paymentInfo);
        return Reply.ok(body);
    }

    /** SeatMapDTO of one flight of the booking: one cabin, an aisle in the middle, seat price code 1 (standard) or 2 (upfront rows). */
    private Reply seatMap(Request request) {
        JsonObject booking = booking(request);
        JsonObject seat = offersOf(booking).getAsJsonObject("seat");
        String segmentId = request.var("segmentId");
        JsonObject flight = null;
        for (JsonObject f : data.flightsOf(booking)) if (f.get("id").getAsString().equals(segmentId)) flight = f;
        if (flight == null || seat == null) throw Reply.fail(404, "SEA_CISM_0001", "no seat map for that flight");
        JsonObject layout = flight.getAsJsonObject("seats");
        String letters = layout.get("columns").getAsString();
        int aisle = letters.length() / 2;
        java.util.Set<String> occupied = new java.util.HashSet<>();
        for (JsonElement t : layout.getAsJsonArray("taken")) occupied.add(t.getAsString());
        java.util.Set<String> exits = new java.util.HashSet<>();
        if (layout.has("exits")) for (JsonElement e : layout.getAsJsonArray("exits")) exits.add(e.getAsString());
        JsonArray ids = new JsonArray();
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            JsonObject passenger = p.getAsJsonObject();
            ids.add(DataSet.str(passenger, "id"));
            JsonObject own = passenger.getAsJsonObject("seats");
            if (own != null && own.has(segmentId)) occupied.add(own.get(segmentId).getAsString());
        }
        JsonArray columns = new JsonArray();
        for (int c = 0; c < letters.length(); c++) {
            if (c == aisle) columns.add(column(" ", "AISLE"));
            columns.add(column(String.valueOf(letters.charAt(c)), "SEAT"));
        }
        int upfrontRows = seat.get("upfrontRows").getAsInt();
        JsonArray map = new JsonArray();
        for (int r = 1; r <= layout.get("rows").getAsInt(); r++) {
            JsonArray row = new JsonArray();
            for (int c = 0; c < letters.length(); c++) {
                if (c == aisle) {
                    JsonObject gap = new JsonObject();
                    gap.addProperty("row", String.valueOf(r));
                    gap.addProperty("column", " ");
                    gap.addProperty("type", "GAP");
                    gap.add("features", new JsonArray());
                    gap.add("passengersAllowed", new JsonArray());
                    row.add(gap);
                }
                String name = r + String.valueOf(letters.charAt(c));
                JsonArray prices = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject price = new JsonObject();
                    price.add("id", id);
                    price.addProperty("seatPriceCode", r <= upfrontRows ? 2 : 1);
                    prices.add(price);
                }
                JsonArray features = new JsonArray();
                if (c == 0 || c == letters.length() - 1) features.add("WINDOW");
                if (r <= upfrontRows) features.add("UPFRONT");
                if (exits.contains(name)) features.add("EMERGENCY_EXIT");
                JsonObject item = new JsonObject();
                item.addProperty("row", String.valueOf(r));
                item.addProperty("column", String.valueOf(letters.charAt(c)));
                item.addProperty("type", "SEAT");
                item.addProperty("occupation", occupied.contains(name) ? "OCCUPIED" : "FREE");
                item.add("features", features);
                item.add("passengerPrices", prices);
                item.add("passengersAllowed", ids);
                row.add(item);
            }
            map.add(row);
        }
        JsonObject fare = flight.getAsJsonArray("fares").get(0).getAsJsonObject();
        JsonObject cabinClass = new JsonObject();
        cabinClass.addProperty("code", DataSet.str(fare, "cabin"));
        cabinClass.addProperty("description", DataSet.str(fare, "cabin"));
        cabinClass.addProperty("type", DataSet.str(fare, "cabin"));
        JsonObject cabin = new JsonObject();
        cabin.add("cabinClass", cabinClass);
        cabin.add("columns", columns);
        cabin.addProperty("enabled", true);
        cabin.add("map", map);
        JsonArray cabins = new JsonArray();
        cabins.add(cabin);
        String currency = DataSet.str(offersOf(booking), "currency");
        JsonArray seatPrices = new JsonArray();
        seatPrices.add(seatPrice(seat.get("priceFrom").getAsDouble(), 1, "STANDARD"));
        seatPrices.add(seatPrice(seat.get("upfrontPrice").getAsDouble(), 2, "UPFRONT"));
        JsonArray legend = new JsonArray();
        for (JsonElement e : seatPrices) {
            JsonObject p = e.getAsJsonObject();
            JsonObject l = new JsonObject();
            l.add("from", p.get("amount"));
            l.add("to", p.get("amount"));
            l.add("type", p.get("type"));
            legend.add(l);
        }
        JsonObject priceInfo = new JsonObject();
        priceInfo.add("currency", currencies(currency).get(0));
        priceInfo.add("legendPrices", legend);
        priceInfo.add("seatPrices", seatPrices);
        JsonObject aircraft = new JsonObject();
        aircraft.addProperty("model", DataSet.str(flight, "aircraft"));
        JsonObject answer = new JsonObject();
        answer.addProperty("segmentId", segmentId);
        answer.add("aircraft", aircraft);
        answer.add("cabins", cabins);
        answer.add("seatPriceInfo", priceInfo);
        answer.add("warningMessages", new JsonArray());
        answer.addProperty("allCabinsAvailable", true);
        return Reply.ok(answer);
    }

    private static JsonObject column(String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject seatPrice(double amount, int code, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("seatPriceCode", code);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject item(String type, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("status", available());
        o.addProperty("currency", currency);
        return o;
    }

    private static JsonObject message(String tag, String text, String externalCode) {
        JsonObject o = new JsonObject();
        o.addProperty("messageTag", tag);
        o.addProperty("compiledMessage", text);
        o.addProperty("externalCode", externalCode);
        return o;
    }

    private static JsonObject available() {
        JsonObject status = new JsonObject();
        status.addProperty("code", "AVAILABLE");
        return status;
    }

    private static JsonArray ids(List<JsonObject> flights) {
        JsonArray ids = new JsonArray();
        for (JsonObject flight : flights) ids.add(DataSet.str(flight, "id"));
        return ids;
    }

    /** One slice per flight, S1, S2, … as order import numbers them. */
    private static JsonArray slices(List<JsonObject> flights) {
        JsonArray slices = new JsonArray();
        for (int i = 0; i < flights.size(); i++) {
            JsonObject slice = new JsonObject();
            slice.addProperty("id", "S" + (i + 1));
            slice.add("segmentIds", ids(List.of(flights.get(i))));
            slices.add(slice);
        }
        return slices;
    }

    /** The currency as the markets list describes it. */
    private JsonArray currencies(String code) {
        JsonArray list = new JsonArray();
        for (JsonElement market : data.markets) {
            JsonObject currency = market.getAsJsonObject().getAsJsonObject("currency");
            if (currency != null && code.equals(DataSet.str(currency, "code"))) {
                list.add(currency);
                break;
            }
        }
        return list;
    }
}
