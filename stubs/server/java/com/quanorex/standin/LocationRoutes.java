/*
 * Part of the stand-in for the airline's servers (runs and tests only): location data.
 *  - LocationService, key "rdu-loc-rs" (api/rdu-loc/rs/loc/v1/): location/market/android_app/commercialsellingdata,
 *    location/cities/origin, location/cities/destination (?showLocationData=), location/country, location/phone-codes,
 *    location/{countryCode}/communities, location/all-airports
 * Booking markets (BookingMarketDTO) are built from markets.json; a discount's cities are the data
 * set's airports in the discount's countries (each with its time zone, the airport's UTC offset). Origin / destination cities are those of the airports
 * flights.json leaves from / flies to, their country named by its market. Countries (CountryDTO)
 * are those of the markets; a phone code is described "<country>/+<prefix>", the app's phone fields showing the part after
 * "/". All airports (FlightAirport, for the flight-status pickers) are those of airports.json.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class LocationRoutes {

    private final DataSet data;

    LocationRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/rdu-loc/rs/loc/v1/location/market/{channel}/commercialsellingdata", this::bookingMarkets)
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/cities/origin", request -> cities(request, "origin"))
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/cities/destination", request -> cities(request, "destination"))
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/country", this::countries)
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/phone-codes", this::phoneCodes)
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/{countryCode}/communities", this::communities)
                .route("GET", "/api/rdu-loc/rs/loc/v1/location/all-airports", this::allAirports);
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
            prefix.addProperty("description", DataSet.str(m, "description") + "/+" + DataSet.str(m, "phonePrefix"));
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
                    city.addProperty("timezone", DataSet.str(airport, "utcOffset"));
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

    /** List of CountryDTO, one per market of the data set. */
    private Reply countries(Request request) {
        JsonArray body = new JsonArray();
        for (JsonElement element : data.markets) {
            JsonObject m = element.getAsJsonObject();
            JsonObject country = new JsonObject();
            country.addProperty("code", DataSet.str(m, "code"));
            country.addProperty("description", DataSet.str(m, "description"));
            country.addProperty("isoCode", DataSet.str(m, "code"));
            body.add(country);
        }
        return Reply.ok(body);
    }

    /** List of PhoneCodeDTO, one per market of the data set. */
    private Reply phoneCodes(Request request) {
        JsonArray body = new JsonArray();
        for (JsonElement element : data.markets) {
            JsonObject m = element.getAsJsonObject();
            JsonObject code = new JsonObject();
            code.addProperty("code", DataSet.str(m, "phonePrefix"));
            code.addProperty("description", DataSet.str(m, "description") + "/+" + DataSet.str(m, "phonePrefix"));
            code.addProperty("countryCode", DataSet.str(m, "code"));
            body.add(code);
        }
        return Reply.ok(body);
    }

    /** List of CityDTO: the cities of the airports flights leave from (end "origin") or fly to ("destination"). */
    private Reply cities(Request request, String end) {
        boolean located = !"false".equals(request.query("showLocationData"));
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonElement f : data.flights) {
            JsonObject airport = data.airport(DataSet.str(f.getAsJsonObject(), end));
            String code = DataSet.str(airport, "cityCode");
            if (airport == null || cities.containsKey(code)) continue;
            cities.put(code, data.cityDto(airport, located));
        }
        JsonArray body = new JsonArray();
        cities.values().forEach(body::add);
        return Reply.ok(body);
    }

    /** List of Community {value, description}: the regions of the market of that country. */
    private Reply communities(Request request) {
        JsonObject market = DataSet.find(data.markets, "code", request.var("countryCode"));
        if (market == null) throw Reply.fail(404, "LOC_404", "no market " + request.var("countryCode"));
        return Reply.ok(market.has("communities") ? market.getAsJsonArray("communities").deepCopy() : new JsonArray());
    }

    /** List of FlightAirport, one per airport of the data set, its country named by its market. */
    private Reply allAirports(Request request) {
        JsonArray body = new JsonArray();
        for (JsonElement element : data.airports) {
            JsonObject a = element.getAsJsonObject();
            JsonObject market = DataSet.find(data.markets, "code", DataSet.str(a, "countryCode"));
            JsonObject airport = new JsonObject();
            airport.addProperty("iataCode", DataSet.str(a, "code"));
            airport.addProperty("name", DataSet.str(a, "name"));
            airport.addProperty("city", DataSet.str(a, "cityName"));
            airport.addProperty("cityCode", DataSet.str(a, "cityCode"));
            airport.addProperty("countryCode", DataSet.str(a, "countryCode"));
            airport.addProperty("countryName", market == null ? DataSet.str(a, "countryCode") : DataSet.str(market, "description"));
            airport.addProperty("active", true);
            body.add(airport);
        }
        return Reply.ok(body);
    }
}
