/*
 * Hosts the forgot-PIN screen and acts as the presenter's view. onCreate inflates the binding,
 * sets up the toolbar and attaches the presenter. It then prefills the field from the optional
 * "frequent_flyer" extra and only afterwards wires the listeners. Text changes and Continue clicks
 * go to the presenter, which pushes new field view models back through update. On success it opens
 * the confirmation activity and finishes itself after a delay.
 */
package com.quanorex.user.forgotpass.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityForgotPassBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.forgotpass.logic.ForgotPassPresenter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ForgotPassActivity : Hilt_ForgotPassActivity(), ForgotPassViewController {

    private lateinit var binding: ActivityForgotPassBinding
    /**
     * Hilt injects this during super.onCreate, so it is set before onAttach is called below.
     */
    @Inject lateinit var presenter: ForgotPassPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityForgotPassBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_forget_pin)
        setToolbarWhite(true)
        showToolbarSeparator(false)
        // Attaching before the prefill lets the updateView inside onFieldChanged reach this view.
        presenter.onAttach(this)

        if(intent != null && intent.extras != null) {
            // A missing key yields "", which still triggers an update with an empty value.
            presenter.onFieldChanged(intent.extras!!.getString("frequent_flyer", ""))
        }
        setListeners()
    }

    private fun setListeners() {
        binding.forgotPassInputEmail.onTextChange { presenter.onFieldChanged(it!!) }
        binding.forgotPassContinue.onClicked { presenter.requestPinReset() }
    }

    override fun update(viewModel: TextFieldViewModel) {
        // Replaces the field's state with the presenter's freshly built model.
        binding.forgotPassInputEmail.update(viewModel)
    }

    override fun onPinResetSuccess() {
        hideLoading()
        startActivity(Intent(this, ForgotPassConfirmationActivity::class.java))
        // Finishing is deferred through runAfter with 1000, so this screen stays in the stack
        // while the confirmation activity starts.
        runAfter({  finish() }, 1000)
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the options menu displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar back icon set in onCreate arrives as home and maps to goBack. Other
            // items return false so they are not consumed.
            android.R.id.home -> {
                goBack()
                return true
            }
        }
        return false
    }
}
