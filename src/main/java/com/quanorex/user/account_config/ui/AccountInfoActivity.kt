/*
 * Shows the account information screen, whose two text links open the privacy policy and the
 * personal data management form in the app's web activity. The binding and toolbar are set up
 * before the presenter attaches. The presenter is reattached on each resume, and the home item
 * finishes the activity.
 */
package com.quanorex.user.account_config.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.IberiaApp
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityAccountInfoBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.account_config.logic.AccountInfoPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AccountInfoActivity : Hilt_AccountInfoActivity(), AccountInfoViewController {

    private lateinit var binding: ActivityAccountInfoBinding

    @Inject
    lateinit var presenter: AccountInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityAccountInfoBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_account_information)

        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners(){
        binding.tvPoliticaProteccionDatos.setOnClickListener {
            // The web screen is started from the application context rather than this activity,
            // and Android allows that only with FLAG_ACTIVITY_NEW_TASK set.
            IberiaWebActivityStarter.startWithFlags(IberiaApp.context,
                    getString(R.string.url_private_policy), Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // This is the same launch as above, but with the personal data management URL.
        binding.tvFormGestDI.setOnClickListener {
            IberiaWebActivityStarter.startWithFlags(IberiaApp.context,
                    getString(R.string.url_private_management_personal_data), Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Returning true lets the options menu display, holding only what the superclass adds.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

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
