/*
 * Turns incoming deep links and local-notification bundles into a map of navigation extras, and
 * turns that map into an Android Bundle. handleDynamicLinkAndReturnMap normalises the Uri, picks
 * one DeeplinkType by testing ordered rules in which the first match wins, and hands off to
 * getExtrasBasedOnDeepLinkType. That method adds the promo fields and then calls one MutableMap
 * extension that fills the keys for that type. Every parameter read goes through
 * retrieveParameter, which also tries lower- and upper-case key variants. getExtrasFromMap is the
 * last step, copying the map into a Bundle by value type.
 */
package com.android.core.utils

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.common.common.utils.jwtBodyToJsonObject
import java.io.Serializable
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DynamicLinkUtils {
    /**
     * Returns an empty map when the bundle has no "tag" or the tag lacks "FREE-"; otherwise it
     * fills the map for the check-in flow on the My Trips screen.
     */
    fun handleLocalNotification(bundle: Bundle): Map<String, Any?> {
        val intentExtrasMap = mutableMapOf<String, Any?>()
        val tag = bundle.getString("tag")
        if (tag != null) {
            when {
                // A tag such as "FREE-SURNAME-LOCATOR" splits into ["FREE",
                // "SURNAME", "LOCATOR"]. It needs at least three parts, or the index reads below
                // throw.
                tag.contains("FREE-") -> {
                    // Split like Java's String.split: trailing empty parts are dropped
                    val arrayTag = tag.split("-".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()

                    intentExtrasMap["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
                    intentExtrasMap.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)

                    intentExtrasMap["flow"] = "CHECKIN"
                    // Reads by position, so only the second and third parts are used: "FREE-A-B-C"
                    // gives surname "A" and locator "B", and "C" is ignored.
                    intentExtrasMap["surname"] = arrayTag[1]
                    intentExtrasMap["locator"] = arrayTag[2]
                    intentExtrasMap["launch"] = true
                }
            }
        }

        return intentExtrasMap
    }

    /**
     * Callers get an empty map when the link is null or matches no rule; isLogged only matters for
     * the custom-scheme profile and household-account branches.
     */
    fun handleDynamicLinkAndReturnMap(
        originalDeepLink: Uri?,
        isLogged: Boolean? = false
    ): Map<String, Any?> {
        val newExtras = mutableMapOf<String, Any?>()
        if (originalDeepLink == null) return emptyMap()
        val deepLink = if (originalDeepLink.toString().contains('#')) {
            Uri.parse(originalDeepLink.toString().replace("/#", ""))
        } else {
            originalDeepLink
        }

        // Rules are tested top to bottom and the first match wins: a link with a "profile" segment
        // and TRIP_TYPE=3 is PROFILE, not MULTI_PATH. Path rules test the normalised link, while
        // most substring rules test the original string.
        val deeplinkType = when {
            deepLink.containsInPath("flight-search") ->
                DeeplinkType.SEARCH_FLIGHT_OPTIONAL

            deepLink.containsInPath("profile") -> DeeplinkType.PROFILE
            deepLink.containsInPath("mi-iberia") -> DeeplinkType.MI_IBERIA
            // Compares the whole path for equality against each configured entry, unlike
            // containsInPath, which matches one segment.
            Constants.DynamicLinks.MI_IBERIA.any { it == deepLink.path } -> DeeplinkType.MI_IBERIA
            // Goes through retrieveParameter, so "TRIP_TYPE", "trip_type" and the upper-case form
            // all count when their value is exactly "3".
            deepLink.compareParameter(
                "TRIP_TYPE",
                "3"
            ) -> DeeplinkType.MULTI_PATH

            deepLink.containsInPath("iberia-app") -> DeeplinkType.APP_LINK
            // A case-insensitive substring test on the full link, so "begin_city_01" anywhere in
            // it, including the host, selects SEARCH_FLIGHT.
            originalDeepLink.toString()
                .contains("BEGIN_CITY_01", ignoreCase = true) ->
                DeeplinkType.SEARCH_FLIGHT

            Constants.DynamicLinks.CHECKIN_ONLINE.any {
                originalDeepLink.toString().contains(it)
            } -> DeeplinkType.CHECKIN_ONLINE

            Constants.DynamicLinks.MMB.any { originalDeepLink.toString().contains(it) } ->
                DeeplinkType.MMB

            Constants.DynamicLinks.FLIGHT_STATUS.any {
                originalDeepLink.toString().contains(it)
            } -> DeeplinkType.FLIGHT_STATUS

            Constants.DynamicLinks.INVITATION.any {
                originalDeepLink.toString().contains(it)
            } -> DeeplinkType.INVITATION_TO_ENROLL

            Constants.DynamicLinks.FORGOT_PASSWORD.any {
                originalDeepLink.toString().contains(it)
            } -> DeeplinkType.RESET_PASSWORD

            // retrieveParameter gives "" when the key is absent, so isNullOrEmpty is false only
            // when a ReferralId with a value is present.
            !deepLink.getParameterFromUri("ReferralId").isNullOrEmpty() ->
                DeeplinkType.REFERRAL

            Constants.DynamicLinks.OFFERS.any { originalDeepLink.toString().contains(it) } ->
                DeeplinkType.OFFER

            Constants.DynamicLinks.HOME.any { it == deepLink.path } ->
                DeeplinkType.HOME

            deepLink.containsInPath("reels") ->
                DeeplinkType.REEL

            // Uses getQueryParameter directly, so only the exact key "code" counts here, with any
            // value including an empty one.
            deepLink.getQueryParameter("code") != null ||
                    originalDeepLink.toString().contains("iberia-cards") ->
                DeeplinkType.CUG

            else -> DeeplinkType.NONE
        }
        // newExtras is always empty at this point; the helper fills it in place and returns it, or
        // an empty map for NONE.
        return getExtrasBasedOnDeepLinkType(newExtras, deepLink, deeplinkType, isLogged)
    }

    /**
     * Mutates and returns the map it is given, except for NONE. The promo fields are written
     * before the type's helper, so a helper may replace them.
     */
    private fun getExtrasBasedOnDeepLinkType(
        extras: MutableMap<String, Any?>,
        deepLink: Uri,
        deeplinkType: DeeplinkType,
        isLogged: Boolean?
    ): Map<String, Any?> {
        // PROMO-CODE and PROMO-EXPIRATION-DATE are added for every link type but NONE. getCUG
        // later overwrites PROMO-CODE.
        val promoCode = deepLink.getParameterFromUri("PROMO-CODE")
        // The value must parse as an ISO-8601 local date-time; a missing or unparseable value both
        // fall back to seven days from now.
        val promoExpirationDate =
            deepLink.getQueryParameter("PROMO-EXPIRATION-DATE")?.let {
                try {
                    LocalDateTime.parse(it)
                } catch (e: Exception) {
                    LocalDateTime.now().plusDays(7)
                }
            } ?: LocalDateTime.now().plusDays(7)
        extras.putAll(
            mapOf(
                "PROMO-CODE" to promoCode,
                "PROMO-EXPIRATION-DATE" to promoExpirationDate
            )
        )

        // Each branch writes keys only for its type. Types not produced by the rule chain still
        // have branches, so the when stays exhaustive over the enum.
        when (deeplinkType) {
            DeeplinkType.MI_IBERIA -> {
                extras.getMiIberiaExtras(deepLink, isLogged)
            }

            DeeplinkType.PROFILE -> {
                extras.getProfileExtras(deepLink, isLogged)
            }

            DeeplinkType.MULTI_PATH -> {
                extras["navigate"] = ActivityToNavigate.REDIRECT_TO_BROWSER
                extras["deeplink_multi_path"] = deepLink
            }


            DeeplinkType.APP_LINK -> {
                extras.getAppLink(deepLink)
            }

            DeeplinkType.SEARCH_FLIGHT -> {
                extras.getSearchFlight(deepLink)
            }

            DeeplinkType.SEARCH_FLIGHT_OPTIONAL -> {
                extras.getOptionalSearchFlight(deepLink)
            }

            DeeplinkType.CHECKIN_ONLINE -> {
                extras.getCheckInOnline(deepLink)
            }

            DeeplinkType.MMB -> {
                extras.getMMB(deepLink)
            }

            DeeplinkType.INVITATION_TO_ENROLL -> {
                extras.getInvitations(deepLink)
            }

            DeeplinkType.PROMO -> {
                extras["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH
            }

            DeeplinkType.CONTAINS_CHECK_IN -> {
                extras.getContainsCheckIn(deepLink)
            }

            DeeplinkType.RESET_PASSWORD -> {
                extras.getResetPassword(deepLink)
            }

            DeeplinkType.FLIGHT_STATUS -> {
                extras.getFlightStatus(deepLink)
            }

            DeeplinkType.CUG -> {
                extras.getCUG(deepLink)
            }

            DeeplinkType.OFFER -> {
                extras["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH
            }

            DeeplinkType.REFERRAL -> {
                extras.getReferral(deepLink)
            }

            DeeplinkType.HOME -> {
                extras.getHome(deepLink)
            }

            DeeplinkType.REEL -> {
                extras.getReel(deepLink)
            }

            DeeplinkType.NONE -> {
                // Links matching no rule come back empty: MainActivity opens them in the in-app
                // web page (the airline's own hosts) or in the browser.
                return emptyMap()
            }
        }
        return extras
    }

    /**
     * Missing UTM keys become empty strings. getExtrasFromMap also calls this for the
     * "deeplink_bki" link.
     */
    fun getAnalyticUtmParameters(uri: Uri): AnalyticsUtmParameters {
        return AnalyticsUtmParameters(
            source = uri.getParameterFromUri("utm_source")
                ?: "",
            medium = uri.getParameterFromUri("utm_medium")
                ?: "",
            campaign = uri.getParameterFromUri("utm_campaign")
                ?: ""
        )
    }

    /**
     * Only household-account links with a flag not set to false go to the family-account screen or
     * the login reminder. Any other or absent tab leads home, because the null tab from let falls
     * into the else branch.
     */
    private fun MutableMap<String, Any?>.getMiIberiaExtras(
        deepLink: Uri,
        isLogged: Boolean?
    ) {
        // getBooleanQueryParameter reads the parameter named "household-account" and defaults to
        // true when absent. So "?tab=household-account" alone passes, while
        // "?tab=household-account&household-account=false" or "=0" goes home.
        deepLink.getQueryParameter("tab")?.trim().let { tab ->
            if (tab == "household-account" &&
                deepLink.getBooleanQueryParameter(
                    tab,
                    true
                )
            ) {
                // Only the custom "mobi.iberia" scheme asks for login first; an https link reaches
                // the family-account screen whatever isLogged is, and null counts as not logged.
                // This branch sets no "navigate" key.
                if (deepLink.scheme == "mobi.iberia" && isLogged != true) {
                    this.putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
                } else {
                    // May be null when the link has no invitation-id; it is stored and passed into
                    // the screen model as it is.
                    val invitationId =
                        deepLink.getQueryParameter("invitation-id")
                    this["household-account"] = "household-account"
                    this["invitation-id"] = invitationId
                    this.putNavigationComposableExtra(
                        CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute(
                            FamilyAccountScreenModel(FamilyAccountScreenModel.FromDeeplink(invitationId))
                        )
                    )
                }
            } else {
                this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
                this.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            }
        }
    }

    /**
     * Same login rule as the household-account branch: a "mobi.iberia" link without a logged user
     * gets the login-reminder route instead of the profile.
     */
    private fun MutableMap<String, Any?>.getProfileExtras(
        deepLink: Uri,
        isLogged: Boolean?
    ) {
        if (deepLink.scheme == "mobi.iberia" && isLogged != true) {
            this.putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
        } else {
            this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_PROFILE
        }
    }

    /**
     * The route is the last path segment, so ".../iberia-app/settings" gives navigateRoute
     * "settings". startIn is added only for feature=promote-notifications.
     */
    private fun MutableMap<String, Any?>.getAppLink(deepLink: Uri) {
        deepLink.getParameterFromUri("feature")?.let {
            if (it == "promote-notifications") {
                this["startIn"] = "settings"
            }
        }
        this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
        this["navigateRoute"] = deepLink.lastPathSegment
    }

    /**
     * Writes every search key even when absent; absent keys hold "" from retrieveParameter, and
     * payWithAvios is false unless the link sets it.
     */
    private fun MutableMap<String, Any?>.getSearchFlight(deepLink: Uri) {
        this["payWithAvios"] =
            deepLink.getBooleanQueryParameter("payWithAvios", false)
        this["BEGIN_CITY_01"] =
            deepLink.getParameterFromUri("BEGIN_CITY_01")
        this["END_CITY_01"] =
            deepLink.getParameterFromUri("END_CITY_01")
        this["TRIP_TYPE"] =
            deepLink.getParameterFromUri("TRIP_TYPE")

        this["BEGIN_DAY_01"] =
            deepLink.getParameterFromUri("BEGIN_DAY_01")
        this["BEGIN_MONTH_01"] =
            deepLink.getParameterFromUri("BEGIN_MONTH_01")
        this["BEGIN_YEAR_01"] =
            deepLink.getParameterFromUri("BEGIN_YEAR_01")

        this["END_DAY_01"] =
            deepLink.getParameterFromUri("END_DAY_01")
        this["END_MONTH_01"] =
            deepLink.getParameterFromUri("END_MONTH_01")
        this["END_YEAR_01"] =
            deepLink.getParameterFromUri("END_YEAR_01")

        this["ADT"] =
            deepLink.getParameterFromUri("ADT")
        this["CHD"] =
            deepLink.getParameterFromUri("CHD")
        this["INF"] =
            deepLink.getParameterFromUri("INF")
        this["YTH"] =
            deepLink.getParameterFromUri("YTH")

        this["TCD"] =
            deepLink.getParameterFromUri("TCD")

        this["residentCode"] =
            deepLink.getParameterFromUri(
                "residentCode"
            )

        this["familianumerosa"] =
            deepLink.getParameterFromUri("familianumerosa")

        // retrieveParameter returns "" rather than null, so IB_GROUP is stored, as an empty string
        // when absent.
        deepLink.getParameterFromUri("IB_GROUP")?.let {
            this["IB_GROUP"] = it
        }
        this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH
    }

    /**
     * Copies the same search keys as getSearchFlight; payWithAvios is written only when the exact
     * key is present. FROM marks the result as coming from a "flight-search" path.
     */
    private fun MutableMap<String, Any?>.getOptionalSearchFlight(deepLink: Uri) {
        deepLink.queryParameterNames.let {
            if (it.contains("payWithAvios")) {
                this["payWithAvios"] =
                    deepLink.getBooleanQueryParameter(
                        "payWithAvios",
                        false
                    )
            }
        }

        deepLink.getParameterFromUri("BEGIN_CITY_01")
            ?.let { originCity ->
                this["BEGIN_CITY_01"] = originCity
            }

        deepLink.getParameterFromUri("END_CITY_01")
            ?.let { destinationCity ->
                this["END_CITY_01"] = destinationCity
            }

        deepLink.getParameterFromUri("TRIP_TYPE")?.let { tripType ->
            this["TRIP_TYPE"] = tripType
        }

        deepLink.getParameterFromUri("BEGIN_DAY_01")
            ?.let { departureDay ->
                this["BEGIN_DAY_01"] = departureDay
            }

        deepLink.getParameterFromUri("BEGIN_MONTH_01")
            ?.let { departureMonth ->
                this["BEGIN_MONTH_01"] = departureMonth
            }

        deepLink.getParameterFromUri("BEGIN_YEAR_01")
            ?.let { departureYear ->
                this["BEGIN_YEAR_01"] = departureYear
            }

        deepLink.getParameterFromUri("END_DAY_01")
            ?.let { returnDay ->
                this["END_DAY_01"] = returnDay
            }

        deepLink.getParameterFromUri("END_MONTH_01")
            ?.let { returnMonth ->
                this["END_MONTH_01"] = returnMonth
            }

        deepLink.getParameterFromUri("END_YEAR_01")
            ?.let { returnYear ->
                this["END_YEAR_01"] = returnYear
            }

        deepLink.getParameterFromUri("ADT")?.let { adultPassenger ->
            this["ADT"] = adultPassenger
        }

        deepLink.getParameterFromUri("CHD")?.let { childPassenger ->
            this["CHD"] = childPassenger
        }

        deepLink.getParameterFromUri("INF")?.let { infantPassenger ->
            this["INF"] = infantPassenger
        }

        deepLink.getParameterFromUri("YTH")?.let { youngPassenger ->
            this["YTH"] = youngPassenger
        }

        deepLink.getParameterFromUri("TCD")?.let {
            this["TCD"] = it
        }

        deepLink.getParameterFromUri("residentCode")
            ?.let {
                this["residentCode"] = it
            }

        deepLink.getParameterFromUri("familianumerosa")
            ?.let {
                this["familianumerosa"] = it
            }

        deepLink.getParameterFromUri("IB_GROUP")?.let {
            this["IB_GROUP"] = it
        }

        this["FROM"] = "flight-search"
        this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH
    }

    /**
     * Copies the campaign, source and medium keys named by Analytics.UTMs, under those same keys.
     */
    private fun MutableMap<String, Any?>.getUTMValues(deepLink: Uri) {
        deepLink.getParameterFromUri(Analytics.UTMs.CAMPAIGN_KEY.value)?.let {
            this[Analytics.UTMs.CAMPAIGN_KEY.value] = it
        }
        deepLink.getParameterFromUri(Analytics.UTMs.SOURCE_KEY.value)?.let {
            this[Analytics.UTMs.SOURCE_KEY.value] = it
        }
        deepLink.getParameterFromUri(Analytics.UTMs.MEDIUM_KEY.value)?.let {
            this[Analytics.UTMs.MEDIUM_KEY.value] = it
        }
    }

    /**
     * Shared by check-in and MMB. Locator (from "pnr") and surname are stored only as a pair when
     * both are non-empty, so a link with only one of them opens My Trips without a preset booking.
     */
    private fun MutableMap<String, Any?>.getMMBAndCheckIn(deepLink: Uri) {
        val surname = deepLink.getParameterFromUri("surname")
        deepLink.getParameterFromUri("pnr").let { locator ->
            if (!locator.isNullOrEmpty() && !surname.isNullOrEmpty()) {
                this["locator"] = locator
                this["surname"] = surname
            }
        }
        this.getUTMValues(deepLink)
        this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
        this.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
    }

    /**
     * Sets the check-in flow with launch=true before the shared step; the shared step writes
     * different keys, so the order does not change the result.
     */
    private fun MutableMap<String, Any?>.getCheckInOnline(deepLink: Uri) {
        this["flow"] = SearchTripsFlow.CHECKIN.flow
        this["launch"] = true
        this.getMMBAndCheckIn(deepLink)
    }

    /**
     * Same as check-in but with the MMB flow value.
     */
    private fun MutableMap<String, Any?>.getMMB(deepLink: Uri) {
        this["flow"] = SearchTripsFlow.MMB.flow
        this["launch"] = true
        this.getMMBAndCheckIn(deepLink)
    }

    /**
     * Both identifiers are copied without checks and may be empty strings when absent.
     */
    private fun MutableMap<String, Any?>.getInvitations(deepLink: Uri) {
        this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_ENROLLMENT
        this["INVITATION_IDENTIFIER"] =
            deepLink.getParameterFromUri("invitationIdentifier")
        this["USER_IDENTIFIER"] =
            deepLink.getParameterFromUri("userIdentifier")
    }

    /**
     * Like check-in but without "launch", so any launch behaviour tied to that key is not
     * requested.
     */
    private fun MutableMap<String, Any?>.getContainsCheckIn(deepLink: Uri) {
        this["flow"] = SearchTripsFlow.CHECKIN.flow
        this.getMMBAndCheckIn(deepLink)
    }

    /**
     * Only a link with a password_reset_token and no "token" parameter is inspected; both values
     * are strings, with "" when absent, so the emptiness checks decide the branch.
     */
    private fun MutableMap<String, Any?>.getResetPassword(deepLink: Uri) {
        this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
        val tokenMiIberia =
            deepLink.getParameterFromUri("password_reset_token")
                .toString()
        val token =
            deepLink.getParameterFromUri("token").toString()
        // The JWT body is decoded twice, once for "exp" (epoch seconds) and once for "iss"; either
        // may be null if decoding or the lookup yields nothing.
        if (tokenMiIberia.isNotEmpty() && token.isEmpty()) {
            val jwtTokenResetPassword =
                tokenMiIberia.jwtBodyToJsonObject()?.getString("exp")?.toLong()
            val jwtIss = tokenMiIberia.jwtBodyToJsonObject()
                ?.getString("iss")
            // Converts exp to local time in the device zone. A conversion error leaves null, which
            // leads to the expired-access route below.
            val resetPasswordLocalDateTime = jwtTokenResetPassword?.let {
                try {
                    LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(it),
                        ZoneId.systemDefault()
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // Token present without exp leads home. With exp, a time still in the future (for
            // example exp one minute from now) opens the reset route with token, iss and
            // userIdentifier; a past or unconvertible exp opens the expired-access route.
            if (jwtTokenResetPassword != null) {
                if (resetPasswordLocalDateTime != null && resetPasswordLocalDateTime.isAfter(
                        LocalDateTime.now()
                    )
                ) {
                    this.putNavigationComposableExtra(CommonDestination.LoginRoutes.ExpiredPasswordResetRoute)
                    this["password_reset_token"] = tokenMiIberia
                    this["iss"] = jwtIss
                    this["userIdentifier"] =
                        deepLink.getParameterFromUri("userIdentifier")
                } else {
                    this.putNavigationComposableExtra(CommonDestination.LoginRoutes.ExpiredAccessRoute)
                }
            } else {
                this.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            }
        } else {
            this.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
        }
    }

    /**
     * Always routes to flight status; flight number and date are forwarded only together, and
     * these two keys are case-sensitive because getQueryParameter is used.
     */
    private fun MutableMap<String, Any?>.getFlightStatus(deepLink: Uri) {
        val flightNumber = deepLink.getQueryParameter("FlightNumber")
        val date = deepLink.getQueryParameter("date")
        this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_FLIGHT_STATUS
        if (flightNumber != null && date != null) {
            this["FlightNumber"] = flightNumber
            this["date"] = date
        }
    }

    // CUG
    private fun MutableMap<String, Any?>.getCUG(deepLink: Uri) {
        // Overwrites the PROMO-CODE set earlier. An "iberia-cards" link uses the fixed code
        // "IBCARDS"; otherwise "code" is set to true and PROMO-CODE takes the code parameter's
        // value.
        this["navigate"] = ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH
        val promoCode = if(deepLink.toString().contains("iberia-cards")) {
            "IBCARDS"
        } else {
            this["code"] = true
            deepLink.getParameterFromUri("code")
        }
        this["PROMO-CODE"] = promoCode
    }

    /**
     * Stores the Uri object itself; getExtrasFromMap later turns it into a mapped object plus UTM
     * parameters.
     */
    private fun MutableMap<String, Any?>.getReferral(deepLink: Uri) {
        this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
        this.putNavigationComposableExtra(CommonDestination.BookingRoutes.BookingDestinationRoute)
        this["deeplink_bki"] = deepLink
    }

    /**
     * The link's contents are not used; every HOME link leads to the same route.
     */
    private fun MutableMap<String, Any?>.getHome(deepLink: Uri) {
        this["navigate"] = ActivityToNavigate.IBERIA_COMPOSABLE
        this.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
    }

    /**
     * Stores the last path segment, or "" when the path is empty.
     */
    private fun MutableMap<String, Any?>.getReel(deepLink: Uri) {
        this["reels"] = deepLink.lastPathSegment.orEmpty()
    }

    /**
     * Function to extract any parameter from a URI
     * @param  param key
     * @return [String] or null
     */
    private fun Uri.getParameterFromUri(param: String) = this.retrieveParameter(param)

    /**
     * Function to check existence in path of a given string among
     * all possible segments in an deep link/url. Used for example
     * in case of an app scheme: "myapp://user-account" etc..
     * @param  value
     * @return Boolean
     */
    private fun Uri.containsInPath(value: String) =
        this.pathSegments.map { it.trim() }.contains(value)

    /**
     * Function to compare the value of the given string with its parameter value.
     * @param  param key
     * @param  value string we want to compare against param value
     * @return Boolean
     */
    private fun Uri.compareParameter(param: String, value: String) =
        this.retrieveParameter(param) == value

    /**
     * Function to extract any parameter from a URI, trying the key as given,
     * in lower case and in upper case
     * @param  param key
     * @return [String], empty if the parameter is not present
     */
    private fun Uri.retrieveParameter(param: String): String? {
        // Tries the key as given, then in lower case, then in upper case, and returns the first
        // non-null value. An empty value such as "?ADT=" is returned as "", and a missing key also
        // gives "", never null.
        return if (this.getQueryParameter(param) != null) {
            this.getQueryParameter(param)
        } else if (this.getQueryParameter(param.lowercase()) != null) {
            this.getQueryParameter(param.lowercase())
        } else if (this.getQueryParameter(param.uppercase()) != null) {
            this.getQueryParameter(param.uppercase())
        } else {
            ""
        }
    }


    /**
     * Value stored under the "navigate" key to pick the target screen family.
     */
    enum class ActivityToNavigate {
        IBERIA_COMPOSABLE,
        IBERIA_CLASSIC_SEARCH,
        IBERIA_CLASSIC_BOOKING_SEARCH,
        IBERIA_CLASSIC_ENROLLMENT,
        IBERIA_CLASSIC_FORGOT_PASSWORD,
        IBERIA_CLASSIC_FLIGHT_STATUS,
        IBERIA_CLASSIC_PROFILE,
        REDIRECT_TO_BROWSER
    }

    /**
     * Produced by the rule chain in handleDynamicLinkAndReturnMap and used to select the filler in
     * getExtrasBasedOnDeepLinkType.
     */
    enum class DeeplinkType {
        MI_IBERIA,
        PROFILE,
        MULTI_PATH,
        APP_LINK,
        SEARCH_FLIGHT,
        SEARCH_FLIGHT_OPTIONAL,
        CHECKIN_ONLINE,
        MMB,
        INVITATION_TO_ENROLL,
        PROMO,
        CONTAINS_CHECK_IN,
        RESET_PASSWORD,
        FLIGHT_STATUS,
        CUG,
        OFFER,
        REFERRAL,
        HOME,
        REEL,
        NONE
    }

    /**
     * Only String, Int, Boolean and Uri values are written; values of any other type, and nulls,
     * are left out of the bundle.
     */
    fun getExtrasFromMap(map: Map<String, Any?>): Bundle {
        val bundle = Bundle()

        for ((key, value) in map) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Uri -> {
                    // Replaced by the mapper's Serializable object, and the same link also yields
                    // "UTM_PARAMETERS"; the cast throws if the mapper's result is not
                    // Serializable.
                    if (key == "deeplink_bki") {
                        bundle.putSerializable(
                            key,
                            DeeplinkBkiMapper.getObjectFromDeeplink(value) as Serializable
                        )
                        bundle.putSerializable(
                            "UTM_PARAMETERS",
                            getAnalyticUtmParameters(value) as Serializable
                        )
                    } else if (key == "deeplink_multi_path") {
                        // The multi-path link is stored as its string form, while any other Uri
                        // key is stored as a Parcelable, which android.net.Uri implements.
                        bundle.putString(key, value.toString())
                    } else {
                        bundle.putParcelable(key, value as Parcelable)
                    }
                }
            }
        }
        return bundle
    }
}
