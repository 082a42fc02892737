/*
 * Hosts the security and login screen. It inflates the view binding, hands itself to the injected
 * presenter as view controller, and forwards button clicks to it. The presenter pushes state back
 * through update, which applies each field model to its bound view, and calls the navigate methods
 * to open other screens. A social connect opens an authorization URL in a Custom Tab pinned to one
 * browser package. Password change starts ChangePassActivity carrying the presenter's current
 * email.
 */
package com.quanorex.user.security_and_login.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySecurityAndLoginBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.changepass.ui.ChangePassActivity
import com.quanorex.user.security_and_login.logic.SecurityAndLoginPresenter
import com.quanorex.user.security_and_login.logic.viewModels.SecurityAndLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class SecurityAndLoginActivity :
    SecurityAndLoginViewController,
    Hilt_SecurityAndLoginActivity() {

    private lateinit var binding: ActivitySecurityAndLoginBinding

    @Inject
    lateinit var presenter: SecurityAndLoginPresenter

    /**
     * Used only by navigateToConnectRRSS to pin which browser app opens the Custom Tab.
     */
    private var package_name:String = "com.android.chrome" // Package name of selected browser app
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before onAttach, so any update the presenter delivers during
        // attach finds the lateinit binding initialised.
        binding = setupBinding { ActivitySecurityAndLoginBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_security_and_login)
        presenter.onAttach(this)
        setListeners()

    }

    /**
     * Each model goes to the view whose name matches its network, so the Google label never lands
     * on the Facebook button.
     */
    override fun update(viewModel: SecurityAndLoginViewModel) {
        binding.editTextEmail.update(viewModel.emailViewModel)
        binding.connectOrDisconnectFacebook.update(viewModel.facebookButtonViewModel)
        binding.connectOrDisconnectGoogle.update(viewModel.googleButtonViewModel)
    }

    /**
     * Both social buttons call the same presenter method and differ only in the SocialNetWork
     * value they pass.
     */
    private fun setListeners() {
        binding.buttonChangePass.setOnClickListener {
            navigateToChangePass()
        }
        binding.connectOrDisconnectGoogle.setOnClickListener {
            presenter.navigateToNetWork(SocialNetWork.GOOGLE)
        }
        binding.connectOrDisconnectFacebook.setOnClickListener {
            presenter.navigateToNetWork(SocialNetWork.FACEBOOK)
        }
    }



    override fun navigateToConnectRRSS(authorizationUrl: String) {
        val builder = CustomTabColorSchemeParams.Builder()
        val customTabIntent = CustomTabsIntent.Builder()
        customTabIntent.setDefaultColorSchemeParams(builder.build())
        customTabIntent.setShowTitle(true)
        customTabIntent.setShareState(CustomTabsIntent.SHARE_STATE_ON)
        customTabIntent.setInstantAppsEnabled(true)
        val mCustomTabsIntent = customTabIntent.build()

        // Restricts the intent to the package in package_name, so launchUrl opens the URL in that
        // browser rather than letting the system choose one.
        mCustomTabsIntent.intent.setPackage(package_name)

        mCustomTabsIntent.launchUrl(this, Uri.parse(authorizationUrl))

    }
    /**
     * Runs the base menu setup, then returns true so the options menu is displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }
    override fun navigateToSubscriptions() {
        UserNavigator.navigateToSubscriptions(this)
    }

    override fun navigateToAccountInfo() {
        UserNavigator.navigateToAccountInfo(this)
    }

    override fun navigateToUnsuscribe() {
        UserNavigator.navigateToUnsubscribe(this)
    }

    override fun navigateToChangePass() {
        val intent = Intent(this,ChangePassActivity::class.java)
        // Passes the presenter's current email under the key emailFromSecurityAndLogin.
        intent.putExtra("emailFromSecurityAndLogin", presenter.getcurrentEmail())
        startActivity(intent)
    }

    override fun navigateToMain() {
        this.getApp().releaseUserComponent()
        navigateToNewHome()
    }
    /**
     * The toolbar home icon, set to a back arrow in onCreate, closes this screen; every other item
     * falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs each time the screen returns to the foreground, including right after onCreate.
     * onResumeActivity is called first and onReattach second.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResumeActivity()
        presenter.onReattach(this)
    }

    /**
     * Tells navigateToNetWork which button was tapped.
     */
    enum class SocialNetWork{
        FACEBOOK, GOOGLE
    }
    /**
     * Exposes the injected presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
}
