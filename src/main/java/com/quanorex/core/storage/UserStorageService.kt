/*
 * Wraps a key-value StorageService with typed reads and writes for the signed-in user's session:
 * credentials, OAuth tokens for the main service and for Salesforce, the cached complete user
 * response, favourite flights, a bookings blacklist, fingerprint login data and role flags. Tokens
 * are written through storeOauth, which keeps either an encoded record under one key or the whole
 * token under a plain key, and both token reads try the encoded key before the plain one. Every
 * favourite-flight operation goes through getFlightsFromFavorites, which drops past flights and
 * writes the trimmed list back on each read. logout clears tokens, credentials, cached user data,
 * widgets and the blacklist, while fingerprint, role, memberId and app-rating keys survive it.
 */
package com.quanorex.core.storage

import app.security.credentials.CredentialEncoder
import com.google.gson.reflect.TypeToken
import com.quanorex.android.domain.common.entities.auth.EncryptedOauthToken
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.core.entities.user.LoyaltyCard
import com.quanorex.core.entities.user.PersonalInfo
import com.quanorex.core.entities.user.Residence
import com.quanorex.core.models.UserInfo
import com.quanorex.core.net.responses.GetCompleteUserResponse
import com.quanorex.core.utils.Lists
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState
import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Class to store user related data
 */
class UserStorageService @Inject constructor(private val storageService: StorageService) {

    fun isUserLogged(): Boolean {
        // True in two ways: both credential keys exist and the main token's type is PASSWORD, or
        // either Salesforce token key exists. A stored main token of another type with no
        // Salesforce token gives false.
        return (storageService.contains("urs_preference") && storageService.contains("crd_preference")
                && getOauthToken()?.type == OauthTokenType.PASSWORD)
                || storageService.contains("token_salesforce_preference")
                || storageService.contains("encrypted_token_salesforce_preference")
    }

    val userCredentials: UserCredentials?
        get() {
            val storedUser = storageService.get("urs_preference", String::class.java)
            val storedCredential = storageService.get("crd_preference", String::class.java)

            var credentials : UserCredentials? = null
            if(storedUser != null  && storedCredential != null){
                try {
                    // A null from decode makes !! throw, so any credential that fails to decode
                    // lands in the catch. Reading this property can therefore wipe the whole
                    // session through logout and return null.
                    val decoded = CredentialEncoder.decode(storedCredential)!!
                    credentials = UserCredentials(storedUser, decoded)
                } catch (e: Exception) {
                    logout()
                }
            }

            return credentials
        }

    /**
     * The credential is stored as given, and the userCredentials getter decodes it with
     * CredentialEncoder. A value that decode cannot read makes the next read log the user out.
     */
    fun setUserCredentials(user: String?, credential: String) {
        storageService.put("urs_preference", user)
        storageService.put("crd_preference", credential)
    }

    fun setSkipFingerprintRegister(skip: Boolean) {
        storageService.put("skip_fingerprint_register", skip)
    }

    /**
     * Unset gives false.
     */
    fun hasSkipFingerprintRegister(): Boolean {
        val skip = storageService.get("skip_fingerprint_register", Boolean::class.java)
        return skip ?: false
    }

    /**
     * Returns null only when the encoded record is missing or undecodable and the plain key is
     * also empty.
     */
    fun getOauthToken(): OauthToken? {
        return getSavedEncryptedOauth("encrypted_token_preference")
                ?: storageService.get("token_preference", OauthToken::class.java)
    }

    val getOauth2TokenSF: OauthToken?
        get() {
            return getSavedEncryptedOauth("encrypted_token_salesforce_preference")
                    ?: storageService.get("token_salesforce_preference", OauthToken::class.java)
        }

    private fun getSavedEncryptedOauth(pref_name: String): OauthToken? {
        val encryToken = storageService.get(pref_name, EncryptedOauthToken::class.java)
        return encryToken?.let {
            // Both fields must decode. If the refresh token decodes to null, the loop returns null
            // for the whole token, and the callers fall back to the plain key.
            val nullsToken = arrayOf(
                CredentialEncoder.decode(it.accessToken),
                CredentialEncoder.decode(it.refreshToken))
            for(i in 0 until nullsToken.size) {
                if(nullsToken[i] == null) return null
            }

            // After the loop neither entry is null, so fullToken has exactly two items: index 0 is
            // the access token and index 1 is the refresh token.
            val fullToken = nullsToken.filterNotNull()

            OauthToken(
                fullToken[0],
                fullToken[1],
                it.expirationDate,
                it.refreshExpirationDate,
                it.type)
        }
    }

