/*
 * Centralizes screen changes for the app as one singleton that implements AppNavigator, turning
 * each navigation request into an explicit Intent started from the caller's Activity. Many
 * destinations open the shared composable host activity, which picks a screen from a
 * navigation-composable route extra or from a "startIn" string, plus plain string extras such as
 * "flow", "locator" and "surname". Other destinations launch their own activity classes directly.
 * Most methods run the same steps in order: start the intent, apply the slide-in-from-right
 * transition right after it, then sometimes finish the caller. Screens opened for a result share
 * request codes, and login state is read through a Hilt entry point because this object is not
 * injected.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.google.gson.Gson
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.entities.Flow
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedActivity
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedDetailsActivity
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedSentActivity
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedActivity
import com.quanorex.user.claims.ui.ClaimDetailsActivity
import com.quanorex.user.contactData.ui.ContactInfoActivity
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivityStarter
import com.quanorex.user.invitations.ui.InvitationDetailsActivity
import com.quanorex.user.invitations.ui.InvitationSentActivity
import com.quanorex.user.invitations.ui.InvitationsActivity
import com.quanorex.user.invitations.ui.NewInvitationActivity
import com.quanorex.user.invitations.ui.ResendInvitationActivity
import com.quanorex.user.login.ui.LoginActivityStarter
import com.quanorex.user.main.ui.ProfileMainActivityStarter
import com.quanorex.user.mainZero.ui.ProfileMainZeroActivityStarter
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeFormActivity
import com.quanorex.user.plains_bonds.help_bonds.HelpBondsActivity
import com.quanorex.user.plains_bonds.ui.BondDetailActivity
import com.quanorex.user.plains_bonds.ui.BondsActivity
import com.quanorex.user.plains_bonds.ui.PlainsActivity
import com.quanorex.user.profilecard.ui.ProfileCardActivity
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object it keeps no per-screen state, so every method derives all of its work from
 * its arguments and may be called from any activity in any order.
 */
object Navigator : AppNavigator {

    /**
     * Request code for startActivityForResult, used here by the invitation details, avios details,
     * bond detail, bond help, bond merge form and bond list screens, so a caller receiving 1 must
     * tell those results apart from its own context.
     */
    const val INVITATION_REQUEST = 1

