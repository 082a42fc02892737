/*
 * Part of the stand-in for the airline's servers (runs and tests only): the tokens it has issued.
 * Access tokens are unsigned JWT-shaped strings whose body carries what the app reads
 * (preferred_username = member id, realm_access.roles); the server itself trusts only its own table.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Tokens {

    static final int ACCESS_SECONDS = 1800;
    static final int REFRESH_SECONDS = 86400;

    /** Who a token was issued to: memberId null = client (anonymous) token. */
    static final class Session {
        final String memberId;
        final long expiresAt;

        Session(String memberId, long expiresAt) {
            this.memberId = memberId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Session> access = new ConcurrentHashMap<>();
    private final Map<String, String> refresh = new ConcurrentHashMap<>();

    /** Issues a client token (no member). */
    String issueClient() {
        return issueAccess(null, "service-account-android_app", new JsonArray());
    }

    /** Issues an access token for the member; roles e.g. ROLE_IBERIA_PLUS. */
    String issueMember(JsonObject member) {
        JsonArray roles = new JsonArray();
        roles.add(DataSet.str(member, "role"));
        return issueAccess(DataSet.str(member, "id"), DataSet.str(member, "id"), roles);
    }

    /**
     * Issues the member a Salesforce session token (the login's and the social sign-in page's): letters,
     * digits and '!' only, which the app's URL decoding of it keeps as they are.
     */
    String issueSalesforce(String memberId) {
        String token = "00Dstandin!" + UUID.randomUUID().toString().replace("-", "");
        access.put(token, new Session(memberId, System.currentTimeMillis() / 1000 + ACCESS_SECONDS));
        return token;
    }

    String issueRefresh(String memberId) {
        String token = UUID.randomUUID().toString();
        refresh.put(token, memberId);
        return token;
    }

    /** Member id the refresh token was issued to, or null; a refresh token is used once. */
    String useRefresh(String token) {
        return token == null ? null : refresh.remove(token);
    }

    private String issueAccess(String memberId, String username, JsonArray roles) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject body = new JsonObject();
        body.addProperty("jti", UUID.randomUUID().toString());
        body.addProperty("iat", now);
        body.addProperty("exp", now + ACCESS_SECONDS);
        body.addProperty("iss", "stand-in");
        body.addProperty("preferred_username", username);
        JsonObject realmAccess = new JsonObject();
        realmAccess.add("roles", roles);
        body.add("realm_access", realmAccess);
        // Base64url (padded), as a JWT's parts are: the app decodes the body with android.util.Base64 URL_SAFE.
        String token = b64(header.toString()) + "." + b64(body.toString()) + ".standin";
        access.put(token, new Session(memberId, now + ACCESS_SECONDS));
        return token;
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The live session for a bearer token, or null. */
    Session session(String token) {
        if (token == null) return null;
        Session s = access.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis() / 1000) return null;
        return s;
    }

    /** Member id of the bearer token; answers 401 (SF_00004, read by the app as session expired) if none. */
    String requireMember(Request request) {
        Session s = session(request.bearer());
        if (s == null || s.memberId == null) {
            throw Reply.fail(401, "SF_00004", "a signed-in member's token is required");
        }
        return s.memberId;
    }

    /** Any live token (client or member); 401 if none. */
    Session requireAny(Request request) {
        Session s = session(request.bearer());
        if (s == null) throw Reply.fail(401, "SF_00004", "a valid token is required");
        return s;
    }
}
