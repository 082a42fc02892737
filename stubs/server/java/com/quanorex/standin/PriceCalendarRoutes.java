/*
 * Part of the stand-in for the airline's servers (runs and tests only): the price calendar of the
 * flight search (cheapest price of each day of a month).
 *  - PriceCalendarCloudService, key "calendar_price" (api/digitalweb/cloud/price-calendar/v1/):
 *    calendar-search/one-way, calendar-search/round-trip/{departure-date|stay-duration|best-combination}
 * Every call posts {origin, destination, market, cabin, month (yyyy-MM), departureDate, stayDuration,
 * roundTrip}. A day's price is the cheapest fare, in the market's currency, of the flights of
 * flights.json from origin to destination (airport or city codes) leaving that day and not yet
 * gone; a round trip adds the cheapest fare back: on each day of the month after the departure
 * date asked (departure-date), stayDuration days after each departure day (stay-duration), or on
 * the cheapest later day (best-combination). Days without flights are left out. Unknown cities or
 * markets are refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;

final class PriceCalendarRoutes {

    private static final String BASE = "/api/digitalweb/cloud/price-calendar/v1/calendar-search/";

    private final DataSet data;

    PriceCalendarRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", BASE + "one-way", request -> calendar(request, "ONE_WAY"))
                .route("POST", BASE + "round-trip/departure-date", request -> calendar(request, "DEPARTURE_DATE"))
                .route("POST", BASE + "round-trip/stay-duration", request -> calendar(request, "STAY_DURATION"))
                .route("POST", BASE + "round-trip/best-combination", request -> calendar(request, "BEST_COMBINATION"));
    }

    /** PriceCalendarResponseDTO {origin, destination, currency, market, cabin, startDate, endDate, type, offers[{departureDate, returnDate, price}]}. */
    private Reply calendar(Request request, String type) throws IOException {
        JsonObject asked = request.json();
        String origin = DataSet.str(asked, "origin");
        String destination = DataSet.str(asked, "destination");
        JsonObject market = DataSet.find(data.markets, "code", DataSet.str(asked, "market"));
        if (market == null) throw Reply.fail(400, "UNKNOWN_MARKET", "unknown market " + DataSet.str(asked, "market"));
        known(origin);
        known(destination);
        String currency = DataSet.str(market.getAsJsonObject("currency"), "code");
        YearMonth month = YearMonth.parse(DataSet.str(asked, "month"));
        JsonArray offers = new JsonArray();
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()); day = day.plusDays(1)) {
            LocalDate out = day;
            LocalDate back = null;
            if ("DEPARTURE_DATE".equals(type)) {
                out = LocalDate.parse(DataSet.str(asked, "departureDate").substring(0, 10));
                back = day;
                if (!back.isAfter(out)) continue;
            } else if ("STAY_DURATION".equals(type)) {
                back = day.plusDays(asked.get("stayDuration").getAsLong());
            }
            Double price = cheapest(origin, destination, out, currency);
            if (price == null) continue;
            if ("BEST_COMBINATION".equals(type)) {
                Double best = null;
                for (LocalDate d = out.plusDays(1); !d.isAfter(out.plusDays(60)); d = d.plusDays(1)) {
                    Double p = cheapest(destination, origin, d, currency);
                    if (p != null && (best == null || p < best)) {
                        best = p;
                        back = d;
                    }
                }
                if (best == null) continue;
                price += best;
            } else if (back != null) {
                Double p = cheapest(destination, origin, back, currency);
                if (p == null) continue;
                price += p;
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("departureDate", out.toString());
            offer.addProperty("returnDate", back == null ? null : back.toString());
            offer.addProperty("price", String.valueOf(price));
            offers.add(offer);
        }
        JsonObject body = new JsonObject();
        body.addProperty("origin", origin);
        body.addProperty("destination", destination);
        body.addProperty("currency", currency);
        body.addProperty("market", DataSet.str(market, "code"));
        body.addProperty("cabin", DataSet.str(asked, "cabin"));
        body.addProperty("startDate", month.atDay(1).toString());
        body.addProperty("endDate", month.atEndOfMonth().toString());
        body.addProperty("type", type);
        body.add("offers", offers);
        return Reply.ok(body);
    }

    /** The cheapest fare in the currency of the flights from [from] to [to] leaving on [day] and not yet gone, or null. */
    private Double cheapest(String from, String to, LocalDate day, String currency) {
        LocalDateTime now = LocalDateTime.now();
        Double best = null;
        for (JsonElement e : data.flights) {
            JsonObject flight = e.getAsJsonObject();
            LocalDateTime departure = DataSet.departure(flight);
            if (!data.serves(DataSet.str(flight, "origin"), from) || !data.serves(DataSet.str(flight, "destination"), to)
                    || !departure.toLocalDate().equals(day) || departure.isBefore(now)) continue;
            for (JsonElement f : flight.getAsJsonArray("fares")) {
                JsonObject fare = f.getAsJsonObject();
                double price = fare.get("price").getAsDouble();
                if (currency.equals(DataSet.str(fare, "currency")) && (best == null || price < best)) best = price;
            }
        }
        return best;
    }

    private void known(String code) {
        if (data.airport(code) == null && DataSet.find(data.airports, "cityCode", code) == null) {
            throw Reply.fail(400, "UNKNOWN_LOCATION", "unknown airport or city " + code);
        }
    }
}
