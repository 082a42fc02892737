/*
 * Part of the stand-in for the airline's servers (runs and tests only): paying a new booking's order by Bizum.
 *  - OrderManagementService, key "sse-orm-rs" (api/sse-orm/rs/v6/): POST issue with an IBERIA_PAY_AFOP method of
 *    afopType BIZUM (handed on by PaymentRoutes): the payer (name, surname, phone with its prefix) is sent to the
 *    bank's page (451, RedirectPaymentDTO of type REDIRECT_AFOP); the order awaits the payer there.
 *  - OrderManagementService GET issue/{flowId}/?onHold=: the program's poll once the payer is back: the bank's
 *    answer for the awaited order, refused (409, as a card's issuer declines) unless a test's own call has set
 *    acceptCardPayments; then the order is issued (IssueOrderResponseDTO, paid by an IBERIA_PAY_AFOP item).
 */
package com.quanorex.standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class BizumRoutes {

    /** The orders whose payer was sent to the bank, by order id: the phone the bank asks. */
    private static final Map<String, String> AT_THE_BANK = new ConcurrentHashMap<>();

    private final JsonObject cards = DataSet.read("cards.json").getAsJsonObject();

    void register(StandInServer server) {
        server.route("GET", "/api/sse-orm/rs/v6/issue/{flowId}", this::poll);
    }

    /** The payer of [asked] (an issue of order [orderId] by Bizum) sent to the bank's page: 451, REDIRECT_AFOP. */
    static Reply toBank(Request request, String orderId, JsonObject asked) {
        JsonObject payer = asked.getAsJsonObject("paymentMethod").getAsJsonObject("payer");
        JsonObject person = payer == null ? null : payer.getAsJsonObject("personalInfo");
        JsonObject contact = payer == null ? null : payer.getAsJsonObject("contactInfo");
        String phone = DataSet.str(contact, "phone");
        if (DataSet.str(person, "name") == null || DataSet.str(person, "surname") == null || phone == null
                || !phone.matches("\\+?[0-9]{9,15}")) {
            throw Reply.fail(409, "PMT_PPM_8033", "a Bizum payment needs the payer's name, surname and phone");
        }
        AT_THE_BANK.put(orderId, phone);
        JsonObject body = new JsonObject();
        body.addProperty("type", "REDIRECT_AFOP");
        body.addProperty("redirectURL", request.ownBaseUrl() + "bizum/" + orderId);
        return Reply.status(451, body);
    }

    /** The bank's answer for the order the payer came back from: refused unless acceptCardPayments, else issued. */
    private Reply poll(Request request) {
        String orderId = request.var("flowId");
        JsonObject created = OrderRoutes.created(orderId);
        if (created == null || !AT_THE_BANK.containsKey(orderId)) {
            throw Reply.fail(404, "SSE_ORM_0404", "no Bizum payment awaited for order " + orderId);
        }
        JsonObject declined = cards.getAsJsonObject("declined");
        if (!PaymentRoutes.acceptCardPayments) throw Reply.fail(409, DataSet.str(declined, "code"), DataSet.str(declined, "description"));
        AT_THE_BANK.remove(orderId);
        JsonObject item = new JsonObject();
        item.addProperty("type", "IBERIA_PAY_AFOP");
        JsonObject details = new JsonObject();
        details.addProperty("afopType", "BIZUM");
        item.add("afopDetails", details);
        return PaymentRoutes.issued(orderId, created, item);
    }
}
