/*
 * Part of the stand-in for the airline's servers (runs and tests only): destinations recommended
 * to a market, shown on the home screen.
 *  - UserService, keys "cust-cust-rs-v1"/"-v2" (api/cust-cust/rs/v1|v2/):
 *    customer/personalization/recommended-destinations {market, currency, geoposition}
 * Recommendations are the round trips of flights.json from the market's country: for each flight
 * leaving an airport of that country, the cheapest fare in the currency asked, plus the cheapest
 * fare of a flight back from its destination city to its origin city after it; one per destination
 * city (the cheapest). Cities are given as city codes, dates as yyyy-MM-dd. An unknown market, or
 * a currency that is not the market's, is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

final class PersonalizationRoutes {

    private final DataSet data;

    PersonalizationRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/cust-cust/rs/{version}/customer/personalization/recommended-destinations", this::recommended);
    }

    /** RecommendedDestinationsDTO {destinations:[{origin, destination, outboundDate, inboundDate, amount, currency}]}. */
    private Reply recommended(Request request) throws IOException {
        JsonObject asked = request.json();
        String marketCode = DataSet.str(asked, "market");
        String currency = DataSet.str(asked, "currency");
        JsonObject market = DataSet.find(data.markets, "code", marketCode);
        if (market == null || currency == null || !currency.equalsIgnoreCase(DataSet.str(market.getAsJsonObject("currency"), "code"))) {
            throw Reply.fail(400, "CUST_0400", "no recommendations for market " + marketCode + " in " + currency);
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, JsonObject> byDestination = new LinkedHashMap<>();
        for (JsonElement e : data.flights) {
            JsonObject out = e.getAsJsonObject();
            JsonObject from = data.airport(DataSet.str(out, "origin"));
            JsonObject to = data.airport(DataSet.str(out, "destination"));
            Double outPrice = cheapest(out, currency);
            if (!marketCode.equalsIgnoreCase(DataSet.str(from, "countryCode")) || outPrice == null
                    || DataSet.departure(out).isBefore(now)) continue;
            JsonObject back = null;
            Double backPrice = null;
            for (JsonElement r : data.flights) {
                JsonObject in = r.getAsJsonObject();
                Double price = cheapest(in, currency);
                if (price == null || !DataSet.departure(in).isAfter(DataSet.arrival(out))
                        || !DataSet.str(to, "cityCode").equals(DataSet.str(data.airport(DataSet.str(in, "origin")), "cityCode"))
                        || !DataSet.str(from, "cityCode").equals(DataSet.str(data.airport(DataSet.str(in, "destination")), "cityCode"))) continue;
                if (backPrice == null || price < backPrice) {
                    back = in;
                    backPrice = price;
                }
            }
            if (back == null) continue;
            String city = DataSet.str(to, "cityCode");
            JsonObject known = byDestination.get(city);
            if (known != null && known.get("amount").getAsDouble() <= outPrice + backPrice) continue;
            JsonObject d = new JsonObject();
            d.addProperty("origin", DataSet.str(from, "cityCode"));
            d.addProperty("destination", city);
            d.addProperty("outboundDate", DataSet.departure(out).toLocalDate().toString());
            d.addProperty("inboundDate", DataSet.departure(back).toLocalDate().toString());
            d.addProperty("amount", outPrice + backPrice);
            d.addProperty("currency", DataSet.str(market.getAsJsonObject("currency"), "code"));
            byDestination.put(city, d);
        }
        JsonArray destinations = new JsonArray();
        byDestination.values().forEach(destinations::add);
        JsonObject answer = new JsonObject();
        answer.add("destinations", destinations);
        return Reply.ok(answer);
    }

    /** The flight's cheapest fare in the currency, or null when it has none in it. */
    private static Double cheapest(JsonObject flight, String currency) {
        Double best = null;
        for (JsonElement f : flight.getAsJsonArray("fares")) {
            JsonObject fare = f.getAsJsonObject();
            if (!currency.equalsIgnoreCase(DataSet.str(fare, "currency"))) continue;
            double price = fare.get("price").getAsDouble();
            if (best == null || price < best) best = price;
        }
        return best;
    }
}
