/*
 * Part of the stand-in for the airline's servers (runs and tests only): location data.
 *  - LocationService, key "rdu-loc-rs" (api/rdu-loc/rs/loc/v1/): location/market/android_app/commercialsellingdata
 * Booking markets (BookingMarketDTO) are built from markets.json; a discount's cities are the data
 * set's airports in the discount's countries.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LocationRoutes {

    private final DataSet data;

    LocationRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/rdu-loc/rs/loc/v1/location/market/{channel}/commercialsellingdata", this::bookingMarkets);
    }

    /** List of BookingMarketDTO, one per market of the data set. */
    private Reply bookingMarkets(Request request) {
        JsonArray body = new JsonArray();
        for (JsonElement element : data.markets) {
            JsonObject m = element.getAsJsonObject();
            JsonObject market = new JsonObject();
            market.addProperty("code", DataSet.str(m, "code"));
            market.addProperty("description", DataSet.str(m, "description"));

            JsonObject prefix = new JsonObject();
            prefix.addProperty("code", DataSet.str(m, "phonePrefix"));
            prefix.addProperty("description", DataSet.str(m, "description") + " (+" + DataSet.str(m, "phonePrefix") + ")");
            prefix.addProperty("countryCode", DataSet.str(m, "code"));
            JsonObject defaults = new JsonObject();
            defaults.add("defaultPhonePrefix", prefix);

            JsonArray discounts = new JsonArray();
            for (JsonElement d : m.getAsJsonArray("discounts")) {
                JsonObject discount = d.getAsJsonObject().deepCopy();
                JsonArray cities = new JsonArray();
                for (JsonElement a : data.airports) {
                    JsonObject airport = a.getAsJsonObject();
                    if (!discount.getAsJsonArray("countries").contains(airport.get("countryCode"))) continue;
                    JsonObject city = new JsonObject();
                    city.addProperty("countryCode", DataSet.str(airport, "countryCode"));
                    city.addProperty("code", DataSet.str(airport, "code"));
                    city.addProperty("description", DataSet.str(airport, "cityName"));
                    cities.add(city);
                }
                discount.add("cities", cities);
                discounts.add(discount);
            }

            JsonObject o = new JsonObject();
            o.add("currency", m.getAsJsonObject("currency").deepCopy());
            o.add("discounts", discounts);
            o.addProperty("maxSearchTime", m.get("maxSearchTime").getAsInt());
            o.add("market", market);
            o.addProperty("roundingPolicy", DataSet.str(m, "roundingPolicy"));
            o.add("defaultValues", defaults);
            body.add(o);
        }
        return Reply.ok(body);
    }
}
