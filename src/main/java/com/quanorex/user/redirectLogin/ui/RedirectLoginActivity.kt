/*
 * Runs social sign-in in a browser Custom Tab and hands the outcome back to the caller. onCreate
 * attaches the presenter, picks an authorization URL from the presenter's sign-in case and
 * launches the tab for a result. The sign-in page's redirect comes back through onNewIntent, which
 * marks success and gives the URL to the presenter. If the tab returns without that redirect, the
 * activity finishes itself a second later. The remaining methods move on to other user screens or
 * finish with a result code.
 */
package com.quanorex.user.redirectLogin.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.databinding.ActivityEmptyBinding
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.UserNavigator
import com.quanorex.user.login.logic.RedirectLoginPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RedirectLoginActivity : Hilt_RedirectLoginActivity(),
    RedirectLoginViewController {

    private lateinit var binding: ActivityEmptyBinding

    /**
     * Hilt injects this during super.onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var presenter: RedirectLoginPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Set when the sign-in page's redirect arrives; otherwise the returning tab closes the activity.
     */
    private var resultOk = false
    /**
     * The tab is pinned to this browser package; if that package can't take the intent, the launch
     * throws and ends the activity.
     */
    private var package_name: String = "com.android.chrome"

    /**
     * Registered while the activity is being constructed, since the result API only accepts
     * registration before the activity is started.
     */
    private val responseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        runAfter({
            if (!resultOk) {
                finish()
            }
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmptyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) {
            showToolbarSeparator(false)
            supportActionBar!!.hide()
        }

        // Falls back to empty when the extra is absent, so the plus registration URLs get nothing
        // appended.
        val communicationsAndInvitationCode =
            intent.getStringExtra("communicationsAndInvitationCode") ?: ""

        presenter.onAttach(this)
        presenter.isBooking = presenter.flow != Flow.USER

        showLoading()
        // LOGIN_COMMON_GOOGLE maps to authGoogle unchanged, while REGISTER_PLUS_GOOGLE with code
        // "X" becomes authPlusGoogle followed by "X". A null or unlisted case falls back to the
        // Facebook URL.
        val authorizationUrl = when (presenter.case) {
            Constants.SocialNetwork.Case.REGISTER_ZERO_FB, Constants.SocialNetwork.Case.LOGIN_COMMON_FB ->
                Environment.authFacebook

            Constants.SocialNetwork.Case.REGISTER_ZERO_GOOGLE, Constants.SocialNetwork.Case.LOGIN_COMMON_GOOGLE ->
                Environment.authGoogle

            Constants.SocialNetwork.Case.REGISTER_PLUS_FB ->
                Environment.authPlusFacebook + communicationsAndInvitationCode

            Constants.SocialNetwork.Case.REGISTER_PLUS_GOOGLE ->
                Environment.authPlusGoogle + communicationsAndInvitationCode

            else -> Environment.authFacebook
        }

        navigateToRegisterWithRRSS(authorizationUrl)
    }

    /**
     * The sign-in page redirects back to the app with the tokens in the URL's fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data leaves resultOk false, so the pending delayed check still
        // finishes the activity.
        intent.dataString?.let {
            resultOk = true
            presenter.setTokens(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the view on every resume, including the one after the tab closes.
        presenter.onReattach(this)
    }

    override fun navigateToRegister() {
        UserNavigator.navigateToRegister(this)
    }

    override fun navigateToUpgradeToIBPlus() {
        // Opens the same register screen as navigateToRegister.
        UserNavigator.navigateToRegister(this)
    }

    override fun navigateToRegisterComplete(
        enrollmentActivityResultType: String,
        socialMediatype: String?
    ) {
        UserNavigator.navigateToRegisterComplete(
            this,
            enrollmentActivityResultType,
            socialMediatype
        )
    }

    override fun navigateToBlockedUser(errorType: UserLockedError.TYPE) {
        UserNavigator.navigateToBlockedUser(this, errorType)
        // Unlike the other navigations here, this one also finishes the activity.
        this.finish()
    }

    override fun navigateToRegisterWithRRSS(authorizationUrl: String) {
        showLoading()
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .build()
        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(defaultColors)
        builder.setShowTitle(true)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        // An explicit package makes the launch fail outright instead of falling back to another
        // browser.
        customTabsIntent.intent.setPackage(package_name)
        customTabsIntent.intent.data = Uri.parse(authorizationUrl)
        // A failed launch reaches the catch below, which finishes with code 4 and no result data.
        try {
            responseLauncher.launch(customTabsIntent.intent)
        } catch (e: Exception) {
            // The browser tab could not be launched
            this.setResult(4)
            finishWithoutAnimation()
        }

    }

    override fun setLoginResult(result: Int, intent: Intent) {
        // The result and its intent go back to whoever started this activity, which then closes
        // without animation.
        setResult(result, intent)
        finishWithoutAnimation()
    }
}
