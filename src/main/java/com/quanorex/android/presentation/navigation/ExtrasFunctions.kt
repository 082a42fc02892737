/*
 * Reads navigation arguments out of an Android Bundle and turns them into typed models. Most
 * values arrive as URL-encoded JSON strings, which are passed through Uri.decode and parsed with
 * Moshi; a few arrive as Serializable extras or plain strings and booleans. Each reader catches
 * its own exceptions and yields null (or a default model), so a missing or malformed extra never
 * aborts navigation. saveExtraValuesToParameterService runs a fixed set of these readers in order
 * and copies each non-null result into ParameterService under its NavArgsKeys key.
 */
package com.quanorex.android.presentation.navigation

import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.otp.OtpSecurityRequest
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.common.common.utils.extension.getBooleanAndRemove
import com.quanorex.android.common.common.utils.extension.getIntAndRemove
import com.quanorex.android.common.common.utils.extension.getStringAndRemove
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel
import com.quanorex.android.features.ancillaries.screen.seat.SeatMapNavigationModel
import com.quanorex.android.features.mmb.features.invoice.InvoiceRequestNavigationModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.Serializable

/**
 * Builds a new Moshi instance on every call; KotlinJsonAdapterFactory lets Moshi build adapters
 * for Kotlin classes by reflection.
 */
internal fun getMoshi(): Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Copies each extra that a reader finds into ParameterService. Absent or unparseable extras are
 * skipped rather than saved as null, except for the seat-selection block below.
 */
internal fun saveExtraValuesToParameterService(
    parameterService: ParameterService,
    bundle: Bundle
) {

    bundle.getLoginContextFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.LoginContext.key, it)
    }

    bundle.getResetPasswordTokenFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.PasswordResetToken.key, it)
    }

    bundle.getResetPasswordMemberFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.PasswordResetMember.key, it)
    }

    bundle.getResetPasswordIdentifierFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.PasswordResetIdentifier.key, it)
    }

    bundle.getEmailFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.RegisterEmail.key, it)
    }

    // getSerializable does not take "deeplink_bki" out of the bundle, so the UTM reader on the
    // next call still finds that key and can run.
    bundle.getBookingFromDeeplinkRequestFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.DeeplinkRequest.key, it)
    }

    bundle.getAnalyticUtmParametersFromDeepLinkRequestFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.DeeplinkUtmParametersRequest.key, it)
    }

    bundle.getUrlFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.Url.key, it)
    }

    bundle.getCheckInInfoModelFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.CheckInInfoModel.key, it)
    }

    bundle.getPassengerFreeInformationFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.PassengerFreeInfo.key, it)
    }

    bundle.getWaitingListErrorFromArgument()?.let {
        parameterService.saveValue(NavArgsKeys.WaitingListError.key, it)
    }

    bundle.getCreditCardInfo()?.let {
        parameterService.saveValue(NavArgsKeys.CreditCardInfo.key, it)
    }

    // Both this result and getChangeOrderModel below are saved under NavArgsKeys.ChangeOrder.key.
    // When both extras are present, the ChangeOrderModel save is the later call.
    bundle.getNameChangeOrderModel()?.let {
        parameterService.saveValue(NavArgsKeys.ChangeOrder.key, it)
    }

    // getAncillarySeatSelectionData returns null only when an exception escapes it. On every other
    // call, all four values are saved, even when each of them is null or the NONE flow.
    bundle.getAncillarySeatSelectionData()?.let {
        parameterService.saveValue(NavArgsKeys.AncillarySummary.key, it.ancillariesSummaryModel)
        parameterService.saveValue(NavArgsKeys.AncillarySeatModel.key, it.seatModel)
        parameterService.saveValue(NavArgsKeys.Flow.key, it.ancillaryFlow)
        parameterService.saveValue(NavArgsKeys.ID.key, it.id)
    }

    bundle.getChangeOrderModel()?.let {
        parameterService.saveValue(NavArgsKeys.ChangeOrder.key, it)
    }
    // OTP session data and OTP request data are saved under separate keys, each only when its own
    // extra decodes.
    bundle.getOtpSessionData()?.let {
        parameterService.saveValue(NavArgsKeys.OtpSessionData.key, it)
    }
    bundle.getOtpRequestData()?.let {
        parameterService.saveValue(NavArgsKeys.OtpRequestData.key, it)
    }
}

/**
 * Parses the extra as raw JSON without Uri.decode, unlike the other JSON readers here. A null
 * string is swapped for a fallback before parsing, and any parse error falls to the outer catch
 * and gives null.
 */
