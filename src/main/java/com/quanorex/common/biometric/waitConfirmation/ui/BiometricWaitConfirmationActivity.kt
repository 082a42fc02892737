/*
 * Hosts the biometric waiting screen. It inflates the layout, sets up the toolbar, attaches the
 * injected presenter and forwards the two taps to it, and the presenter pushes back complete view
 * models through update. Both the toolbar home button and the back button navigate home and close
 * this activity.
 */
package com.quanorex.common.biometric.waitConfirmation.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBiometricRegisterWaitBinding
import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationPresenter
import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.absoluteValue

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BiometricWaitConfirmationActivity
    : Hilt_BiometricWaitConfirmationActivity(), BiometricWaitConfirmationViewController {

    private lateinit var binding: ActivityBiometricRegisterWaitBinding

    @Inject
    lateinit var presenter: BiometricWaitConfirmationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // update writes to binding, so binding has to be assigned before the presenter is attached
        // and can draw.
        binding = setupBinding { ActivityBiometricRegisterWaitBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_biometric_profile)
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        // Tapping the description text goes to presenter.onUnregister.
        binding.complementText.onClicked {
            presenter.onUnregister()
        }

        // The bottom button's tap goes to the presenter, which picks the action from the current
        // enrollStatus.
        binding.updateButton.onButton1Click {
            presenter.onBottomClicked()
        }
    }

   // Replaces every visible part on each call, so the screen always matches the latest view model
   // in full.
   override fun update(viewModel: BiometricWaitConfirmationViewModel) {
        binding.stateImage.setImageResource(viewModel.image)
        binding.updateButton.bind(viewModel.bottom)
        binding.complementText.update(viewModel.text)
        binding.statusText.update(viewModel.statusText)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId.absoluteValue) {
            android.R.id.home -> {
                navigateToHome()
                // finish closes this screen after navigating, so it does not stay on the back
                // stack.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // super is not called, so the default back handling is skipped and back behaves like the
    // toolbar home button.
    override fun onBackPressed() {
        navigateToHome()
        finish()
    }

    override fun getPresenter(): BasePresenter<*> = presenter
}
