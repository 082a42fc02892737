/*
 * Shows the account settings screen with four buttons. The subscriptions button goes through the
 * presenter, which loads data and then calls back navigateToSubscriptions. Account info, security
 * and login, and unsubscribe open directly through UserNavigator. The presenter is attached in
 * onCreate after the binding and toolbar are set up, and it is reattached on each onResume. The
 * toolbar home item closes the activity.
 */
package com.quanorex.user.account_config.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityAccountConfigBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.account_config.logic.AccountConfigPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AccountConfigActivity : Hilt_AccountConfigActivity(), AccountConfigViewController {


    private lateinit var binding:ActivityAccountConfigBinding

     @Inject lateinit var presenter: AccountConfigPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityAccountConfigBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_accounts_settings)

        // The presenter is attached before the listeners are set, so it already holds this view
        // when a button calls into it.
        presenter.onAttach(this)

        setListeners()
    }

    private fun setListeners(){
        binding.buttonSuscriptions.setOnClickListener {
            presenter.navigateToSubscriptions()
        }

        binding.buttonAccountInfo.setOnClickListener {
            navigateToAccountInfo()
        }

        binding.buttonSecurityAndLogin.setOnClickListener {
            navigateToSecurityAndLogin()
        }

        binding.buttonUnsuscribe.setOnClickListener {
            navigateToUnsuscribe()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Called by the presenter once permissions, language and dictionary data are in UserState, not
     * directly by the subscriptions button.
     */
    override fun navigateToSubscriptions() {
        UserNavigator.navigateToSubscriptions(this)
    }

    override fun navigateToSecurityAndLogin() {
        UserNavigator.navigatetoSecurityAndLogin(this)
    }

    override fun navigateToAccountInfo() {
        UserNavigator.navigateToAccountInfo(this)
    }

    override fun navigateToUnsuscribe() {
        UserNavigator.navigateToUnsubscribe(this)
    }

    /**
     * The toolbar back icon arrives as android.R.id.home and just finishes this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

}
