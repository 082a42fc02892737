/*
 * Pushes user identity, consent tags and recent bookings into the Salesforce Marketing Cloud SDK.
 * login looks up the Salesforce contact for the stored loyalty number. On a single match it sets
 * that contact as the profile id, along with FF attributes. logout and the guest paths
 * (onSearchMMB, onBookingFinish) overwrite those attributes. The guest paths also load saved
 * orders on an IO thread and pass them to setPNRS, which writes up to five locators plus flight
 * and date tags. Every SDK change runs inside a SFMCSdk.requestSdk callback, and the marketing
 * consent flag is mirrored into StorageService.
 */
package com.quanorex.core.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.core.daos.UserDaoK
import com.quanorex.core.services.cim.requests.CustomerIdentifierRequest
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class IBSalesforceMarketing @Inject constructor(
    private val userStorageService: UserStorageService,
    private val storageService: StorageService,
    private val dateUtils: DateUtils,
    private val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val userDaoK: UserDaoK,
    private val localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) {

    fun login() {
        // If there is no stored user, loyalty card or loyalty number, login returns without
        // sending a request or changing the SDK.
        userStorageService.completeUserResponse?.let { completeUserResponse ->

            completeUserResponse.loyaltyCard?.let { loyaltyCard ->

                loyaltyCard.ibPlusNumber?.let { ibPlusNumber ->

                    val request = CustomerIdentifierRequest(ffnumber = addZeros(ibPlusNumber))
                    userDaoK.getCustomerIdentifier(
                        request,
                        {
                            if (it == null) {
                                val exception = ""
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("salesforceLoginCrash", exception)
                            } else {
                                val customers = it.customers
                                // Only exactly one match sets the profile. Zero matches, several
                                // matches, or a response without customers mark the user as not
                                // registered.
                                if (customers != null && customers.matchesCount == 1) {
                                    val salesforceContactID = customers.customer[0].salesforceContactID
                                    SFMCSdk.requestSdk {
                                        it.identity.apply {
                                            setProfileId(salesforceContactID)
                                            setProfileAttribute("FF", ibPlusNumber)
                                            setProfileAttribute("ContactType", "FF")
                                            setProfileAttribute("LOGOUT", "0")
                                            setProfileAttribute(
                                                "language",
                                                localizationUtils.getCurrentLocale().language
                                            )
                                            // The market code comes from the cached MarketOption,
                                            // and an empty string is sent when nothing is cached.
                                            setProfileAttribute(
                                                "market",
                                                storageService.get("MARKET_CACHE_KEY", MarketOption::class.java)?.bookingMarket?.market?.code
                                                    ?: ""
                                            )
                                        }
                                        // This is set inside the SDK callback, so the flag turns
                                        // true only once the SDK hands over its instance.
                                        userStorageService.setSalesforceCustomerRegistered(true)
                                    }
                                } else {
                                    userStorageService.setSalesforceCustomerRegistered(false)
                                }
                            }
                        },
                        { error ->
                            Timber.e("Salesforce Customer Identifier error $error")
                            // A failed lookup leaves the registered flag unchanged and only logs
                            // the error and reports a non-fatal.
                            ibAnalyticsManager.sendNonFatalCrashlytics(
                                "Salesforce Customer Identifier error: $error"
                            )
                        },
                        isSingleAttribute = true
                    )
                }
            }
        }
    }

    // Left-pads the loyalty number with zeros up to 14 digits
    private fun addZeros(ibPlus: String): String {
        val MAXLENGTH = 14
        // If the number already has 14 or more characters, nibble is zero or negative, the loop
        // range is empty and the number comes back unchanged. For example, "12345" gives nibble 9
        // and becomes "00000000012345".
        val nibble = MAXLENGTH - ibPlus.length
        var ibPlusNumber = ""
        for (x in 1..nibble) {
            ibPlusNumber += "0"
        }
        ibPlusNumber += ibPlus
        return ibPlusNumber
    }

    fun setMarketingAllowedToTrue() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { config ->
                val reg = config.registrationManager
                val registration = reg.edit()
                registration
                    .addTag("marketing_allowed")
                    .commit()
            }
            // This is written inside the SDK callback, so the stored flag flips only once the SDK
            // instance is delivered. setMarketingAllowedToFalse writes its flag immediately
            // instead.
            storageService.put("MARKETING_NOTIFICATIONS", true)
        }
    }

    fun setMarketingAllowedToFalse() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { config ->
                val reg = config.registrationManager
                val registration = reg.edit()
                registration
                    .removeTag("marketing_allowed")
                    .commit()
            }
        }
        storageService.put("MARKETING_NOTIFICATIONS", false)
    }

    /**
     * Switches the SDK profile to a non-FF contact type. The profile id is replaced only when
     * idCustomer is non-empty, so an empty id keeps the current one. A logout value of "true" maps
     * to LOGOUT "1", and any other string maps to "0".
     */
    private fun sendMarketingValues(idCustomer: String, type: String, logout: String = "true") {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.apply {
                if (idCustomer.isNotEmpty()) {
                    sdk.identity.setProfileId(idCustomer)
                }
                clearProfileAttribute("FF")
                setProfileAttribute("ContactType", type)
                setProfileAttribute("LOGOUT", if (logout == "true") "1" else "0")
                setProfileAttribute("language", localizationUtils.getCurrentLocale().language)
                setProfileAttribute(
                    "market",
                    storageService.get("MARKET_CACHE_KEY", MarketOption::class.java)?.bookingMarket?.market?.code ?: ""
                )
            }
        }
        // This starts outside the requestSdk callback, so loading saved orders does not wait for
        // the attributes above to be applied.
        setAnonSearches()
    }

    // Loads the saved orders off the main thread and registers them in Salesforce
    private fun setAnonSearches() {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // A failed or missing result becomes an empty list, for which setPNRS changes
                // nothing.
                setPNRS(getSavedOrdersUseCase.execute(false).getDataOrNull() ?: emptyList())
            }
        }
    }

    /**
     * Logged-in users are skipped so that the FF profile set by login is not overwritten.
     */
    fun onSearchMMB() {
        if (!userStorageService.isUserLogged()) {
            sendMarketingValues(idCustomer = "", type = "PNR")
        }
    }

    /**
     * Once the order is created a guest is marked by the booking, as onSearchMMB does for a
     * search; logged-in users keep the profile set by login.
     */
    fun onBookingFinish(bookingState: BookingState) {
        if (!bookingState.isUserLogged) {
            sendMarketingValues(idCustomer = "", type = "PNR")
        }
    }

    fun setPNRS(userBookings: List<SavedOrder>) {
        SFMCSdk.requestSdk {
            // Only the first five orders are used: 7 orders give a max of 5, and 3 orders give 3.
            val max = if (userBookings.size <= 5) userBookings.size else 5

            if (userBookings.isNotEmpty()) {
                var counter = 1

                userBookings.subList(0, max).forEach { booking ->
                    val qsDate = dateUtils.getSalesForceDate(booking.order.slices.firstOrNull()?.departureDate)
                    val flightNames =
                        booking.order.slices.firstOrNull()?.segments?.firstOrNull {
                            // Picks the first segment of the first slice that has a displayable
                            // flight number. An order without one gets neither a PNR attribute nor
                            // a tag.
                            it.flight?.flightNumber()?.displayNumber() != null
                        }?.flight?.flightNumber()?.displayNumber()

                    if (flightNames != null) {
                        it.identity.setProfileAttribute("PNR_$counter", booking.locator)

                        val qsName = flightNames

                        it.mp { config ->
                            val reg = config.registrationManager
                            val registration = reg.edit()
                            // The tag is the displayed flight number and the Salesforce-formatted
                            // departure date of the first slice, joined by an underscore.
                            registration.addTag("${qsName}_$qsDate").commit()
                        }
                    }
                    // The counter advances for skipped orders too, so PNR_n follows the order's
                    // position. If the second of three orders has no flight number, PNR_1 and
                    // PNR_3 are set and PNR_2 is left as it was.
                    counter++
                }
            }
        }
    }

    fun logout() {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.apply {
                // Only FF and ContactType are cleared. The profile id, language and market are not
                // touched here.
                clearProfileAttributes(listOf("FF", "ContactType"))
                setProfileAttribute("LOGOUT", "1")
            }
        }
    }
}
