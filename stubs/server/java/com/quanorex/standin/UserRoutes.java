/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's customer record.
 *  - UserServiceV1WithSalesforce, key "cust-cust-rs-v1" (api/cust-cust/rs/v1/): alternative_contact, discounts
 * Answers are for the bearer token's member (members.json alternativeContact, discounts; none: empty).
 *  - UserServiceV3, key "cust-cust-rs-v3" (api/cust-cust/rs/v3/): reset-password {email}: a guest asks for a password
 *    reset by e-mail or card number; a known member's request is kept (passwordResetRequested), an unknown e-mail is
 *    refused 404 CUST_CUST_9093, an unknown card number 404 CUST_CUST_9092; customer/marketing-permission (GET, PUT): the
 *    member's consents (members.json marketingPermissions; none given: every type not granted), a PUT keeps the list sent
 *  - UserServiceV1WithSalesforce preferred_language (GET, PUT {languageCode}): the member's languagePreference
 *  - UserService (api/cust-cust/rs/v1/) travel_preferences (GET, PUT TravelPreferencesDTO): the member's preferred
 *    airport, seat, diet and special needs (members.json travelPreferences; none given: nothing chosen, no wheelchair
 *    "00"); a PUT keeps the preferences sent for the run
 *  - AglProgrammesService (api/agl/v1/programmes/): IBP/dictionaries/LANGUAGES, the languages of config.json
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

final class UserRoutes {

    private final DataSet data;
    private final Tokens tokens;

    UserRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/cust-cust/rs/v1/alternative_contact", request -> own(request, "alternativeContact"))
                .route("GET", "/api/cust-cust/rs/v1/discounts", request -> own(request, "discounts"))
                .route("POST", "/api/cust-cust/rs/v3/reset-password", this::resetPassword)
                .route("GET", "/api/cust-cust/rs/v3/customer/marketing-permission", this::marketingPermissions)
                .route("PUT", "/api/cust-cust/rs/v3/customer/marketing-permission", this::updateMarketingPermissions)
                .route("GET", "/api/cust-cust/rs/v1/preferred_language", this::preferredLanguage)
                .route("PUT", "/api/cust-cust/rs/v1/preferred_language", this::updatePreferredLanguage)
                .route("GET", "/api/cust-cust/rs/v1/travel_preferences", this::travelPreferences)
                .route("PUT", "/api/cust-cust/rs/v1/travel_preferences", this::updateTravelPreferences)
                .route("GET", "/api/agl/v1/programmes/{programme}/dictionaries/LANGUAGES", this::languages);
    }

    private static final String[] PERMISSION_TYPES = {"MAGAZINE", "COMMERCIAL_CAMPAIGN", "NEWSLETTER", "SURVEYS", "QUALITY_COMMITMENT"};

    /** [MarketingPermissionsDto {permissionGranted, permissionType}]. */
    private Reply marketingPermissions(Request request) {
        JsonObject m = data.member(tokens.requireMember(request));
        synchronized (m) {
            if (m.has("marketingPermissions")) return Reply.ok(m.getAsJsonArray("marketingPermissions").deepCopy());
        }
        JsonArray list = new JsonArray();
        for (String type : PERMISSION_TYPES) {
            JsonObject p = new JsonObject();
            p.addProperty("permissionGranted", false);
            p.addProperty("permissionType", type);
            list.add(p);
        }
        return Reply.ok(list);
    }

    /** The whole list of consents; an entry without a type is refused. */
    private Reply updateMarketingPermissions(Request request) throws IOException {
        JsonObject m = data.member(tokens.requireMember(request));
        JsonElement body = JsonParser.parseString(request.body());
        if (!body.isJsonArray()) throw Reply.fail(400, "CUST_CUST_400", "a list of permissions is expected");
        for (JsonElement p : body.getAsJsonArray()) {
            if (!p.isJsonObject() || DataSet.str(p.getAsJsonObject(), "permissionType") == null) {
                throw Reply.fail(400, "CUST_CUST_400", "permissionType is required");
            }
        }
        synchronized (m) {
            m.add("marketingPermissions", body.getAsJsonArray().deepCopy());
        }
        return Reply.status(204, null);
    }

    /** MarketingCommunicationPreferredLanguageDTO {code}. */
    private Reply preferredLanguage(Request request) {
        JsonObject m = data.member(tokens.requireMember(request));
        JsonObject body = new JsonObject();
        body.addProperty("code", DataSet.str(m, "languagePreference"));
        return Reply.ok(body);
    }

    private Reply updatePreferredLanguage(Request request) throws IOException {
        JsonObject m = data.member(tokens.requireMember(request));
        String code = DataSet.str(request.json(), "languageCode");
        if (code == null) throw Reply.fail(400, "CUST_CUST_400", "languageCode is required");
        synchronized (m) {
            m.addProperty("languagePreference", code);
        }
        return Reply.status(204, null);
    }

    private static final String[] PREFERENCE_CODES = {"airportCode", "seatPreference", "dietPreference", "wheelChair"};

    private static final String[] PREFERENCE_FLAGS = {"blind", "deaf", "svan"};

    /** TravelPreferencesDTO {airportCode, seatPreference, dietPreference, blind, deaf, svan, wheelChair} of the member. */
    private Reply travelPreferences(Request request) {
        JsonObject m = data.member(tokens.requireMember(request));
        synchronized (m) {
            if (m.has("travelPreferences")) return Reply.ok(m.getAsJsonObject("travelPreferences").deepCopy());
        }
        JsonObject none = new JsonObject();
        for (String flag : PREFERENCE_FLAGS) none.addProperty(flag, false);
        none.addProperty("wheelChair", "00");
        return Reply.ok(none);
    }

    /** Keeps the preferences sent (empty codes: nothing chosen); a wheelchair code other than 00-03 is refused. */
    private Reply updateTravelPreferences(Request request) throws IOException {
        JsonObject m = data.member(tokens.requireMember(request));
        JsonObject body = request.json();
        String wheelChair = DataSet.str(body, "wheelChair");
        if (wheelChair != null && !wheelChair.matches("0[0-3]")) throw Reply.fail(400, "CUST_CUST_400", "wheelChair is 00-03");
        JsonObject kept = new JsonObject();
        for (String code : PREFERENCE_CODES) {
            String value = DataSet.str(body, code);
            if (value != null && !value.isEmpty()) kept.addProperty(code, value);
        }
        for (String flag : PREFERENCE_FLAGS) kept.addProperty(flag, "true".equals(DataSet.str(body, flag)));
        if (!kept.has("wheelChair")) kept.addProperty("wheelChair", "00");
        synchronized (m) {
            m.add("travelPreferences", kept);
        }
        return Reply.status(204, null);
    }

    /** DictionaryLanguagesDTO {totalRecords, dictionaryItems:[{id, value}], links}. */
    private Reply languages(Request request) {
        tokens.requireAny(request);
        JsonArray items = data.config.getAsJsonArray("languages").deepCopy();
        JsonObject body = new JsonObject();
        body.addProperty("totalRecords", items.size());
        body.add("dictionaryItems", items);
        body.add("links", new JsonArray());
        return Reply.ok(body);
    }

    /** RequestPasswordChangeRequestV3 {email}: 204 for a known member. */
    private Reply resetPassword(Request request) throws IOException {
        String login = DataSet.str(request.json(), "email");
        JsonObject m = data.memberByLogin(login);
        if (m == null) {
            boolean number = login != null && login.trim().matches("\\d+");
            throw number ? Reply.fail(404, "CUST_CUST_9092", "no member with card number " + login)
                    : Reply.fail(404, "CUST_CUST_9093", "no member with e-mail " + login);
        }
        synchronized (m) {
            m.addProperty("passwordResetRequested", true);
        }
        return Reply.status(204, null);
    }

    /** AlternativeContactAPIModel {email, phone} / DiscountsDataModel {familyDiscount, residentDiscount}. */
    private Reply own(Request request, String field) {
        JsonObject m = data.member(tokens.requireMember(request));
        return Reply.ok(m.has(field) ? m.getAsJsonObject(field).deepCopy() : new JsonObject());
    }
}
