/*
 * Part of the stand-in for the airline's servers (runs and tests only): flex / COVID vouchers.
 *  - VoucherFlexService, key "orm-ors-rs" (api/orm-ors/rs/v1/): vouchers/condition, vouchers/merge (POST, PUT)
 *  - VoucherService, key "vouchers" (api/vouchers/v1/): GET vouchers
 * A voucher's conditions (VoucherInfoDto) are given to whoever names its code and the e-mail of the
 * member it belongs to (vouchers.json, members.json); any other pair is refused. An active voucher
 * is answered as CREATED (issued, not used), its whole amount remaining, valid from today for its
 * days left. The bearer token's member gets her active vouchers listed (VouchersDTO). A merge names
 * two or more active vouchers of the e-mail's member in one currency: POST answers what it would
 * give (MergeVouchersDto, the new voucher not yet issued), PUT issues it for the run (the sum of the
 * amounts and of the uses, valid as long as the longest-lived one) and marks the merged ones MERGE.
 * A voucher row's "maxUsages" gives its uses (1 when absent).
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class VoucherRoutes {

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final DataSet data;
    private final Tokens tokens;

    VoucherRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/orm-ors/rs/v1/vouchers/condition", this::condition)
                .route("POST", "/api/orm-ors/rs/v1/vouchers/merge", request -> merge(request, false))
                .route("PUT", "/api/orm-ors/rs/v1/vouchers/merge", request -> merge(request, true))
                .route("GET", "/api/vouchers/v1/vouchers", this::vouchers);
    }

    /** VouchersDTO {data:{email, plans, vouchers:[VoucherDTO]}} of the bearer's active vouchers. */
    private Reply vouchers(Request request) {
        JsonObject member = data.member(tokens.requireMember(request));
        JsonArray list = new JsonArray();
        for (JsonObject voucher : data.vouchersOfMember(DataSet.str(member, "id"))) {
            if (!"ACTIVE".equals(DataSet.str(voucher, "status"))) continue;
            JsonObject dto = new JsonObject();
            dto.add("id", voucher.get("id"));
            dto.addProperty("promotional_code", DataSet.str(voucher, "code"));
            dto.addProperty("discount", amount(voucher.get("amount").getAsDouble()) + " " + DataSet.str(currency(voucher), "symbol"));
            dto.addProperty("discount_type", "MONEY_REMAINING");
            dto.addProperty("expiration_date", LocalDate.now().plusDays(voucher.get("expiresInDays").getAsLong()).atTime(23, 59).format(DAY));
            dto.addProperty("remainingUses", 1);
            dto.add("airlines_available", new JsonArray());
            list.add(dto);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("email", DataSet.str(member, "email"));
        payload.add("plans", new JsonArray());
        payload.add("vouchers", list);
        JsonObject body = new JsonObject();
        body.add("data", payload);
        return Reply.ok(body);
    }

    /** MergeVouchersDto of the vouchers {voucherIds} of {email}'s member; {@code issue} keeps the merge. */
    private Reply merge(Request request, boolean issue) throws IOException {
        JsonObject body = request.json();
        JsonObject member = data.memberByLogin(DataSet.str(body, "email"));
        List<JsonObject> merged = new ArrayList<>();
        for (JsonElement code : body.has("voucherIds") ? body.getAsJsonArray("voucherIds") : new JsonArray()) {
            JsonObject voucher = DataSet.find(data.vouchers, "code", code.getAsString());
            if (voucher == null || member == null || !DataSet.str(member, "id").equals(DataSet.str(voucher, "memberId"))
                    || !"ACTIVE".equals(DataSet.str(voucher, "status")) || merged.contains(voucher)) {
                throw Reply.fail(404, "VOUCHER_NOT_FOUND", "no active voucher " + code.getAsString() + " for that e-mail");
            }
            if (!merged.isEmpty() && !DataSet.str(voucher, "currency").equals(DataSet.str(merged.get(0), "currency"))) {
                throw Reply.fail(400, "VOUCHER_CURRENCY", "vouchers in different currencies can't be merged");
            }
            merged.add(voucher);
        }
        if (merged.size() < 2) {
            throw Reply.fail(400, "VOUCHER_MERGE_MIN", "a merge needs two vouchers or more");
        }
        double total = 0;
        long days = 0;
        int uses = 0;
        JsonArray toMerge = new JsonArray();
        for (JsonObject voucher : merged) {
            total += voucher.get("amount").getAsDouble();
            days = Math.max(days, voucher.get("expiresInDays").getAsLong());
            uses += maxUsages(voucher);
            JsonObject item = new JsonObject();
            item.addProperty("voucherId", DataSet.str(voucher, "code"));
            item.addProperty("expiryDate", LocalDate.now().plusDays(voucher.get("expiresInDays").getAsLong()).atTime(23, 59).format(SHORT));
            item.add("amount", voucher.get("amount"));
            toMerge.add(item);
        }
        JsonObject result = new JsonObject();
        if (issue) result.addProperty("id", 40090000L + data.vouchers.size());
        result.addProperty("code", issue ? "VX-" + (9000 + data.vouchers.size()) + "-MG" : "");
        result.addProperty("memberId", DataSet.str(member, "id"));
        result.addProperty("amount", total);
        result.addProperty("currency", DataSet.str(merged.get(0), "currency"));
        result.addProperty("expiresInDays", days);
        result.addProperty("maxUsages", uses);
        result.addProperty("status", "ACTIVE");
        result.addProperty("origin", DataSet.str(merged.get(0), "origin"));
        if (issue) {
            for (JsonObject voucher : merged) voucher.addProperty("status", "MERGE");
            data.vouchers.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("newVoucherId", info(result));
        answer.add("voucherIdsToMerge", toMerge);
        return Reply.ok(answer);
    }

    private JsonObject currency(JsonObject voucher) {
        JsonObject currency = null;
        for (JsonElement m : data.markets) {
            JsonObject c = m.getAsJsonObject().getAsJsonObject("currency");
            if (currency == null && DataSet.str(voucher, "currency").equals(DataSet.str(c, "code"))) currency = c.deepCopy();
        }
        return currency;
    }

    /** An amount as the app shows it: no decimals when whole, else two with a comma. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.2f", value).replace('.', ',');
    }

    /** VoucherInfoDto of the voucher {voucherId} held by the member of {email}; 404 otherwise. */
    private Reply condition(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject voucher = DataSet.find(data.vouchers, "code", DataSet.str(body, "voucherId"));
        JsonObject member = data.memberByLogin(DataSet.str(body, "email"));
        if (voucher == null || member == null || !DataSet.str(member, "id").equals(DataSet.str(voucher, "memberId"))) {
            throw Reply.fail(404, "VOUCHER_NOT_FOUND", "no voucher " + DataSet.str(body, "voucherId") + " for that e-mail");
        }
        return Reply.ok(info(voucher));
    }

    /** A voucher row's uses: its "maxUsages", 1 when absent. */
    private static int maxUsages(JsonObject voucher) {
        return voucher.has("maxUsages") ? voucher.get("maxUsages").getAsInt() : 1;
    }

    /** VoucherInfoDto of a voucher row. */
    private JsonObject info(JsonObject voucher) {
        JsonObject validity = new JsonObject();
        validity.addProperty("from", LocalDate.now().atStartOfDay().format(SHORT));
        validity.addProperty("to", LocalDate.now().plusDays(voucher.get("expiresInDays").getAsLong()).atTime(23, 59).format(SHORT));
        JsonObject info = new JsonObject();
        info.addProperty("id", DataSet.str(voucher, "id"));
        info.add("amount", voucher.get("amount"));
        info.addProperty("type", DataSet.str(voucher, "origin"));
        info.addProperty("code", DataSet.str(voucher, "code"));
        info.addProperty("commercialCode", DataSet.str(voucher, "code"));
        info.addProperty("status", "ACTIVE".equals(DataSet.str(voucher, "status")) ? "CREATED" : DataSet.str(voucher, "status"));
        info.addProperty("maxUsages", maxUsages(voucher));
        info.add("bookingReferences", new JsonArray());
        info.add("currency", currency(voucher));
        info.add("expiryDate", validity);
        info.addProperty("percentage", false);
        info.add("remaining", voucher.get("amount"));
        return info;
    }
}
