/*
 * Part of the stand-in for the airline's servers (runs and tests only): paying a new booking's order.
 *  - PaymentService, key "pmt-ppm-rs" (api/pmt-ppm/rs/ppm/v7/): GET {flowId}/payment-methods?issuerCountry=
 *  - OrderManagementService, key "sse-orm-rs" (api/sse-orm/rs/v6/): GET order/{orderId}/voucher/{voucherId}
 * The methods (PaymentMethodsDTO) are those payments.json gives the issuer country, each for the total of
 * the order created under that flow id (OrderRoutes) with the extras chosen for it, of a check-in's upgrade (UpgradeRoutes, CKI-{locator}), of the
 * extras in its basket (AncillaryRoutes) or of the booking on hold imported under it; unknown orders or countries are
 * refused. Cards are
 * offered with the card types of config.json. Nothing is paid here: issuing the order has no stand-in.
 * A voucher (vouchers.json, by its code) that is active and in the order's currency is applied to the
 * order: its amount, up to the order's total, is taken off the total still to pay; others are refused.
 *  - OrderManagementService POST issue, then PUT issue/payment-details: paying the order by card (a booking on hold,
 *    named by its flow id: POST on-hold/issue, then PUT on-hold/issue/payment-details). The card
 *    must be in the payment's vault (IberiaPayRoutes) and of the type the request names; the issuer asks for
 *    3-D Secure first (451, a redirect to its page), and after it answers as the card's issuer does here:
 *    declined (cards.json), unless a test's own call has set acceptCardPayments; then the order is issued, its extras
 *    with it (AncillaryRoutes), and a booking on hold is no longer held (ManageBookingRoutes). An order created on hold (OrderRoutes) pays its hold's fee by the hold's methods
 *    (ONHOLD_..., with the hold's onholdOptionId) the same way, through POST on-hold and PUT on-hold/payment-details, and is
 *    then held for the hold's hours (ManageBookingRoutes.hold), not issued.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PaymentRoutes {

    /** Card payments are declined unless a test's own call sets this (and resets it). */
    static volatile boolean acceptCardPayments;
    private static final Map<String, String> AWAITING_3DS = new ConcurrentHashMap<>();

    private final DataSet data;
    private final JsonObject cards = DataSet.read("cards.json").getAsJsonObject();
    private final JsonObject payments = DataSet.read("payments.json").getAsJsonObject();

    PaymentRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/pmt-ppm/rs/ppm/v7/{flowId}/payment-methods", this::methods)
                .route("GET", "/api/sse-orm/rs/v6/order/{orderId}/voucher/{voucherId}", this::voucher)
                .route("POST", "/api/sse-orm/rs/v6/issue", this::issue)
                .route("PUT", "/api/sse-orm/rs/v6/issue/payment-details", this::paymentDetails)
                .route("POST", "/api/sse-orm/rs/v6/on-hold/issue", this::issue)
                .route("PUT", "/api/sse-orm/rs/v6/on-hold/issue/payment-details", this::paymentDetails)
                .route("POST", "/api/sse-orm/rs/v6/on-hold", this::issue)
                .route("PUT", "/api/sse-orm/rs/v6/on-hold/payment-details", this::paymentDetails);
    }

    /** PaymentMethodsDTO for the order's total. */
    private Reply methods(Request request) {
        JsonObject order = order(request.var("flowId"));
        String country = request.query("issuerCountry");
        JsonArray offered = country == null ? null : payments.getAsJsonObject("methods").getAsJsonArray(country);
        if (offered == null) throw Reply.fail(404, "PMT_PPM_0002", "no payment methods for issuer country " + country);
        JsonObject price = order.getAsJsonObject("price");
        double total = price.get("total").getAsDouble();
        JsonObject extras = OrderRoutes.created(request.var("flowId")) == null ? null : AncillaryRoutes.basketAsOrder(request.var("flowId"));
        if (extras != null) total += extras.getAsJsonObject("order").getAsJsonObject("price").get("total").getAsDouble();
        JsonObject hold = OrderRoutes.created(request.var("flowId")) == null ? null : OrderRoutes.created(request.var("flowId")).getAsJsonObject("hold");
        if (hold != null) total = hold.getAsJsonObject("price").get("total").getAsDouble();
        JsonArray methods = new JsonArray();
        for (JsonElement type : offered) {
            JsonObject method = new JsonObject();
            if ("IBERIA_PAY".equals(type.getAsString())) {
                JsonObject vault = new JsonObject();
                vault.addProperty("id", "VAULT-" + DataSet.str(order, "orderId"));
                vault.addProperty("urlIframeNumber", "");
                vault.addProperty("urlIframeCvv", "");
                method.addProperty("type", "IBERIA_PAY");
                method.add("creditCardTypes", data.config.getAsJsonArray("paymentCardTypes").deepCopy());
                method.add("requiredFields", new JsonArray());
                method.add("vault", vault);
                method.addProperty("total", total);
            } else {
                method.addProperty("type", "IBERIA_PAY_AFOP");
                method.addProperty("provider", type.getAsString());
                method.addProperty("unityFee", 0);
                method.addProperty("totalFee", 0);
                method.addProperty("totalToPay", total);
            }
            if (hold != null) { // the hold's fee, paid by the hold's methods
                method.addProperty("type", "ONHOLD_" + DataSet.str(method, "type"));
                method.addProperty("onholdOptionId", DataSet.str(hold, "onHoldOptionId"));
                if (method.has("vault")) method.add("vaultDetails", method.remove("vault"));
            }
            methods.add(method);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("code", DataSet.str(price, "currency"));
        currency.add("symbol", AvailabilityRoutes.currency(data, DataSet.str(price, "currency")).get("symbol"));
        currency.addProperty("decimals", 2);
        JsonArray discounts = new JsonArray();
        for (JsonElement type : payments.getAsJsonArray("discounts")) {
            JsonObject discount = new JsonObject();
            discount.addProperty("type", type.getAsString());
            discounts.add(discount);
        }
        JsonObject body = new JsonObject();
        body.add("currency", currency);
        body.add("paymentMethods", methods);
        body.addProperty("paymentId", "PAY-" + DataSet.str(order, "orderId"));
        body.add("availableDiscounts", discounts);
        body.add("termsAndConditions", payments.get("termsAndConditions"));
        return Reply.ok(body);
    }

    /** OTPValidationDTO without a one-time code asked: the order with the voucher applied. */
    private Reply voucher(Request request) {
        JsonObject order = order(request.var("orderId"));
        JsonObject voucher = DataSet.find(data.vouchers, "code", request.var("voucherId"));
        JsonObject price = order.getAsJsonObject("price");
        if (voucher == null || !"ACTIVE".equals(DataSet.str(voucher, "status"))
                || !DataSet.str(voucher, "currency").equals(DataSet.str(price, "currency"))) {
            throw Reply.fail(404, "SSE_ORM_4041", "voucher " + request.var("voucherId") + " can't be applied");
        }
        double total = price.get("total").getAsDouble();
        double discount = Math.min(voucher.get("amount").getAsDouble(), total);
        price.addProperty("total", total - discount);
        JsonObject body = new JsonObject();
        body.add("order", order);
        return Reply.ok(body);
    }

    /** The order paid by a card of its vault: 3-D Secure asked (451, RedirectPaymentDTO). */
    private Reply issue(Request request) throws IOException {
        JsonObject asked = request.json();
        String orderId = id(asked);
        order(orderId);
        if ("BIZUM".equals(DataSet.str(asked.getAsJsonObject("paymentMethod"), "afopType"))) return BizumRoutes.toBank(request, orderId, asked);
        return threeDSecure(request, orderId, asked.getAsJsonObject("paymentMethod"), AWAITING_3DS);
    }

    /**
     * A payment of [id] by the card of its payment's vault that [method] names (of the type it names, else 409): the
     * issuer asks for 3-D Secure first (451, RedirectPaymentDTO, to its page), awaited in [awaiting].
     */
    static Reply threeDSecure(Request request, String id, JsonObject method, Map<String, String> awaiting) {
        JsonObject card = method == null ? null : IberiaPayRoutes.vaulted(DataSet.str(method, "vaultId"));
        if (card == null || !java.util.Arrays.asList("IBERIA_PAY", "ONHOLD_IBERIA_PAY").contains(DataSet.str(method, "type"))
                || !DataSet.str(card, "scheme").equals(DataSet.str(method, "cardTypeId"))) {
            throw Reply.fail(409, "PMT_PPM_8033", "no card of that type in the payment's vault");
        }
        String reference = "3DS-" + id;
        awaiting.put(id, reference);
        JsonObject providerData = new JsonObject();
        providerData.addProperty("md", reference);
        providerData.addProperty("termURL", request.ownBaseUrl() + "iberiapay/3ds/" + reference + "/done");
        JsonObject component = new JsonObject();
        component.addProperty("type", "REDIRECT");
        component.addProperty("authenticationType", "redirect");
        component.addProperty("method", "POST");
        component.addProperty("url", request.ownBaseUrl() + "iberiapay/3ds/" + reference);
        component.add("providerData", providerData);
        JsonObject redirectData = new JsonObject();
        redirectData.addProperty("MD", reference);
        JsonObject body = new JsonObject();
        body.addProperty("type", "THREEDS");
        body.addProperty("redirectURL", request.ownBaseUrl() + "iberiapay/3ds/" + reference);
        body.add("redirectData", redirectData);
        body.add("component", component);
        return Reply.status(451, body);
    }

    /** After 3-D Secure: the issuer's answer. Declined (409) unless acceptCardPayments; then IssueOrderResponseDTO. */
    private Reply paymentDetails(Request request) throws IOException {
        JsonObject asked = request.json();
        String orderId = id(asked);
        JsonObject created = OrderRoutes.created(orderId) != null ? OrderRoutes.created(orderId) : OrderRoutes.held(orderId);
        JsonObject method = asked.getAsJsonObject("paymentMethod");
        JsonObject result = method == null || !method.has("componentResult") ? null
                : method.getAsJsonObject("componentResult").getAsJsonObject("result");
        if (created == null || AWAITING_3DS.remove(orderId) == null || result == null) {
            throw Reply.fail(409, "PMT_PPM_8033", "no 3-D Secure step open for order " + orderId);
        }
        JsonObject declined = cards.getAsJsonObject("declined");
        if (!acceptCardPayments) throw Reply.fail(409, DataSet.str(declined, "code"), DataSet.str(declined, "description"));
        JsonObject card = IberiaPayRoutes.vaulted(DataSet.str(method, "vaultId"));
        String number = card == null ? "" : DataSet.str(card, "number");
        JsonObject item = new JsonObject();
        item.addProperty("type", "IBERIA_PAY");
        item.addProperty("maskedCardNumber", number.isEmpty() ? "" : "**** " + number.substring(number.length() - 4));
        Reply issued = issued(orderId, created, item);
        if (OrderRoutes.held(orderId) != null) ManageBookingRoutes.payHold(orderId.substring("FLOW-".length()));
        return issued;
    }

    /** The order a payment names: a new booking's by its order id, a booking on hold's by its flow id (on-hold/issue). */
    private static String id(JsonObject asked) {
        return DataSet.str(asked, "orderId") != null ? DataSet.str(asked, "orderId") : DataSet.str(asked, "flowId");
    }

    /** The created order issued, paid by [item] (its type and method's details; total, currency and authorization added): IssueOrderResponseDTO. */
    static Reply issued(String orderId, JsonObject created, JsonObject item) {
        JsonObject order = created.getAsJsonObject("order").deepCopy();
        JsonObject hold = created.getAsJsonObject("hold");
        order.addProperty("status", hold == null ? "ISSUED" : "ON_HOLD");
        if (hold != null) ManageBookingRoutes.hold(orderId.substring(4), hold.get("hours").getAsLong());
        JsonObject price = order.getAsJsonObject("price");
        price.addProperty("total", price.get("total").getAsDouble() + AncillaryRoutes.issueBasket(orderId));
        created.add("order", order.deepCopy());
        item.add("total", hold == null ? price.get("total") : hold.getAsJsonObject("price").get("total"));
        item.addProperty("totalFee", 0);
        item.add("currency", price.get("currency"));
        item.addProperty("authorization", "A" + Math.abs(orderId.hashCode() % 1000000));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject currency = new JsonObject();
        currency.add("code", price.get("currency"));
        currency.addProperty("symbol", "€");
        currency.addProperty("decimals", 2);
        JsonArray currencies = new JsonArray();
        currencies.add(currency);
        JsonObject context = created.getAsJsonObject("contextMetadata").deepCopy();
        context.add("currencies", currencies);
        JsonObject body = new JsonObject();
        body.add("order", order);
        body.add("passengers", created.get("passengers"));
        body.add("tickets", new JsonArray());
        body.add("paymentItems", items);
        body.add("contextMetadata", context);
        return Reply.ok(body);
    }

    private static JsonObject order(String flowId) {
        JsonObject answer = flowId != null && flowId.startsWith("CKI-") ? UpgradeRoutes.toPay(flowId) : OrderRoutes.created(flowId);
        if (answer == null) answer = AncillaryRoutes.basketAsOrder(flowId); // a found booking's or a check-in's extras
        if (answer == null) answer = OrderRoutes.held(flowId);
        if (answer == null) throw Reply.fail(404, "PMT_PPM_0001", "no order " + flowId);
        return answer.getAsJsonObject("order");
    }
}
