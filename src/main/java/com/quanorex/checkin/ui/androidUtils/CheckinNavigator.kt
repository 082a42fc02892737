package com.quanorex.checkin.ui.androidUtils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.checkin.apis.ui.ApisActivity
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivityStarter
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivityStarter
import com.quanorex.checkin.migrationForms.MigrationFormsActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.ui.activities.ContactInfoActivityStarter
import com.quanorex.checkin.ui.base.CheckinBaseActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.BaseActivity

import kotlin.jvm.JvmStatic

object CheckinNavigator {

    fun navigateToCheckinStartAfterSessionExpired(
        fromActivity: Activity?,
        locatorAndSurname: LocatorAndSurname,
        context: Context? = null
    ) {
        // The session has expired, so the user is sent back to My Trips in the check-in flow with
        // the surname and locator prefilled. If fromActivity is null, nothing is started or
        // finished.
        if (fromActivity == null) return
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
        // Here "flow" is the plain string "CHECKIN", which the composable destination reads. The
        // other screens in this file get the Flow enum instead.
        intent.putExtra("flow", "CHECKIN")
        intent.putExtra("surname", locatorAndSurname.surname)
        intent.putExtra("locator", locatorAndSurname.locator)
        fromActivity?.startActivity(intent)
        // The expired screen is finished so that Back cannot return to it.
        fromActivity?.finish()
    }

    /**
     * Navigates to checkin start depending on checkin flow in progress
     *
     * @param activity Activity
     */
    @JvmStatic
    fun navigateToCheckinStart(activity: BaseActivity) {
        // Unlike the session-expired path, no locator or surname is passed and the calling
        // activity stays on the back stack.
        val intent = Intent(activity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
            putExtra("flow", "CHECKIN")
        }
        activity.startActivity(intent)
    }

    /**
     * Navigates to the contact info screen of a passenger.
     *
     * @param checkinBaseActivity CheckinBaseActivity
     */
    @JvmStatic
    fun navigateToCheckinContactInfo(
        checkinBaseActivity: CheckinBaseActivity?,
        passengerId: String?
    ) {
        // This overload goes to the per-passenger contact info screen. The one-argument overload
        // opens CheckinContactDataActivity instead.
        ContactInfoActivityStarter.start(checkinBaseActivity, passengerId, Flow.CHECKIN)
    }

    /**
     * Navigates to CheckinContactData screen.
     *
     * @param checkinBaseActivity CheckinBaseActivity
     */
    @JvmStatic
    fun navigateToCheckinContactInfo(checkinBaseActivity: CheckinBaseActivity) {
        checkinBaseActivity.startActivity(
            Intent(
                checkinBaseActivity,
                CheckinContactDataActivity::class.java
            )
        )
    }

    /**
     * Navigates to the APIS form of the selected passengers.
     *
     * @param activity the activity
     */
    @JvmStatic
    fun navigateToApis(activity: BaseActivity) {
        activity.startActivity(Intent(activity, ApisActivity::class.java))
    }

    /**
     * Navigates to the APIS screen in its gender-only mode.
     *
     * @param activity the activity
     */
    @JvmStatic
    fun navigateToOnlyGenderApis(activity: BaseActivity) {
        val intent = Intent(activity, ApisActivity::class.java)
        intent.putExtra(ApisActivity.ONLY_GENDER, true)
        activity.startActivity(intent)
    }

    /**
     * Navigates to the manage documents screen of the APIS form.
     *
     * @param activity the activity
     */
    @JvmStatic
    fun navigateToManageDocs(activity: BaseActivity) {
        activity.startActivity(Intent(activity, ManageDocumentsActivity::class.java))
    }

    /**
     * Navigates to the boarding pass download activity
     *
     * @param activity the activity
     */
    @JvmStatic
    fun navigateToBoardingPass(activity: BaseActivity) {
        val intent = Intent(activity, BoardingPassDownloadActivity::class.java)
        // Flow.CHECKIN is put as the enum, not the "CHECKIN" string used for the composable
        // destination.
        intent.putExtra("flow", Flow.CHECKIN)
        activity.startActivity(intent)
    }

    /**
     * Navigates to the boarding pass sharing screen.
     *
     * @param activity the activity
     */
    fun navigateToSharingPass(
        activity: BaseActivity?,
        flow: Flow?
    ) {
        BoardingPassSharingActivityStarter.start(
            activity,
            flow
        )
    }

    /**
     * Navigates to migration forms' activity
     *
     * @param checkinBaseActivity the activity
     */
    @JvmStatic
    fun navigateToMigrationForms(checkinBaseActivity: BaseActivity) {
        checkinBaseActivity.startActivity(
            Intent(
                checkinBaseActivity,
                MigrationFormsActivity::class.java
            )
        )
    }


    @JvmStatic
    fun navigateToFrequentFlyer(activity: BaseActivity?, passengerId: String?) {
        FrequentFlyerActivityStarter.start(activity, passengerId, Flow.CHECKIN)
    }

    /**
     * Navigates to price breakdown screen
     *
     * @param baseActivity
     */
    fun navigateToPriceBreakdown(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, PriceBreakdownActivity::class.java)
        intent.putExtra("flow", Flow.CHECKIN)
        // The same from_bottom / animation_none pair is set here and also passed to startActivity,
        // so the screen slides up from the bottom.
        baseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        baseActivity.startActivity(intent, R.anim.from_bottom, R.anim.animation_none)
    }

    fun navigateToWaitingListWalkThrough(activity: BaseActivity) {
        val intent = Intent(activity, IberiaComposableActivity::class.java)
        // This opens a check-in route rather than the My Trips tab, and sets no "flow" extra.
        intent.putNavigationComposableExtra(CommonDestination.CheckInRoutes.WaitingListWalkThroughRoute)
        activity.startActivity(intent)
    }
}
