/*
 * Hosts the login form. It inflates its binding into the base activity's layout and passes every
 * field edit, button tap and back action to LoginWithFFPresenter. The presenter renders through
 * update, which writes its model into the number field, and decides where to navigate. Toolbar and
 * system back both go to presenter.onGoBack. onDestroy notifies the presenter first, so an
 * unfinished login can be cleared.
 */
package com.quanorex.user.assignFF.ui

import android.os.Bundle
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewLogFfFormBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.UserNavigator
import com.quanorex.user.assignFF.logic.LoginWithFFPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class LoginWithFFActivity : Hilt_LoginWithFFActivity(), LoginWithFFViewController {

    @Inject
    lateinit var presenter: LoginWithFFPresenter

    private lateinit var binding: ViewLogFfFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ViewLogFfFormBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)

        setTitle(R.string.label_login)

        // Attached only after binding is assigned, because update() reads the lateinit binding and
        // would throw if it were called earlier.
        presenter.onAttach(this)

        setListeners()
    }

    fun setListeners() {

        with(binding) {

            accessWithFF.onClicked { presenter.onSubmit() }

            ffNumberTextField.onTextChange {
                presenter.onNumberChange(it)
            }

            tvForgottenPasswordRecoverIBPlusNumber.onClicked {
                presenter.onRecoverIbPlusNumberClicked()
            }

        }

    }

    override fun update(viewModel: TextFieldViewModel) {
        binding.ffNumberTextField.update(viewModel)
    }

    override fun onRecoverIbPlusNumber(email: String) {
        // Closes this form after opening recovery, passing along the number typed so far.
        UserNavigator.navigateToRecoverIbPlusNumber(this, email = email)
        finish()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.onGoBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so closing depends on presenter.onGoBack calling finish.
     */
    override fun onBackPressed() {
        presenter.onGoBack()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
