package com.quanorex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.quanorex.android.common.common.app.IberiaAppDelegate
import com.quanorex.android.common.common.notification.createNotificationChannels
import com.quanorex.android.common.common.state.CheckinSharedState
import com.quanorex.android.common.common.utils.ContextUtils
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.domain.user.member.usecase.UpdateMemberInfoUseCase
import com.quanorex.common.StateStore
import com.quanorex.core.di.modules.ServicesModule
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Extend an Application instance to have greater control over
 * the app’s lifecycle, allowing you to manage the process of
 * the application.
 * With this application we're able to detect when the process
 * has been restored and to release the state held by the
 * different flows when needed.
 */
@HiltAndroidApp(Application::class)
class IberiaApp : Hilt_IberiaApp(), IberiaAppDelegate {

    var isGoogleEnviroment = false

    var isHuaweiEnviroment = true

    @Inject
    lateinit var updateMemberInfoUseCase: UpdateMemberInfoUseCase

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        FirebaseApp.initializeApp(this)
        // FirebaseApp is initialised in every process; secondary processes stop here, so they get
        // no push token, channels or restore detection.
        if (!ContextUtils.isMainProcess(this)) return
        initializeMainProcessServices()

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The flag starts false in each new process, so the first activity that comes back
                // with saved state marks a restored process; later recreations such as
                // configuration changes are ignored.
                if (savedInstanceState != null && !isInitializedLocally) {
                    onProcessRestored()
                }
                // Set on the first activity creation whether or not state was restored, so the
                // refresh runs at most once per process.
                isInitializedLocally = true
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Called when an activity is recreated from a saved state in a process
     * that has not been initialised yet, i.e. when the process is restored.
     */
    private fun onProcessRestored() {
        // The member refresh runs on Dispatchers.IO so it doesn't block activity creation.
        MainScope().launch(Dispatchers.IO) {
            // Refresh the member info after the process is restored.
            updateMemberInfoUseCase.execute(Unit)
        }
    }

    private fun initializeMainProcessServices() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        it.pushMessageManager.setPushToken(task.result)
                    }
                }
            }
        }
        createNotificationChannels(this)
    }

    /**
     * Clears the checkin state held in the StateStore and resets the shared checkin state.
     */
    fun releaseCheckinComponent() {
        StateStore.checkinState = null
        CheckinSharedState.resetState()
    }

    /**
     * Clears the booking state held in the StateStore.
     */
    fun releaseBookingComponent() {
        StateStore.bookingState = null
    }

    /**
     * Clears the AirShuttle state held in the StateStore.
     */
    fun releaseAirShuttleComponent() {
        StateStore.airShuttleState = null
    }

    /**
     * Clears the user state held in the StateStore.
     */
    fun releaseUserComponent() {
        StateStore.userState = null
    }

    /**
     * Clears the FlightStatus state held in the StateStore.
     */
    fun releaseFlightStatusComponent() {
        StateStore.flightStatusState = null
    }

    /**
     * Clears the Trips state held in the StateStore.
     */
    fun releaseTripsComponent() {
        StateStore.tripsState = null
    }

    /**
     * Releases all the component instances and their internal data they hold.
     */
    override fun releaseAllFlowsComponents() {
        // Flow states are cleared first, then the ServicesModule services, then the ServiceStore
        // map.
        releaseBookingComponent()
        releaseCheckinComponent()
        releaseAirShuttleComponent()
        releaseTripsComponent()
        releaseUserComponent()
        releaseFlightStatusComponent()
        releaseAppComponent()
        ServiceStore.services.clear()
    }

    /**
     * Releases the services held by the ServicesModule.
     */
    fun releaseAppComponent() {
        ServicesModule.release(this)
    }

    companion object {
        /**
         * Kept in the companion so it resets only with the process, not per activity.
         */
        private var isInitializedLocally = false

        /** Name of a core.net.Environment.Environments constant; the release build uses PROD. */
        var environment: String = "PROD"

        @JvmField var context: Context? = null
        @JvmStatic fun getContext(): Context? = context
    }
}
