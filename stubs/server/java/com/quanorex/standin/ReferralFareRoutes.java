/*
 * Part of the stand-in for the airline's servers (runs and tests only): the trip a referral link names.
 *  - AvailabilityService, key "sse-avm-rs" (api/sse-avm/rs/v3/): fare/extended-direct
 * The link's request (BookingFromDeeplinkRequest) names its passengers by type and count and, for each slice, its
 * segments by flight number (carrier + number) and date. Each segment is looked up in flights.json and priced at its
 * cabin's cheapest fare for the paying passengers (infants fly free); the answer (ExternalBookingResponseDTO) holds one
 * offer with those slices, in the currency of the first market using it; its id names the passengers ("AV-ADULT-1") as an
 * availability answer's does, so the security information and fare calls that follow know them. A flight the data
 * doesn't hold is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ReferralFareRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private final DataSet data;

    ReferralFareRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-avm/rs/v3/fare/extended-direct", this::extendedDirect);
    }

    private Reply extendedDirect(Request request) throws IOException {
        JsonObject asked = request.json();
        StringBuilder responseId = new StringBuilder("AV");
        int paying = 0;
        for (JsonElement p : asked.getAsJsonArray("passengers")) {
            JsonObject passenger = p.getAsJsonObject();
            int count = passenger.get("count").getAsInt();
            if (count == 0) continue;
            responseId.append(responseId.length() > 2 ? "_" : "-").append(DataSet.str(passenger, "passengerType")).append('-').append(count);
            if (!"INFANT".equals(DataSet.str(passenger, "passengerType"))) paying += count;
        }
        JsonArray slices = new JsonArray();
        JsonArray families = new JsonArray();
        double total = 0;
        String currency = null;
        JsonArray askedSlices = asked.getAsJsonArray("slices");
        for (int i = 0; i < askedSlices.size(); i++) {
            JsonArray segments = new JsonArray();
            double slicePrice = 0;
            LocalDateTime departure = null;
            LocalDateTime arrival = null;
            int duration = 0;
            for (JsonElement s : askedSlices.get(i).getAsJsonObject().getAsJsonArray("segments")) {
                JsonObject segmentAsked = s.getAsJsonObject();
                JsonObject flight = flight(DataSet.str(segmentAsked, "flightNumber"), DataSet.str(segmentAsked, "date"));
                JsonObject fare = fare(flight, DataSet.str(segmentAsked, "cabin"));
                slicePrice += fare.get("price").getAsDouble() * paying;
                currency = DataSet.str(fare, "currency");
                if (departure == null) departure = DataSet.departure(flight);
                arrival = DataSet.arrival(flight);
                duration += flight.get("durationMinutes").getAsInt();
                segments.add(segment(flight, fare, "OD" + (i + 1) + "-" + DataSet.str(flight, "id") + "-S1"));
                String brand = DataSet.str(fare, "brand");
                JsonObject family = new JsonObject();
                family.addProperty("cabinType", DataSet.str(fare, "cabin"));
                family.addProperty("cabinDescription", DataSet.str(fare, "cabin"));
                family.addProperty("commercialCode", brand);
                family.addProperty("commercialName", brand.charAt(0) + brand.substring(1).toLowerCase());
                family.addProperty("commercialNameES", brand.charAt(0) + brand.substring(1).toLowerCase());
                family.addProperty("priority", families.size());
                for (String empty : new String[] {"conditions", "observations", "conditionsPriority"}) family.add(empty, new JsonArray());
                families.add(family);
            }
            total += slicePrice;
            JsonObject slice = new JsonObject();
            slice.addProperty("sliceId", "OD" + (i + 1));
            slice.addProperty("departureDateTime", departure.format(TIME));
            slice.addProperty("arrivalDateTime", arrival.format(TIME));
            slice.addProperty("duration", duration);
            slice.addProperty("stopsNumber", segments.size() - 1);
            slice.add("price", price(slicePrice, currency));
            slice.add("segments", segments);
            slice.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
            slice.addProperty("origin", DataSet.str(askedSlices.get(i).getAsJsonObject(), "origin"));
            slice.addProperty("destination", DataSet.str(askedSlices.get(i).getAsJsonObject(), "destination"));
            slices.add(slice);
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", "REF-" + DataSet.str(asked, "referralId"));
        offer.add("price", price(total, currency));
        offer.add("slices", slices);
        offer.addProperty("offerExpiration", LocalDateTime.now().plusMinutes(30).withNano(0).format(TIME));
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject body = new JsonObject();
        body.addProperty("responseId", responseId.toString());
        body.addProperty("recommendedOfferId", DataSet.str(offer, "offerId"));
        body.add("offers", offers);
        body.add("passengers", AvailabilityRoutes.passengersOf(responseId.toString()));
        JsonObject context = new JsonObject();
        context.addProperty("country", DataSet.str(asked, "marketCode"));
        context.addProperty("language", "es");
        JsonArray currencies = new JsonArray();
        for (JsonElement m : data.markets) {
            JsonObject marketCurrency = m.getAsJsonObject().getAsJsonObject("currency");
            if (currency != null && currency.equals(DataSet.str(marketCurrency, "code")) && currencies.isEmpty()) currencies.add(marketCurrency.deepCopy());
        }
        context.add("currencies", currencies);
        body.add("contextMetadata", context);
        body.add("fareFamilyConditions", families);
        body.addProperty("flightsOfTheHouse", true);
        return Reply.ok(body);
    }

    /** The flight of that number ("IB3166", carrier and number) leaving on that date (yyyy-MM-dd). */
    private JsonObject flight(String number, String date) {
        for (JsonElement element : data.flights) {
            JsonObject flight = element.getAsJsonObject();
            if ((DataSet.str(flight, "carrier") + DataSet.str(flight, "number")).equals(number)
                    && date != null && DataSet.departure(flight).toLocalDate().equals(LocalDate.parse(date.substring(0, 10)))) return flight;
        }
        throw Reply.fail(404, "UNKNOWN_FLIGHT", "no flight " + number + " on " + date);
    }

    /** The cheapest fare of the cabin asked (any cabin when none is). */
    private static JsonObject fare(JsonObject flight, String cabin) {
        JsonObject cheapest = null;
        for (JsonElement f : flight.getAsJsonArray("fares")) {
            JsonObject fare = f.getAsJsonObject();
            if ((cabin == null || cabin.isEmpty() || cabin.equalsIgnoreCase(DataSet.str(fare, "cabin")))
                    && (cheapest == null || fare.get("price").getAsDouble() < cheapest.get("price").getAsDouble())) cheapest = fare;
        }
        if (cheapest == null) throw Reply.fail(404, "UNKNOWN_CABIN", "no " + cabin + " fare on " + DataSet.str(flight, "id"));
        return cheapest;
    }

    private JsonObject segment(JsonObject flight, JsonObject fare, String id) {
        LocalDateTime departure = DataSet.departure(flight);
        LocalDateTime arrival = DataSet.arrival(flight);
        JsonObject segment = new JsonObject();
        segment.addProperty("id", id);
        segment.add("departure", event(DataSet.str(flight, "origin")));
        segment.add("arrival", event(DataSet.str(flight, "destination")));
        segment.addProperty("departureDateTime", departure.format(TIME));
        segment.addProperty("arrivalDateTime", arrival.format(TIME));
        segment.add("flight", DataSet.flightDto(flight));
        JsonObject cabin = new JsonObject();
        cabin.addProperty("cabinDescription", DataSet.str(fare, "cabin"));
        cabin.addProperty("fareFamily", DataSet.str(fare, "brand"));
        cabin.addProperty("remainingSeats", fare.get("seatsLeft").getAsInt());
        segment.add("cabin", cabin);
        segment.addProperty("duration", flight.get("durationMinutes").getAsInt());
        segment.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
        return segment;
    }

    /** SegmentEventDTO of an airport: its code, name and city. */
    private JsonObject event(String code) {
        JsonObject airport = data.airport(code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", DataSet.str(airport, "name"));
        o.add("city", data.cityDto(airport, true));
        return o;
    }

    private static JsonObject price(double total, String currency) {
        double tax = Math.round(total * 0.2 * 100) / 100.0;
        JsonObject price = new JsonObject();
        price.addProperty("fare", total - tax);
        price.addProperty("tax", tax);
        price.addProperty("total", total);
        price.addProperty("currency", currency);
        return price;
    }
}
