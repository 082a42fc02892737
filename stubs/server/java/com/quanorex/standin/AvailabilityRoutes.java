/*
 * Part of the stand-in for the airline's servers (runs and tests only): flight availability.
 *  - AvailabilityService, key "sse-avm-rs" (api/sse-avm/rs/v3/): availability, calendar/ribbon, fare;
 *    availability/shuttle (an Air Shuttle trip's flights of a day: the same answer, each flight naming its
 *    operating carrier in operationalDisclosure)
 * Offers are computed from flights.json: for each slice asked (origin / destination by airport or
 * city code, date), the flights of that route leaving that day, one offer per fare of each flight,
 * priced for the passengers asked (infants fly free); a round trip's offers pair each outbound
 * offer with each return flight of the same brand ("OD1-F1-BASIC+OD2-F2-BASIC"). The ribbon gives,
 * for each day around the date asked, the cheapest fare of the route's flights that day. Unknown
 * cities are refused.
 * Fares are priced in the currency of the market asked (marketCode; DataSet.fareIn).
 * A fare quote prices the chosen offer's flight and brand for each slice selected; the answer id
 * names the passengers and market asked ("AV-ADULT-1_CHILD-1.GB"), so the quote needs no stored state; its offer
 * items give each passenger type's price (fare and taxes) for the trip, and its hold options the hold its fares allow
 * (flights.json), if any.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AvailabilityRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    /** The offers last quoted for each availability answer, as the order is created from its shopping answer. */
    private static final Map<String, List<String>> QUOTED = new java.util.concurrent.ConcurrentHashMap<>();

    private final DataSet data;

    AvailabilityRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/sse-avm/rs/v3/availability", this::availability)
                .route("POST", "/api/sse-avm/rs/v3/availability/shuttle", this::shuttle)
                .route("POST", "/api/sse-avm/rs/v3/calendar/ribbon", this::ribbon)
                .route("POST", "/api/sse-avm/rs/v3/fare", this::fare);
    }

    /** AvailabilityResponseDTO for the request's slices and passengers. */
    /** The shuttle's availability: each flight also names its operating carrier (operationalDisclosure). */
    private Reply shuttle(Request request) throws IOException {
        Reply reply = availability(request);
        for (JsonElement od : reply.body.getAsJsonObject().getAsJsonArray("originDestinations")) {
            for (JsonElement slice : od.getAsJsonObject().getAsJsonArray("slices")) {
                for (JsonElement segment : slice.getAsJsonObject().getAsJsonArray("segments")) {
                    JsonObject flight = segment.getAsJsonObject().getAsJsonObject("flight");
                    flight.addProperty("operationalDisclosure", DataSet.str(flight.getAsJsonObject("operationalCarrier"), "code"));
                }
            }
        }
        return reply;
    }

    private Reply availability(Request request) throws IOException {
        JsonObject asked = request.json();
        return availability(asked, DataSet.str(asked, "marketCode"));
    }

    /** AvailabilityResponseDTO for [asked], priced for [market] (null: in flights.json's euros, a flight change's reshop, FlightChangeRoutes). */
    Reply availability(JsonObject asked, String market) {
        int paying = payingPassengers(asked);
        JsonArray originDestinations = new JsonArray();
        JsonArray offers = new JsonArray();
        Map<String, JsonObject> families = new LinkedHashMap<>();
        Map<String, JsonObject> currencies = new LinkedHashMap<>();
        JsonArray slicesAsked = asked.getAsJsonArray("slices");
        List<JsonObject> outbound = new ArrayList<>();
        for (int i = 0; i < slicesAsked.size(); i++) {
            JsonObject slice = slicesAsked.get(i).getAsJsonObject();
            String odId = "OD" + (i + 1);
            JsonArray slices = new JsonArray();
            for (JsonObject flight : flights(slice, date(slice))) {
                String sliceId = odId + "-" + DataSet.str(flight, "id");
                slices.add(slice(flight, sliceId));
                for (JsonElement f : flight.getAsJsonArray("fares")) {
                    JsonObject fare = data.fareIn(f.getAsJsonObject(), market);
                    families.putIfAbsent(DataSet.str(fare, "brand"), family(fare, families.size()));
                    currencies.putIfAbsent(DataSet.str(fare, "currency"), currency(data, DataSet.str(fare, "currency")));
                    if (i == 0) {
                        JsonObject offer = offer(odId, sliceId, fare, paying);
                        outbound.add(offer);
                        if (slicesAsked.size() == 1) offers.add(offer);
                    } else {
                        // A round trip's offers: each outbound offer with each return flight of the same brand.
                        for (JsonObject out : outbound) {
                            if (out.get("offerId").getAsString().endsWith("-" + DataSet.str(fare, "brand"))) offers.add(roundTrip(out, offer(odId, sliceId, fare, paying)));
                        }
                    }
                }
            }
            if (slices.size() == 0) {
                throw Reply.fail(404, "NO_AVAILABILITY", "no flights " + DataSet.str(slice, "origin") + "-"
                        + DataSet.str(slice, "destination") + " on " + date(slice));
            }
            JsonObject od = new JsonObject();
            od.addProperty("originDestinationId", odId);
            od.addProperty("origin", DataSet.str(slice, "origin"));
            od.addProperty("destination", DataSet.str(slice, "destination"));
            od.add("originCity", data.cityDto(data.airportOf(DataSet.str(slice, "origin")), true));
            od.add("destinationCity", data.cityDto(data.airportOf(DataSet.str(slice, "destination")), true));
            od.add("slices", slices);
            originDestinations.add(od);
        }
        JsonObject body = new JsonObject();
        body.add("contextMetadata", context(asked, currencies));
        JsonArray fareFamilies = new JsonArray();
        families.values().forEach(fareFamilies::add);
        body.add("fareFamilyConditions", fareFamilies);
        body.add("offers", offers);
        body.add("originDestinations", originDestinations);
        body.add("passengers", passengers(asked));
        body.addProperty("responseId", responseId(asked) + (market == null ? "" : "." + market));
        body.addProperty("flightRatio", "SHORT_HAUL");
        return Reply.ok(body);
    }

    /** AvailabilityRibbonDTO: the cheapest fare of each day from daysBefore to daysAfter around each bound's date. */
    private Reply ribbon(Request request) throws IOException {
        JsonObject asked = request.json();
        int paying = payingPassengers(asked);
        Map<String, JsonObject> currencies = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonObject calendar = new JsonObject();
        JsonArray slicesAsked = asked.getAsJsonArray("slices");
        boolean any = false;
        for (int i = 0; i < slicesAsked.size() && i < 2; i++) {
            JsonObject slice = slicesAsked.get(i).getAsJsonObject();
            LocalDate date = date(slice);
            JsonArray cells = new JsonArray();
            for (long d = -slice.get("daysBefore").getAsLong(); d <= slice.get("daysAfter").getAsLong(); d++) {
                LocalDate day = date.plusDays(d);
                JsonObject cheapest = null;
                for (JsonObject flight : flights(slice, day)) {
                    for (JsonElement f : flight.getAsJsonArray("fares")) {
                        JsonObject fare = data.fareIn(f.getAsJsonObject(), DataSet.str(asked, "marketCode"));
                        if (cheapest == null || fare.get("price").getAsDouble() < cheapest.get("price").getAsDouble()) cheapest = fare;
                    }
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("selectedDate", d == 0);
                cell.addProperty("boundDate", day.toString());
                cell.addProperty("available", cheapest != null);
                if (cheapest != null) {
                    any = true;
                    currencies.putIfAbsent(DataSet.str(cheapest, "currency"), currency(data, DataSet.str(cheapest, "currency")));
                    cell.addProperty("fareFamily", DataSet.str(cheapest, "brand"));
                    cell.add("adultPrice", price(cheapest, 1));
                    cell.add("perPassengerPrice", price(cheapest, 1));
                    cell.add("totalPrice", price(cheapest, paying));
                }
                cells.add(cell);
            }
            JsonObject row = new JsonObject();
            row.add("cells", cells);
            calendar.add(i == 0 ? "outBoundRow" : "inBoundRow", row);
            JsonObject bound = new JsonObject();
            bound.addProperty("origin", DataSet.str(slice, "origin"));
            bound.addProperty("destination", DataSet.str(slice, "destination"));
            bound.add("originCity", data.cityDto(data.airportOf(DataSet.str(slice, "origin")), true));
            bound.add("destinationCity", data.cityDto(data.airportOf(DataSet.str(slice, "destination")), true));
            body.add(i == 0 ? "outbound" : "inbound", bound);
        }
        body.add("contextMetadata", context(asked, currencies));
        body.addProperty("availability", any);
        body.add("specialDiscountsApplied", new JsonArray());
        body.add("calendarRibbon", calendar);
        return Reply.ok(body);
    }

    /** FareResponseDTO for the offer chosen ("OD1-F1-OPTIMA": originDestination, flight, brand; a round trip's two joined by "+") of each slice selected. */
    private Reply fare(Request request) throws IOException {
        return fare(request.json());
    }

    /** FareResponseDTO for [asked] (also a flight change's quote, FlightChangeRoutes). */
    Reply fare(JsonObject asked) {
        String responseId = DataSet.str(asked, "responseId");
        JsonArray passengers = passengersOf(responseId);
        int paying = 0;
        for (JsonElement p : passengers) {
            if (!"INFANT".equals(DataSet.str(p.getAsJsonObject(), "passengerType"))) paying++;
        }
        List<String> chosen = new ArrayList<>();
        String offerId = DataSet.str(asked, "offerId");
        if (offerId == null) throw Reply.fail(404, "UNKNOWN_OFFER", "no offer chosen");
        chosen.addAll(java.util.Arrays.asList(offerId.split("\\+")));
        if (asked.has("originDestinations")) {
            for (JsonElement od : asked.getAsJsonArray("originDestinations")) {
                String sliceId = DataSet.str(od.getAsJsonObject(), "selectedSliceId");
                if (sliceId != null && !sliceId.isEmpty() && chosen.stream().noneMatch(c -> c.startsWith(sliceId + "-"))) {
                    chosen.add(sliceId + "-" + chosen.get(0).substring(chosen.get(0).lastIndexOf('-') + 1));
                }
            }
        }
        Map<String, JsonObject> families = new LinkedHashMap<>();
        Map<String, JsonObject> currencies = new LinkedHashMap<>();
        JsonArray slices = new JsonArray();
        double total = 0;
        JsonObject anyFare = null;
        for (String chosenId : chosen) {
            String[] parts = chosenId.split("-");
            JsonObject flight = parts.length == 3 ? data.flight(parts[1]) : null;
            JsonObject fare = null;
            if (flight != null) {
                for (JsonElement f : flight.getAsJsonArray("fares")) {
                    if (parts[2].equals(DataSet.str(f.getAsJsonObject(), "brand"))) fare = f.getAsJsonObject();
                }
            }
            if (fare == null) throw Reply.fail(404, "UNKNOWN_OFFER", "unknown offer " + chosenId);
            fare = data.fareIn(fare, marketOf(responseId));
            anyFare = fare;
            families.putIfAbsent(parts[2], family(fare, families.size()));
            currencies.putIfAbsent(DataSet.str(fare, "currency"), currency(data, DataSet.str(fare, "currency")));
            total += fare.get("price").getAsDouble() * paying;
            JsonObject availabilitySlice = slice(flight, parts[0] + "-" + parts[1]);
            JsonObject segment = availabilitySlice.getAsJsonArray("segments").get(0).getAsJsonObject();
            segment.addProperty("id", DataSet.str(segment, "segmentId"));
            JsonObject cabin = new JsonObject();
            cabin.addProperty("fareFamily", parts[2]);
            cabin.addProperty("remainingSeats", fare.get("seatsLeft").getAsInt());
            segment.add("cabin", cabin);
            JsonObject fareSlice = new JsonObject();
            fareSlice.addProperty("sliceId", DataSet.str(availabilitySlice, "sliceId"));
            fareSlice.add("departureDateTime", availabilitySlice.get("departureDateTime"));
            fareSlice.add("arrivalDateTime", availabilitySlice.get("arrivalDateTime"));
            fareSlice.add("duration", availabilitySlice.get("duration"));
            fareSlice.addProperty("stopsNumber", 0);
            fareSlice.add("price", price(fare, paying));
            fareSlice.add("detailedPrices", new JsonArray());
            fareSlice.add("segments", availabilitySlice.getAsJsonArray("segments"));
            fareSlice.add("overnight", availabilitySlice.get("overnight"));
            fareSlice.addProperty("origin", DataSet.str(flight, "origin"));
            fareSlice.addProperty("destination", DataSet.str(flight, "destination"));
            slices.add(fareSlice);
        }
        QUOTED.put(responseId, chosen);
        JsonObject totalFare = anyFare.deepCopy();
        totalFare.addProperty("price", total);
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", DataSet.str(asked, "offerId"));
        offer.add("price", price(totalFare, 1));
        offer.add("slices", slices);
        offer.addProperty("offerExpiration", LocalDateTime.now().plusMinutes(30).withNano(0).format(TIME));
        for (String empty : new String[] {"cashAviosPossibilities", "carryOnBaggageAllowances", "checkedBagAllowances",
                "availableServices", "selectedServices", "specialDiscountsApplied"}) {
            offer.add(empty, new JsonArray());
        }
        offer.add("offerItems", offerItems(passengers, anyFare, paying == 0 ? 0 : total / paying));
        JsonArray holds = new JsonArray();
        JsonObject hold = hold(data, chosen, paying, marketOf(responseId));
        if (hold != null) holds.add(hold);
        offer.add("onHoldOptions", holds);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject body = new JsonObject();
        body.addProperty("responseId", responseId);
        body.add("offers", offers);
        body.add("passengers", passengers);
        body.add("contextMetadata", context(asked, currencies));
        JsonArray fareFamilies = new JsonArray();
        families.values().forEach(fareFamilies::add);
        body.add("fareFamilyConditions", fareFamilies);
        body.add("advices", new JsonArray());
        body.add("services", new JsonArray());
        body.addProperty("flightsOfTheHouse", true);
        return Reply.ok(body);
    }

    /**
     * The hold the chosen offers' fares allow (OnHoldOptionDTO, "72H"): the shortest of their holds ("hold" in flights.json), from
     * now, its fee theirs for the paying passengers in [market]'s currency, its city where the trip ends; null when a fare allows none.
     */
    static JsonObject hold(DataSet data, List<String> chosen, int paying, String market) {
        int hours = Integer.MAX_VALUE;
        double fee = 0;
        JsonObject flight = null;
        String currency = null;
        for (String chosenId : chosen) {
            String[] parts = chosenId.split("-");
            flight = data.flight(parts[1]);
            JsonObject fare = flight == null ? null : DataSet.find(flight.getAsJsonArray("fares"), "brand", parts[2]);
            if (fare == null || !fare.has("hold")) return null;
            fare = data.fareIn(fare, market);
            hours = Math.min(hours, fare.getAsJsonObject("hold").get("hours").getAsInt());
            fee += fare.getAsJsonObject("hold").get("price").getAsDouble() * paying;
            currency = DataSet.str(fare, "currency");
        }
        if (flight == null) return null;
        JsonObject price = new JsonObject();
        price.addProperty("fare", fee);
        price.addProperty("tax", 0.0);
        price.addProperty("total", fee);
        price.addProperty("currency", currency);
        price.addProperty("ticketingFee", 0.0);
        JsonObject end = data.airport(DataSet.str(flight, "destination"));
        JsonObject city = new JsonObject();
        city.addProperty("code", DataSet.str(end, "cityCode"));
        city.addProperty("countryCode", DataSet.str(end, "countryCode"));
        city.addProperty("description", DataSet.str(end, "cityName"));
        String until = LocalDateTime.now().plusHours(hours).withNano(0).format(TIME);
        JsonObject hold = new JsonObject();
        hold.addProperty("onHoldOptionId", hours + "H");
        hold.addProperty("hours", hours);
        hold.addProperty("securityMargin", 0);
        hold.addProperty("timeLimits", until);
        hold.addProperty("referenceTimeLimit", until);
        hold.add("price", price);
        hold.add("referenceCity", city);
        hold.addProperty("reasonOnHold", "");
        return hold;
    }

    /** One offer item (FareOfferItemsDTO) per passenger type: its passengers and each one's price, [perPassenger] (infants fly free). */
    private static JsonArray offerItems(JsonArray passengers, JsonObject fare, double perPassenger) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement p : passengers) {
            JsonObject passenger = p.getAsJsonObject();
            byType.computeIfAbsent(DataSet.str(passenger, "passengerType"), t -> new JsonArray()).add(DataSet.str(passenger, "passengerId"));
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
            JsonObject priced = fare.deepCopy();
            priced.addProperty("price", "INFANT".equals(type.getKey()) ? 0 : perPassenger);
            JsonObject item = new JsonObject();
            item.addProperty("offerItemId", "OI-" + type.getKey());
            item.add("passengerIds", type.getValue());
            item.add("price", price(priced, 1));
            item.add("detailedTaxes", new JsonArray());
            items.add(item);
        }
        return items;
    }

    /** The passengers (PassengerDTO: passengerId, passengerType) an availability answer id names; unknown ids are refused. */
    static JsonArray passengersOf(String responseId) {
        if (responseId == null || !responseId.matches("AV-[A-Z]+-\\d+(_[A-Z]+-\\d+)*(\\.[A-Z]+)?")) {
            throw Reply.fail(404, "UNKNOWN_RESPONSE", "unknown availability " + responseId);
        }
        JsonArray passengers = new JsonArray();
        for (String group : responseId.substring(3).split("\\.")[0].split("_")) {
            String[] typeCount = group.split("-");
            for (int n = 1; n <= Integer.parseInt(typeCount[1]); n++) {
                JsonObject o = new JsonObject();
                o.addProperty("passengerId", typeCount[0] + "_" + n);
                o.addProperty("passengerType", typeCount[0]);
                passengers.add(o);
            }
        }
        return passengers;
    }

    /** The offer ids ("OD1-F1-OPTIMA") last quoted for an availability answer; null when none was. */
    static List<String> quoted(String responseId) {
        return responseId == null ? null : QUOTED.get(responseId);
    }

    /** The market an availability answer id names after its passengers ("AV-ADULT-1.GB"), or null. */
    static String marketOf(String responseId) {
        return responseId == null || !responseId.contains(".") ? null : responseId.substring(responseId.indexOf('.') + 1);
    }

    /** "AV-" and the passengers asked by type and count ("AV-ADULT-1_CHILD-1"); an availability answer's adds the market asked (".GB"). */
    static String responseId(JsonObject asked) {
        StringBuilder id = new StringBuilder("AV-");
        if (asked.has("passengers") && asked.get("passengers").isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray("passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if (id.length() > 3) id.append('_');
                id.append(DataSet.str(passenger, "passengerType")).append('-').append(passenger.get("count").getAsInt());
            }
        }
        return id.length() > 3 ? id.toString() : "AV-ADULT-1";
    }

    private static LocalDate date(JsonObject slice) {
        return LocalDate.parse(DataSet.str(slice, "date").substring(0, 10));
    }

    /** Flights from the slice's origin to its destination (airport or city codes) leaving on [day]. */
    private List<JsonObject> flights(JsonObject slice, LocalDate day) {
        String origin = DataSet.str(slice, "origin");
        String destination = DataSet.str(slice, "destination");
        data.airportOf(origin);
        data.airportOf(destination);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.flights) {
            JsonObject flight = element.getAsJsonObject();
            if (data.serves(DataSet.str(flight, "origin"), origin) && data.serves(DataSet.str(flight, "destination"), destination)
                    && DataSet.departure(flight).toLocalDate().equals(day)) list.add(flight);
        }
        return list;
    }

    private int payingPassengers(JsonObject asked) {
        int paying = 0;
        if (asked.has("passengers") && asked.get("passengers").isJsonArray()) {
            for (JsonElement p : asked.getAsJsonArray("passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if (!"INFANT".equals(DataSet.str(passenger, "passengerType"))) paying += passenger.get("count").getAsInt();
            }
        }
        return Math.max(paying, 1);
    }

    private JsonArray passengers(JsonObject asked) {
        JsonArray list = new JsonArray();
        if (!asked.has("passengers") || !asked.get("passengers").isJsonArray()) return list;
        for (JsonElement p : asked.getAsJsonArray("passengers")) {
            JsonObject passenger = p.getAsJsonObject();
            for (int n = 1; n <= passenger.get("count").getAsInt(); n++) {
                JsonObject o = new JsonObject();
                o.addProperty("passengerId", DataSet.str(passenger, "passengerType") + "_" + n);
                o.addProperty("passengerType", DataSet.str(passenger, "passengerType"));
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject context(JsonObject asked, Map<String, JsonObject> currencies) {
        JsonObject context = new JsonObject();
        context.addProperty("country", DataSet.str(asked, "marketCode"));
        context.addProperty("language", "es");
        JsonArray list = new JsonArray();
        currencies.values().forEach(list::add);
        context.add("currencies", list);
        return context;
    }

    /** CurrencyDTO of a code, as the first market using it describes it (also a new order's, OrderRoutes). */
    static JsonObject currency(DataSet data, String code) {
        for (JsonElement m : data.markets) {
            JsonObject currency = m.getAsJsonObject().getAsJsonObject("currency");
            if (code.equals(DataSet.str(currency, "code"))) return currency.deepCopy();
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("code", code);
        return currency;
    }

    /** FareFamilyConditionDTO of a fare's brand (also the families of an imported order, OrderRoutes). */
    static JsonObject family(JsonObject fare, int priority) {
        String brand = DataSet.str(fare, "brand");
        JsonObject family = new JsonObject();
        family.addProperty("cabinType", DataSet.str(fare, "cabin"));
        family.addProperty("cabinDescription", DataSet.str(fare, "cabin"));
        family.addProperty("commercialCode", brand);
        family.addProperty("commercialName", brand.charAt(0) + brand.substring(1).toLowerCase());
        family.addProperty("commercialNameES", brand.charAt(0) + brand.substring(1).toLowerCase());
        family.addProperty("priority", priority);
        family.add("conditions", new JsonArray());
        family.add("observations", new JsonArray());
        family.add("conditionsPriority", new JsonArray());
        return family;
    }

    private static JsonObject price(JsonObject fare, int passengers) {
        double total = fare.get("price").getAsDouble() * passengers;
        double tax = Math.round(total * 0.2 * 100) / 100.0;
        JsonObject price = new JsonObject();
        price.addProperty("fare", total - tax);
        price.addProperty("tax", tax);
        price.addProperty("total", total);
        price.addProperty("currency", DataSet.str(fare, "currency"));
        price.addProperty("ticketingFee", 0.0);
        return price;
    }

    private static JsonObject offer(String odId, String sliceId, JsonObject fare, int paying) {
        JsonObject segment = new JsonObject();
        segment.addProperty("cabinDescription", DataSet.str(fare, "cabin"));
        segment.addProperty("fareFamily", DataSet.str(fare, "brand"));
        segment.addProperty("segmentId", sliceId + "-S1");
        segment.addProperty("remainingSeats", fare.get("seatsLeft").getAsInt());
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject applicable = new JsonObject();
        applicable.add("segments", segments);
        applicable.addProperty("sliceId", sliceId);
        applicable.addProperty("remainingSeats", fare.get("seatsLeft").getAsInt());
        JsonArray applicableSlices = new JsonArray();
        applicableSlices.add(applicable);
        JsonObject od = new JsonObject();
        od.addProperty("originDestinationId", odId);
        od.add("adultPrice", price(fare, 1));
        od.add("applicableSlices", applicableSlices);
        od.add("perPassengerPrice", price(fare, 1));
        od.add("totalPrice", price(fare, paying));
        od.addProperty("priceDiscountApplied", false);
        JsonArray ods = new JsonArray();
        ods.add(od);
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", sliceId + "-" + DataSet.str(fare, "brand"));
        offer.add("originDestinations", ods);
        offer.add("price", price(fare, paying));
        offer.addProperty("timeLimits", LocalDateTime.now().plusMinutes(30).withNano(0).format(TIME));
        offer.add("specialDiscountsApplied", new JsonArray());
        return offer;
    }

    /** The round trip's offer ("OD1-F1-BASIC+OD2-F2-BASIC"): both legs' origin-destinations, priced together. */
    private static JsonObject roundTrip(JsonObject out, JsonObject back) {
        JsonObject offer = out.deepCopy();
        offer.addProperty("offerId", DataSet.str(out, "offerId") + "+" + DataSet.str(back, "offerId"));
        offer.getAsJsonArray("originDestinations").addAll(back.getAsJsonArray("originDestinations"));
        JsonObject price = offer.getAsJsonObject("price");
        for (String amount : new String[] {"fare", "tax", "total"}) {
            price.addProperty(amount, price.get(amount).getAsDouble() + back.getAsJsonObject("price").get(amount).getAsDouble());
        }
        return offer;
    }

    private JsonObject slice(JsonObject flight, String sliceId) {
        LocalDateTime departure = DataSet.departure(flight);
        LocalDateTime arrival = DataSet.arrival(flight);
        JsonObject flightDto = DataSet.flightDto(flight);
        JsonObject segment = new JsonObject();
        segment.addProperty("segmentId", sliceId + "-S1");
        segment.add("departure", airport(data.airport(DataSet.str(flight, "origin"))));
        segment.add("arrival", airport(data.airport(DataSet.str(flight, "destination"))));
        segment.addProperty("departureDateTime", departure.format(TIME));
        segment.addProperty("arrivalDateTime", arrival.format(TIME));
        segment.add("flight", flightDto);
        segment.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
        segment.addProperty("duration", flight.get("durationMinutes").getAsInt());
        segment.addProperty("waitingTime", 0);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject slice = new JsonObject();
        slice.addProperty("sliceId", sliceId);
        slice.addProperty("departureDateTime", departure.format(TIME));
        slice.addProperty("arrivalDateTime", arrival.format(TIME));
        slice.add("segments", segments);
        slice.addProperty("duration", flight.get("durationMinutes").getAsInt());
        slice.addProperty("stopsNumber", 0);
        slice.addProperty("overnight", !arrival.toLocalDate().equals(departure.toLocalDate()));
        slice.addProperty("flightOfTheHouse", true);
        return slice;
    }

    private JsonObject airport(JsonObject airport) {
        JsonObject o = new JsonObject();
        o.addProperty("code", DataSet.str(airport, "code"));
        o.addProperty("name", DataSet.str(airport, "name"));
        o.addProperty("terminal", DataSet.str(airport, "terminal"));
        o.add("city", data.cityDto(airport, true));
        return o;
    }
}
