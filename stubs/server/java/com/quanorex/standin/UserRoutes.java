/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's customer record.
 *  - UserServiceV1WithSalesforce, key "cust-cust-rs-v1" (api/cust-cust/rs/v1/): alternative_contact, discounts
 * Answers are for the bearer token's member (members.json alternativeContact, discounts; none: empty).
 *  - UserServiceV3, key "cust-cust-rs-v3" (api/cust-cust/rs/v3/): reset-password {email}: a guest asks for a password
 *    reset by e-mail or card number; a known member's request is kept (passwordResetRequested), an unknown e-mail is
 *    refused 404 CUST_CUST_9093, an unknown card number 404 CUST_CUST_9092.
 */
package com.quanorex.standin;

import com.google.gson.JsonObject;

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
                .route("POST", "/api/cust-cust/rs/v3/reset-password", this::resetPassword);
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
