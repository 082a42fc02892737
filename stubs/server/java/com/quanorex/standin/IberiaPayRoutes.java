/*
 * Part of the stand-in for outside services (runs and tests only): the card tokenisation host of the
 * payment platform (Iberia Pay, endpoint key "iberia" -> iberiapay/), as IberiaPayTokenService and
 * IberiaPayService call it:
 *  - POST oauth/token (form grant_type=client_credentials, Basic client credentials): a bearer token;
 *  - POST api/v2/creditCardBin {bin}: the card's scheme, found from the number's leading digits by the
 *    ranges of cards.json; a number in no range is refused;
 *  - POST api/v2/creditCardFee {bin, market, paymentPrice}: the scheme's fee (percent of cards.json);
 *  - PUT api/v2/vault/{vault}/credit-card[/number] {number, cvv}: keeps a card number that passes the
 *    Luhn check and has a known scheme in the vault of a payment (PaymentRoutes gives "VAULT-<orderId>"
 *    for an order created by OrderRoutes or a booking on hold it imported, a flow's basket of extras, AncillaryRoutes, or a
 *    check-in's upgrade, UpgradeRoutes) or of a member's saved cards (ProfileRoutes); answers its bin.
 * API calls without a token issued here are refused (401). Nothing is paid here.
 */
package com.quanorex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class IberiaPayRoutes {

    private static final Map<String, JsonObject> VAULTS = new ConcurrentHashMap<>();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final long TOKEN_SECONDS = 3600;

    private final JsonObject cards = DataSet.read("cards.json").getAsJsonObject();

    void register(StandInServer server) {
        server.route("POST", "/iberiapay/oauth/token", this::token)
                .route("POST", "/iberiapay/api/v2/creditCardBin", this::bin)
                .route("POST", "/iberiapay/api/v2/creditCardFee", this::fee)
                .route("PUT", "/iberiapay/api/v2/vault/{vault}/credit-card", this::vault)
                .route("PUT", "/iberiapay/api/v2/vault/{vault}/credit-card/number", this::vault);
    }

    /** The card kept in a vault ({number, scheme}), or null. */
    static JsonObject vaulted(String vaultId) {
        return vaultId == null ? null : VAULTS.get(vaultId);
    }

    /** Token for a client-credentials grant with Basic client authentication. */
    private Reply token(Request request) throws IOException {
        String auth = request.header("Authorization");
        if (!"client_credentials".equals(request.form().get("grant_type"))) {
            throw Reply.fail(400, "unsupported_grant_type", "only client_credentials is granted");
        }
        if (auth == null || !auth.trim().startsWith("Basic ") || auth.trim().length() <= "Basic ".length()) {
            throw Reply.fail(401, "invalid_client", "client authentication missing");
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", TOKEN_SECONDS);
        return Reply.ok(body);
    }

    /** CreditCardBinResponse of the scheme the leading digits fall in. */
    private Reply bin(Request request) throws IOException {
        authorised(request);
        String bin = DataSet.str(request.json(), "bin");
        JsonObject range = range(bin);
        JsonObject body = new JsonObject();
        body.add("issueCountry", null);
        body.add("issueBank", null);
        body.add("cardType", null);
        body.addProperty("creditCardType", DataSet.str(range, "scheme"));
        body.add("creditCardSubtype", null);
        body.addProperty("numDigitosCVV", range.get("cvvDigits").getAsInt());
        return Reply.ok(body);
    }

    /** CreditCardFeeResponse: the scheme's fee on the payment, in its currency (minor units as sent). */
    private Reply fee(Request request) throws IOException {
        authorised(request);
        JsonObject asked = request.json();
        JsonObject range = range(DataSet.str(asked, "bin"));
        JsonObject price = asked.getAsJsonObject("paymentPrice");
        if (price == null) throw Reply.fail(400, "IBP_0003", "paymentPrice missing");
        JsonObject fee = new JsonObject();
        fee.addProperty("value", Math.round(price.get("value").getAsDouble() * range.get("feePercent").getAsDouble() / 100));
        fee.addProperty("currencyCode", DataSet.str(price, "currencyCode"));
        JsonObject body = new JsonObject();
        body.add("ccfPrice", fee);
        return Reply.ok(body);
    }

    /** UpdateVaultResponse: the number is kept in the payment's vault. */
    private Reply vault(Request request) throws IOException {
        authorised(request);
        String vaultId = request.var("vault");
        String paid = vaultId.startsWith("VAULT-") ? vaultId.substring("VAULT-".length()) : null;
        if (!ProfileRoutes.isProfileVault(vaultId)
                && (paid == null || OrderRoutes.created(paid) == null && OrderRoutes.heldOrder(paid) == null
                        && AncillaryRoutes.basketAsOrder(paid) == null && UpgradeRoutes.toPay(paid) == null)) {
            throw Reply.fail(404, "IBP_0004", "no vault " + vaultId);
        }
        String number = DataSet.str(request.json(), "number");
        String digits = number == null ? "" : number.replaceAll("[ -]", "");
        if (!digits.matches("[0-9]{12,19}") || !luhn(digits)) throw Reply.fail(400, "IBP_0005", "not a card number");
        JsonObject card = new JsonObject();
        card.addProperty("number", digits);
        card.addProperty("scheme", DataSet.str(range(digits), "scheme"));
        VAULTS.put(vaultId, card);
        JsonObject body = new JsonObject();
        body.addProperty("bin", digits.substring(0, 8));
        return Reply.ok(body);
    }

    private void authorised(Request request) {
        String auth = request.header("Authorization");
        String token = auth == null ? "" : auth.trim().replaceFirst("^Bearer ", "");
        if (!TOKENS.contains(token)) throw Reply.fail(401, "IBP_0001", "no valid token");
    }

    /** The range of cards.json the number's leading digits fall in; refused if none. */
    private JsonObject range(String number) {
        String digits = number == null ? "" : number.replaceAll("[ -]", "");
        if (digits.length() < 6 || !digits.matches("[0-9]+")) throw Reply.fail(400, "IBP_0002", "bin must be 6 digits or more");
        for (JsonElement element : cards.getAsJsonArray("ranges")) {
            JsonObject range = element.getAsJsonObject();
            String from = DataSet.str(range, "from");
            long lead = Long.parseLong(digits.substring(0, from.length()));
            if (lead >= Long.parseLong(from) && lead <= Long.parseLong(DataSet.str(range, "to"))) return range;
        }
        throw Reply.fail(404, "IBP_0002", "no card scheme for bin " + digits.substring(0, 6));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
