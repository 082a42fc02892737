/*
 * Part of the stand-in for the airline's servers (runs and tests only): award flights paid with Avios.
 *  - RedemptionAvailabilityService, key "sse-rpa" (api/sse-rpa/rs/v1/): availability, calendar, fare
 * For each slice asked (origin / destination by airport or city code, date), the flights of
 * flights.json on that route that day, one offer per cabin the flight sells, priced from the award
 * chart of redemption.json (Avios by the flight's length and cabin, plus taxes in money) for the
 * passengers asked (infants fly free); seats are the cabin's fewest left; an award cabin sold out on a
 * flight (redemption.json's soldOut) comes after them as an offer without seats or price; all are the airline's own
 * flights (provider "MN"); each cabin offered has its fare family. Unknown cities, a slice with no
 * flights and a market other than the data set's are refused. The calendar gives, for each day around
 * each bound's date, the fewest Avios an adult pays that day. The fare prices the offers chosen (one per
 * bound) of an award availability, whose responseId names its market and passengers: one offer with
 * the chosen flights and cabins, those passengers, and one redemption option paying the Avios of the
 * chart plus the taxes in money (its currency described as the market describes it).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class RedemptionRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    /** Per award availability (responseId): its last fare, the option it offers (optionId, flights, cabins, Avios, taxes). */
    private static final Map<String, JsonObject> QUOTED = new java.util.concurrent.ConcurrentHashMap<>();

    private final DataSet data;
    private final JsonArray bands;
    private final JsonArray soldOut;

    RedemptionRoutes(DataSet data) {
        this.data = data;
        JsonObject chart = DataSet.read("redemption.json").getAsJsonObject();
        this.bands = chart.getAsJsonArray("bands");
        this.soldOut = chart.getAsJsonArray("soldOut");
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-rpa/rs/v1/availability", this::availability)
                .route("POST", "/api/sse-rpa/rs/v1/calendar", this::calendar)
                .route("POST", "/api/sse-rpa/rs/v1/fare", this::fare);
    }

    /** RedemptionFareResponseDTO for the offers chosen (RedemptionFareRequest: responseId, originDestinations[{selectedSliceId, selectedOffers[{segmentId, offerId}]}]). */
    private Reply fare(Request request) throws IOException {
        JsonObject asked = request.json();
        String responseId = DataSet.str(asked, "responseId");
        JsonArray passengers = passengersOf(responseId);
        int paying = 0;
        for (JsonElement p : passengers) if (!"INFANT".equals(DataSet.str(p.getAsJsonObject(), "passengerType"))) paying++;
        paying = Math.max(paying, 1);
        double avios = 0;
        double taxes = 0;
        String currency = "EUR";
        JsonArray slices = new JsonArray();
        JsonArray families = new JsonArray();
        JsonArray chosenFlights = new JsonArray();
        StringBuilder offerId = new StringBuilder(responseId);
        for (JsonElement o : asked.getAsJsonArray("originDestinations")) {
            JsonObject bound = o.getAsJsonObject();
            String sliceId = DataSet.str(bound, "selectedSliceId");
            JsonObject flight = DataSet.find(data.flights, "id", sliceId.substring(sliceId.indexOf('-') + 1));
            if (flight == null) throw Reply.fail(404, "UNKNOWN_SLICE", "no award flight " + sliceId);
            JsonObject band = band(flight.get("durationMinutes").getAsInt());
            for (JsonElement c : bound.getAsJsonArray("selectedOffers")) {
                String chosen = DataSet.str(c.getAsJsonObject(), "offerId");
                String cabin = chosen.substring(chosen.lastIndexOf('-') + 1);
                if (band == null || !band.getAsJsonObject("avios").has(cabin)) throw Reply.fail(404, "UNKNOWN_OFFER", "no award offer " + chosen);
                avios += band.getAsJsonObject("avios").get(cabin).getAsDouble() * paying;
                taxes += band.get("taxes").getAsDouble() * paying;
                currency = DataSet.str(band, "currency");
                offerId.append('-').append(chosen);
                families.add(family(cabin, families.size()));
                JsonObject chosenFlight = new JsonObject();
                chosenFlight.addProperty("flight", DataSet.str(flight, "id"));
                chosenFlight.addProperty("cabin", cabin);
                chosenFlights.add(chosenFlight);
                JsonObject slice = slice(flight, sliceId, paying);
                JsonObject segment = slice.getAsJsonArray("segments").get(0).getAsJsonObject();
                JsonObject offer = null;
                for (JsonElement e : segment.getAsJsonArray("offers")) if (chosen.equals(DataSet.str(e.getAsJsonObject(), "offerId"))) offer = e.getAsJsonObject();
                if (offer == null) throw Reply.fail(404, "UNKNOWN_OFFER", "no award offer " + chosen);
                JsonObject cabinDto = new JsonObject();
                for (String field : new String[] {"rbd", "bookingCode", "bookingClass", "fareFamily", "fareBasis"}) cabinDto.add(field, offer.get(field));
                cabinDto.addProperty("cabinDescription", cabin);
                segment.addProperty("id", DataSet.str(segment, "segmentId"));
                segment.add("cabin", cabinDto);
                segment.remove("offers");
                slice.add("detailedPrices", new JsonArray());
                slices.add(slice);
            }
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("optionId", offerId + "-AVIOS");
        quote.add("chosen", chosenFlights);
        quote.addProperty("avios", avios);
        quote.addProperty("taxes", taxes);
        quote.addProperty("currency", currency);
        QUOTED.put(responseId, quote);
        JsonObject cash = new JsonObject();
        cash.addProperty("fare", 0.0);
        cash.addProperty("tax", taxes);
        cash.addProperty("total", taxes);
        cash.addProperty("currency", currency);
        JsonObject points = new JsonObject();
        points.addProperty("fare", avios);
        points.addProperty("total", avios);
        points.addProperty("currency", "AVIOS");
        JsonObject taxPrice = new JsonObject();
        taxPrice.add("price", cash);
        taxPrice.add("detailedTaxes", new JsonArray());
        JsonObject option = new JsonObject();
        option.addProperty("optionId", offerId + "-AVIOS");
        option.add("totalCash", cash);
        option.add("totalPoints", points);
        option.addProperty("eligible", true);
        option.add("pricePerPax", new JsonArray());
        option.add("taxes", taxPrice);
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", offerId.toString());
        offer.add("price", cash);
        offer.add("offerItems", new JsonArray());
        offer.add("slices", slices);
        offer.add("redemptionOptions", options);
        offer.add("specialDiscountsApplied", new JsonArray());
        offer.addProperty("type", "REDEMPTION");
        offer.addProperty("flightRatio", "SHORT_HAUL");
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject context = new JsonObject();
        context.addProperty("country", responseId.split("-")[1]);
        context.addProperty("language", "es");
        context.add("currencies", currencies(currency));
        JsonObject body = new JsonObject();
        body.addProperty("responseId", responseId);
        body.add("offers", offers);
        body.add("fareFamilyConditions", families);
        body.add("passengers", passengers);
        body.add("advices", new JsonArray());
        body.add("contextMetadata", context);
        body.add("relatedContent", new JsonArray());
        return Reply.ok(body);
    }

    /** RedemptionCalendarResponseDTO: for each bound, each day from daysBefore to daysAfter around its date, the fewest Avios an adult pays that day (locked without flights). */
    private Reply calendar(Request request) throws IOException {
        JsonObject asked = request.json();
        JsonObject body = new JsonObject();
        JsonArray slicesAsked = asked.getAsJsonArray("slices");
        for (int i = 0; i < slicesAsked.size() && i < 2; i++) {
            JsonObject slice = slicesAsked.get(i).getAsJsonObject();
            String origin = DataSet.str(slice, "origin");
            String destination = DataSet.str(slice, "destination");
            data.airportOf(origin);
            data.airportOf(destination);
            LocalDate date = LocalDate.parse(DataSet.str(slice, "date").substring(0, 10));
            long before = slice.has("daysBefore") ? slice.get("daysBefore").getAsLong() : 3;
            long after = slice.has("daysAfter") ? slice.get("daysAfter").getAsLong() : 3;
            JsonArray days = new JsonArray();
            for (long d = -before; d <= after; d++) {
                LocalDate day = date.plusDays(d);
                Integer fewest = null;
                for (JsonElement e : data.flights) {
                    JsonObject flight = e.getAsJsonObject();
                    if (!data.serves(DataSet.str(flight, "origin"), origin) || !data.serves(DataSet.str(flight, "destination"), destination)
                            || !DataSet.departure(flight).toLocalDate().equals(day)) continue;
                    JsonObject band = band(flight.get("durationMinutes").getAsInt());
                    for (JsonElement f : flight.getAsJsonArray("fares")) {
                        String cabin = DataSet.str(f.getAsJsonObject(), "cabin");
                        if (band == null || !band.getAsJsonObject("avios").has(cabin)) continue;
                        int avios = band.getAsJsonObject("avios").get(cabin).getAsInt();
                        if (fewest == null || avios < fewest) fewest = avios;
                    }
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("date", day.toString());
                if (fewest != null) cell.addProperty("avios", fewest);
                cell.addProperty("lock", fewest == null);
                days.add(cell);
            }
            JsonObject bound = new JsonObject();
            JsonObject od = new JsonObject();
            od.addProperty("origin", origin);
            od.addProperty("destination", destination);
            bound.add("slice", od);
            bound.add("availabilityCalendar", days);
            body.add(i == 0 ? "outbound" : "inbound", bound);
        }
        JsonObject context = new JsonObject();
        context.addProperty("country", DataSet.str(asked, "marketCode"));
        context.addProperty("language", "es");
        context.add("currencies", new JsonArray());
        body.add("contextMetadata", context);
        return Reply.ok(body);
    }

    /** The option last quoted for an award availability, if [optionId] is it (optionId, chosen[{flight, cabin}], avios, taxes, currency); else null. */
    static JsonObject quoted(String responseId, String optionId) {
        JsonObject quote = responseId == null ? null : QUOTED.get(responseId);
        return quote != null && DataSet.str(quote, "optionId").equals(optionId) ? quote : null;
    }

    /** contextMetadata's currencies: the markets' currency of that code (as a market describes it), or the bare code. */
    private JsonArray currencies(String code) {
        JsonArray currencies = new JsonArray();
        for (JsonElement m : data.markets) {
            JsonObject currency = m.getAsJsonObject().getAsJsonObject("currency");
            if (code.equals(DataSet.str(currency, "code"))) {
                currencies.add(currency.deepCopy());
                return currencies;
            }
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("code", code);
        currencies.add(currency);
        return currencies;
    }

    /** The passengers (passengerId, passengerType) an award availability's id names ("RPA-ES-ADULT-1_CHILD-1"); unknown ids are refused. */
    static JsonArray passengersOf(String responseId) {
        String[] parts = responseId == null ? new String[0] : responseId.split("-", 3);
        if (parts.length < 3 || !parts[0].equals("RPA")) throw Reply.fail(404, "UNKNOWN_RESPONSE", "unknown award availability " + responseId);
        return AvailabilityRoutes.passengersOf("AV-" + parts[2]);
    }

    /** The award chart's band of a flight that long, or null. */
    private JsonObject band(int minutes) {
        for (JsonElement b : bands) {
            if (minutes <= b.getAsJsonObject().get("upToMinutes").getAsInt()) return b.getAsJsonObject();
        }
        return null;
    }

    /** RedemptionAvailabilityResponseDTO for the request's slices and passengers. */
    private Reply availability(Request request) throws IOException {
        JsonObject asked = request.json();
        if (DataSet.find(data.markets, "code", DataSet.str(asked, "marketCode")) == null) {
            throw Reply.fail(400, "UNKNOWN_MARKET", "unknown market " + DataSet.str(asked, "marketCode"));
        }
        int paying = 0;
        if (asked.has("passengers") && asked.get("passengers").isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray("passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if (!"INFANT".equals(DataSet.str(passenger, "passengerType"))) paying += passenger.get("count").getAsInt();
            }
        }
        paying = Math.max(paying, 1);
        JsonArray originDestinations = new JsonArray();
        Map<String, JsonObject> families = new LinkedHashMap<>();
        JsonArray slicesAsked = asked.getAsJsonArray("slices");
        for (int i = 0; i < slicesAsked.size(); i++) {
            JsonObject slice = slicesAsked.get(i).getAsJsonObject();
            String origin = DataSet.str(slice, "origin");
            String destination = DataSet.str(slice, "destination");
            JsonObject from = data.airportOf(origin);
            JsonObject to = data.airportOf(destination);
            LocalDate day = LocalDate.parse(DataSet.str(slice, "date").substring(0, 10));
            String odId = "OD" + (i + 1);
            JsonArray slices = new JsonArray();
            for (JsonElement e : data.flights) {
                JsonObject flight = e.getAsJsonObject();
                if (data.serves(DataSet.str(flight, "origin"), origin) && data.serves(DataSet.str(flight, "destination"), destination)
                        && DataSet.departure(flight).toLocalDate().equals(day)) {
                    slices.add(slice(flight, odId + "-" + DataSet.str(flight, "id"), paying));
                    for (JsonElement f : flight.getAsJsonArray("fares")) families.putIfAbsent(DataSet.str(f.getAsJsonObject(), "cabin"), family(DataSet.str(f.getAsJsonObject(), "cabin"), families.size()));
                    for (String cabin : soldOutCabins(flight)) families.putIfAbsent(cabin, family(cabin, families.size()));
                }
            }
            if (slices.size() == 0) throw Reply.fail(404, "NO_AVAILABILITY", "no award flights " + origin + "-" + destination + " on " + day);
            JsonObject od = new JsonObject();
            od.addProperty("originDestinationId", odId);
            od.addProperty("origin", origin);
            od.addProperty("destination", destination);
            od.add("originCity", city(from));
            od.add("destinationCity", city(to));
            od.add("slices", slices);
            od.addProperty("provider", "MN");
            originDestinations.add(od);
        }
        JsonObject context = new JsonObject();
        context.addProperty("country", DataSet.str(asked, "marketCode"));
        context.addProperty("language", "es");
        context.add("currencies", new JsonArray());
        JsonObject body = new JsonObject();
        body.addProperty("responseId", "RPA-" + DataSet.str(asked, "marketCode") + "-" + AvailabilityRoutes.responseId(asked).substring(3));
        body.add("originDestinations", originDestinations);
        body.add("contextMetadata", context);
        JsonArray fareFamilies = new JsonArray();
        families.values().forEach(fareFamilies::add);
        body.add("fareFamilyConditions", fareFamilies);
        body.add("relatedContent", new JsonArray());
        body.addProperty("provider", "MN");
        body.add("incompatibleCabinClasses", new JsonArray());
        body.addProperty("flightRatio", "SHORT_HAUL");
        return Reply.ok(body);
    }

    private JsonObject slice(JsonObject flight, String sliceId, int paying) {
        LocalDateTime departure = DataSet.departure(flight);
        LocalDateTime arrival = DataSet.arrival(flight);
        int minutes = flight.get("durationMinutes").getAsInt();
        JsonObject band = band(minutes);
        Map<String, Integer> seatsByCabin = new LinkedHashMap<>();
        for (JsonElement f : flight.getAsJsonArray("fares")) {
            JsonObject fare = f.getAsJsonObject();
            seatsByCabin.merge(DataSet.str(fare, "cabin"), fare.get("seatsLeft").getAsInt(), Math::min);
        }
        String segmentId = sliceId + "-S1";
        JsonArray offers = new JsonArray();
        for (Map.Entry<String, Integer> cabin : seatsByCabin.entrySet()) {
            if (band == null || !band.getAsJsonObject("avios").has(cabin.getKey())) continue;
            double avios = band.getAsJsonObject("avios").get(cabin.getKey()).getAsDouble();
            JsonObject offer = new JsonObject();
            offer.addProperty("offerId", segmentId + "-" + cabin.getKey());
            offer.addProperty("bookingClass", cabin.getKey());
            offer.addProperty("bookingCode", cabin.getKey().substring(0, 1));
            offer.addProperty("fareFamily", cabin.getKey());
            offer.addProperty("rbd", cabin.getKey().substring(0, 1));
            offer.addProperty("remainingSeats", cabin.getValue());
            offer.addProperty("fareBasis", cabin.getKey().substring(0, 1) + "AVIOS");
            offer.add("totalPrice", price(avios, band, paying));
            offer.add("adultPrice", price(avios, band, 1));
            offers.add(offer);
        }
        for (String cabin : soldOutCabins(flight)) {
            JsonObject offer = new JsonObject();
            offer.addProperty("offerId", segmentId + "-" + cabin);
            offer.addProperty("bookingClass", cabin);
            offer.addProperty("bookingCode", cabin.substring(0, 1));
            offer.addProperty("fareFamily", cabin);
            offer.addProperty("rbd", cabin.substring(0, 1));
            offer.addProperty("remainingSeats", 0);
            offer.addProperty("fareBasis", cabin.substring(0, 1) + "AVIOS");
            offers.add(offer);
        }
        JsonObject flightDto = DataSet.flightDto(flight);
        JsonObject segment = new JsonObject();
        segment.addProperty("segmentId", segmentId);
        segment.addProperty("departureDateTime", departure.format(TIME));
        segment.addProperty("arrivalDateTime", arrival.format(TIME));
        segment.add("departure", event(data.airport(DataSet.str(flight, "origin"))));
        segment.add("arrival", event(data.airport(DataSet.str(flight, "destination"))));
        segment.add("flight", flightDto);
        segment.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
        segment.addProperty("waitingTime", 0);
        segment.addProperty("duration", minutes);
        segment.add("offers", offers);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject slice = new JsonObject();
        slice.addProperty("sliceId", sliceId);
        slice.addProperty("departureDateTime", departure.format(TIME));
        slice.addProperty("arrivalDateTime", arrival.format(TIME));
        slice.add("segments", segments);
        slice.addProperty("duration", minutes);
        slice.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
        slice.addProperty("provider", "MN");
        slice.addProperty("stopsNumber", 0);
        return slice;
    }

    /** The award cabins sold out on [flight] (redemption.json's soldOut). */
    private java.util.List<String> soldOutCabins(JsonObject flight) {
        java.util.List<String> cabins = new java.util.ArrayList<>();
        if (soldOut == null) return cabins;
        for (JsonElement e : soldOut) {
            if (DataSet.str(flight, "id").equals(DataSet.str(e.getAsJsonObject(), "flight"))) cabins.add(DataSet.str(e.getAsJsonObject(), "cabin"));
        }
        return cabins;
    }

    /** FareFamilyConditionDTO of a cabin, as its offers name it (cabin type = booking code, commercial code = fare family). */
    private static JsonObject family(String cabin, int priority) {
        JsonObject family = new JsonObject();
        family.addProperty("cabinType", cabin.substring(0, 1));
        family.addProperty("cabinDescription", cabin);
        family.addProperty("commercialCode", cabin);
        family.addProperty("commercialName", cabin.charAt(0) + cabin.substring(1).toLowerCase().replace('_', ' '));
        family.addProperty("commercialNameES", cabin.charAt(0) + cabin.substring(1).toLowerCase().replace('_', ' '));
        family.addProperty("priority", priority);
        family.add("conditions", new JsonArray());
        family.add("observations", new JsonArray());
        family.add("conditionsPriority", new JsonArray());
        return family;
    }

    /** PriceDTO: fare in Avios, taxes in money, for that many paying passengers. */
    private static JsonObject price(double avios, JsonObject band, int passengers) {
        JsonObject price = new JsonObject();
        price.addProperty("fare", avios * passengers);
        price.addProperty("tax", band.get("taxes").getAsDouble() * passengers);
        price.addProperty("total", band.get("taxes").getAsDouble() * passengers);
        price.addProperty("currency", DataSet.str(band, "currency"));
        price.addProperty("ticketingFee", 0.0);
        return price;
    }

    /** SegmentEventDTO {airport {code, description}, city {code, description, geolocation}, country, terminal}. */
    private JsonObject event(JsonObject airport) {
        JsonObject a = new JsonObject();
        a.addProperty("code", DataSet.str(airport, "code"));
        a.addProperty("description", DataSet.str(airport, "name"));
        JsonObject geolocation = new JsonObject();
        geolocation.add("latitude", airport.get("latitude"));
        geolocation.add("longitude", airport.get("longitude"));
        JsonObject city = new JsonObject();
        city.addProperty("code", DataSet.str(airport, "cityCode"));
        city.addProperty("description", DataSet.str(airport, "cityName"));
        city.add("geolocation", geolocation);
        JsonObject country = data.cityDto(airport, false).getAsJsonObject("country");
        JsonObject o = new JsonObject();
        o.add("airport", a);
        o.add("city", city);
        o.add("country", country);
        o.addProperty("terminal", DataSet.str(airport, "terminal"));
        return o;
    }

    /** Redemption CityDTO {code, description, countryCode}. */
    private static JsonObject city(JsonObject airport) {
        JsonObject o = new JsonObject();
        o.addProperty("code", DataSet.str(airport, "cityCode"));
        o.addProperty("description", DataSet.str(airport, "cityName"));
        o.addProperty("countryCode", DataSet.str(airport, "countryCode"));
        return o;
    }
}
