/*
 * Drives a queue of start-up steps that this singleton shares across the process: callers enqueue
 * steps, optionally with a Bundle keyed by step or a single URL, and navigateToNextStep consumes
 * the step at the head of the queue. For every named step that call opens the matching screen and
 * removes the step from the queue. It then drops the step's saved extras and finishes the calling
 * activity, so one call consumes at most one step. The remaining methods are direct launches of
 * login-related and debug screens, plus a membership check over the queue.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.domain.common.entities.initialization.Initialization
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.debug.ui.DebugActivity
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity
import com.quanorex.user.main.ui.ProfileMainActivity
import com.quanorex.user.mainZero.ui.ProfileMainZeroActivity
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import com.quanorex.user.register.ui.EnrollmentActivity

object InitialNavigatorImpl : InitialNavigator {

    /**
     * One slot is shared by the web view and external URL steps, so whichever of saveWebViewUrl
     * and saveExternalUrl runs later overwrites the other, and navigating either step clears the
     * slot.
     */
    private var webViewOrExternalUrl: String? = null
    /**
     * Steps keep insertion order and duplicates are allowed; remove() drops only the first match.
     */
    private val stepQueue: MutableList<Initialization> = mutableListOf()
    /**
     * Extras are keyed by step, so saving twice for the same step keeps only the newer bundle.
     */
    private val savedExtras: MutableMap<Initialization, Bundle> = mutableMapOf()

    /**
     * Empties the queue but leaves the saved extras and the URL slot untouched.
     */
    override fun dropAllSteps() {
        stepQueue.removeAll(stepQueue)
    }

    override fun removeInitializationStep(step: Initialization) {
        stepQueue.remove(step)
    }

    override fun addInitializationStep(step: Initialization) {
        stepQueue.add(step)
    }

    /**
     * Returns a copy, so iterating it, as contains does, is unaffected by later changes to the
     * queue.
     */
    override val initializationSteps: List<Initialization> get() = stepQueue.toList()

    /**
     * The step is enqueued on every call: two calls with LOGIN_REMAINDER leave it queued twice,
     * with only the second bundle stored.
     */
    override fun saveExtrasAndNextStep(extras: Bundle, nextStep: Initialization) {
        addInitializationStep(nextStep)
        savedExtras[nextStep] = extras
    }

    override fun saveWebViewUrl(url: String, nextStep: Initialization) {
        addInitializationStep(nextStep)
        webViewOrExternalUrl = url
    }

    override fun saveExternalUrl(externalUri: String, nextStep: Initialization) {
        addInitializationStep(nextStep)
        webViewOrExternalUrl = externalUri
    }

    /**
     * Peeks at the head without removing it. An empty queue gives null, which falls to the else
     * branch along with any unnamed step, and that branch opens the composable host with no
     * destination and removes nothing from the queue.
     */
    override fun navigateToNextStep(fromActivity: Activity) {
        val initialization = initializationSteps.firstOrNull()
        when (initialization) {
            Initialization.LOGIN_REMAINDER -> {
                navigateToComposable(
                    fromActivity,
                    initialization,
                    CommonDestination.InitializationRoutes.LoginRemainderRoute
                )
            }
            Initialization.PERMISSION -> {
                navigateToComposable(
                    fromActivity,
                    initialization,
                    CommonDestination.InitializationRoutes.PermissionRoute
                )
            }
            // The URL is handed over before the slot is cleared, so a second WEB_VIEW step without
            // a new save receives a null URL.
            Initialization.WEB_VIEW -> {
                removeInitializationStep(initialization)
                IberiaWebActivityStarter.start(
                    fromActivity,
                    webViewOrExternalUrl
                )
                webViewOrExternalUrl = null
            }
            Initialization.EXTERNAL_URL -> {
                removeInitializationStep(initialization)
                // The browsable category restricts matching to activities that declare themselves
                // invokable from links.
                Intent(Intent.ACTION_VIEW, Uri.parse(webViewOrExternalUrl)).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }.also { intent -> fromActivity.startActivity(intent) }
                webViewOrExternalUrl = null
            }
            Initialization.IBERIA_COMPOSABLE -> {
                navigateToActivity(fromActivity, initialization, IberiaComposableActivity::class.java)
            }
            Initialization.MY_TRIPS -> {
                // This also removes the first queued LOGIN_REMAINDER, if any: a queue of
                // [MY_TRIPS, LOGIN_REMAINDER] is empty after this call.
                removeInitializationStep(Initialization.LOGIN_REMAINDER)
                navigateToComposable(
                    fromActivity,
                    initialization,
                    CommonDestination.BottomBarRoutes.MyTripsRoute
                )
            }
            Initialization.SETTINGS -> {
                removeInitializationStep(Initialization.LOGIN_REMAINDER)
                navigateToComposable(
                    fromActivity,
                    initialization,
                    CommonDestination.SettingsRoutes.SettingsRoute
                )
            }
            // The invitation id comes from the bundle saved for this step under "invitation-id";
            // without a bundle or that key it is null.
            Initialization.FAMILY_ACCOUNT -> {
                navigateToComposable(
                    fromActivity, initialization,
                    CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute(
                        screenModel = FamilyAccountScreenModel(
                            fromDeeplink = FamilyAccountScreenModel.FromDeeplink(
                                invitationId = savedExtras[initialization]
                                    ?.getString("invitation-id")
                            )
                        )
                    ))
            }
            // Saved extras are copied and RESUME_AVIOS is set; CLEAR_TASK combined with NEW_TASK
            // makes the search screen the only activity of its task.
            Initialization.RETURN_TO_CLASSIC -> {
                removeInitializationStep(initialization)
                Intent(fromActivity, BookingSearchActivity::class.java).apply {
                    val bundle = savedExtras[initialization]
                    bundle?.let { putExtras(bundle) }
                    putExtra("RESUME_AVIOS", true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { intent -> fromActivity.startActivity(intent) }
            }
            Initialization.IBERIA_CLASSIC_PROFILE -> {
                navigateToActivity(fromActivity, initialization, ProfileMainActivity::class.java)
            }
            Initialization.IBERIA_CLASSIC_PROFILE_ZERO -> {
                navigateToActivity(fromActivity, initialization, ProfileMainZeroActivity::class.java)
            }
            Initialization.IBERIA_CLASSIC_SEARCH -> {
                navigateToActivity(fromActivity, initialization, BookingSearchActivity::class.java)
            }
            // This has the same target as the search step, but the existing task is cleared first.
            Initialization.IBERIA_CLASSIC_BOOKING_SEARCH -> {
                navigateToActivity(fromActivity, initialization, BookingSearchActivity::class.java, true)
            }
            Initialization.IBERIA_CLASSIC_ENROLLMENT -> {
                navigateToActivity(fromActivity, initialization, EnrollmentActivity::class.java)
            }
            Initialization.IBERIA_CLASSIC_FORGOT_PASSWORD -> {
                navigateToActivity(fromActivity, initialization, ForgottenPasswordActivity::class.java)
            }
            Initialization.IBERIA_CLASSIC_FLIGHT_STATUS -> {
                navigateToActivity(fromActivity, initialization, FlightStatusMainActivity::class.java)
            }
            Initialization.IBERIA_CLASSIC_BOOKING_LOGIN -> {
                removeInitializationStep(initialization)
                Navigator.navigateToLogin(fromActivity)
            }
            Initialization.IBERIA_CLASSIC_BOOKING_PROFILE -> {
                removeInitializationStep(initialization)
                Navigator.navigateToIberiaPlusProfile(fromActivity)
            }
            Initialization.IBERIA_CLASSIC_BOOKING_PLUS_CARD -> {
                removeInitializationStep(initialization)
                Navigator.navigateToIberiaPlusProfile(fromActivity)
            }
            // Nothing opens if no bundle was saved or it lacks "deeplink_multi_path", yet the step
            // is still removed and the caller finished.
            Initialization.REDIRECT_TO_BROWSER -> {
                removeInitializationStep(initialization)
                savedExtras[initialization]?.getString("deeplink_multi_path")?.let {
                    Navigator.navigateToWebview(fromActivity, it)
                }
            }
            else -> fromActivity.startActivity(Intent(fromActivity, IberiaComposableActivity::class.java))
        }

        // Extras are dropped only after the branches have read them, and the caller is finished in
        // every case, including an empty queue.
        initialization?.let { savedExtras.remove(it) }
        fromActivity.finish()
    }

    /**
     * When extras were saved, the bundle is copied first and the destination is added after it.
     * The elvis fallbacks add the destination alone when no bundle exists or the chain evaluates
     * to null.
     */
    private fun navigateToComposable(
        fromActivity: Activity,
        step: Initialization,
        destination: CommonDestination
    ) {
        removeInitializationStep(step)
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java)
        savedExtras[step]?.let { bundle ->
            intent.putExtras(bundle)
                .putNavigationComposableExtra(destination)
                ?: intent.putNavigationComposableExtra(destination)
        } ?: intent.putNavigationComposableExtra(destination)

        fromActivity.startActivity(intent)
    }

    /**
     * Among the callers here, only the booking search step passes addFlags as true, which clears
     * the existing task before the destination starts.
     */
    private fun navigateToActivity(
        fromActivity: Activity,
        step: Initialization,
        destination: Class<out Activity>,
        addFlags: Boolean = false
    ) {
        removeInitializationStep(step)

        val intent = Intent(fromActivity, destination).apply {
            val bundle = savedExtras[step]
            bundle?.let { putExtras(it) }
            if(addFlags) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        fromActivity.startActivity(intent)
    }

    override fun navigateToForgotPassword(fromActivity: Activity) {
        fromActivity.startActivity(Intent(fromActivity, ForgottenPasswordActivity::class.java))
    }

    override fun navigateToRegister(fromActivity: Activity) {
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.LoginRoutes.RegisterRoute)
        }
        fromActivity.startActivity(intent)
    }

    /**
     * The intent goes through the caller's launcher, so the result is delivered to the callback
     * registered with that launcher.
     */
    override fun navigateToRedirectLogin(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(fromActivity, RedirectLoginActivity::class.java).apply {
            putExtra("isCalledFromActivity", true)
        }
        launcher.launch(intent)
    }

    override fun navigateToDebugMenu(fromActivity: Activity) {
        fromActivity.startActivity(Intent(fromActivity, DebugActivity::class.java))
    }

    /**
     * Returns true as soon as any queued step appears in list; an empty queue or an empty list
     * gives false.
     */
    override fun contains(list: List<Initialization>): Boolean {
        for (init in initializationSteps) {
            if (list.contains(init)) {
                return true
            }
        }
        return false
    }
}
