/*
 * Part of the stand-in for the airline's servers (runs and tests only): a member's Avios account movements.
 *  - MembersServiceV2, key "agl-members-v2" (api/agl/v2/members/): {id}/programmes/IBP/schemes/accounts/transactions
 *    (startRecord from 1, offset = page size, optional dateMadeFrom / dateMadeTo yyyy-MM-dd, sectorType)
 *  - MembersServiceV1, key "agl-members-v1" (api/agl/v1/members/): {id}/programmes/IBP/claims (GET: startRecord
 *    from 1, offset = page size; POST)
 *  - ProgrammesV1Service (api/agl/v1/programmes/): {programme}/dictionaries/AIRPORTS, the airports of
 *    airports.json (id = code, value = city name) that a claim's flight may name
 * Movements are the member's entries in transactions.json, newest first; another member's id is refused.
 * A claim for Avios a flight did not earn (passenger's names, marketing carrier and flight number, origin,
 * destination and date) is kept for the run as "Sent" on the day it came, and listed with the member's
 * claims (her earlier ones in claims.json, oldest first), newest first.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AviosRoutes {

    private final JsonArray transactions = DataSet.read("transactions.json").getAsJsonArray();
    private final Tokens tokens;

    AviosRoutes(Tokens tokens) {
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/agl/v2/members/{memberId}/programmes/IBP/schemes/accounts/transactions", this::transactions)
                .route("GET", "/api/agl/v1/members/{memberId}/programmes/IBP/claims", this::claims)
                .route("POST", "/api/agl/v1/members/{memberId}/programmes/IBP/claims", this::claim)
                .route("GET", "/api/agl/v1/programmes/{programme}/dictionaries/AIRPORTS", this::airports);
    }

    /** DictionaryAirports {dictionaryItems:[{id, value}], totalRecords}. */
    private Reply airports(Request request) {
        if (!"IBP".equals(request.var("programme"))) throw Reply.fail(404, "AGL_404", "no programme " + request.var("programme"));
        JsonArray items = new JsonArray();
        for (JsonElement element : DataSet.read("airports.json").getAsJsonArray()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", DataSet.str(element.getAsJsonObject(), "code"));
            item.addProperty("value", DataSet.str(element.getAsJsonObject(), "cityName"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dictionaryItems", items);
        body.addProperty("totalRecords", items.size());
        return Reply.ok(body);
    }

    private final JsonArray claims = DataSet.read("claims.json").getAsJsonArray();

    private String own(Request request) {
        String memberId = tokens.requireMember(request);
        if (!memberId.equals(request.var("memberId"))) {
            throw Reply.fail(403, "AGL_403", "token does not belong to member " + request.var("memberId"));
        }
        return memberId;
    }

    /** RetrieveAviosNotAnnotatedResponse {totalRecords, claims:[...]}: one page of the member's claims, newest first. */
    private Reply claims(Request request) {
        String memberId = own(request);
        int startRecord = request.queryInt("startRecord", 1);
        int offset = request.queryInt("offset", 10);
        JsonArray list = new JsonArray();
        for (int n = claims.size() - 1; n >= 0; n--) {
            JsonObject c = claims.get(n).getAsJsonObject();
            if (memberId.equals(DataSet.str(c, "memberId"))) {
                JsonObject dto = c.deepCopy();
                dto.remove("memberId");
                list.add(dto);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = startRecord - 1; i < Math.min(list.size(), startRecord - 1 + offset); i++) page.add(list.get(i));
        JsonObject body = new JsonObject();
        body.addProperty("totalRecords", list.size());
        body.add("claims", page);
        return Reply.ok(body);
    }

    /** SendAviosNotAnnotatedRequest: the claim kept as sent (201, no body). */
    private Reply claim(Request request) throws java.io.IOException {
        String memberId = own(request);
        JsonObject asked = request.json();
        JsonObject leg;
        try {
            leg = asked.getAsJsonObject("product").getAsJsonObject("flight").getAsJsonObject("segment").getAsJsonObject("leg");
            JsonObject name = asked.getAsJsonObject("product").getAsJsonObject("flight").getAsJsonObject("passengerSummary")
                    .getAsJsonObject("passenger").getAsJsonObject("person").getAsJsonObject("personName");
            JsonObject schedule = leg.getAsJsonObject("schedule");
            for (String field : new String[] {"firstName", "familyName"}) if (DataSet.str(name, field).isEmpty()) throw new IllegalStateException(field);
            for (String field : new String[] {"departureAirportLocation", "arrivalAirportLocation", "departureDate"}) {
                if (DataSet.str(schedule, field).isEmpty()) throw new IllegalStateException(field);
            }
            if (DataSet.str(leg.getAsJsonObject("marketingCarrier"), "flightNumber").isEmpty()) throw new IllegalStateException("flightNumber");
        } catch (RuntimeException e) {
            throw Reply.fail(400, "AGL_400", "a claim names the passenger, the flight, its airports and date");
        }
        JsonObject history = new JsonObject();
        history.addProperty("status", "Sent");
        history.addProperty("date", java.time.LocalDate.now().toString());
        JsonArray histories = new JsonArray();
        histories.add(history);
        JsonObject kept = asked.deepCopy();
        kept.addProperty("memberId", memberId);
        kept.addProperty("identifier", "CLM-" + (7001 + claims.size()));
        kept.add("claimHistories", histories);
        claims.add(kept);
        return Reply.status(201, null);
    }

    /** RetrieveTransactionsResponse {totalRecords, transactions:[...]}: one page of the member's movements. */
    private Reply transactions(Request request) {
        String memberId = tokens.requireMember(request);
        if (!memberId.equals(request.var("memberId"))) {
            throw Reply.fail(403, "AGL_403", "token does not belong to member " + request.var("memberId"));
        }
        int startRecord = request.queryInt("startRecord", 1);
        int offset = request.queryInt("offset", 10);
        if (startRecord < 1 || offset < 1) throw Reply.fail(400, "AGL_400", "startRecord and offset start at 1");
        String from = request.query("dateMadeFrom");
        String to = request.query("dateMadeTo");
        String sector = request.query("sectorType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : transactions) {
            JsonObject t = element.getAsJsonObject();
            String date = DataSet.str(t, "dateMade");
            if (!memberId.equals(DataSet.str(t, "memberId"))) continue;
            if (from != null && !from.isEmpty() && date.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && date.compareTo(to) > 0) continue;
            if (sector != null && !sector.isEmpty() && !sector.equals(DataSet.str(t, "sectorType"))) continue;
            found.add(t);
        }
        found.sort(Comparator.comparing((JsonObject t) -> DataSet.str(t, "dateMade")).reversed());
        JsonArray page = new JsonArray();
        for (int i = startRecord - 1; i < Math.min(found.size(), startRecord - 1 + offset); i++) {
            page.add(transaction(found.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalRecords", found.size());
        body.add("transactions", page);
        return Reply.ok(body);
    }

    private static JsonObject transaction(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String field : new String[] {"identifier", "dateMade", "dateProcessed", "sectorType", "type", "description"}) {
            o.addProperty(field, DataSet.str(t, field));
        }
        o.addProperty("externalPartnerIdentifier", DataSet.str(t, "partner"));
        JsonArray summaries = new JsonArray();
        summaries.add(summary("Base Awarding", t.get("avios").getAsInt(), "AVIOS"));
        summaries.add(summary("Tier Awarding", t.get("tierPoints").getAsInt(), "TIER_POINTS"));
        o.add("transactionSummaries", summaries);
        o.add("monetaryAmount", amount(t.get("avios").getAsInt(), "AVIOS"));
        return o;
    }

    private static JsonObject summary(String description, int amount, String currency) {
        JsonObject s = new JsonObject();
        s.addProperty("description", description);
        s.add("monetaryAmount", amount(amount, currency));
        return s;
    }

    private static JsonObject amount(int amount, String currency) {
        JsonObject code = new JsonObject();
        code.addProperty("currencyCode", currency);
        JsonObject a = new JsonObject();
        a.addProperty("amount", amount);
        a.add("currency", code);
        return a;
    }
}
