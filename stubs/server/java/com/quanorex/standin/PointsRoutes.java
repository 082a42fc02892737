/*
 * Part of the stand-in for the airline's servers (runs and tests only): the Avios and tier points a booking earns.
 *  - CalculatePointsService, key "prlm-pc" (api/prlm-pc/rs/v1/): points/flight-calculation (CalculatePointsDTO) and
 *    points/summary-calculation (SummaryCalculationResponseDTO), both for the request's flight and passengers
 * Each passenger earns, per slice, its fare times the Avios per unit of its segments' cabin (bookingCabin) and the tier
 * points of that cabin, and per ancillary its amounts (fare x quantity) times the ancillaries' rate (mmb.json "points");
 * the totals add up every passenger. A request without flight slices or passengers is refused (400).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class PointsRoutes {

    private static final JsonObject RATES = DataSet.read("mmb.json").getAsJsonObject().getAsJsonObject("points");

    void register(StandInServer server) {
        server.route("POST", "/api/prlm-pc/rs/v1/points/flight-calculation", this::calculate)
                .route("POST", "/api/prlm-pc/rs/v1/points/summary-calculation", this::calculate);
    }

    private Reply calculate(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject flight = body.getAsJsonObject("flight");
        JsonArray slices = flight == null ? null : flight.getAsJsonArray("slices");
        JsonArray passengers = body.getAsJsonArray("passengers");
        if (slices == null || slices.isEmpty() || passengers == null || passengers.isEmpty()) {
            throw Reply.fail(400, "PC_0001", "flight slices and passengers are required");
        }
        double avios = 0;
        double tier = 0;
        JsonArray out = new JsonArray();
        for (JsonElement p : passengers) {
            JsonObject passenger = p.getAsJsonObject();
            double paxAvios = 0;
            double paxTier = 0;
            JsonArray paxSlices = new JsonArray();
            JsonObject paxFlight = passenger.getAsJsonObject("flight");
            for (JsonElement s : paxFlight == null || !paxFlight.has("slices") ? new JsonArray() : paxFlight.getAsJsonArray("slices")) {
                JsonObject slice = s.getAsJsonObject().deepCopy();
                String cabin = cabinOf(slices, DataSet.str(slice, "id"));
                double fare = slice.has("totalFare") && !slice.get("totalFare").isJsonNull() ? slice.get("totalFare").getAsDouble()
                        : slice.has("fare") && !slice.get("fare").isJsonNull() ? slice.get("fare").getAsDouble() : 0;
                double sliceAvios = Math.floor(fare * rate("aviosPerUnit", cabin));
                double sliceTier = rate("tierPointsPerSlice", cabin);
                slice.add("monetaryAmount", amounts(sliceAvios, sliceTier));
                paxSlices.add(slice);
                paxAvios += sliceAvios;
                paxTier += sliceTier;
            }
            JsonArray ancillaries = new JsonArray();
            for (JsonElement a : passenger.has("ancillaries") && passenger.get("ancillaries").isJsonArray() ? passenger.getAsJsonArray("ancillaries") : new JsonArray()) {
                JsonObject ancillary = a.getAsJsonObject();
                double spent = 0;
                for (JsonElement amount : ancillary.has("amounts") && ancillary.get("amounts").isJsonArray() ? ancillary.getAsJsonArray("amounts") : new JsonArray()) {
                    JsonObject value = amount.getAsJsonObject();
                    int quantity = value.has("quantity") && !value.get("quantity").isJsonNull() ? value.get("quantity").getAsInt() : 1;
                    spent += (value.has("fare") && !value.get("fare").isJsonNull() ? value.get("fare").getAsDouble() : 0) * quantity;
                }
                double ancillaryAvios = Math.floor(spent * RATES.get("ancillaryAviosPerUnit").getAsDouble());
                JsonObject earned = new JsonObject();
                earned.addProperty("type", DataSet.str(ancillary, "type"));
                earned.addProperty("subType", DataSet.str(ancillary, "subType"));
                earned.add("monetaryAmount", amounts(ancillaryAvios, 0));
                ancillaries.add(earned);
                avios += ancillaryAvios;
            }
            JsonObject earnedFlight = new JsonObject();
            earnedFlight.add("slices", paxSlices);
            earnedFlight.add("monetaryAmount", amounts(paxAvios, paxTier));
            JsonObject earned = new JsonObject();
            earned.addProperty("id", DataSet.str(passenger, "id"));
            earned.add("flight", earnedFlight);
            earned.add("ancillaries", ancillaries);
            out.add(earned);
            avios += paxAvios;
            tier += paxTier;
        }
        JsonObject answer = new JsonObject();
        answer.add("currency", body.get("currency"));
        answer.add("flight", flight);
        answer.add("passengers", out);
        answer.add("totalMonetaryAmount", amounts(avios, tier));
        return Reply.ok(answer);
    }

    /** The bookingCabin code of the first segment of slice [sliceId] of the request's flight (ECONOMY when none is given). */
    private static String cabinOf(JsonArray slices, String sliceId) {
        for (JsonElement s : slices) {
            JsonObject slice = s.getAsJsonObject();
            if (sliceId == null || !sliceId.equals(DataSet.str(slice, "id")) || !slice.has("segments")) continue;
            for (JsonElement segment : slice.getAsJsonArray("segments")) {
                JsonObject cabin = segment.getAsJsonObject().getAsJsonObject("bookingCabin");
                if (cabin != null && DataSet.str(cabin, "code") != null) return DataSet.str(cabin, "code");
            }
        }
        return "ECONOMY";
    }

    private static double rate(String table, String cabin) {
        JsonObject rates = RATES.getAsJsonObject(table);
        return (rates.has(cabin) ? rates.get(cabin) : rates.get("ECONOMY")).getAsDouble();
    }

    /** MonetaryAmountDTO list: the Avios and the tier points. */
    private static JsonArray amounts(double avios, double tier) {
        JsonArray amounts = new JsonArray();
        for (Object[] a : new Object[][] {{"AVIOS", avios}, {"TIER_POINTS", tier}}) {
            JsonObject currency = new JsonObject();
            currency.addProperty("code", (String) a[0]);
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", (Double) a[1]);
            amount.add("currency", currency);
            amounts.add(amount);
        }
        return amounts;
    }
}