    fun storeOauthToken(oauthToken: OauthToken) {
        storeOauth("encrypted_token_preference", "token_preference", oauthToken)
    }

    fun storeOauth2TokenSalesforce(oauthToken: OauthToken) {
        storeOauth("encrypted_token_salesforce_preference", "token_salesforce_preference", oauthToken)
    }

    /**
     * The encrypted record is written only when both tokens encode; otherwise the whole token goes
     * to the plain key. Reads try the encrypted key first.
     */
    private fun storeOauth(encryptedPrefName: String, prefName: String, oauthToken: OauthToken) {
        val encryptedAccessToken = CredentialEncoder.encode(oauthToken.accessToken)
        val encryptedRefreshToken = CredentialEncoder.encode(oauthToken.refreshToken)
        // On success the plain key is left in place, but reads still return this encoded record
        // first.
        if (encryptedAccessToken != null && encryptedRefreshToken != null) {
            storageService.put(encryptedPrefName, EncryptedOauthToken(
                encryptedAccessToken,
                encryptedRefreshToken,
                oauthToken.expirationDate,
                oauthToken.refreshExpirationDate,
                oauthToken.type))
        } else {
            // The old encoded record must go. Otherwise reads would keep returning it and never
            // reach the token written to the plain key.
            storageService.remove(encryptedPrefName)
            storageService.put(prefName, oauthToken)
        }
    }

    fun storeUser(getCompleteUserResponse: GetCompleteUserResponse?) {
        storageService.put("complete_user_preference", getCompleteUserResponse)
    }

    /**
     * Keeps the user data the IBPlus widget shows; clearWidgets removes it on logout.
     */
    fun storeUserDataForWidget(getCompleteUserResponse: GetCompleteUserResponse?) {
        storageService.put("WIDGET_IBPLUS", getCompleteUserResponse)
    }

    fun clearToken() {
        // Both the plain and encoded keys are cleared, so neither can be read back as a fallback.
        storageService.removeAll("token_preference", "encrypted_token_preference")
    }

    fun clearTokenSF() {
        storageService.removeAll("token_salesforce_preference", "encrypted_token_salesforce_preference")
    }

    fun isSalesforceCustomerRegistered(): Boolean {
        val isRegistered = storageService.get("SALESFORCE_REGISTERED", Boolean::class.java)
        // A missing value counts as not registered.
        return isRegistered != null && isRegistered
    }

    fun setSalesforceCustomerRegistered(registered: Boolean) {
        storageService.put("SALESFORCE_REGISTERED", registered)
    }

    fun getBlacklist(): List<String> {
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, which
        // Gson needs to rebuild the list's element type.
        val listType = object : TypeToken<List<String>>() {

        }.type

        // An absent key gives an empty list.
        return storageService.get("bookings_blacklist", listType) ?: Lists.empty()
    }

    fun addToBlacklist(locator: String) {
        // One copy of each locator is kept, in first-seen order.
        storageService.put("bookings_blacklist", (getBlacklist() + locator).distinct())
    }

    /**
     * Callers receive a mutable list that they edit and then write back under the same key.
     */
    fun getFlightsFromFavorites(): MutableList<FlightData> {
        val listType = object : TypeToken<List<FlightData>>() {

        }.type

        // Days are compared within the same year; a flight in a later year is kept and one in an
        // earlier year is dropped. If today is day 100, yesterday is day 99: a flight on day 99 gives
        // 0 and is kept, one on day 98 gives 1 and is dropped.
        val flights = Lists.filter(storageService.get<List<FlightData>>("FLIGHT_STATS_FAVORITES", listType)) { (_, _, date) ->
            // Keeps flights whose UTC day of year is not before yesterday's
            val yesterday = DateTime.now(DateTimeZone.UTC).minusDays(1)
            val flightDate = date.dateUtc
            val daysDiff = if (flightDate.year == yesterday.year) {
                yesterday.dayOfYear - flightDate.dayOfYear
            } else {
                yesterday.year - flightDate.year
            }
            daysDiff <= 0
        }

        // The trimmed list is saved on every read, so expired favourites are removed from storage
        // as a side effect of any lookup.
        storageService.putList("FLIGHT_STATS_FAVORITES", Lists.distinct(flights), FlightData::class.java)

        // The list returned is the filtered one, not the one passed to Lists.distinct for storage.
        return flights ?: Lists.empty()
    }

