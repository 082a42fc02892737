/*
 * Part of the stand-in for the airline's servers (runs and tests only): the extras (ancillaries) a
 * booking can add, as the list of extras and each extra's screen read them.
 *  - AncillariesService, key "ass-fass-rs" (api/ass-fass/rs/fass/v6/): {flowId}/ancillaries?residenceCountry=,
 *    {flowId}/ancillaries-summary
 *  - SeatMapService, key "sea-cism-rs" (api/sea-cism/rs/cism/v4/): {flowId}/flight/{segmentId}/seatmapLayout,
 *    {checkinId}/flight/{segmentId}/seatmap (check-in id "CKI-" + locator): the flight's seats (flights.json),
 *    taken ones and those of the booking's passengers occupied, the front rows at the upfront price
 * The flow id is the one order import hands out ("FLOW-" + locator). The offers of that booking are
 * in ancillaries.json (prices per passenger and flight); the answers (AncillariesDTO,
 * AncillariesSummaryDTO) are built from them and the booking's passengers and flights. Nothing is
 * bought here: the summary lists no free, pending or issued items. An unknown flow, or a booking
 * with no offers, is refused (404).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class AncillaryRoutes {

    private static final String BASE = "/api/ass-fass/rs/fass/v6/";
    private static final String SEATS = "/api/sea-cism/rs/cism/v4/";

    private final DataSet data;
    private final JsonArray offers;

    AncillaryRoutes(DataSet data) {
        this.data = data;
        this.offers = DataSet.read("ancillaries.json").getAsJsonArray();
    }

    void register(StandInServer server) {
        server.route("GET", BASE + "{flowId}/ancillaries", this::ancillaries)
                .route("GET", BASE + "{flowId}/ancillaries-summary", this::summary)
                .route("GET", SEATS + "{flowId}/flight/{segmentId}/seatmapLayout", this::seatMap)
                .route("GET", SEATS + "{flowId}/flight/{segmentId}/seatmap", this::seatMap);
    }

    /** The booking of the flow id, or a refusal. */
    private JsonObject booking(Request request) {
        String flowId = request.var("flowId");
        JsonObject booking = flowId != null && (flowId.startsWith("FLOW-") || flowId.startsWith("CKI-"))
                ? data.booking(flowId.substring(flowId.indexOf('-') + 1)) : null;
        if (booking == null) throw Reply.fail(404, "ASS_FASS_0001", "no booking for that flow");
        return booking;
    }

    private JsonObject offersOf(JsonObject booking) {
        JsonObject offer = DataSet.find(offers, "locator", DataSet.str(booking, "locator"));
        if (offer == null) throw Reply.fail(404, "ASS_FASS_0002", "no extras offered for that booking");
        return offer;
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
                    piece.addProperty("subtype", "STANDARD");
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
        answer.add("freeItems", new JsonArray());
        answer.add("pendingPaymentItems", new JsonArray());
        answer.add("issuedItems", new JsonArray());
        return Reply.ok(answer);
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
