/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's customer record.
 *  - UserServiceV1WithSalesforce, key "cust-cust-rs-v1" (api/cust-cust/rs/v1/): alternative_contact, discounts
 * Answers are for the bearer token's member (members.json alternativeContact, discounts; none: empty).
 */
package com.quanorex.standin;

import com.google.gson.JsonObject;

final class UserRoutes {

    private final DataSet data;
    private final Tokens tokens;

    UserRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/cust-cust/rs/v1/alternative_contact", request -> own(request, "alternativeContact"))
                .route("GET", "/api/cust-cust/rs/v1/discounts", request -> own(request, "discounts"));
    }

    /** AlternativeContactAPIModel {email, phone} / DiscountsDataModel {familyDiscount, residentDiscount}. */
    private Reply own(Request request, String field) {
        JsonObject m = data.member(tokens.requireMember(request));
        return Reply.ok(m.has(field) ? m.getAsJsonObject(field).deepCopy() : new JsonObject());
    }
}
