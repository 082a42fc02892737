/*
 * Part of the stand-in for the airline's servers (runs and tests only): paying a new booking's order.
 *  - PaymentService, key "pmt-ppm-rs" (api/pmt-ppm/rs/ppm/v7/): GET {flowId}/payment-methods?issuerCountry=
 *  - OrderManagementService, key "sse-orm-rs" (api/sse-orm/rs/v6/): GET order/{orderId}/voucher/{voucherId}
 * The methods (PaymentMethodsDTO) are those payments.json gives the issuer country, each for the total of
 * the order created under that flow id (OrderRoutes); unknown orders or countries are refused. Cards are
 * offered with the card types of config.json. Nothing is paid here: issuing the order has no stand-in.
 * A voucher (vouchers.json, by its code) that is active and in the order's currency is applied to the
 * order: its amount, up to the order's total, is taken off the total still to pay; others are refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PaymentRoutes {

    private final DataSet data;
    private final JsonObject payments = DataSet.read("payments.json").getAsJsonObject();

    PaymentRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/pmt-ppm/rs/ppm/v7/{flowId}/payment-methods", this::methods)
                .route("GET", "/api/sse-orm/rs/v6/order/{orderId}/voucher/{voucherId}", this::voucher);
    }

    /** PaymentMethodsDTO for the order's total. */
    private Reply methods(Request request) {
        JsonObject order = order(request.var("flowId"));
        String country = request.query("issuerCountry");
        JsonArray offered = country == null ? null : payments.getAsJsonObject("methods").getAsJsonArray(country);
        if (offered == null) throw Reply.fail(404, "PMT_PPM_0002", "no payment methods for issuer country " + country);
        JsonObject price = order.getAsJsonObject("price");
        double total = price.get("total").getAsDouble();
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
            methods.add(method);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("code", DataSet.str(price, "currency"));
        currency.addProperty("symbol", "€");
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

    private static JsonObject order(String flowId) {
        JsonObject answer = OrderRoutes.created(flowId);
        if (answer == null) throw Reply.fail(404, "PMT_PPM_0001", "no order " + flowId);
        return answer.getAsJsonObject("order");
    }
}
