/*
 * Part of the stand-in for the airline's servers (runs and tests only): flex / COVID vouchers.
 *  - VoucherFlexService, key "orm-ors-rs" (api/orm-ors/rs/v1/): vouchers/condition
 * A voucher's conditions (VoucherInfoDto) are given to whoever names its code and the e-mail of the
 * member it belongs to (vouchers.json, members.json); any other pair is refused. An active voucher
 * is answered as CREATED (issued, not used), its whole amount remaining, valid from today for its
 * days left.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class VoucherRoutes {

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final DataSet data;

    VoucherRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/orm-ors/rs/v1/vouchers/condition", this::condition);
    }

    /** VoucherInfoDto of the voucher {voucherId} held by the member of {email}; 404 otherwise. */
    private Reply condition(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject voucher = DataSet.find(data.vouchers, "code", DataSet.str(body, "voucherId"));
        JsonObject member = data.memberByLogin(DataSet.str(body, "email"));
        if (voucher == null || member == null || !DataSet.str(member, "id").equals(DataSet.str(voucher, "memberId"))) {
            throw Reply.fail(404, "VOUCHER_NOT_FOUND", "no voucher " + DataSet.str(body, "voucherId") + " for that e-mail");
        }
        JsonObject currency = null;
        for (com.google.gson.JsonElement m : data.markets) {
            JsonObject c = m.getAsJsonObject().getAsJsonObject("currency");
            if (currency == null && DataSet.str(voucher, "currency").equals(DataSet.str(c, "code"))) currency = c.deepCopy();
        }
        JsonObject validity = new JsonObject();
        validity.addProperty("from", LocalDate.now().atStartOfDay().format(SHORT));
        validity.addProperty("to", LocalDate.now().plusDays(voucher.get("expiresInDays").getAsLong()).atTime(23, 59).format(SHORT));
        JsonObject info = new JsonObject();
        info.addProperty("id", DataSet.str(voucher, "id"));
        info.add("amount", voucher.get("amount"));
        info.addProperty("type", DataSet.str(voucher, "origin"));
        info.addProperty("code", DataSet.str(voucher, "code"));
        info.addProperty("commercialCode", DataSet.str(voucher, "origin"));
        info.addProperty("status", "ACTIVE".equals(DataSet.str(voucher, "status")) ? "CREATED" : DataSet.str(voucher, "status"));
        info.addProperty("maxUsages", 1);
        info.add("bookingReferences", new JsonArray());
        info.add("currency", currency);
        info.add("expiryDate", validity);
        info.addProperty("percentage", false);
        info.add("remaining", voucher.get("amount"));
        return Reply.ok(info);
    }
}
