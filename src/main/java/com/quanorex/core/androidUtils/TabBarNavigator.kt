/*
 * Maps each AppNavigator request to an Intent for a concrete activity. Most methods go through the
 * private startActivity helper, which builds the Intent, applies an optional customization lambda,
 * starts it and sets fade animations by default. Several destinations share
 * IberiaComposableActivity and differ only in the composable route extra and extras such as
 * "flow". Some requests are handed to Navigator. Enrollment and contact-data navigation first load
 * reference data into UserState and open their screen only from the success callback of the last
 * request in the chain.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import com.quanorex.user.addressInfo.ui.AddressInfoActivity
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.transactions.ui.TransactionsActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides all the navigation possible for an activity
 */
@Singleton
class TabBarNavigator @Inject constructor(
    val commonsManager: CommonsManager,
    private val userState: UserState,
    private val userManager: UserManager,
) : AppNavigator {

    /**
     * Lets navigateToEnrollment resolve UserState from the calling activity's Hilt component at
     * call time, instead of using the constructor-injected userState.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface TabBarNavigatorEntryPoint {
        fun resolveUserState(): UserState
    }

    override fun navigateToHome(fromActivity: Activity, intentExtras: List<Pair<String, Serializable>>?) {
    }

    override fun navigateToBookingSearch(fromActivity: Activity, intentCustomization: (Intent) -> Unit) {
        // Hands the caller's lambda to the helper, so the default fade animations still apply.
        this.startActivity(fromActivity, BookingSearchActivity::class.java, intentCustomization)
    }

    override fun navigateToBookingSearch(activity: Activity) {
        // Defers to the interface's default implementation of this overload.
        super.navigateToBookingSearch(activity)
    }

    override fun navigateToCheckinStart(fromActivity: Activity, intentExtras: List<Pair<String, Serializable>>?) {
        startActivity(
            fromActivity,
            IberiaComposableActivity::class.java,
            { intent ->
                intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                // This is the same route as navigateToTrips; only this "flow" value ("CHECKIN"
                // rather than "MMB") tells the two apart.
                intent.putExtra("flow", "CHECKIN")
                // Caller extras are added after "flow", and putExtra overwrites keys, so a pair
                // with key "flow" replaces "CHECKIN".
                intentExtras?.let { extras ->
                    extras.forEach { extra ->
                        intent.putExtra(extra.first, extra.second)
                    }
                }
            },
        )
    }

    override fun navigateToTrips(fromActivity: Activity, intentExtras: List<Pair<String, Serializable>>?, fromTripTab: Int?) {
        // TODO fromTripTab not being used for now
        startActivity(
            fromActivity,
            IberiaComposableActivity::class.java,
            { intent ->
                intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                intent.putExtra("flow", "MMB")
                // Applied after "flow" = "MMB", so a caller pair keyed "flow" overrides it.
                intentExtras?.let { extras ->
                    extras.forEach { extra ->
                        intent.putExtra(extra.first, extra.second)
                    }
                }
            },
        )
    }

    override fun navigateToBoardingPasses(fromActivity: Activity, isAirShuttle: Boolean) {
        val intent = Intent(fromActivity, BoardingPassDownloadActivity::class.java).apply {
            // The flow extra carries a Flow value, unlike the string flows used for the composable
            // routes.
            if (isAirShuttle) {
                putExtra(
                    "flow",
                    Flow.AIR_SHUTTLE,
                )
            } else {
                putExtra(
                    "flow",
                    Flow.CHECKIN,
                )
            }
            putExtra("from", "home")
        }
        // Unlike the helper, this slides in from the right with no exit animation.
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_none)
        // Finishes the calling activity, so going back from the boarding pass screen does not
        // return to it.
        fromActivity.finish()
    }

    override fun navigateToManageBooking(fromActivity: Activity, locator: String, surname: String) {
        startActivity(
            fromActivity,
            IberiaComposableActivity::class.java,
            { intent ->
                intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                // Opens the trips route with a booking to load: "launch" true, flow "EXTRA", and
                // the locator and surname given by the caller.
                intent.putExtra("launch", true)
                intent.putExtra("flow", "EXTRA")
                intent.putExtra("locator", locator)
                intent.putExtra("surname", surname)
            },
        )
    }

    override fun navigateToFlightStatus(fromActivity: Activity) {
        startActivity(
            fromActivity,
            FlightStatusMainActivity::class.java,
            {
                it.apply {
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK. Both together clear the current task, so flight
                    // status becomes its root.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            },
        )
    }

    override fun navigateToUserArea(fromActivity: Activity) {
        Navigator.navigateToUserArea(fromActivity)
    }


    override fun navigateToForgetPass(fromActivity: Activity) {
        Navigator.navigateToForgetPass(fromActivity)
    }

    override fun navigateToNotifications(fromActivity: Activity) {
        Navigator.navigateToNotifications(fromActivity)
    }

    override fun navigateToTransactions(fromActivity: Activity) {
        startActivity(fromActivity, TransactionsActivity::class.java)
    }

    @Suppress("LongMethod")
    override fun navigateToEnrollment(fromActivity: Activity, onInfoLoaded: () -> Unit) {
        // Fallback for the listener's handled exceptions and for each request's failure callback.
        // It calls onInfoLoaded and then opens the user area instead of registration.
        val notCaughtErrorDefaultAction = {
            onInfoLoaded()
            navigateToUserArea(fromActivity)
        }

        val listener = object : BaseServiceListener {
            override fun onLockedUserException() {
                notCaughtErrorDefaultAction()
            }

            override fun <T : HttpClientError> onGenericError(error: T) {
            }

            override fun onPasswordExpiredException() {
                notCaughtErrorDefaultAction()
            }

            override fun onServicesInMaintenanceMode() {
                notCaughtErrorDefaultAction()
            }
        }

        // Fetched from the activity's entry point, so the data below is written to that instance.
        val state = EntryPointAccessors.fromActivity(
            fromActivity,
            TabBarNavigatorEntryPoint::class.java,
        ).resolveUserState()

        // The chain runs countries, then document types, then phone codes. Registration opens only
        // when all three succeed. A failure at any step runs the fallback.
        commonsManager.getCountries(
            { countryList ->
                listOf("US", "ES", "AR", "BR", "CA").forEach {
                    // Requests states for five fixed country codes and stores each result in
                    // state.states under its code, for example "ES" to its list. The chain goes on
                    // without waiting for these callbacks, and their failure callback is empty.
                    commonsManager.getStates(
                        countryCode = it,
                        { states ->
                            state.states[it] = states
                        },
                        {},
                        listener,
                    )
                }
                // Unlike the other requests, this call takes no listener.
                commonsManager.getDocumentTypes(
                    { documentTypes ->
                        commonsManager.getPhoneCodes(
                            { phoneCodes ->
                                onInfoLoaded()
                                // All three fields are set before startActivity, so the register
                                // screen finds them already filled.
                                state.countries = countryList
                                state.documentTypes = documentTypes
                                state.phoneCodes = phoneCodes

                                startActivity(
                                    fromActivity,
                                    IberiaComposableActivity::class.java,
                                    { intent ->
                                        intent.putNavigationComposableExtra(CommonDestination.LoginRoutes.RegisterRoute)
                                    },
                                )
                            },
                            {
                                notCaughtErrorDefaultAction()
                            },
                            listener,
                        )
                    },
                    {
                        notCaughtErrorDefaultAction()
                    },
                )
            },
            {
                notCaughtErrorDefaultAction()
            },
            listener,
        )
    }

    override fun navigateToVoucherCheckForm(fromActivity: Activity) {
        startActivity(fromActivity, VoucherCheckFormActivity::class.java)
    }

    override fun navigateToVoucherMergeForm(fromActivity: Activity) {
        startActivity(fromActivity, VoucherMergeFormActivity::class.java)
    }

    override fun navigateToAirShuttleCKIResults(fromActivity: Activity) {
        startActivity(fromActivity, ResultsCKIActivity::class.java)
    }

    override fun navigateToBaggageTracking(fromActivity: Activity) {
        // Started directly, with no overridePendingTransition call, so the system default
        // transition is used.
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.BaggageTrackingRoute)
        }
        fromActivity.startActivity(intent)
    }

    override fun navigateToCustomTab(fromActivity: Activity, url: String) {
        Navigator.navigateToCustomTab(fromActivity, url)
    }

    override fun navigateToIberiaPass(fromActivity: Activity, iberiaPassUrlInfo: IberiaPassUrlInfo) {
        Navigator.navigateToIberiaPass(fromActivity, iberiaPassUrlInfo)
    }

    override fun navigateToHome(fromActivity: Activity) {
        startActivity(
            fromActivity,
            IberiaComposableActivity::class.java,
            { intent ->
                intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            },
        )
    }

    override fun navigateToEditUserData(fromActivity: Activity) {
        navigateToPersonalData(fromActivity = fromActivity)
    }

    private fun navigateToPersonalData(fromActivity: Activity) {
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.UserAreaRoutes.PersonalDetailRoute)
        }
        fromActivity.startActivity(intent)
        // Same fade pair as the helper's defaults, applied by hand because this Intent is built
        // without the helper.
        fromActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Data is loaded only when contact details or countries are missing. Otherwise
     * AddressInfoActivity opens at once.
     */
    override fun navigateToEditContactData(fromActivity: Activity) {
        // editContactData needs contactDetails -> obtain them
        if (userState.contactDetails == null || userState.countries == null) {
            // Empty, so locked-user, expired-password and maintenance errors leave the user where
            // they are.
            val notCaughtErrorDefaultAction = {
            }

            val listener = object : BaseServiceListener {
                override fun onLockedUserException() {
                    notCaughtErrorDefaultAction()
                }

                override fun <T : HttpClientError> onGenericError(error: T) {
                }

                override fun onPasswordExpiredException() {
                    notCaughtErrorDefaultAction()
                }

                override fun onServicesInMaintenanceMode() {
                    notCaughtErrorDefaultAction()
                }
            }

            commonsManager.getCountries(
                {
                    // Countries are stored before contact details are requested. If that second
                    // request fails, countries stay set, and the next call loads again because
                    // contactDetails is still null.
                    userState.countries = it
                    userManager.retrieveContactDetails(
                        {
                            // The result is converted with toIBPReq before it is stored.
                            // Navigation happens only after this, and both failure callbacks start
                            // nothing.
                            userState.contactDetails = it.toIBPReq()
                            navigateToContactData(fromActivity)
                        },
                        {
                        },
                    )
                },
                {
                },
                listener,
            )

        } else {
            navigateToContactData(fromActivity)
        }
    }

    private fun navigateToContactData(fromActivity: Activity) {
        startActivity(fromActivity, AddressInfoActivity::class.java)
    }

    override fun navigateToBoardingPassesList(fromActivity: Activity) {
        startActivity(fromActivity, BoardingPassListActivity::class.java)
    }

    /**
     * Shared launcher. When intentCustomization is null the Intent carries only the target class.
     * enterAnim and exitAnim default to the platform fade_in and fade_out.
     */
    private fun <T> startActivity(
        fromActivity: Activity,
        toActivity: Class<T>,
        intentCustomization: ((Intent) -> Unit)? = null,
        enterAnim: Int = android.R.anim.fade_in,
        exitAnim: Int = android.R.anim.fade_out,
    ) {
        val intent = Intent(fromActivity, toActivity)
        // Customization runs before startActivity, so extras and flags set here reach the started
        // activity.
        intentCustomization?.let {
            it(intent)
        }
        fromActivity.startActivity(intent)
        // Called right after startActivity so the transition applies to this launch.
        fromActivity.overridePendingTransition(enterAnim, exitAnim)
    }
}