    fun addFlightOnFavorites(flight: FlightData?) {
        if (flight == null) return

        // This is to not have it twice
        removeFlightFromFavorites(flight)

        // The list is read again after the removal, so the flight ends up once, at the end of the
        // list, whether or not it was already a favourite.
        val flightsFromFavorites = getFlightsFromFavorites()
        flightsFromFavorites.add(flight)

        storageService.putList(
                "FLIGHT_STATS_FAVORITES",
                Lists.distinct(flightsFromFavorites),
                FlightData::class.java)
    }

    fun removeFlightFromFavorites(flight: FlightData?) {

        if (flight == null) return

        val flightsFromFavorites = getFlightsFromFavorites()

        // The match uses equals and removes only the first occurrence. The list is written back
        // even when the flight was not present.
        flightsFromFavorites.remove(flight)
        storageService.putList(
                "FLIGHT_STATS_FAVORITES",
                Lists.distinct(flightsFromFavorites),
                FlightData::class.java)
    }

    fun removeFlightFromFavorites(flightId: String) {
        val flightsFromFavorites = getFlightsFromFavorites()

        for (flightFav in flightsFromFavorites) {
            // This compares the string form of flightId, so the caller's id must match that text
            // exactly.
            if (flightId == flightFav.flightId.toString()) {
                flightsFromFavorites.remove(flightFav)
                storageService.putList(
                        "FLIGHT_STATS_FAVORITES",
                        Lists.distinct(flightsFromFavorites),
                        FlightData::class.java)
                // The loop stops right after the list is changed, so it never iterates over the
                // altered list. Only the first matching favourite is removed, and storage is
                // written only when a match is found.
                break
            }
        }
    }

    fun isFlightOnFavorites(flight: FlightData?): Boolean {
        if (flight == null) return false

        val flightsFromFavorites = getFlightsFromFavorites()
        // Because the read prunes past flights first, a favourite older than yesterday gives
        // false.
        return flightsFromFavorites.contains(flight)
    }

    private fun clearUserInfo() {
        // Only the main token is cleared here; Salesforce tokens, fingerprint keys and the widget
        // data are left for other calls.
        storageService.removeAll(
            "token_preference",
            "encrypted_token_preference",
            "urs_preference",
            "crd_preference",
            "complete_user_preference",
            "PARTNERS",
            "USER_PARTNER_PREF_NAME")
    }

    fun getUserInfo(): UserInfo? {
        val getCompleteUserResponse = storageService.get("complete_user_preference", GetCompleteUserResponse::class.java)

        // Null when no complete user response is cached.
        return getCompleteUserResponse?.let { UserInfo(it) }
    }

    val completeUserResponse: GetCompleteUserResponse?
        get() = storageService.get("complete_user_preference", GetCompleteUserResponse::class.java)

    fun getUserAviosAmount(): Int {
        val userInfo = storageService.get("complete_user_preference", GetCompleteUserResponse::class.java)
        // Gives 0 when the response, its points or their totals are missing.
        return userInfo?.points?.totals?.balance ?: 0
    }

    fun getUserLoyaltyCard(): LoyaltyCard? {
        val userInfo = storageService.get("complete_user_preference", GetCompleteUserResponse::class.java)
        return userInfo?.loyaltyCard
    }

    fun getPartners(): List<PartnerDomainModel>? {
        val getCompleteUserResponse = completeUserResponse
        // Never returns null in practice: with no cached response or no partners it gives an empty
        // list.
        return getCompleteUserResponse?.partners ?: emptyList()
    }

    fun areUserCredentialsPresent(): Boolean {
        return storageService.contains("urs_preference") && storageService.contains("crd_preference")
    }

