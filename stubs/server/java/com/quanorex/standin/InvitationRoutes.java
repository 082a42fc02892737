/*
 * Part of the stand-in for the airline's servers (runs and tests only): invitations a member sent to friends (member-get-member).
 *  - MembersServiceV1, key "agl-members-v1" (api/agl/v1/members/): {id}/programmes/IBP/invitations
 *    (invitationType MGM_INVITATION, invitationDirection SENT, startRecord from 1, offset = page size)
 *  - InvitationsService, key "prlm-ivm" (api/prlm-ivm/rs/v1/): POST members/{memberId}/invitation
 * Invitations are the member's entries in invitations.json, newest first; another member's id, another
 * programme, type or direction are refused. One sent (MGM_INVITATION, a friend's names and e-mail) is
 * kept for the run as "Sent" today, expiring in 90 days; an e-mail she already invited is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class InvitationRoutes {

    private final JsonArray invitations = DataSet.read("invitations.json").getAsJsonArray();
    private final Tokens tokens;

    InvitationRoutes(Tokens tokens) {
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/agl/v1/members/{memberId}/programmes/{programme}/invitations", this::sent)
                .route("POST", "/api/prlm-ivm/rs/v1/members/{memberId}/invitation", this::send);
    }

    /** SendInvitationRequest: the invitation kept as sent (201, no body). */
    private Reply send(Request request) throws IOException {
        String memberId = tokens.requireMember(request);
        if (!memberId.equals(request.var("memberId"))) {
            throw Reply.fail(403, "IVM_403", "token does not belong to member " + request.var("memberId"));
        }
        JsonObject asked = request.json();
        JsonObject person = asked.has("invitee") ? asked.getAsJsonObject("invitee").getAsJsonObject("person") : null;
        JsonObject name = person == null ? null : person.getAsJsonObject("personName");
        String email = DataSet.str(person, "email");
        if (!"MGM_INVITATION".equals(DataSet.str(asked, "invitationType")) || name == null || email == null) {
            throw Reply.fail(400, "IVM_400", "an MGM_INVITATION names the friend and her e-mail");
        }
        for (JsonElement element : invitations) {
            JsonObject i = element.getAsJsonObject();
            if (memberId.equals(DataSet.str(i, "memberId")) && email.equalsIgnoreCase(DataSet.str(i, "email"))) {
                throw Reply.fail(409, "IVM_409", email + " was already invited");
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("memberId", memberId);
        kept.addProperty("identifier", "MGM-" + (501 + invitations.size()));
        kept.addProperty("status", "Sent");
        kept.addProperty("date", LocalDate.now().toString());
        kept.addProperty("expiryDate", LocalDate.now().plusDays(90).toString());
        kept.addProperty("firstName", DataSet.str(name, "firstName"));
        kept.addProperty("familyName", DataSet.str(name, "familyName"));
        kept.addProperty("email", email);
        invitations.add(kept);
        return Reply.status(201, null);
    }

    /** RetrieveInvitationsResponse {totalRecords, invitations:[...]}: one page of the invitations the member sent. */
    private Reply sent(Request request) {
        String memberId = tokens.requireMember(request);
        if (!memberId.equals(request.var("memberId"))) {
            throw Reply.fail(403, "AGL_403", "token does not belong to member " + request.var("memberId"));
        }
        if (!"IBP".equals(request.var("programme"))) throw Reply.fail(404, "AGL_404", "no programme " + request.var("programme"));
        if (!"MGM_INVITATION".equals(request.query("invitationType")) || !"SENT".equals(request.query("invitationDirection"))) {
            throw Reply.fail(400, "AGL_400", "only MGM_INVITATION invitations SENT are kept");
        }
        int startRecord = request.queryInt("startRecord", 1);
        int offset = request.queryInt("offset", 10);
        if (startRecord < 1 || offset < 1) throw Reply.fail(400, "AGL_400", "startRecord and offset start at 1");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : invitations) {
            JsonObject i = element.getAsJsonObject();
            if (memberId.equals(DataSet.str(i, "memberId"))) found.add(i);
        }
        found.sort(Comparator.comparing((JsonObject i) -> DataSet.str(i, "date")).reversed());
        JsonArray page = new JsonArray();
        for (int n = startRecord - 1; n < Math.min(found.size(), startRecord - 1 + offset); n++) {
            page.add(invitation(found.get(n)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalRecords", found.size());
        body.add("invitations", page);
        return Reply.ok(body);
    }

    private static JsonObject invitation(JsonObject i) {
        JsonObject id = new JsonObject();
        id.addProperty("identifier", DataSet.str(i, "identifier"));
        JsonObject history = new JsonObject();
        history.addProperty("status", DataSet.str(i, "status"));
        history.addProperty("date", DataSet.str(i, "date"));
        JsonArray histories = new JsonArray();
        histories.add(history);
        JsonObject name = new JsonObject();
        name.addProperty("firstName", DataSet.str(i, "firstName"));
        name.addProperty("familyName", DataSet.str(i, "familyName"));
        JsonObject email = new JsonObject();
        email.addProperty("type", "PERSONAL");
        email.addProperty("email", DataSet.str(i, "email"));
        JsonObject person = new JsonObject();
        person.add("personName", name);
        person.add("emailAddress", email);
        JsonObject invitee = new JsonObject();
        invitee.add("person", person);
        JsonObject o = new JsonObject();
        o.addProperty("invitationType", "MGM_INVITATION");
        o.add("invitationIdentifier", id);
        o.add("invitationHistories", histories);
        o.add("invitee", invitee);
        o.addProperty("invitationExpiryDate", DataSet.str(i, "expiryDate"));
        return o;
    }
}
