/*
 * Part of the stand-in for the airline's servers (runs and tests only): member info as
 * LoadMemberInfoUseCase / UpdateMemberInfoUseCase read it.
 *  - MembersServiceV2, key "prlm-mbm-rs-v2" (api/prlm-mbm/rs/v2/): members/{id}?market=, members/contact_details,
 *    members/personal_data (MemberServiceV2); PUT members/personal_data keeps the form's data for the run (the app
 *    sends the given name as firstSurname and the surnames as lastName; an empty name or surname is refused; its
 *    identity document is kept as members.json identifierDocument {type, number})
 *    POST members (enrolment): a new loyalty member from the form (name, e-mail, password, residence, language), kept
 *    for the run so that she can sign in with her e-mail and password; a taken e-mail is refused (PRLM_MBM_9001);
 *    POST members/delete {reason}: the token's member is removed for the run (she can no longer sign in);
 *    PUT members/{id} (UpdaterRequest): the e-mail a member links after a social sign-in, kept for the run
 *  - AglService, key "agl-members-v2" (api/agl/v2/members/): {id}/programmes/{p}/schemes/{s}/progress-trackers
 * Every answer is for the member of the bearer token; another member's id is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Serves member endpoints from the JSON member records of DataSet: register binds each method and
 * path to a handler, and every handler except enrolment first calls ownMember, which gets the
 * member id from Tokens and refuses with 403 when a memberId in the path differs from it. Read
 * handlers build Gson response objects field by field from the stored member JsonObject, and
 * progressTrackers answers only the BASIC scheme, refusing any other with 404. Writes change the
 * shared JsonObjects in place: enrolment and deletion lock data.members, while the personal-data
 * and e-mail updates lock the member object itself. Card numbers of enrolled members come from an
 * AtomicInteger that starts at 60000000 and is incremented before use, so the first is 60000001,
 * with id 00000060000001.
 */
final class MemberRoutes {

    private final DataSet data;
    private final Tokens tokens;
    /** Card numbers of members who register in the app. */
    private final java.util.concurrent.atomic.AtomicInteger nextCard = new java.util.concurrent.atomic.AtomicInteger(60000000);

    MemberRoutes(DataSet data, Tokens tokens) {
        this.data = data;
        this.tokens = tokens;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/prlm-mbm/rs/v2/members", this::enrolment)
                .route("POST", "/api/prlm-mbm/rs/v2/members/delete", this::deleteAccount)
                .route("GET", "/api/prlm-mbm/rs/v2/members/contact_details", this::contactDetails)
                .route("GET", "/api/prlm-mbm/rs/v2/members/personal_data", this::personalData)
                .route("PUT", "/api/prlm-mbm/rs/v2/members/personal_data", this::updatePersonalData)
                .route("PUT", "/api/prlm-mbm/rs/v2/members/{memberId}", this::updateMember)
                .route("GET", "/api/prlm-mbm/rs/v2/members/{memberId}", this::member)
                .route("GET", "/api/agl/v2/members/{memberId}/programmes/{programme}/schemes/{scheme}/progress-trackers",
                        this::progressTrackers);
    }

    private JsonObject ownMember(Request request, String askedId) {
        String memberId = tokens.requireMember(request);
        if (askedId != null && !askedId.equals(memberId)) {
            throw Reply.fail(403, "PRLM_MBM_403", "token does not belong to member " + askedId);
        }
        return data.member(memberId);
    }

