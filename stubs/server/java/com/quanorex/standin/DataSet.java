/*
 * Part of the stand-in for the airline's servers (runs and tests only): the data set it answers
 * from, read from the classpath (resources/standin/*.json) or, if absent there, from the folder in
 * system property "standin.data" or stubs/server/resources/standin. Dates of flights are relative to
 * today (departsInDays), so upcoming trips stay upcoming, or to the hour now (departsInHours), so a
 * flight in the check-in window stays in it at any time of day.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    final JsonObject config;
    final JsonArray airports;
    final JsonArray flights;
    final JsonArray bookings;
    final JsonArray members;
    final JsonArray vouchers;
    final JsonArray markets;

    private DataSet(JsonObject config, JsonArray airports, JsonArray flights, JsonArray bookings,
                    JsonArray members, JsonArray vouchers, JsonArray markets) {
        this.config = config;
        this.airports = airports;
        this.flights = flights;
        this.bookings = bookings;
        this.members = members;
        this.vouchers = vouchers;
        this.markets = markets;
    }

    static DataSet load() {
        return new DataSet(read("config.json").getAsJsonObject(), read("airports.json").getAsJsonArray(),
                read("flights.json").getAsJsonArray(), read("bookings.json").getAsJsonArray(),
                read("members.json").getAsJsonArray(), read("vouchers.json").getAsJsonArray(),
                read("markets.json").getAsJsonArray());
    }

    static JsonElement read(String name) {
        try (InputStream in = open(name); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + name + " unreadable", e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = DataSet.class.getResourceAsStream("/standin/" + name);
        if (in != null) return in;
        Path dir = Path.of(System.getProperty("standin.data", "stubs/server/resources/standin"));
        return Files.newInputStream(dir.resolve(name));
    }

    /** First object in the array whose field equals the value (case-insensitive), or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : array) {
            JsonObject o = element.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject member(String memberId) {
        return find(members, "id", memberId);
    }

    /** Member by login as the sign-in screen takes it: e-mail, card number or member id. */
    JsonObject memberByLogin(String login) {
        if (login == null) return null;
        String trimmed = login.trim();
        JsonObject m = find(members, "email", trimmed);
        if (m == null) m = find(members, "cardNumber", trimmed.replaceFirst("^(?i)IB", ""));
        if (m == null) m = find(members, "id", trimmed);
        return m;
    }

    JsonObject airport(String code) {
        return find(airports, "code", code);
    }

    /** AirportDTO of an airport code, with its CityDTO (code, description, countryCode). */
    JsonObject airportDto(String code) {
        JsonObject a = airport(code);
        JsonObject city = new JsonObject();
        city.addProperty("code", str(a, "cityCode"));
        city.addProperty("description", str(a, "cityName"));
        city.addProperty("countryCode", str(a, "countryCode"));
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", str(a, "name"));
        o.addProperty("terminal", str(a, "terminal"));
        o.add("city", city);
        return o;
    }

    /** FlightDTO of a flight: its aircraft, and its carrier and number as marketed and operated. */
    static JsonObject flightDto(JsonObject flight) {
        JsonObject carrier = new JsonObject();
        carrier.addProperty("code", str(flight, "carrier"));
        JsonObject aircraft = new JsonObject();
        aircraft.addProperty("code", str(flight, "aircraft"));
        JsonObject flightDto = new JsonObject();
        flightDto.add("aircraft", aircraft);
        flightDto.add("marketingCarrier", carrier);
        flightDto.addProperty("marketingFlightNumber", str(flight, "number"));
        flightDto.add("operationalCarrier", carrier.deepCopy());
        flightDto.addProperty("operationalFlightNumber", str(flight, "number"));
        return flightDto;
    }

    /** Whether the airport [airportCode] is the one asked for, by its own code or its city's. */
    boolean serves(String airportCode, String asked) {
        JsonObject airport = airport(airportCode);
        return asked.equals(airportCode) || (airport != null && asked.equals(str(airport, "cityCode")));
    }

    /** The airport of an airport code, or the first of a city code; unknown codes are refused. */
    JsonObject airportOf(String code) {
        JsonObject airport = airport(code);
        if (airport == null) airport = find(airports, "cityCode", code);
        if (airport == null) throw Reply.fail(400, "UNKNOWN_LOCATION", "unknown airport or city " + code);
        return airport;
    }

    /** CityDTO of an airport's city with its country (named by its market), located when asked. */
    JsonObject cityDto(JsonObject airport, boolean located) {
        String countryCode = str(airport, "countryCode");
        JsonObject market = find(markets, "code", countryCode);
        JsonObject country = new JsonObject();
        country.addProperty("code", countryCode);
        country.addProperty("description", market == null ? countryCode : str(market, "description"));
        country.addProperty("isoCode", countryCode);
        JsonObject city = new JsonObject();
        city.addProperty("code", str(airport, "cityCode"));
        city.addProperty("description", str(airport, "cityName"));
        city.add("country", country);
        city.addProperty("countryCode", countryCode);
        if (located) {
            city.add("latitude", airport.get("latitude"));
            city.add("longitude", airport.get("longitude"));
        }
        return city;
    }

    /** SeatDTO of a seat such as "12A": row 12, column A. */
    static JsonObject seatDto(String seat) {
        JsonObject o = new JsonObject();
        o.addProperty("row", seat.replaceAll("[^0-9]", ""));
        o.addProperty("column", seat.replaceAll("[0-9]", ""));
        return o;
    }

    JsonObject flight(String id) {
        return find(flights, "id", id);
    }

    JsonObject booking(String locator) {
        return find(bookings, "locator", locator);
    }

    /** The booking with that locator that has a passenger of that surname (case-insensitive), or null. */
    JsonObject booking(String locator, String surname) {
        JsonObject booking = booking(locator);
        if (booking == null || surname == null) return null;
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            if (surname.trim().equalsIgnoreCase(str(p.getAsJsonObject(), "surname"))) return booking;
        }
        return null;
    }

    List<JsonObject> flightsOf(JsonObject booking) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : booking.getAsJsonArray("flights")) list.add(flight(id.getAsString()));
        return list;
    }

    /** Bookings the member holds or travels in (passenger memberId). */
    List<JsonObject> bookingsOfMember(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : bookings) {
            JsonObject b = element.getAsJsonObject();
            boolean mine = memberId.equals(str(b, "holderMemberId"));
            for (JsonElement p : b.getAsJsonArray("passengers")) {
                mine |= memberId.equals(str(p.getAsJsonObject(), "memberId"));
            }
            if (mine) list.add(b);
        }
        return list;
    }

    List<JsonObject> vouchersOfMember(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : vouchers) {
            if (memberId.equals(str(element.getAsJsonObject(), "memberId"))) list.add(element.getAsJsonObject());
        }
        return list;
    }

    /**
     * [fare] (flights.json's, in euros) as [marketCode]'s market sells it: its price and its hold's in the market's currency at
     * the market's "perEuro" (markets.json); the fare itself for no market or one selling in euros.
     */
    JsonObject fareIn(JsonObject fare, String marketCode) {
        JsonObject market = find(markets, "code", marketCode);
        if (market == null || !market.has("perEuro")) return fare;
        double rate = market.get("perEuro").getAsDouble();
        JsonObject priced = fare.deepCopy();
        priced.addProperty("price", atRate(fare.get("price").getAsDouble(), rate));
        priced.addProperty("currency", str(market.getAsJsonObject("currency"), "code"));
        if (fare.has("hold")) {
            JsonObject hold = priced.getAsJsonObject("hold");
            hold.addProperty("price", atRate(hold.get("price").getAsDouble(), rate));
        }
        return priced;
    }

    /**
     * A new booking's extras (ancillaries.json's row, in euros: its baggage's prices) in [currency], at the "perEuro" of the
     * market selling in it, as [fareIn] prices its fares; the row itself for euros.
     */
    JsonObject extrasIn(JsonObject row, String currency) {
        for (JsonElement m : markets) {
            JsonObject market = m.getAsJsonObject();
            if (!market.has("perEuro") || !str(market.getAsJsonObject("currency"), "code").equals(currency)) continue;
            double rate = market.get("perEuro").getAsDouble();
            JsonObject priced = row.deepCopy();
            priced.addProperty("currency", currency);
            for (JsonElement p : priced.getAsJsonObject("baggage").getAsJsonArray("prices")) {
                for (String amount : new String[] {"amount", "airportAmount"}) {
                    p.getAsJsonObject().addProperty(amount, atRate(p.getAsJsonObject().get(amount).getAsDouble(), rate));
                }
            }
            return priced;
        }
        return row;
    }

    /** [euros] at [rate], to the cent. */
    private static double atRate(double euros, double rate) {
        return Math.round(euros * rate * 100) / 100.0;
    }

    static LocalDateTime departure(JsonObject flight) {
        if (flight.has("departsInHours")) {
            return LocalDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(flight.get("departsInHours").getAsLong());
        }
        return LocalDate.now().plusDays(flight.get("departsInDays").getAsLong())
                .atTime(LocalTime.parse(flight.get("departureTime").getAsString()));
    }

    static LocalDateTime arrival(JsonObject flight) {
        return departure(flight).plusMinutes(flight.get("durationMinutes").getAsLong());
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }
}
