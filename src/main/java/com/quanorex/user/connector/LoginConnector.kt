package com.quanorex.user.connector

import android.app.Activity
import android.content.Intent
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.connect.LoginConnectable
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

/**
 * Lets the newer login screens reach the older user area: the social network case goes to
 * UserState, and after login the user goes to the profile, or to add an email when none is known.
 */
class LoginConnector @Inject constructor(
    private val userState: UserState,
    private val iBAnalyticsManager: IBAnalyticsManager
) : LoginConnectable {

    override fun navigateToProfileOrMail(fromActivity: Activity) {
        iBAnalyticsManager.sendTealiumEvent(Analytics.Events.LOGIN, "login", null)
        if (userState.email.isNullOrEmpty()) {
            fromActivity.startActivity(Intent(fromActivity, AssignEmailToFFActivity::class.java))
        } else {
            Navigator.navigateToIberiaPlusProfile(fromActivity)
        }
    }

    override suspend fun addRedirectSocialNetworkCase(value: Constants.SocialNetwork.Case, onFinish: () -> Unit) {
        userState.caseLoginRegister = value
        onFinish()
    }
}