    fun areUserSFTokenPresent(): Boolean {
        return storageService.contains("token_salesforce_preference")
                || storageService.contains("encrypted_token_salesforce_preference")
    }

    /**
     * clearToken repeats keys that clearUserInfo already removes. Nothing here touches memberId,
     * ROLE_IBERIA, the fingerprint keys, skip_fingerprint_register or apprating_shown.
     */
    fun logout() {
        clearUserInfo()
        clearToken()
        clearTokenSF()
        clearWidgets()
        clearBlacklist()
        // The SDK work runs in the callback passed to requestSdk, where the freqFlyer profile
        // attribute is cleared.
        SFMCSdk.requestSdk {
            it.identity.clearProfileAttribute("freqFlyer")
        }
    }

    private fun clearWidgets() {
        storageService.removeAll(
                "WIDGET_UPCOMING_FLIGHTS",
                "WIDGET_IBPLUS")
    }

    private fun clearBlacklist() {
        storageService.removeAll("bookings_blacklist")
    }

    fun setAppRatingShown() {
        storageService.put("apprating_shown", true)
    }

    fun isAppRatingShown(): Boolean {
        // Both a missing key and a stored null give false.
        if (storageService.contains("apprating_shown")) {
            val span = storageService.get("apprating_shown", Boolean::class.java)
            return span ?: false
        } else {
            return false
        }
    }

    fun isFingerprintRegistered(): Boolean {
        // All three keys are needed. After unregisterFingerprint, this is false while getUserId
        // still returns the stored user.
        return (storageService.contains("PREF_USER")
                && storageService.contains("PREF_ENCRYPTED_PASS")
                && storageService.contains("PREF_ENCRYPTED_PASS_IV"))
    }

    fun getUserId(): String? {
        return storageService.get("PREF_USER", String::class.java)
    }

    fun setUserId(userId: String?) {
        storageService.put("PREF_USER", userId)
    }

    fun getEncryptedUserPassword(): String? {
        return storageService.get("PREF_ENCRYPTED_PASS", String::class.java)
    }

    fun getEncryptedPassIV(): String? {
        return storageService.get("PREF_ENCRYPTED_PASS_IV", String::class.java)
    }

    fun storeUserFingerprintCredentials(user: String?, encryptedPassword: String, IV: String) {
        storageService.put("PREF_USER", user)
        storageService.put("PREF_ENCRYPTED_PASS", encryptedPassword)
        storageService.put("PREF_ENCRYPTED_PASS_IV", IV)
    }

    fun unregisterFingerprint() {
        storageService.remove("PREF_ENCRYPTED_PASS")
        storageService.remove("PREF_ENCRYPTED_PASS_IV")
    }

    var memberId: String
        // Returns "" rather than null when nothing is stored.
        get() = storageService.get("memberId", String::class.java) ?: ""
        set(value) {
            storageService.put("memberId", value)
        }

    fun getRoleIberia(): String? {
        // Gives "" rather than null when unset, so the role checks below are false instead of
        // failing.
        return storageService.get("ROLE_IBERIA", String::class.java) ?: ""
    }

    fun isIBPlus(): Boolean {
        return getRoleIberia() == "ROLE_IBERIA_PLUS"
    }

    fun isIBZero(): Boolean {
        return getRoleIberia() == "ROLE_IBERIA_ZERO"
    }

    fun setRoleIberia(role: String?) {
        storageService.put("ROLE_IBERIA", role)
    }

    /**
     * Exactly one branch is chosen. If the chosen lambda is null, nothing runs and no other branch
     * is tried.
     */
    fun callWhenPlusZeroDefault(funPlus: (() -> Unit)?, funZero: (() -> Unit)?, funDefault: (() -> Unit)?) {
        val roleIberia = getRoleIberia()
        if(roleIberia == "ROLE_IBERIA_PLUS"){
            funPlus?.invoke()
        } else if(roleIberia == "ROLE_IBERIA_ZERO"){
            funZero?.invoke()
        } else {
            funDefault?.invoke()
        }
    }

    fun getCustomerContactPhones(): CustomerContactPhonesResponse? {
        return storageService.get("customerContactPhones", CustomerContactPhonesResponse::class.java)
    }