    /** EnrollmentRequestV2 -> EnrollmentResponseV2 {success, member:{nameOnCard, memberIdentifier}}. */
    private Reply enrolment(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject person = body.has("person") && body.get("person").isJsonObject() ? body.getAsJsonObject("person") : new JsonObject();
        JsonObject name = person.has("personName") && person.get("personName").isJsonObject() ? person.getAsJsonObject("personName") : new JsonObject();
        JsonObject security = body.has("securityProfile") && body.get("securityProfile").isJsonObject()
                ? body.getAsJsonObject("securityProfile") : new JsonObject();
        String email = DataSet.str(person, "email");
        String password = DataSet.str(security, "password");
        String firstName = DataSet.str(name, "firstName");
        String familyName = DataSet.str(name, "familyName");
        if (email == null || password == null || firstName == null || familyName == null) {
            throw Reply.fail(400, "PRLM_MBM_400", "name, surname, e-mail and password are required");
        }
        synchronized (data.members) {
            if (data.memberByLogin(email) != null) throw Reply.fail(400, "PRLM_MBM_9001", "e-mail already registered");
            String card = String.valueOf(nextCard.incrementAndGet());
            JsonObject m = new JsonObject();
            m.addProperty("id", "000000" + card);
            m.addProperty("cardNumber", card);
            m.addProperty("email", email);
            m.addProperty("password", password);
            m.addProperty("role", "ROLE_IBERIA_PLUS");
            m.addProperty("loginStatus", "ACTIVE");
            m.addProperty("firstName", firstName);
            m.addProperty("familyName", familyName);
            m.addProperty("secondFamilyName", DataSet.str(name, "secondFamilyName"));
            String country = DataSet.str(person, "countryOfResidence");
            String language = DataSet.str(person, "prefLanguage");
            m.addProperty("countryOfResidence", country);
            m.addProperty("languagePreference", language);
            m.addProperty("locale", language + "_" + country);
            m.add("phone", new JsonObject());
            m.add("address", new JsonObject());
            m.addProperty("tier", "CLASICA");
            m.addProperty("enrolmentDate", java.time.LocalDate.now().toString());
            m.addProperty("avios", 0);
            m.addProperty("aviosLoan", 0);
            m.addProperty("tierPoints", 0);
            m.addProperty("flightsThisYear", 0);
            m.add("partners", new JsonArray());
            data.members.add(m);
            JsonObject member = new JsonObject();
            member.addProperty("nameOnCard", (firstName + " " + familyName).toUpperCase());
            member.addProperty("memberIdentifier", "000000" + card);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "true");
            answer.add("member", member);
            return Reply.ok(answer);
        }
    }

    /** DeleteAccountRequestDTO {reason}: the token's member leaves the programme. */
    private Reply deleteAccount(Request request) {
        JsonObject m = ownMember(request, null);
        synchronized (data.members) {
            data.members.remove(m);
        }
        return Reply.status(204, null);
    }

    /** MembersResponseDTO. */
    private Reply member(Request request) {
        JsonObject m = ownMember(request, request.var("memberId"));
        JsonObject name = new JsonObject();
        name.addProperty("title", DataSet.str(m, "title"));
        name.addProperty("firstName", DataSet.str(m, "firstName"));
        name.addProperty("familyName", DataSet.str(m, "familyName"));
        name.addProperty("secondFamilyName", DataSet.str(m, "secondFamilyName"));

        JsonObject email = new JsonObject();
        email.addProperty("email", DataSet.str(m, "email"));
        email.addProperty("isValid", true);

        JsonObject phone = m.getAsJsonObject("phone");
        JsonArray telecom = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("deviceType", "PHONE");
        t.addProperty("type", "PERSONAL");
        t.addProperty("preferenceIndicator", true);
        t.addProperty("number", DataSet.str(phone, "number"));
        t.addProperty("countryDiallingCode", DataSet.str(phone, "prefix"));
        // A member who registered in the app has given no phone yet.
        if (DataSet.str(phone, "number") != null) telecom.add(t);

        JsonObject address = m.getAsJsonObject("address");
        JsonArray postal = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("preferenceIndicator", true);
        p.addProperty("type", "Home");
        p.addProperty("city", DataSet.str(address, "city"));
        p.addProperty("postCode", DataSet.str(address, "postCode"));
        p.addProperty("country", DataSet.str(address, "country"));
        p.addProperty("state", DataSet.str(address, "province"));
        JsonArray lines = new JsonArray();
        lines.add(DataSet.str(address, "street"));
        lines.add(DataSet.str(address, "streetNumber"));
        p.add("addressLines", lines);
        postal.add(p);

        JsonObject person = new JsonObject();
        person.add("personName", name);
        person.addProperty("dateOfBirth", DataSet.str(m, "dateOfBirth"));
        person.addProperty("gender", DataSet.str(m, "gender"));
        person.addProperty("locale", DataSet.str(m, "locale"));
        person.addProperty("nationality", DataSet.str(m, "nationality"));
        person.addProperty("countryOfResidence", DataSet.str(m, "countryOfResidence"));
        person.add("postalAddresses", postal);
        person.add("telecomAddresses", telecom);
        person.add("emailAddress", email);
        person.add("registeredIdentifiers", new JsonArray());

        JsonArray schemes = new JsonArray();
        // The app takes the card level from the first scheme that is not the singular one.
        schemes.add(scheme("IBP", DataSet.str(m, "cardNumber"), DataSet.str(m, "tier"), m));
        schemes.add(scheme("BASIC", DataSet.str(m, "cardNumber"), null, m));

        JsonObject status = new JsonObject();
        status.addProperty("code", "ACTIVE");
        JsonObject terms = new JsonObject();
        terms.addProperty("version", "1");
        terms.addProperty("acceptedDate", DataSet.str(m, "enrolmentDate"));
        JsonObject other = new JsonObject();
        other.addProperty("isRedemptionEnabled", true);
        other.addProperty("isLoanEnabled", true);
        other.addProperty("isEmailValidated", true);

        JsonObject details = new JsonObject();
        details.addProperty("enrolmentDate", DataSet.str(m, "enrolmentDate"));
        details.add("termsAndConditions", terms);
        details.addProperty("identifier", DataSet.str(m, "id"));
        details.add("person", person);
        details.addProperty("enrolmentChannel", "APP");
        details.add("status", status);
        details.addProperty("languagePreference", DataSet.str(m, "languagePreference"));
        details.addProperty("profileStatus", "COMPLETE");
        details.add("otherStatuses", other);
        details.add("schemes", schemes);

        JsonArray accounts = new JsonArray();
        JsonObject reward = new JsonObject();
        reward.addProperty("type", "TOTAL_REWARD");
        reward.addProperty("status", "ACTIVE");
        reward.add("balance", amount(m.get("avios").getAsLong()));
        accounts.add(reward);
        long loan = m.has("aviosLoan") ? m.get("aviosLoan").getAsLong() : 0;
        if (loan > 0) {
            JsonObject loanAccount = new JsonObject();
            loanAccount.addProperty("type", "LOAN");
            loanAccount.addProperty("status", "ACTIVE");
            loanAccount.add("outstandingLoan", amount(loan));
            accounts.add(loanAccount);
        }

        JsonArray partners = new JsonArray();
        if (m.has("partners")) {
            for (JsonElement id : m.getAsJsonArray("partners")) {
                JsonObject partner = new JsonObject();
                partner.addProperty("partnerIdentifier", id.getAsString());
                // The partner's name, type and the product that gives the member its discount, from the partners' list.
                JsonObject known = data.config.getAsJsonObject("partners").getAsJsonObject(id.getAsString());
                if (known != null) for (String key : known.keySet()) partner.add(key, known.get(key));
                partners.add(partner);
            }
        }

        JsonObject body = new JsonObject();
        body.add("memberPersonalDetails", details);
        body.add("accounts", accounts);
        body.add("partners", partners);
        return Reply.ok(body);
    }

    private static JsonObject scheme(String schemeId, String card, String level, JsonObject m) {
        JsonObject recognition = new JsonObject();
        recognition.addProperty("recognitionLevelIdentifier", level);
        recognition.addProperty("joinDate", DataSet.str(m, "enrolmentDate"));
        JsonObject s = new JsonObject();
        s.addProperty("schemeIdentifier", schemeId);
        s.add("recognitionLevel", recognition);
        return s;
    }

    private static JsonObject amount(long value) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.valueOf(value));
        o.addProperty("currency", "AVIOS");
        return o;
    }

    /** GetPersonalDataIBPResponse of the token's member. */
    private Reply personalData(Request request) {
        JsonObject m = ownMember(request, null);
        JsonObject body = new JsonObject();
        body.addProperty("name", DataSet.str(m, "firstName"));
        body.addProperty("firstSurname", DataSet.str(m, "familyName"));
        body.addProperty("secondSurname", DataSet.str(m, "secondFamilyName"));
        body.addProperty("birthdate", DataSet.str(m, "dateOfBirth"));
        body.addProperty("gender", DataSet.str(m, "gender"));
        JsonArray documents = new JsonArray();
        if (m.has("identifierDocument")) documents.add(m.get("identifierDocument").deepCopy());
        body.add("identifierDocument", documents);
        body.add("childs", new JsonArray());
        return Reply.ok(body);
    }

    /** UpdatePersonalDataIBPRequest: name, surnames, birth date, gender and identity document of the token's member. */
    private Reply updatePersonalData(Request request) throws IOException {
        JsonObject m = ownMember(request, null);
        JsonObject body = request.json();
        String name = DataSet.str(body, "firstSurname");
        String surnames = DataSet.str(body, "lastName");
        if (name == null || name.isBlank() || surnames == null || surnames.isBlank()) {
            throw Reply.fail(400, "PRLM_MBM_400", "name and surname are required");
        }
        synchronized (m) {
            m.addProperty("firstName", name.trim());
            m.addProperty("familyName", surnames.trim());
            m.add("secondFamilyName", JsonNull.INSTANCE);
            if (DataSet.str(body, "birthdate") != null) m.addProperty("dateOfBirth", DataSet.str(body, "birthdate"));
            if (DataSet.str(body, "gender") != null) m.addProperty("gender", DataSet.str(body, "gender"));
            JsonArray documents = body.has("identifierDocument") && body.get("identifierDocument").isJsonArray()
                    ? body.getAsJsonArray("identifierDocument") : new JsonArray();
            if (documents.size() > 0) m.add("identifierDocument", documents.get(0).deepCopy());
        }
        return Reply.status(204, null);
    }

    /** UpdaterRequest {person:{email:{email}}, ...}: the member's e-mail is kept; one without "@" is refused. */
    private Reply updateMember(Request request) throws IOException {
        JsonObject m = ownMember(request, request.var("memberId"));
        JsonObject person = request.json().getAsJsonObject("person");
        String email = DataSet.str(person == null ? null : person.getAsJsonObject("email"), "email");
        if (email == null || !email.contains("@")) throw Reply.fail(400, "PRLM_MBM_400", "an e-mail is required");
        synchronized (m) {
            m.addProperty("email", email.trim());
        }
        return Reply.status(204, null);
    }

    /** ContactDetailsDTO of the token's member. */
    private Reply contactDetails(Request request) {
        JsonObject m = ownMember(request, null);
        JsonObject a = m.getAsJsonObject("address");
        JsonObject body = new JsonObject();
        body.addProperty("city", DataSet.str(a, "city"));
        body.addProperty("countryCode", DataSet.str(a, "country"));
        body.addProperty("email", DataSet.str(m, "email"));
        body.addProperty("postalCode", DataSet.str(a, "postCode"));
        body.addProperty("province", DataSet.str(a, "province"));
        JsonObject address = new JsonObject();
        address.addProperty("street", DataSet.str(a, "street"));
        address.addProperty("streetNumber", DataSet.str(a, "streetNumber"));
        address.addProperty("apartment", DataSet.str(a, "apartment"));
        body.add("address", address);
        body.add("phone", m.getAsJsonObject("phone").deepCopy());
        return Reply.ok(body);
    }

    /** ProgressTrackersResponseDTO: 1000 total points, 2000 current tier points, 3000 flights. */
    private Reply progressTrackers(Request request) {
        JsonObject m = ownMember(request, request.var("memberId"));
        if (!"BASIC".equals(request.var("scheme"))) {
            throw Reply.fail(404, "AGL_404", "member has no scheme " + request.var("scheme"));
        }
        JsonObject tiers = data.config.getAsJsonObject("tierThresholds");
        String next = DataSet.str(data.config.getAsJsonObject("nextTier"), DataSet.str(m, "tier"));
        String threshold = next == null ? null : DataSet.str(tiers, next);
        int year = java.time.LocalDate.now().getYear();
        JsonArray trackers = new JsonArray();
        trackers.add(tracker("1000", "TOTAL_POINTS", m.get("tierPoints").getAsString(), threshold, next, year));
        trackers.add(tracker("2000", "CURRENT_POINTS", m.get("tierPoints").getAsString(), threshold, next, year));
        trackers.add(tracker("3000", "CURRENT_FLIGHTS", m.get("flightsThisYear").getAsString(), null, null, year));
        JsonObject body = new JsonObject();
        body.addProperty("totalRecords", trackers.size());
        body.add("progressTrackers", trackers);
        body.add("links", new JsonArray());
        return Reply.ok(body);
    }

    private static JsonObject tracker(String id, String name, String current, String threshold, String next, int year) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("identifier", id);
        JsonObject attributes = new JsonObject();
        attributes.add("trackerStart", value("0", null));
        attributes.add("trackerEnd", value(threshold, next));
        JsonArray currentList = new JsonArray();
        currentList.add(value(current, null));
        attributes.add("trackerCurrent", currentList);
        JsonArray thresholds = new JsonArray();
        if (threshold != null) thresholds.add(value(threshold, next));
        attributes.add("trackerThreshold", thresholds);
        JsonObject t = new JsonObject();
        t.add("progressTrackerIdentier", identifier);
        t.addProperty("name", name);
        t.addProperty("qualificationStartDate", year + "-01-01");
        t.addProperty("qualificationEndDate", year + "-12-31");
        t.add("trackerAttributes", attributes);
        return t;
    }

    private static JsonObject value(String value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }
}
