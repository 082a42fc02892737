/*
 * Part of the stand-in for the airline's servers (runs and tests only): family account (household).
 *  - FamilyAccountService, key "membership-bl" (no base path): membership-bl/household/{frequentFlyer}/members/list,
 *    exposure/notification/invitations
 * A household is the members whose familyHead (members.json) is the head's id; invitations are the
 * members whose familyInvitedBy is the inviting member. Invitations received are for the bearer token's member.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;

final class FamilyRoutes {

    private static final int INVITATION_DAYS = 30;

    private final DataSet data;
    private final Tokens tokens;

    FamilyRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/membership-bl/household/{frequentFlyer}/members/list", this::household)
                .route("GET", "/exposure/notification/invitations", this::invitationsReceived);
    }

    /** FamilyAccountDTO: the household of the member and the invitations it sent. */
    private Reply household(Request request) {
        JsonObject m = data.memberByLogin(request.var("frequentFlyer"));
        if (m == null) throw Reply.fail(404, "MBL_404", "no member " + request.var("frequentFlyer"));
        String head = DataSet.str(m, "familyHead");
        JsonArray members = new JsonArray();
        JsonArray invitations = new JsonArray();
        if (head != null) {
            for (JsonElement element : data.members) {
                JsonObject o = element.getAsJsonObject();
                if (!head.equals(DataSet.str(o, "familyHead"))) continue;
                JsonObject member = new JsonObject();
                member.addProperty("amount", o.get("avios").getAsInt());
                member.addProperty("dateOfBirth", DataSet.str(o, "dateOfBirth"));
                member.addProperty("enrollDate", DataSet.str(o, "enrolmentDate"));
                member.addProperty("frequentFlyerNumber", DataSet.str(o, "id"));
                member.addProperty("headMember", head.equals(DataSet.str(o, "id")));
                member.addProperty("name", DataSet.str(o, "firstName"));
                member.addProperty("surname", DataSet.str(o, "familyName"));
                members.add(member);
            }
            for (JsonElement element : data.members) {
                JsonObject o = element.getAsJsonObject();
                if (!head.equals(DataSet.str(o, "familyInvitedBy"))) continue;
                String sent = DataSet.str(o, "familyInvitedOn");
                JsonObject invitation = new JsonObject();
                invitation.addProperty("emailAddress", DataSet.str(o, "email"));
                invitation.addProperty("expirationDate",
                        Instant.parse(sent).plus(Duration.ofDays(INVITATION_DAYS)).toString());
                invitation.addProperty("invitationIdentifier", "INV-" + DataSet.str(o, "cardNumber"));
                invitation.addProperty("invitationSentDate", sent);
                invitation.addProperty("name", DataSet.str(o, "firstName"));
                invitation.addProperty("surname", DataSet.str(o, "familyName"));
                invitation.addProperty("frequentFlyerNumber", DataSet.str(o, "cardNumber"));
                invitations.add(invitation);
            }
        }
        JsonObject body = new JsonObject();
        body.add("invitations", invitations);
        body.add("members", members);
        return Reply.ok(body);
    }

    /** InvitationListReceivedDTO: the invitation to a household the token's member holds, if any. */
    private Reply invitationsReceived(Request request) {
        JsonObject m = data.member(tokens.requireMember(request));
        JsonArray notifications = new JsonArray();
        String inviter = DataSet.str(m, "familyInvitedBy");
        if (inviter != null) {
            JsonObject by = data.member(inviter);
            JsonObject invitation = new JsonObject();
            invitation.addProperty("invitationId", "INV-" + DataSet.str(m, "cardNumber"));
            invitation.addProperty("name", DataSet.str(by, "firstName"));
            invitation.addProperty("surname", DataSet.str(by, "familyName"));
            invitation.addProperty("frequentFlyer", DataSet.str(by, "cardNumber"));
            JsonObject n = new JsonObject();
            n.addProperty("type", "FAMILY_ACCOUNT");
            n.addProperty("subType", "INVITATION");
            n.add("data", invitation);
            notifications.add(n);
        }
        JsonObject body = new JsonObject();
        body.add("notifications", notifications);
        return Reply.ok(body);
    }
}
