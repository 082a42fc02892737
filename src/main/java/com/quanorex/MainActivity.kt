/*
 * Routes each app launch to its first screen by queueing initialization steps on the injected
 * InitialNavigator and then handing control to it. onCreate runs the analysis first, so a launch
 * counter, pending permission and login-reminder steps, and one saved next step with extras
 * already exist before navigation starts. The next step is chosen from the intent's URI, a
 * local-notification bundle or the intent action, in that order. URIs and notification bundles are
 * turned into a key map by DynamicLinkUtils, and that map decides between promo storage, a story
 * preview, a family-account step or a mapped destination.
 */
package com.quanorex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.android.core.utils.DynamicLinkUtils
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.initialization.Initialization
import com.quanorex.core.managers.UserManager
import com.quanorex.core.storage.StorageService
import com.calbedex.android_sdk.PreviewStoryByHandleLauncher
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var initialNavigator: InitialNavigator

    @Inject
    lateinit var dynamicLink: DynamicLinkUtils

    @Inject
    lateinit var parameterService: ParameterService

    @Inject
    lateinit var storageService: StorageService

    /**
     * The analysis must run before the branch, because both the navigator and the relaunched
     * splash screen read the steps saved during it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyzeIntentAndSavedNextStep(userManager.isUserLogged())
        when (intent.data?.scheme) {
            "mobi.carrier" -> initialNavigator.navigateToNextStep(this)
            else -> startActivity(Intent(this, SplashActivity::class.java).addInitFlags()).also {
                finish()
            }
        }
    }

    /**
     * Assigning flags replaces any flags already set instead of adding to them. The qualified
     * this@MainActivity is needed because a bare data or extras here would refer to the new
     * Intent, not to the intent that launched this activity.
     */
    private fun Intent.addInitFlags(): Intent {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this@MainActivity.intent.data?.let { data = it }
        this@MainActivity.intent.extras?.let { putExtras(it) }
        putExtra("fromMainActivity", true)
        return this
    }

    /**
     * Trace of the counter: with no stored key, 1 is written and PERMISSION is added. A stored 10
     * is raised to 11 and adds PERMISSION. From 11 on, the count is no longer written, so it stays
     * at 11 and the step is not added again. A null stored value counts as 0 and becomes 1.
     */
    private fun analyzeIntentAndSavedNextStep(isUserLogged: Boolean) {
        // The permission step is added on the first launch and again on the tenth one
        when {
            storageService.contains("TIMES_LAUNCHED") -> {
                val timesLaunched = storageService.get("TIMES_LAUNCHED", Int::class.java)
                val timesLaunchedValue = timesLaunched ?: 0
                if (timesLaunchedValue <= 10) {
                    storageService.put(
                        "TIMES_LAUNCHED",
                        timesLaunchedValue + 1
                    )
                }
                if (timesLaunchedValue == 10) {
                    initialNavigator.addInitializationStep(Initialization.PERMISSION)
                }
            }
            else -> {
                storageService.put(
                    "TIMES_LAUNCHED",
                    1
                )
                initialNavigator.addInitializationStep(Initialization.PERMISSION)
            }
        }
        if (!isUserLogged) {
            initialNavigator.addInitializationStep(Initialization.LOGIN_REMAINDER)
        }
        // The intent's own data wins over a notification URL extra, and a URI wins over a
        // local-notification bundle.
        val uri = intent.data
            ?: intent.extras?.getString("urlFromNotification")
                ?.let { url ->
                    Uri.parse(url)
                }
        val extras = intent.extras
        if (uri != null) getIntentFromDynamicLinksAndNavigate(uri, isUserLogged)
        else if (extras?.getBundle("localNotificationBundle") != null) {
            getIntentFromLocalNotificationAndNavigate(extras.getBundle("localNotificationBundle")!!)
        } else navigateToNextStep(extras)
    }

    /**
     * Copies the extras into a fresh Bundle so the keys added below go to the saved step and not
     * to the intent's own extras. With null extras, only the keys added here are saved.
     */
    private fun navigateToNextStep(extras: Bundle?) {
        val bundle = Bundle()
        extras?.let { bundle.putAll(it) }
        // Each shortcut or widget action maps to a fixed initialization step. Any other action,
        // including none, opens the home route of the composable screen.
        when (intent?.action) {
            "SHORTCUT_MYIBCARD" -> {
                // The card shortcut checks the live login state at this moment, not the flag
                // passed into the analysis.
                if (userManager.isUserLogged()) {
                    initialNavigator.saveExtrasAndNextStep(
                        bundle,
                        Initialization.IBERIA_CLASSIC_BOOKING_PLUS_CARD
                    )
                } else {
                    initialNavigator.saveExtrasAndNextStep(
                        bundle,
                        Initialization.IBERIA_CLASSIC_BOOKING_LOGIN
                    )
                }
            }
            "SHORTCUT_MYTRIPS" -> {
                initialNavigator.saveExtrasAndNextStep(bundle, Initialization.MY_TRIPS)
            }

            "SHORTCUT_SEARCH" -> {
                initialNavigator.saveExtrasAndNextStep(
                    bundle,
                    Initialization.IBERIA_CLASSIC_BOOKING_SEARCH
                )
            }
            "SHORTCUT_FLIGHT_STATUS" -> {
                initialNavigator.saveExtrasAndNextStep(
                    bundle,
                    Initialization.IBERIA_CLASSIC_FLIGHT_STATUS
                )
            }
            "WIDGET_IBPLUS_ACTION_PROFILE" -> initialNavigator.saveExtrasAndNextStep(
                bundle,
                Initialization.IBERIA_CLASSIC_BOOKING_PROFILE
            )
            "WIDGET_UPCOMING_FLIGHTS_ACTION_LOGIN" -> {
                initialNavigator.saveExtrasAndNextStep(bundle, Initialization.IBERIA_CLASSIC_BOOKING_LOGIN)
            }
            "WIDGET_UPCOMING_FLIGHTS_ACTION_MMB" -> {
                // The MMB widget opens the trips tab with a CHECKIN flow.
                bundle.putString("flow", "CHECKIN")
                bundle.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                initialNavigator.saveExtrasAndNextStep(bundle, Initialization.IBERIA_COMPOSABLE)
            }
            "WIDGET_UPCOMING_FLIGHTS_ACTION_SEARCH" -> {
                initialNavigator.saveExtrasAndNextStep(bundle, Initialization.IBERIA_CLASSIC_BOOKING_SEARCH)
            }
            else -> {
                bundle.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
                initialNavigator.saveExtrasAndNextStep(bundle, Initialization.IBERIA_COMPOSABLE)
            }
        }
    }

    /**
     * An empty result from the notification handler falls back to the home route with a fresh
     * bundle, so the notification's other keys are not saved.
     */
    private fun getIntentFromLocalNotificationAndNavigate(bundle: Bundle) {
        val map = dynamicLink.handleLocalNotification(bundle).toMutableMap()
        if (map.isNotEmpty()) getIntentFromMapAndNavigate(map)
        else {
            val bundleComposable = Bundle()
            bundleComposable.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            initialNavigator.saveExtrasAndNextStep(bundleComposable, Initialization.IBERIA_COMPOSABLE)
        }
    }

    private fun getIntentFromDynamicLinksAndNavigate(
        data: Uri,
        isUserLogged: Boolean
    ) {
        // When the link yields no keys, the login reminder is dropped and the raw URI is saved as
        // a URL step.
        val map = dynamicLink.handleDynamicLinkAndReturnMap(data, isUserLogged).toMutableMap()
        if (map.isNotEmpty()) getIntentFromMapAndNavigate(map)
        else {
            initialNavigator.removeInitializationStep(Initialization.LOGIN_REMAINDER)
            val uriString = data.toString()
            val host = data.host
            // A null host matches neither comparison, so such a URI is saved as an external URL.
            if (host.equals("www.carrier.example", ignoreCase = true) ||
                host.equals("www.carrier-es.example", ignoreCase = true)
            ) {
                initialNavigator.saveWebViewUrl(url = uriString, Initialization.WEB_VIEW)
            } else initialNavigator.saveExternalUrl(data.toString(), Initialization.EXTERNAL_URL)
        }
    }

    private fun getIntentFromMapAndNavigate(
        map: MutableMap<String, Any?>
    ) {
        // Persist the promo code and its expiration date when both are present in the map
        val promoCode = map["PROMO-CODE"] as String?
        val promoExpirationDate = map["PROMO-EXPIRATION-DATE"] as LocalDateTime?
        if (promoCode != null && promoExpirationDate != null) {
            storageService.putSingleValue(
                "PROMO-CODE",
                promoCode
            )
            storageService.put(
                "PROMO-EXPIRATION-DATE",
                promoExpirationDate
            )
            // Removing both promo keys keeps them out of the extras that getExtrasFromMap builds
            // from this map later.
            map.remove("PROMO-CODE")
            map.remove("PROMO-EXPIRATION-DATE")
        }
        when {
            map["reels"] != null -> {
                // While either listed step is pending, the story is not shown. Routing falls back
                // to the action-based path with no extras, and the reels value is not saved.
                if (initialNavigator.contains(
                        listOf(Initialization.LOGIN_REMAINDER, Initialization.PERMISSION)
                    )
                ) {
                    navigateToNextStep(extras = null)
                } else {
                    PreviewStoryByHandleLauncher.INSTANCE.launch(
                        this,
                        map["reels"].toString()
                    )
                }
            }
            map["household-account"] != null -> {
                // The login context is saved only while the login reminder is still queued. Unlike
                // the branch below, this branch leaves that step in place, so the reminder can run
                // before the family-account screen.
                if (initialNavigator.contains(listOf(Initialization.LOGIN_REMAINDER))) {
                    parameterService.saveValue(
                        NavArgsKeys.LoginContext.key,
                        "household-account"
                    )
                }
                initialNavigator.saveExtrasAndNextStep(
                    dynamicLink.getExtrasFromMap(map),
                    Initialization.FAMILY_ACCOUNT
                )
            }
            else -> {
                // Links that map to a plain destination skip the login reminder.
                initialNavigator.removeInitializationStep(Initialization.LOGIN_REMAINDER)
                getInitializationNextStep(map)
            }
        }
    }

    private fun getInitializationNextStep(map: MutableMap<String, Any?>) {
        // The extras are built before "navigate" is removed, so they come from the map while it
        // still holds that key.
        val extras = dynamicLink.getExtrasFromMap(map)
        val activityToNavigate = when (map["navigate"] as DynamicLinkUtils.ActivityToNavigate?) {
            DynamicLinkUtils.ActivityToNavigate.IBERIA_COMPOSABLE -> {
                Initialization.IBERIA_COMPOSABLE
            }
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_PROFILE -> {
                // A profile link opens the ZERO variant when userManager.isIbZero() is true.
                if (userManager.isIbZero()) Initialization.IBERIA_CLASSIC_PROFILE_ZERO
                else Initialization.IBERIA_CLASSIC_PROFILE
            }
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_BOOKING_SEARCH -> Initialization.IBERIA_CLASSIC_BOOKING_SEARCH
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_FLIGHT_STATUS -> Initialization.IBERIA_CLASSIC_FLIGHT_STATUS
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_ENROLLMENT -> Initialization.IBERIA_CLASSIC_ENROLLMENT
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_FORGOT_PASSWORD -> Initialization.IBERIA_CLASSIC_FORGOT_PASSWORD
            DynamicLinkUtils.ActivityToNavigate.IBERIA_CLASSIC_SEARCH -> Initialization.IBERIA_CLASSIC_SEARCH
            DynamicLinkUtils.ActivityToNavigate.REDIRECT_TO_BROWSER -> Initialization.REDIRECT_TO_BROWSER
            else -> Initialization.IBERIA_COMPOSABLE
        }
        map.remove("navigate")
        initialNavigator.saveExtrasAndNextStep(extras, activityToNavigate)
    }
}