internal fun Bundle.getAirShuttleInfo(): AirShuttleModel? {
    return try {
        if (containsKey(NavArgsKeys.AirShuttleInfo.key)) {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(AirShuttleModel::class.java)
                .fromJson(getStringAndRemove(this, NavArgsKeys.AirShuttleInfo.key) ?: "")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The inner try maps a JSON or decode failure to null. The outer try covers failures in the bundle
 * access itself.
 */
internal fun Bundle.getAirShuttleCKIModel(): AirShuttleCKIModel? {
    return try {
        if (containsKey(NavArgsKeys.AirShuttleCKIModel.key)) {
            val airShuttleCKIModelString = getStringAndRemove(this, NavArgsKeys.AirShuttleCKIModel.key)

            airShuttleCKIModelString?.let {
                try {
                    // The string is percent-decoded before parsing; for example
                    // "%7B%22a%22%3A1%7D" becomes {"a":1}.
                    getMoshi().adapter(AirShuttleCKIModel::class.java).fromJson(Uri.decode(it))
                } catch (e: Exception) {
                    null
                }
            }
        }
        else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Each of the four parts is read on its own, so a bad or missing part becomes null (or NONE)
 * without discarding the others. The last argument of the model is always an empty list.
 */
internal fun Bundle.getAncillarySeatSelectionData(): SeatMapNavigationModel? {
    return try {
        val ancillariesSummaryModelSrt = getStringAndRemove(this, NavArgsKeys.AncillarySummary.key)

        val ancillariesSummaryModel = ancillariesSummaryModelSrt?.let {
            try {
                getMoshi().adapter(AncillariesSummaryModel::class.java).fromJson(Uri.decode(it))
            } catch (e: Exception) {
                null
            }
        }

        val ancillarySeatModelStr = getStringAndRemove(this, NavArgsKeys.AncillarySeatModel.key)

        val ancillarySeatModel = ancillarySeatModelStr?.let {
            try {
                getMoshi().adapter(AncillariesModel.AncillaryModel.SeatModel::class.java).fromJson(Uri.decode(it))
            } catch (e: Exception) {
                null
            }
        }

        // Reads the literal keys "flow" and "id", not NavArgsKeys entries.
        val flowStr = getStringAndRemove(this, "flow")

        // An unknown name such as "XYZ" makes valueOf throw IllegalArgumentException, which maps
        // to NONE. A missing key also gives NONE through the elvis.
        val flow = flowStr?.let {
            try {
                AncillaryFlow.valueOf(it)

            } catch (e: IllegalArgumentException) {
                AncillaryFlow.NONE
            }
        } ?: AncillaryFlow.NONE

        val id = getStringAndRemove(this, "id")

        SeatMapNavigationModel(ancillariesSummaryModel, ancillarySeatModel, flow, id, emptyList())
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns a pair rather than null: the flow defaults to NONE, and the model is null when missing
 * or unparseable. Only an unexpected exception yields (null, null).
 */
internal fun Bundle.getInvoiceRequestData(): Pair<SearchTripsFlow?, InvoiceRequestNavigationModel?> {
    return try {
        val flowStr = getStringAndRemove(this, "flow")

        val flow = flowStr?.let {
            try {
                SearchTripsFlow.valueOf(it)

            } catch (e: IllegalArgumentException) {
                SearchTripsFlow.NONE
            }
        } ?: SearchTripsFlow.NONE


        val modelStr = getStringAndRemove(this, "invoiceRequestModel")

        val model = modelStr?.let {
            try {
                // The adapter here is obtained from moshi rather than from a call to getMoshi().
                moshi.adapter(InvoiceRequestNavigationModel::class.java).fromJson(Uri.decode(it))

            } catch (e: Exception) {
                null
            }
        }

        Pair(flow, model)
    } catch (e: Exception) {
        Pair(null, null)
    }
}

/**
 * Never returns null. Any exception escaping the reads below replaces the whole result with a
 * default SearchTripScreenModel.
 */
internal fun Bundle.getSearchTripModel(): SearchTripScreenModel {
    return try {
        val utmParametersSource = getStringAndRemove(this, Analytics.UTMs.SOURCE_KEY.value)
        val utmParametersMedium = getStringAndRemove(this, Analytics.UTMs.MEDIUM_KEY.value)
        val utmParametersCampaign = getStringAndRemove(this, Analytics.UTMs.CAMPAIGN_KEY.value)

        // UTM parameters are only built when all three values are present
        val utmParameters = listOf(
            utmParametersSource,
            utmParametersMedium,
            utmParametersCampaign
        ).run {
            // With source "a", medium "b" and campaign null, the list contains null, so
            // utmParameters is null. With all three set, filterNotNull keeps the order, so indexes
            // 0, 1 and 2 map to source, medium and campaign.
            if (contains(null)) {
                null
            } else {
                filterNotNull().run {
                    AnalyticsUtmParameters(
                        source = this[0],
                        medium = this[1],
                        campaign = this[2]
                    )
                }
            }
        }

        val flowStr = getStringAndRemove(this, "flow")

        val flow = flowStr?.let {
            try {
                SearchTripsFlow.valueOf(it)

            } catch (e: IllegalArgumentException) {
                SearchTripsFlow.NONE
            }
        } ?: SearchTripsFlow.NONE

        val locator = getStringAndRemove(this, "locator")
        val surname = getStringAndRemove(this, "surname")

        // Works like the UTM block: locator "ABC123" with surname null gives no UserBookingModel.
        // A booking model is built only when both strings exist.
        val userBookingModel = listOf(locator, surname)
            .run {
                if (contains(null)) {
                    null
                } else {
                    filterNotNull().run {
                        UserBookingModel(locator = this[0], surname = this[1])
                    }
                }
            }

        val launch = getBooleanAndRemove(this, "launch")

        // The notification URL is kept as a parsed Uri, or null when the key is absent.
        val urlFromNotification = getStringAndRemove(this, "urlFromNotification")?.let {
            Uri.parse(it)
        }

        val flowId = getStringAndRemove(this, "flowId")

        // A missing "tripTab" defaults to tab index 0.
        val tripTab = getIntAndRemove(bundle = this, "tripTab") ?: 0

        SearchTripScreenModel(flow, userBookingModel, launch, urlFromNotification, flowId, tripTab, utmParameters)

    } catch (e: Exception) {
        SearchTripScreenModel()
    }
}

/**
 * Has no containsKey guard or outer try. A missing key gives null through the safe call, and a
 * parse failure is caught inside the let.
 */
internal fun Bundle.getNameChangeOrderModel(): ChangePassengerNameModel? {

    return getStringAndRemove(this, "changeOrderModel")
        ?.let {
            try {
                getMoshi().adapter(ChangePassengerNameModel::class.java).fromJson(Uri.decode(it))
            } catch (e: Exception) {
                null
            }
        }
}


/**
 * The containsKey check separates "extra absent" from "extra present but unparseable". Both cases
 * still return null to the caller.
 */
internal fun Bundle.getCreditCardInfo(): CreditCardInfo? {
    return try {
        if (containsKey(NavArgsKeys.CreditCardInfo.key)) {
            getStringAndRemove(this, NavArgsKeys.CreditCardInfo.key)?.let {
                try {
                    getMoshi().adapter(CreditCardInfo::class.java).fromJson(Uri.decode(it))
                } catch (e: Exception) {
                    null
                }
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}


/**
 * Returns the raw string with no decoding or parsing.
 */
internal fun Bundle.getUrlFromArgument(): String? {
    return getStringAndRemove(this, NavArgsKeys.Url.key)
}

/**
 * API 33 (TIRAMISU) and later use the typed getSerializable. Older versions use the deprecated
 * untyped call with a cast, and a wrong type there throws, which the catch turns into null.
 */
internal fun Bundle.getBookingFromDeeplinkRequestFromArgument(): BookingFromDeeplinkRequest? {
    return try {
        if (containsKey("deeplink_bki")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "deeplink_bki",
                    BookingFromDeeplinkRequest::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable("deeplink_bki") as BookingFromDeeplinkRequest
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

internal fun Bundle.getAnalyticUtmParametersFromDeepLinkRequestFromArgument(): AnalyticsUtmParameters? {
    return try {
        // Presence is checked on "deeplink_bki", but the value is read from "UTM_PARAMETERS". The
        // result is null unless the bundle holds the booking extra.
        if (containsKey("deeplink_bki")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "UTM_PARAMETERS",
                    AnalyticsUtmParameters::class.java
                )
            } else {
                // When "UTM_PARAMETERS" is missing on older APIs, the cast of null to the non-null
                // type throws, and the catch returns null.
                @Suppress("DEPRECATION")
                getSerializable("UTM_PARAMETERS") as AnalyticsUtmParameters
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The containsKey guard lets callers tell an absent flag (null) from an explicit false.
 */
internal fun Bundle.getWaitingListErrorFromArgument(): Boolean? {
    return try {
        if (containsKey(NavArgsKeys.WaitingListError.key)) {
            getBooleanAndRemove(this, NavArgsKeys.WaitingListError.key)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Same guarded decode-then-parse pattern as getCreditCardInfo, for PassengerFreeInformation.
 */
internal fun Bundle.getPassengerFreeInformationFromArgument(): PassengerFreeInformation? {
    return try {
        if (containsKey(NavArgsKeys.PassengerFreeInfo.key)) {
            getStringAndRemove(this, NavArgsKeys.PassengerFreeInfo.key)?.let {
                try {
                    getMoshi().adapter(PassengerFreeInformation::class.java).fromJson(
                        Uri.decode(it)
                    )
                } catch (e: Exception) {
                    null
                }
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Same guarded decode-then-parse pattern, for CheckInInfoModel.
 */
internal fun Bundle.getCheckInInfoModelFromArgument(): CheckInInfoModel? {
    return try {
        if (containsKey(NavArgsKeys.CheckInInfoModel.key)) {
            getStringAndRemove(this, NavArgsKeys.CheckInInfoModel.key)?.let {
                try {
                    getMoshi().adapter(CheckInInfoModel::class.java).fromJson(Uri.decode(it))
                } catch (e: Exception) {
                    null
                }
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Plain string readers: they check the literal key first, so absence returns null without calling
 * the helper.
 */
internal fun Bundle.getLoginContextFromArgument(): String? {
    return try {
        if (containsKey("LOGIN_CONTEXT")) {
            getStringAndRemove(this, "LOGIN_CONTEXT")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}


internal fun Bundle.getResetPasswordTokenFromArgument(): String? {
    return try {
        if (containsKey("password_reset_token")) {
            getStringAndRemove(this, "password_reset_token")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Reads the "userIdentifier" key. saveExtraValuesToParameterService calls
 * getResetPasswordMemberFromArgument before this function, and that function reads the same key.
 */
internal fun Bundle.getEmailFromArgument(): String? {
    return try {
        if (containsKey("userIdentifier")) {
            getStringAndRemove(this, "userIdentifier")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}


internal fun Bundle.getResetPasswordMemberFromArgument(): String? {
    return try {
        if (containsKey("userIdentifier")) {
            getStringAndRemove(this, "userIdentifier")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}


/**
 * Reads the literal "iss" key as the reset-password identifier.
 */
internal fun Bundle.getResetPasswordIdentifierFromArgument(): String? {
    return try {
        if (containsKey("iss")) {
            getStringAndRemove(this, "iss")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Reads a Serializable rather than JSON, then removes the key explicitly so the extra is not read
 * again from this bundle.
 */
internal fun Bundle.getChangeOrderModel(): ChangeOrderModel? {
    return try {
        if (containsKey(NavArgsKeys.ChangeOrder.key)) {
            val key = NavArgsKeys.ChangeOrder.key
            val serializable: Serializable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(key, ChangeOrderModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(key)
                }
            remove(key)

            // On older APIs the untyped getSerializable can return another type. The is check
            // turns that case into null instead of a cast exception.
            if (serializable is ChangeOrderModel) serializable else null
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The inner catch covers decoding and Moshi parsing of the session JSON. The outer catch covers
 * the bundle access.
 */
internal fun Bundle.getOtpSessionData(): OtpSessionData? {
    return try {
        if (containsKey(NavArgsKeys.OtpSessionData.key)) {
            getStringAndRemove(this, NavArgsKeys.OtpSessionData.key)
                ?.let {
                    try {
                        getMoshi().adapter(OtpSessionData::class.java).fromJson(Uri.decode(it))
                    } catch (e: Exception) {
                        null
                    }
                }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Same structure as getOtpSessionData, but parses an OtpSecurityRequest from the OtpRequestData
 * key.
 */
internal fun Bundle.getOtpRequestData(): OtpSecurityRequest? {
    return try {
        if (containsKey(NavArgsKeys.OtpRequestData.key)) {
            getStringAndRemove(this, NavArgsKeys.OtpRequestData.key)
                ?.let {
                    try {
                        getMoshi().adapter(OtpSecurityRequest::class.java).fromJson(Uri.decode(it))
                    } catch (e: Exception) {
                        null
                    }
                }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}
