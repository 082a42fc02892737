/*
 * Login hooks: one navigates from a given Activity, and the other suspends and takes an onFinish
 * callback.
 */
package com.quanorex.android.common.common.connect

import android.app.Activity
import com.quanorex.android.common.common.Constants

interface LoginConnectable {
    fun navigateToProfileOrMail(fromActivity: Activity)
    suspend fun addRedirectSocialNetworkCase(value: Constants.SocialNetwork.Case, onFinish: () -> Unit)
}
