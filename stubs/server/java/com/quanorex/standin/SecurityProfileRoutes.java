/*
 * Part of the stand-in for the airline's servers (runs and tests only): the member's change of password.
 *  - ConfigurationSecurityService, key "settings" (api/settings/): PUT v1/configuration/security {old_pwd, new_pwd} with
 *    headers x-miiberia-session-token and x-miiberia-security-code. The old password must be the member's. Without a
 *    session and code a one-time code is issued and "mailed" to the member's e-mail (kept for the run, valid 5 minutes):
 *    403 {code, type, data:{code_created_at, code_expires_at (ms), email, session_code}}; with them the code is checked
 *    (403 SECURITY_INVALID_CODE_ERROR / SECURITY_EXPIRED_CODE_ERROR, no data) and the new password is kept: 204.
 * StandInServer.securityCodeSentTo(email) reads the last code mailed, as the member reads her e-mail (FamilyRoutes'
 * invitations mail theirs to the same mailbox).
 */
package com.quanorex.standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SecurityProfileRoutes {

    private static final long CODE_MILLIS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The codes mailed, by e-mail: what the member finds in her inbox. */
    static final Map<String, String> mailbox = new ConcurrentHashMap<>();

    /** An issued code: its session, the code and when it expires (ms). FamilyRoutes issues them too. */
    static final class OtpSession {
        final String sessionCode = UUID.randomUUID().toString();
        final String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        final long createdAt = System.currentTimeMillis();
        final long expiresAt = createdAt + CODE_MILLIS;
    }

    private final DataSet data;
    private final Tokens tokens;
    /** The open session of each member (by member id). */
    private final Map<String, OtpSession> sessions = new ConcurrentHashMap<>();

    SecurityProfileRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("PUT", "/api/settings/{version}/configuration/security", this::updatePassword);
    }

    private Reply updatePassword(Request request) throws IOException {
        String memberId = tokens.requireMember(request);
        JsonObject m = data.member(memberId);
        JsonObject body = request.json();
        String oldPassword = DataSet.str(body, "old_pwd");
        String newPassword = DataSet.str(body, "new_pwd");
        if (newPassword == null || newPassword.isEmpty()) throw Reply.fail(400, "SECURITY_400", "new_pwd is required");
        synchronized (m) {
            if (oldPassword == null || !oldPassword.equals(DataSet.str(m, "password"))) {
                throw Reply.fail(400, "SECURITY_WRONG_PASSWORD", "the current password is not the member's");
            }
        }
        String token = request.header("x-miiberia-session-token");
        String code = request.header("x-miiberia-security-code");
        if (token == null || token.isEmpty() || code == null || code.isEmpty()) {
            OtpSession session = new OtpSession();
            sessions.put(memberId, session);
            String email = DataSet.str(m, "email");
            mailbox.put(email, session.code);
            JsonObject otp = new JsonObject();
            otp.addProperty("code_created_at", session.createdAt);
            otp.addProperty("code_expires_at", session.expiresAt);
            otp.addProperty("email", email);
            otp.addProperty("session_code", session.sessionCode);
            return Reply.status(403, otpError("SECURITY_OTP_REQUIRED", otp));
        }
        OtpSession session = sessions.get(memberId);
        if (session == null || !session.sessionCode.equals(token) || !session.code.equals(code)) {
            return Reply.status(403, otpError("SECURITY_INVALID_CODE_ERROR", null));
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            return Reply.status(403, otpError("SECURITY_EXPIRED_CODE_ERROR", null));
        }
        sessions.remove(memberId);
        synchronized (m) {
            m.addProperty("password", newPassword);
        }
        return Reply.status(204, null);
    }

    /** UserSecurityOtpErrorDto {code, type, data}. */
    static JsonObject otpError(String code, JsonObject otp) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("type", "OTP");
        if (otp != null) error.add("data", otp);
        return error;
    }
}
