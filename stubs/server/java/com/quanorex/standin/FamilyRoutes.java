/*
 * Part of the stand-in for the airline's servers (runs and tests only): family account (household).
 *  - FamilyAccountService, key "membership-bl" (no base path): membership-bl/household/{frequentFlyer}/members/list,
 *    exposure/notification/invitations
 * A household is the members whose familyHead (members.json) is the head's id; invitations are the
 * members whose familyInvitedBy is the inviting member. Invitations received are for the bearer token's member.
 *  - FamilyAccountInvitationCloudService, key "membership-bl-cloud" (api/loyalty-services/membership-bl/):
 *    POST invitation/{inviterFrequentFlyer}/create {invitee:{inviteeIdentifier:{identifier}}} with headers
 *    x-miiberia-session-token and x-miiberia-security-code. Without them a one-time code is mailed to the inviter
 *    (SecurityProfileRoutes' session and mailbox): 403 with its data; a wrong code 403 SECURITY_INVALID_CODE_ERROR.
 *    With the right one the member whose card number is the identifier is invited to the inviter's household (the
 *    inviter heads a new one if she has none) from now: 204, and she is listed among its invitations.
 *    PUT invitation/{frequentFlyer}/accept {invitationIdentifier, frequentFlyer (the inviter's), dateOfBirth}: the invited
 *    member confirms the household administrator's birth date (another date: 400 MBL_BIRTH_DATE), then the code mailed
 *    to her as above; she then joins the household (204) and the invitation is gone.
 * A member in no household is listed as its only member (no head), as the app reads an account not yet created.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FamilyRoutes {

    private static final int INVITATION_DAYS = 30;

    private final DataSet data;
    private final Tokens tokens;
    /** The open invitation code session of each inviter (by member id). */
    private final Map<String, SecurityProfileRoutes.OtpSession> sessions = new ConcurrentHashMap<>();

    FamilyRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/membership-bl/household/{frequentFlyer}/members/list", this::household)
                .route("GET", "/exposure/notification/invitations", this::invitationsReceived)
                .route("POST", "/api/loyalty-services/membership-bl/invitation/{inviterFrequentFlyer}/create", this::invite)
                .route("PUT", "/api/loyalty-services/membership-bl/invitation/{frequentFlyer}/accept", this::accept);
    }

    /**
     * The one-time code check of [member]'s request: without the code headers a code is mailed to her (403 with the
     * session's data), a wrong or expired one is refused; null once she gave the right one.
     */
    private Reply codeRefusal(Request request, JsonObject member) {
        String memberId = DataSet.str(member, "id");
        String token = request.header("x-miiberia-session-token");
        String code = request.header("x-miiberia-security-code");
        if (token == null || token.isEmpty() || code == null || code.isEmpty()) {
            SecurityProfileRoutes.OtpSession session = new SecurityProfileRoutes.OtpSession();
            sessions.put(memberId, session);
            String email = DataSet.str(member, "email");
            SecurityProfileRoutes.mailbox.put(email, session.code);
            JsonObject otp = new JsonObject();
            otp.addProperty("code_created_at", session.createdAt);
            otp.addProperty("code_expires_at", session.expiresAt);
            otp.addProperty("email", email);
            otp.addProperty("session_code", session.sessionCode);
            return Reply.status(403, SecurityProfileRoutes.otpError("SECURITY_OTP_REQUIRED", otp));
        }
        SecurityProfileRoutes.OtpSession session = sessions.get(memberId);
        if (session == null || !session.sessionCode.equals(token) || !session.code.equals(code)) {
            return Reply.status(403, SecurityProfileRoutes.otpError("SECURITY_INVALID_CODE_ERROR", null));
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            return Reply.status(403, SecurityProfileRoutes.otpError("SECURITY_EXPIRED_CODE_ERROR", null));
        }
        sessions.remove(memberId);
        return null;
    }

    /** Invites a member to the inviter's household, once the inviter gives the code mailed to her. */
    private Reply invite(Request request) throws IOException {
        JsonObject inviter = data.memberByLogin(request.var("inviterFrequentFlyer"));
        if (inviter == null) throw Reply.fail(404, "MBL_404", "no member " + request.var("inviterFrequentFlyer"));
        Reply refusal = codeRefusal(request, inviter);
        if (refusal != null) return refusal;
        JsonObject body = request.json();
        JsonObject identifier = body.getAsJsonObject("invitee").getAsJsonObject("inviteeIdentifier");
        JsonObject invitee = data.memberByLogin(DataSet.str(identifier, "identifier"));
        if (invitee == null) throw Reply.fail(400, "MBL_400", "no member " + DataSet.str(identifier, "identifier"));
        synchronized (inviter) {
            if (DataSet.str(inviter, "familyHead") == null) inviter.addProperty("familyHead", DataSet.str(inviter, "id"));
        }
        synchronized (invitee) {
            invitee.addProperty("familyInvitedBy", DataSet.str(inviter, "familyHead"));
            invitee.addProperty("familyInvitedOn", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        }
        return Reply.status(204, null);
    }

    /** The invited member joins the household that invited her, once she confirms its administrator's birth date and her code. */
    private Reply accept(Request request) throws IOException {
        JsonObject member = data.memberByLogin(request.var("frequentFlyer"));
        if (member == null) throw Reply.fail(404, "MBL_404", "no member " + request.var("frequentFlyer"));
        JsonObject body = request.json();
        String head = DataSet.str(member, "familyInvitedBy");
        if (head == null || !("INV-" + DataSet.str(member, "cardNumber")).equals(DataSet.str(body, "invitationIdentifier"))) {
            throw Reply.fail(404, "MBL_404", "no invitation " + DataSet.str(body, "invitationIdentifier"));
        }
        if (!DataSet.str(data.member(head), "dateOfBirth").equals(DataSet.str(body, "dateOfBirth"))) {
            throw Reply.fail(400, "MBL_BIRTH_DATE", "the administrator's date of birth does not match");
        }
        Reply refusal = codeRefusal(request, member);
        if (refusal != null) return refusal;
        synchronized (member) {
            member.addProperty("familyHead", head);
            member.remove("familyInvitedBy");
            member.remove("familyInvitedOn");
        }
        return Reply.status(204, null);
    }

    /** FamilyAccountDTO: the household of the member and the invitations it sent. */
    private Reply household(Request request) {
        JsonObject m = data.memberByLogin(request.var("frequentFlyer"));
        if (m == null) throw Reply.fail(404, "MBL_404", "no member " + request.var("frequentFlyer"));
        String head = DataSet.str(m, "familyHead");
        JsonArray members = new JsonArray();
        JsonArray invitations = new JsonArray();
        if (head == null) members.add(householdMember(m, false));
        else {
            for (JsonElement element : data.members) {
                JsonObject o = element.getAsJsonObject();
                if (!head.equals(DataSet.str(o, "familyHead"))) continue;
                members.add(householdMember(o, head.equals(DataSet.str(o, "id"))));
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

    /** A household's MemberDTO of member [o]. */
    private static JsonObject householdMember(JsonObject o, boolean head) {
        JsonObject member = new JsonObject();
        member.addProperty("amount", o.get("avios").getAsInt());
        member.addProperty("dateOfBirth", DataSet.str(o, "dateOfBirth"));
        member.addProperty("enrollDate", DataSet.str(o, "enrolmentDate"));
        member.addProperty("frequentFlyerNumber", DataSet.str(o, "id"));
        member.addProperty("headMember", head);
        member.addProperty("name", DataSet.str(o, "firstName"));
        member.addProperty("surname", DataSet.str(o, "familyName"));
        return member;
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