    fun updateContactDetail(contactDetail : AddressInfoPresenterState){
        // Only name, surname1, birth date, gender, document and children's birthdays come from the stored
        // info. Nationality and contact fields come from the form, and other PersonalInfo fields
        // are not passed.
        val userInfo = completeUserResponse
        val oldPersonalInfo = userInfo?.personalInfo

        // The contact fields and nationality come from the form. The stored user response is used
        // only for the identity fields copied below.
        val email = contactDetail.mail
        val phone = contactDetail.phoneNumber
        val prefix = contactDetail.prefix
        val nationality = contactDetail.country
        // The arguments are positional. The form's country fills both nationality and a Residence
        // field, and the phone number goes into both contactPhone and the residence.
        val residence = Residence(
            contactDetail.street,
            contactDetail.streetNumber,
            null,
            contactDetail.floorDoor,
            contactDetail.zipCode,
            null,
            null,
            contactDetail.province,
            contactDetail.country,
            contactDetail.phoneNumber,
            null
        )

        val newPersonalInfo = PersonalInfo(
            name = oldPersonalInfo?.name,
            surname1 = oldPersonalInfo?.surname1,
            birthDate = oldPersonalInfo?.birthDate,
            gender = oldPersonalInfo?.gender,
            nationality = nationality,
            contactEmail = email,
            contactPhone = phone,
            contactPrefix = prefix,
            residence = residence,
            documentType = oldPersonalInfo?.documentType,
            documentId = oldPersonalInfo?.documentId,
            childrensBirthday = oldPersonalInfo?.childrensBirthday
        )

        // The stored response is read a second time, and that copy is changed and saved. When
        // nothing is stored, the personalInfo assignment is skipped and storeUser receives null.
        val newUserInfo = completeUserResponse
        newUserInfo?.personalInfo = newPersonalInfo
        storeUser(newUserInfo)
    }

    fun updatePersonalData(getPersonalData : PersonalInfoPresenterState) {
        val userInfo = completeUserResponse
        val oldPersonalInfo = userInfo?.personalInfo
        // Contact fields, nationality and residence are carried over from the stored info. The
        // form supplies only the identity fields.
        val email = oldPersonalInfo?.contactEmail
        val phone = oldPersonalInfo?.contactPhone
        val prefix = oldPersonalInfo?.contactPrefix
        val nationality = oldPersonalInfo?.nationality
        val residence = oldPersonalInfo?.residence

        val name = getPersonalData.name
        val lastname = getPersonalData.lastname
        val birthDateText = getPersonalData.birthDate
        // A blank birth date, or the literal text "null", gives no date.
        val birthDate = if(birthDateText.isNullOrBlank() ||
                           birthDateText.toString() == "null") {
            null
        } else {
            // Joda's LocalDate parses ISO text. For example, "1990-05-17" gives 17 May 1990, and
            // text it cannot parse throws IllegalArgumentException.
            birthDateText.let{ dateString ->
                LocalDate(dateString)
            }
        }
        val gender = getPersonalData.gender.forRequest()
        // A null list gives an empty one, and null entries are dropped, so [null, 2015-03-01]
        // becomes [2015-03-01].
        val childrensBirthday = getPersonalData.childBirthdays?.filterNotNull() ?: emptyList()
        val documentNumber = getPersonalData.documentNumber
        val documentType = getPersonalData.typeDocument

        val newPersonalInfo = PersonalInfo(
            name = name,
            surname1 = lastname,
            birthDate = birthDate,
            gender = gender,
            nationality = nationality,
            contactEmail = email,
            contactPhone = phone,
            contactPrefix = prefix,
            residence = residence,
            documentType = documentType,
            documentId = documentNumber,
            childrensBirthday = childrensBirthday
        )

        // As in updateContactDetail, this fresh read is the copy that is changed and stored, and
        // nothing is stored back when no response is cached.
        val newUserInfo = completeUserResponse
        newUserInfo?.personalInfo = newPersonalInfo
        storeUser(newUserInfo)
    }

    fun getCurrencyPreference(): String {
       // Gives "" when no currency has been chosen.
       return storageService.get("SELECTED_CURRENCY_KEY", String::class.java) ?: ""
    }
}
