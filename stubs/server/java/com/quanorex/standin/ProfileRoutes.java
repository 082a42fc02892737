/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's own profile lists.
 *  - FrequentCompanionCloudService, key "my-profile" (api/my-profile/): {version}/profile/associates (GET, POST)
 *  - UserPaymentMethodService, key "my-profile" (api/my-profile/): {version}/profile/payment-methods (GET, POST)
 *  - PaymentService, key "pmt-ppm-rs" (api/pmt-ppm/rs/ppm/v7/): {countryCode}/payment-cardtypes
 * Lists are those of the bearer token's member (companions, paymentCards in members.json); card types
 * are config.json's paymentCardTypes, for any ISO country code. The member's card vault is
 * "VAULT-PROFILE-<memberId>": a card added names it once the tokenisation host keeps a number there
 * (IberiaPayRoutes), and is listed for the run with that number masked but its last four digits. A
 * companion saved (names, gender, birth date, relationship) is listed for the run.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class ProfileRoutes {

    private static final String VAULT = "VAULT-PROFILE-";
    private static final java.util.Set<String> VAULTS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private final DataSet data;
    private final Tokens tokens;

    ProfileRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/my-profile/{version}/profile/associates", this::companions)
                .route("POST", "/api/my-profile/{version}/profile/associates", this::addCompanion)
                .route("GET", "/api/my-profile/{version}/profile/payment-methods", this::paymentMethods)
                .route("POST", "/api/my-profile/{version}/profile/payment-methods", this::addPaymentMethod)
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

    /** SaveFrequentCompanionCloudRequest: the companion added to the member's (201, no body). */
    private Reply addCompanion(Request request) throws IOException {
        JsonObject member = data.member(tokens.requireMember(request));
        JsonObject asked = request.json();
        JsonElement birth = asked.get("birthdate");
        String born = birth == null || birth.isJsonNull() ? null : birth.isJsonObject()
                ? java.time.LocalDate.of(birth.getAsJsonObject().get("year").getAsInt(), birth.getAsJsonObject().get("month").getAsInt(),
                        birth.getAsJsonObject().get("day").getAsInt()).toString()
                : birth.getAsString();
        for (String field : new String[] {"name", "first_surname", "gender", "relationship"}) {
            if (DataSet.str(asked, field) == null || DataSet.str(asked, field).isEmpty()) throw Reply.fail(400, "PROFILE_400", "no " + field);
        }
        if (born == null) throw Reply.fail(400, "PROFILE_400", "no birthdate");
        if (!member.has("companions")) member.add("companions", new JsonArray());
        JsonArray list = member.getAsJsonArray("companions");
        JsonObject added = new JsonObject();
        added.addProperty("id", "ASC-" + DataSet.str(member, "cardNumber") + "-" + (list.size() + 1));
        added.addProperty("firstName", DataSet.str(asked, "name"));
        added.addProperty("familyName", DataSet.str(asked, "first_surname"));
        added.addProperty("secondFamilyName", DataSet.str(asked, "second_surname"));
        added.addProperty("gender", DataSet.str(asked, "gender"));
        added.addProperty("dateOfBirth", born);
        added.addProperty("relationship", DataSet.str(asked, "relationship"));
        list.add(added);
        return Reply.status(201, null);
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
        JsonObject vault = new JsonObject();
        vault.addProperty("id", VAULT + tokens.requireMember(request));
        VAULTS.add(DataSet.str(vault, "id"));
        JsonObject payload = new JsonObject();
        payload.add("cards", cards);
        payload.add("vault", vault);
        JsonObject body = new JsonObject();
        body.add("data", payload);
        return Reply.ok(body);
    }

    /** A profile vault this stand-in gave a member with her cards. */
    static boolean isProfileVault(String vaultId) {
        return VAULTS.contains(vaultId);
    }

    /** CreateCardRequest: the card in the member's vault added to her cards (201, no body). */
    private Reply addPaymentMethod(Request request) throws IOException {
        String memberId = tokens.requireMember(request);
        JsonObject asked = request.json();
        JsonObject card = VAULT.concat(memberId).equals(DataSet.str(asked, "vault_id")) ? IberiaPayRoutes.vaulted(DataSet.str(asked, "vault_id")) : null;
        if (card == null) throw Reply.fail(400, "PROFILE_400", "no card number in vault " + DataSet.str(asked, "vault_id"));
        if (DataSet.find(data.config.getAsJsonArray("paymentCardTypes"), "cardTypeId", DataSet.str(asked, "card_type_id")) == null) {
            throw Reply.fail(400, "PROFILE_400", "no card type " + DataSet.str(asked, "card_type_id"));
        }
        JsonObject member = data.member(memberId);
        if (!member.has("paymentCards")) member.add("paymentCards", new JsonArray());
        JsonArray list = member.getAsJsonArray("paymentCards");
        boolean isDefault = asked.has("default_card") && asked.get("default_card").getAsBoolean();
        if (isDefault) for (JsonElement other : list) other.getAsJsonObject().addProperty("default", false);
        String number = DataSet.str(card, "number");
        JsonObject added = new JsonObject();
        added.addProperty("id", "PC-" + memberId.substring(memberId.length() - 4) + "-" + (list.size() + 1));
        added.addProperty("alias", DataSet.str(asked, "description"));
        added.addProperty("cardTypeId", DataSet.str(asked, "card_type_id"));
        added.addProperty("maskedNumber", "*".repeat(number.length() - 4) + number.substring(number.length() - 4));
        added.addProperty("expiry", DataSet.str(asked, "expiry_date"));
        added.addProperty("default", isDefault);
        list.add(added);
        return Reply.status(201, null);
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
