/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's own profile lists.
 *  - FrequentCompanionCloudService, key "my-profile" (api/my-profile/): {version}/profile/associates
 *  - UserPaymentMethodService, key "my-profile" (api/my-profile/): {version}/profile/payment-methods
 *  - PaymentService, key "pmt-ppm-rs" (api/pmt-ppm/rs/ppm/v7/): {countryCode}/payment-cardtypes
 * Lists are those of the bearer token's member (companions, paymentCards in members.json); card types
 * are config.json's paymentCardTypes, for any ISO country code.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {

    private final DataSet data;
    private final Tokens tokens;

    ProfileRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/my-profile/{version}/profile/associates", this::companions)
                .route("GET", "/api/my-profile/{version}/profile/payment-methods", this::paymentMethods)
                .route("GET", "/api/pmt-ppm/rs/ppm/v7/{countryCode}/payment-cardtypes", this::cardTypes);
    }

    private JsonArray own(Request request, String list) {
        JsonObject m = data.member(tokens.requireMember(request));
        return m.has(list) ? m.getAsJsonArray(list) : new JsonArray();
    }

    /** FrequentCompanionListCloudDTO {data:[CompanionDTO]}. */
    private Reply companions(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : own(request, "companions")) {
            JsonObject c = element.getAsJsonObject();
            JsonObject dto = new JsonObject();
            dto.addProperty("associate_id", DataSet.str(c, "id"));
            dto.addProperty("name", DataSet.str(c, "firstName"));
            dto.addProperty("first_surname", DataSet.str(c, "familyName"));
            dto.addProperty("second_surname", DataSet.str(c, "secondFamilyName"));
            dto.addProperty("gender", DataSet.str(c, "gender"));
            dto.addProperty("birthdate", DataSet.str(c, "dateOfBirth"));
            dto.addProperty("relationship", DataSet.str(c, "relationship"));
            dto.addProperty("is_loyalty_cardholder", false);
            list.add(dto);
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        return Reply.ok(body);
    }

    /** UserPaymentMethodDTO {data:{cards:[CardDTO], vault}}. */
    private Reply paymentMethods(Request request) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : own(request, "paymentCards")) {
            JsonObject c = element.getAsJsonObject();
            JsonObject type = DataSet.find(data.config.getAsJsonArray("paymentCardTypes"), "cardTypeId", DataSet.str(c, "cardTypeId"));
            JsonObject info = new JsonObject();
            info.addProperty("card_number", DataSet.str(c, "maskedNumber"));
            info.addProperty("type", "CREDIT");
            JsonObject cardType = new JsonObject();
            cardType.addProperty("code", DataSet.str(c, "cardTypeId"));
            cardType.addProperty("description", DataSet.str(type, "description"));
            JsonObject dto = new JsonObject();
            dto.addProperty("profile_card_id", DataSet.str(c, "id"));
            dto.addProperty("alias", DataSet.str(c, "alias"));
            dto.addProperty("description", DataSet.str(c, "alias"));
            dto.add("card_info", info);
            dto.add("card_type", cardType);
            dto.addProperty("card_type_id", DataSet.str(c, "cardTypeId"));
            dto.addProperty("default_card", c.get("default").getAsBoolean());
            dto.addProperty("expiry_date", DataSet.str(c, "expiry"));
            cards.add(dto);
        }
        JsonObject payload = new JsonObject();
        payload.add("cards", cards);
        JsonObject body = new JsonObject();
        body.add("data", payload);
        return Reply.ok(body);
    }

    /** CreditCardTypeListDTO {cardTypesList:[CreditCardTypeDTO]}. */
    private Reply cardTypes(Request request) {
        if (!request.var("countryCode").matches("[A-Z]{2}")) {
            throw Reply.fail(400, "PPM_400", "no country " + request.var("countryCode"));
        }
        JsonObject body = new JsonObject();
        body.add("cardTypesList", data.config.getAsJsonArray("paymentCardTypes").deepCopy());
        return Reply.ok(body);
    }
}
