/*
 * Part of the stand-in for the airline's servers (runs and tests only): start chain and sign-in.
 *  - endpoints list / forced update (EndpointsService, key "api": api/ + api/endpoints/{buildNumber})
 *  - OAuth token (OauthService, oauthBaseUrl …/openid-connect/ + token, logout)
 *  - login (OauthWithSFService, key "lgm-ul-rs": api/lgm-ul/rs/v1/ + login)
 *  - the Google / Facebook sign-in page (Environment.authGoogle, authFacebook: services/auth/sso/{network}/),
 *    which redirects to the app with the member's tokens in the URL's fragment
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class StartRoutes {

    static final String OIDC = "/api/auth/realms/commercial_platform/protocol/openid-connect/";

    /** Where the social sign-in page sends the browser back to: the app (RedirectLoginActivity's intent filter). */
    static final String SSO_RETURN = "com.quanorex.android://sso/return";

    private final DataSet data;
    private final Tokens tokens;

    StartRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/api/endpoints/{buildNumber}", this::endpoints)
                .route("POST", OIDC + "token", this::token)
                .route("POST", OIDC + "logout", this::logout)
                .route("POST", "/api/lgm-ul/rs/v1/login", this::login)
                .route("GET", "/services/auth/sso/{network}", this::ssoPage)
                .route("POST", "/services/auth/sso/{network}", this::ssoSignIn);
    }

    /** EndpointResponse / GetEndpointsResponse: requiredUpdate computed from the build number. */
    private Reply endpoints(Request request) {
        long build;
        try {
            build = Long.parseLong(request.var("buildNumber"));
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "STANDIN_400", "build number is not a number: " + request.var("buildNumber"));
        }
        long minimum = data.config.get("minimumBuild").getAsLong();
        JsonObject body = new JsonObject();
        body.addProperty("requiredUpdate", build < minimum);
        body.addProperty("expiryDate", DataSet.str(data.config, "expiryDate"));
        JsonArray endpoints = new JsonArray();
        String host = request.ownBaseUrl();
        for (JsonElement element : data.config.getAsJsonArray("endpoints")) {
            JsonObject e = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("key", DataSet.str(e, "key"));
            out.addProperty("host", host);
            out.addProperty("basePath", DataSet.str(e, "basePath"));
            endpoints.add(out);
        }
        body.add("endpoints", endpoints);
        return Reply.ok(body);
    }

    /** OauthTokenResponseDTO; refusals carry {"errors":[{"code":"LGM_UL_0001"}]}. */
    private Reply token(Request request) throws IOException {
        Map<String, String> form = request.form();
        String grant = form.getOrDefault("grant_type", "");
        switch (grant) {
            case "client_credentials": {
                // The client secret is not checked (it is hidden in the app); only its presence.
                String auth = request.header("Authorization");
                if (auth == null || !auth.startsWith("Basic ") || auth.length() <= 6) {
                    throw Reply.fail(401, "LGM_UL_0009", "client credentials missing");
                }
                return Reply.ok(tokenBody(tokens.issueClient(), null));
            }
            case "password": {
                JsonObject member = checkPassword(form.get("username"), form.get("password"));
                return Reply.ok(tokenBody(tokens.issueMember(member), DataSet.str(member, "id")));
            }
            case "refresh_token": {
                String memberId = tokens.useRefresh(form.get("refresh_token"));
                JsonObject member = memberId == null ? null : data.member(memberId);
                if (member == null) throw Reply.fail(401, "SF_00004", "refresh token unknown or used");
                return Reply.ok(tokenBody(tokens.issueMember(member), memberId));
            }
            default:
                throw Reply.fail(400, "STANDIN_400", "grant_type not served: " + grant);
        }
    }

    private Reply logout(Request request) throws IOException {
        tokens.useRefresh(request.form().get("refresh_token"));
        return Reply.status(204, null);
    }

    /**
     * OauthTokensWithSFResponseDTO {ibisToken, salesforceToken}; needs a client token as bearer. A member signed in
     * on the social sign-in page logs in with no password and that page's token as X-Salesforce-Token.
     */
    private Reply login(Request request) throws IOException {
        tokens.requireAny(request);
        JsonObject body = request.json();
        String password = DataSet.str(body, "password");
        Tokens.Session social = tokens.session(request.header("X-Salesforce-Token"));
        JsonObject member = (password == null || password.isEmpty()) && social != null && social.memberId != null
                ? data.member(social.memberId) : checkPassword(DataSet.str(body, "login"), password);
        if (member == null) throw Reply.fail(401, "LGM_UL_0001", "invalid credentials");
        String memberId = DataSet.str(member, "id");
        JsonObject answer = new JsonObject();
        answer.add("ibisToken", newToken(tokens.issueMember(member), tokens.issueRefresh(memberId)));
        answer.add("salesforceToken", newToken(tokens.issueSalesforce(memberId), null));
        return Reply.ok(answer);
    }

    /** The sign-in page the app opens in a browser tab: the member's e-mail and password. */
    private Reply ssoPage(Request request) {
        return Reply.page("<!DOCTYPE html><html><head><title>Sign in with " + network(request) + "</title></head><body>"
                + "<form method=\"post\"><input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** Signs the member in and sends the browser back to the app with her tokens, as RedirectLoginPresenter.setTokens reads them (state 3: signed in). */
    private Reply ssoSignIn(Request request) throws IOException {
        network(request);
        Map<String, String> form = request.form();
        String memberId = DataSet.str(checkPassword(form.get("email"), form.get("password")), "id");
        return Reply.redirect(SSO_RETURN + "#access_token=" + tokens.issueSalesforce(memberId).replace("!", "%21")
                + "&refresh_token=" + tokens.issueRefresh(memberId) + "&state=3");
    }

    private static String network(Request request) {
        String network = request.var("network");
        if (!"google".equals(network) && !"facebook".equals(network)) {
            throw Reply.fail(404, "STANDIN_404", "no sign-in page for " + network);
        }
        return network;
    }

    private JsonObject checkPassword(String login, String password) {
        JsonObject member = data.memberByLogin(login);
        if (member == null || password == null || !password.equals(DataSet.str(member, "password"))) {
            throw Reply.fail(401, "LGM_UL_0001", "invalid credentials");
        }
        if ("BLOCKED".equals(DataSet.str(member, "loginStatus"))) {
            throw Reply.fail(401, "LGM_UL_0004", "invalid_grant_BP");
        }
        return member;
    }

    private JsonObject tokenBody(String accessToken, String memberId) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("expires_in", Tokens.ACCESS_SECONDS);
        o.addProperty("refresh_token", memberId == null ? "" : tokens.issueRefresh(memberId));
        o.addProperty("refresh_expires_in", memberId == null ? 0 : Tokens.REFRESH_SECONDS);
        o.addProperty("token_type", "Bearer");
        return o;
    }

    private static JsonObject newToken(String accessToken, String refreshToken) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", accessToken);
        o.addProperty("accessTokenExpiration", Tokens.ACCESS_SECONDS);
        if (refreshToken != null) {
            o.addProperty("refreshToken", refreshToken);
            o.addProperty("refreshTokenExpiration", Tokens.REFRESH_SECONDS);
        }
        return o;
    }
}