    fun navigateToAppStart(fromActivity: Activity) {
        val intent = Intent(fromActivity, BookingSearchActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the current
            // task so booking search becomes its sole activity, which is why no finish call
            // follows.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fromActivity.startActivity(intent)
    }

    /**
     * Opens the host on the bottom-bar home route, slides it in and finishes the caller, so the
     * source screen leaves the back stack.
     */
    override fun navigateToHome(fromActivity: Activity, intentExtras: List<Pair<String, Serializable>>?) {
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            }
        fromActivity.startActivity(intent)
        // overridePendingTransition must come right after startActivity to apply to that
        // transition; the new screen enters from the right while the old one uses animation_none
        // for its exit.
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    override fun navigateToBookingSearch(activity: Activity) {
        super.navigateToBookingSearch(activity)
    }

    @Suppress("DEPRECATION")
    override fun navigateToBookingSearch(fromActivity: Activity, intentCustomization: (Intent) -> Unit) {
        val intent = Intent(fromActivity, BookingSearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // The customization lambda runs after the flag is added and before the start, so callers
        // can add extras or change flags on the exact intent that gets launched.
        intentCustomization(intent)
        startActivity(fromActivity, intent)
        fromActivity.finish()
    }

    @JvmStatic
    fun navigateToGooglePlayApp(fromActivity: Activity) {
        try {
            // The market scheme goes to the store app first; if opening it throws
            // ActivityNotFoundException, the catch retries the same listing as a web page.
            openExternalUri(fromActivity, "market://details?id=com.quanorex.android")
        } catch (anfe: ActivityNotFoundException) {
            // The Google Play Store app is not installed on the device, open the app's Play Store page in a web browser
            openExternalUri(
                fromActivity,
                "https://play.google.com/store/apps/details?id=com.quanorex.android"
            )
        }
    }

    // region NEW COMPOSABLE NAVIGATION
    override fun navigateToManageBooking(fromActivity: Activity, locator: String, surname: String) {
        // Wraps the pair in LocatorAndSurname and reuses the two-argument navigateToTrips, so this
        // path also finishes the caller.
        navigateToTrips(fromActivity, LocatorAndSurname(locator, surname))
    }

    override fun navigateToEnrollment(fromActivity: Activity, onInfoLoaded: () -> Unit) {
    }

    override fun navigateToTrips(
        fromActivity: Activity,
        intentExtras: List<Pair<String, Serializable>>?,
        fromTripsTab: Int?
    ) {
        // Opens my-trips in manage-booking mode ("flow" = "MMB"); a null fromTripsTab becomes tab
        // 0, so navigateToTrips(a, null, null) yields tripTab = 0, and navigateToTrips(a, null, 2)
        // yields 2.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                putExtra("flow", "MMB")
                putExtra("tripTab", fromTripsTab ?: 0)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    override fun navigateToBoardingPasses(fromActivity: Activity, isAirShuttle: Boolean) {
        val intent =
            Intent(fromActivity, BoardingPassDownloadActivity::class.java)
        // Exactly one flow value is stored under "flow": Flow.AIR_SHUTTLE when isAirShuttle is
        // true, otherwise Flow.CHECKIN; "from" is always "home".
        if (isAirShuttle) intent.putExtra("flow", Flow.AIR_SHUTTLE) else intent.putExtra(
            "flow",
            Flow.CHECKIN
        )
        intent.putExtra("from", "home")
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    override fun navigateToCheckinStart(
        fromActivity: Activity,
        intentExtras: List<Pair<String, Serializable>>?
    ) {
        // Opens my-trips in check-in mode and finishes the caller.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                // Caller extras are copied before "flow" is written, and putExtra replaces an
                // existing key, so a "flow" entry in intentExtras is overwritten with "CHECKIN"; a
                // null list adds nothing.
                if (intentExtras != null) {
                    intentExtras.forEach { (f, s) ->
                        putExtra(f, s)
                    }
                }
                putExtra("flow", "CHECKIN")
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    override fun navigateToFlightStatus(fromActivity: Activity) {
        // Goes through the Class overload of startActivity, which adds the slide transition, then
        // finishes the caller.
        startActivity(fromActivity, FlightStatusMainActivity::class.java)
        fromActivity.finish()
    }

    override fun navigateToAirShuttleCKIResults(fromActivity: Activity) {
        // Unlike the flight-status path, the caller is not finished here and stays beneath the
        // results screen.
        val intent = Intent(fromActivity, ResultsCKIActivity::class.java)
        startActivity(fromActivity, intent)
    }

    fun navigateToAirShuttleCKI(
        baseActivity: BaseActivity,
        airShuttleCKI: AirShuttleCKIModel?
    ) {
        // Passes a null shuttle model, so the host receives only the CKI model as a real object.
        navigateToAirShuttleComposable(baseActivity, airShuttle = null, airShuttleCKI = airShuttleCKI)
    }

    fun navigateToAirShuttleTripsResults(baseActivity: BaseActivity, airShuttle: AirShuttleModel) {
        navigateToAirShuttleComposable(baseActivity, airShuttle, airShuttleCKI = null)
    }

    fun navigateToAirShuttleTripsResults(baseActivity: BaseActivity) {
        // This overload opens the dedicated trips-results activity instead of the composable host
        // and takes no model.
        val intent = Intent(baseActivity, AirShuttleResultsTripsActivity::class.java)
        startActivity(baseActivity, intent)
    }

    private fun navigateToAirShuttleComposable(fromActivity: Activity, airShuttle: AirShuttleModel?, airShuttleCKI: AirShuttleCKIModel?) {
        // "startIn" = "airShuttle" selects the shuttle screen in the host; the models travel as
        // JSON strings, and a new Gson instance is built on each call.
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putExtra(
                "startIn",
                "airShuttle"
            )
            // This extra is always written, and Gson turns a null source into the text "null", so
            // the CKI path stores AirShuttleInfo = "null".
            putExtra(
                NavArgsKeys.AirShuttleInfo.key,
                Gson().toJson(airShuttle)
            )
            // The CKI extra is written only when a model exists, so in the trips path the receiver
            // finds no key rather than a "null" string.
            if (airShuttleCKI != null) {
                putExtra(
                    NavArgsKeys.AirShuttleCKIModel.key,
                    Gson().toJson(airShuttleCKI)
                )
            }
        }
        // No transition override and no finish, so the caller stays on the back stack with the
        // platform's default animation.
        fromActivity.startActivity(intent)
    }

    override fun navigateToBaggageTracking(fromActivity: Activity) {
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                // Baggage tracking is chosen only through "startIn"; no route extra is set and the
                // caller is kept.
                putExtra(
                    "startIn",
                    "BAGGAGE_TRACKING"
                )
            }
        fromActivity.startActivity(intent)
    }
    // endregion

    override fun navigateToUserArea(fromActivity: Activity) {
        // The storage service is looked up through the Hilt entry point on every call; a logged
        // user goes to the profile, anyone else to the composable login route.
        val userStorageService =
            EntryPointAccessors.fromApplication(
                fromActivity,
                NavigatorEntryPoint::class.java
            ).userStorageService()
        if (userStorageService.isUserLogged()) {
            navigateToIberiaPlusProfile(fromActivity)
        } else {
            navigateToLogin(fromActivity)
        }
    }

    override fun navigateToForgetPass(fromActivity: Activity) {
        ForgottenPasswordActivityStarter.start(fromActivity)
        // Forgotten password uses the platform fade pair instead of the slide used by most other
        // methods.
        fromActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun navigateToHome(fromActivity: Activity) {
        // Delegates to navigateToNewHome, which clears the task instead of finishing the caller.
        navigateToNewHome(fromActivity)
    }

    override fun navigateToNotifications(fromActivity: Activity) {
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                // The notifications route opens over the caller, which is kept so back returns to
                // it.
                putNavigationComposableExtra(CommonDestination.NotificationRoutes.NotificationRoute)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    override fun navigateToCustomTab(fromActivity: Activity, url: String) {
        val intentBuilder = CustomTabColorSchemeParams.Builder()
        val builder = CustomTabsIntent.Builder()

        // The color scheme params come from an empty builder, so no toolbar colors are set and the
        // browser keeps its own.
        builder.setDefaultColorSchemeParams(intentBuilder.build())
        // Shows the page title in the toolbar and lets the launch resolve to an instant app when
        // one is available.
        builder.setShowTitle(true)
        builder.setInstantAppsEnabled(true)

        val customTabsIntent = builder.build()
        // Uri.parse does not validate the text; the string is handed to the browser unchanged.
        customTabsIntent.launchUrl(fromActivity, Uri.parse(url))
    }

    override fun navigateToIberiaPass(
        fromActivity: Activity,
        iberiaPassUrlInfo: IberiaPassUrlInfo
    ) {
        // The token is wrapped in a one-element ArrayList and passed together with the page URL to
        // the web activity starter.
        IberiaWebActivityStarter.start(
            fromActivity,
            arrayListOf(iberiaPassUrlInfo.token),
            iberiaPassUrlInfo.url
        )
    }

    override fun navigateToEditContactData(fromActivity: Activity) {
        // Plain explicit intent; the caller remains open under the contact data screen.
        val intent = Intent(fromActivity, ContactInfoActivity::class.java)

        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    override fun navigateToTransactions(fromActivity: Activity) {
    }

    override fun navigateToBoardingPassesList(fromActivity: Activity) {
        // Starts the list without overriding the transition and without finishing the caller.
        fromActivity.startActivity(Intent(fromActivity, BoardingPassListActivity::class.java))
    }

    override fun navigateToEditUserData(fromActivity: Activity) {
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                // Personal details are another host route; the caller stays beneath with the slide
                // transition.
                putNavigationComposableExtra(CommonDestination.UserAreaRoutes.PersonalDetailRoute)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }


    /**
     * The optional from marker, null by default, is forwarded unchanged to whichever profile
     * starter runs.
     */
    fun navigateToIberiaPlusProfile(fromActivity: Activity, from: String? = null) {
        val userStorageService =
            EntryPointAccessors.fromApplication(
                fromActivity,
                NavigatorEntryPoint::class.java
            ).userStorageService()
        // callWhenPlusZeroDefault receives two lambdas and a null third argument and decides which
        // lambda runs; the first opens the main profile, the second the zero-state profile, both
        // with the same activity and from.
        userStorageService.callWhenPlusZeroDefault(
            {
                ProfileMainActivityStarter.start(fromActivity, from)
            },
            {
                ProfileMainZeroActivityStarter.start(fromActivity, from)
            },
            null
        )
    }

    fun navigateToNewHome(fromActivity: Activity) {
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            }
        // CLEAR_TASK plus NEW_TASK rebuilds the task with home as its only screen, so back from
        // home leaves the app instead of returning to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fromActivity.startActivity(intent)
    }

    fun navigateToNewLogin(fromActivity: Activity) {
        // Builds the same intent as the one-argument navigateToLogin: the login-reminder route
        // with LOGIN_CONTEXT = "NORMAL", no transition override, caller kept.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
                putExtra("LOGIN_CONTEXT", "NORMAL")
            }
        fromActivity.startActivity(intent)
    }

    fun navigateToIberiaPlusCard(fromActivity: Activity) {
        startActivity(fromActivity, ProfileCardActivity::class.java)
    }

    fun navigateToWebview(fromActivity: Activity, url: String) {
        IberiaWebActivityStarter.start(fromActivity, url)
    }

    fun navigateToLogin(fromActivity: Activity) {
        // Login-reminder route with LOGIN_CONTEXT = "NORMAL"; the user-area entry uses this when
        // nobody is logged in.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
                putExtra("LOGIN_CONTEXT", "NORMAL")
            }
        fromActivity.startActivity(intent)
    }

    fun navigateToLogin(fromActivity: Activity, flow: Flow?, requestCode: Int) {
        // The starter builds the login intent for the given flow, and the result returns to the
        // caller under its own requestCode; fade animations follow.
        val intentLogin = LoginActivityStarter.getIntent(fromActivity, flow)
        fromActivity.startActivityForResult(intentLogin, requestCode)
        fromActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun navigateToRedirectLogin(
        fromActivity: Activity,
        flow: Flow?,
        redirectCode: Constants.SocialNetwork.Case
    ) {
        val intentRedirectLogin = Intent(fromActivity, RedirectLoginActivity::class.java)
        // The redirect screen reads the flow and social-network case from these two keys, and a
        // null flow is stored as a null extra.
        intentRedirectLogin.putExtra("flowStarterKey", flow)
        intentRedirectLogin.putExtra("caseStarterKey", redirectCode)
        fromActivity.startActivity(intentRedirectLogin)
    }

    fun navigateToTrips(
        fromActivity: Activity,
        locatorAndSurname: LocatorAndSurname,
        isAirShuttle: Boolean
    ) {
        // Builds the same manage-booking intent as the two-argument overload, with surname and
        // locator as extras, and finishes the caller.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                putExtra("flow", "MMB")
                putExtra("surname", locatorAndSurname.surname)
                putExtra("locator", locatorAndSurname.locator)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    fun navigateToTrips(fromActivity: Activity, locatorAndSurname: LocatorAndSurname) {
        // Manage-booking mode with both identifiers but no "tripTab" extra, so the receiving
        // screen applies its own default tab.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                putExtra("flow", "MMB")
                putExtra("surname", locatorAndSurname.surname)
                putExtra("locator", locatorAndSurname.locator)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    fun navigateToCheckinStartWithSearch(
        fromActivity: Activity,
        locatorAndSurname: LocatorAndSurname
    ) {
        // Same as navigateToCheckinStartWithLocator plus "launch" = true, the only extra that
        // differs between the two check-in entries.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                putExtra("flow", "CHECKIN")
                putExtra("surname", locatorAndSurname.surname)
                putExtra("locator", locatorAndSurname.locator)
                putExtra("launch", true)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    fun navigateToCheckinStartWithLocator(
        fromActivity: Activity,
        locatorAndSurname: LocatorAndSurname
    ) {
        // Check-in mode carrying surname and locator without "launch", so the host gets the
        // identifiers but no launch flag.
        val intent =
            Intent(fromActivity, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                putExtra("flow", "CHECKIN")
                putExtra("surname", locatorAndSurname.surname)
                putExtra("locator", locatorAndSurname.locator)
            }
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
        fromActivity.finish()
    }

    fun navigateToBookingStart(fromActivity: Activity) {
        val intent = Intent(fromActivity, BookingSearchActivity::class.java)
        // Clears the task so booking search becomes the root; the slide transition comes from the
        // startActivity helper.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(fromActivity, intent)
        // Only a BaseActivity caller is finished, and that happens later through runAfter with 500
        // as its delay argument; any other activity type is left as it is.
        if (fromActivity is BaseActivity) {
            fromActivity.runAfter({ fromActivity.finish() }, 500)
        }
    }

    fun navigateToInvitationDetails(fromActivity: Activity, extra: Parcelable?) {
        val intent = Intent(fromActivity, InvitationDetailsActivity::class.java)
        // The parcel may be null; it is stored under "pExtraInvitation", and the result returns
        // with INVITATION_REQUEST.
        intent.putExtra("pExtraInvitation", extra)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToNewInvitation(fromActivity: Activity) {
        // Request codes for this and the next two methods are constants from InvitationsActivity,
        // so the calling screen matches results against those values.
        fromActivity.startActivityForResult(
            Intent(fromActivity, NewInvitationActivity::class.java),
            InvitationsActivity.NEW_INVITATION_REQUEST
        )
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToInvitationSent(fromActivity: Activity) {
        fromActivity.startActivityForResult(
            Intent(fromActivity, InvitationSentActivity::class.java),
            InvitationsActivity.OK_INVITATION_REQUEST
        )
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToResendInvitation(fromActivity: Activity, email: String) {
        val intent = Intent(fromActivity, ResendInvitationActivity::class.java)
        // The address to resend to travels as the "email" extra.
        intent.putExtra("email", email)
        fromActivity.startActivityForResult(intent, InvitationsActivity.RESEND_INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    override fun openExternalUri(activity: Activity, uri: String) {
        super.openExternalUri(activity, uri)
    }

    override fun navigateToVoucherCheckForm(fromActivity: Activity) {
        // Both voucher forms open through the Class helper with the slide transition and keep the
        // caller.
        startActivity(fromActivity, VoucherCheckFormActivity::class.java)
    }

    override fun navigateToVoucherMergeForm(fromActivity: Activity) {
        startActivity(fromActivity, VoucherMergeFormActivity::class.java)
    }

    fun navigateToClaimDetails(fromActivity: Activity, extra: Parcelable?) {
        val intent = Intent(fromActivity, ClaimDetailsActivity::class.java)
        // Claim details open with a plain start, not for a result, so no request code comes back
        // to the caller.
        intent.putExtra("pExtraClaim", extra)
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToAviosNotAnnotatedDetails(
        fromActivity: Activity,
        extra: Parcelable?,
        Tipe: Int = 1
    ) {
        val intent = Intent(fromActivity, AviosNotAnnotatedDetailsActivity::class.java)
        // Tipe defaults to 1 when omitted and is stored under "TipeAviosNotAnnotated" next to the
        // parcel.
        intent.putExtra("TipeAviosNotAnnotated", Tipe)

        intent.putExtra("pExtraAviosNotAnnotated", extra)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToBondDetails(
        fromActivity: Activity,
        extra: Parcelable?,
        enableLayoutBottom: Boolean = false
    ) {
        val intent = Intent(fromActivity, BondDetailActivity::class.java)
        intent.putExtra("pExtraBond", extra)
        // The parameter is stored under the differently named key "enableMergeExtra"; it defaults
        // to false.
        intent.putExtra("enableMergeExtra", enableLayoutBottom)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToHelpBond(fromActivity: Activity) {
        val intent = Intent(fromActivity, HelpBondsActivity::class.java)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )

    }

    fun navigateToBondMergeForm(fromActivity: Activity) {
        val intent = Intent(fromActivity, BondMergeFormActivity::class.java)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun navigateToBondList(
        fromActivity: Activity,
        bondsForNavigation: List<GetBondsInfoResponse.Bond>
    ) {
        val intent = Intent(fromActivity, BondsActivity::class.java)
        // The cast needs a list implementation that is Serializable, such as ArrayList; any other
        // list makes this line throw ClassCastException.
        intent.putExtra("bonds", bondsForNavigation as Serializable?)
        fromActivity.startActivityForResult(intent, INVITATION_REQUEST)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )

    }


    fun navigateToPlainsList(
        fromActivity: Activity
    ) {
        // Plans list opens with a plain start, with no request code and no finish.
        val intent = Intent(fromActivity, PlainsActivity::class.java)
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )

    }

    fun navigateToNewAviosNotAnnotated(fromActivity: Activity) {
        // Request codes for this method and the sent screen come from AviosNotAnnotatedActivity,
        // so that screen can match the returned results.
        fromActivity.startActivityForResult(
            Intent(fromActivity, NewAviosNotAnnotatedActivity::class.java),
            AviosNotAnnotatedActivity.NEW_AVIONOTNOTED_REQUEST
        )
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )

    }

    fun navigateToAviosNotAnnotatedSent(fromActivity: Activity, message: String?) {
        val intent = Intent(fromActivity, AviosNotAnnotatedSentActivity::class.java)
        // The error text is added only when present, so the receiver sees a missing key rather
        // than a null value.
        if (message != null) {
            intent.putExtra("messageError", message)
        }
        fromActivity.startActivityForResult(
            intent,
            AviosNotAnnotatedActivity.OK_AVIONOTNOTED_REQUEST
        )

        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    fun openDial(fromActivity: Activity, phone: String?) {
        // A null phone is passed on as an empty string.
        AndroidUtils.dialPhone(fromActivity, phone.orEmpty())

    }

    /**
     * Shared helper that starts the intent and then applies the slide-in transition; it never
     * finishes the caller, so each method that needs that calls finish itself.
     */
    fun startActivity(fromActivity: Activity, intent: Intent?) {
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    /**
     * Builds an explicit intent for the class and applies the same slide transition as the Intent
     * overload.
     */
    fun startActivity(fromActivity: Activity, toActivity: Class<*>?) {
        fromActivity.startActivity(Intent(fromActivity, toActivity))
        fromActivity.overridePendingTransition(
            R.anim.animation_enter_from_right,
            R.anim.animation_none
        )
    }

    /**
     * A Hilt entry point installed in the singleton component; EntryPointAccessors.fromApplication
     * uses it to reach the app-wide UserStorageService, because an object cannot receive
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NavigatorEntryPoint {
        fun userStorageService(): UserStorageService
    }
}
